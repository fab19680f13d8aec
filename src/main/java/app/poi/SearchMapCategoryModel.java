/*
 * Mutable value holder for one map category entry: three int fields plus a selection flag. equals,
 * hashCode and toString all use the four fields. Because hashCode includes isCategoryType, which
 * CategoryFilterClickListener changes in place, an instance's hash changes when its flag changes.
 * So an instance should not be changed while it is a key in a hash-based collection.
 */
package app.poi;

import app.MiscUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchMapCategoryModel {
    public int categoryName;
    public int categoryId;
    public int categoryImage;
    /**
     * CategoryFilterClickListener sets this to true when categoryId matches the zoom-level step,
     * and to false otherwise.
     */
    public boolean isCategoryType;

    public SearchMapCategoryModel(int categoryName, int categoryId, int categoryImage, boolean isCategoryType) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.categoryImage = categoryImage;
        this.isCategoryType = isCategoryType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Same reference: equal without comparing fields.
        if (this == other) {
            return true;
        }
        // Rejects null and any other type before the cast.
        if (!(other instanceof SearchMapCategoryModel)) {
            return false;
        }
        SearchMapCategoryModel otherModel = (SearchMapCategoryModel) other;
        if (categoryName != otherModel.categoryName) {
            return false;
        }
        if (categoryId != otherModel.categoryId) {
            return false;
        }
        if (categoryImage != otherModel.categoryImage) {
            return false;
        }
        return isCategoryType == otherModel.isCategoryType;
    }

    @Override
    public int hashCode() {
        // categoryName times 31 is the seed; categoryId and categoryImage are then folded in with
        // hashCombine. The flag adds 0 or 1 last, so two models that differ only in the flag have
        // hashes exactly one apart.
        int result = Integer.hashCode(categoryName) * 31;
        result = MiscUtils.hashCombine(categoryId, result, 31);
        result = MiscUtils.hashCombine(categoryImage, result, 31);
        return result + (isCategoryType ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Writes every field in declaration order and closes with a parenthesis.
        StringBuilder sb = MiscUtils.newBuilder("SearchMapCategoryModel(categoryName=");
        sb.append(categoryName).append(", categoryId=").append(categoryId);
        sb.append(", categoryImage=").append(categoryImage).append(", isCategoryType=").append(isCategoryType);
        sb.append(')');
        return sb.toString();
    }
}
