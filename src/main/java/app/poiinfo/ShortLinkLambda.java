/*
 * Lets a caller hand a held Uri to a Firebase dynamic-link builder as a Kotlin function block;
 * invoking it fills in the builder's long link and returns Unit.
 */
package app.poiinfo;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambda that sets the stored uri as the long link on a short-link builder.
 */
public final class ShortLinkLambda extends Lambda<Unit> implements Function1<DynamicLink.Builder, Unit> {

    public final Uri uri;

    public ShortLinkLambda(Uri uri) {
        // The 1 is the lambda's arity, matching the single builder argument that invoke takes.
        super(1);
        this.uri = uri;
    }

    @Override
    public Unit invoke(DynamicLink.Builder $this$shortLinkAsync) {
        Intrinsics.checkNotNullParameter($this$shortLinkAsync, "$this$shortLinkAsync");
        $this$shortLinkAsync.setLongLink(Uri.parse(this.uri.toString()));
        return Unit.INSTANCE;
    }
}
