/*
 * Value holder for one category entry with an id, a display name and a focus flag. Its equality,
 * hashing and text form are all built from these three fields.
 */
package app.ui.category;

import app.MiscUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDataModel {
    public final int categoryId;
    @NotNull
    public final String categoryName;
    /**
     * The only mutable field. Because equals and hashCode use it, changing it while the object is
     * a key in a hash set or map leaves it unfindable.
     */
    public boolean isFoucs;

    public CategoryDataModel(final int categoryId, @NotNull final String categoryName, final boolean isFoucs) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isFoucs = isFoucs;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoryDataModel)) {
            return false;
        } else {
            final CategoryDataModel categoryDataModel = (CategoryDataModel) other;
            if (this.categoryId != categoryDataModel.categoryId)
                return false;
            // Names are compared with the null-tolerant Intrinsics.areEqual, and the focus flags
            // must also match.
            return Intrinsics.areEqual(this.categoryName, categoryDataModel.categoryName) ? this.isFoucs == categoryDataModel.isFoucs : false;
        }
    }

    @Override
    public int hashCode() {
        int value = Integer.hashCode(this.categoryId);
        int result = value * 31;
        value = this.categoryName.hashCode();
        // Standard 31-multiplier mix. For id 2, name hash h and focus true, the result is (2*31 +
        // h)*31 + 1.
        result = (result + value) * 31;
        value = this.isFoucs ? 1 : 0;
        return result + value;
    }

    @Override
    @NotNull
    public String toString() {
        return MiscUtils.newBuilder("CategoryDataModel(categoryId=").append(this.categoryId).append(", categoryName=").append(this.categoryName).append(", isFoucs=").append(this.isFoucs).append(')').toString();
    }
}
