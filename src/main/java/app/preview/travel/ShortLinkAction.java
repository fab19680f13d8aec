package app.preview.travel;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the long link of a DynamicLink builder to the Uri that was captured; takes one argument, as
 * declared by super(1).
 */
public final class ShortLinkAction extends Lambda<Unit> implements Function1<DynamicLink.Builder, Unit> {
    public final Uri uri;

    public ShortLinkAction(Uri uri) {
        super(1);
        this.uri = uri;
    }

    @Override
    public Unit invoke(DynamicLink.Builder builder) {
        // A null builder fails the check below.
        Intrinsics.checkNotNullParameter(builder, "$this$shortLinkAsync");
        // The Uri is rebuilt by parsing its string form, so the builder gets a new Uri instance
        // with the same text.
        builder.setLongLink(Uri.parse(this.uri.toString()));
        return Unit.INSTANCE;
    }
}
