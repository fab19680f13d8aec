package app.poiinfo;

import android.net.Uri;

import functions.Function1;

import lambdas.Lambda;

import base.Unit;

import internal.Intrinsics;

import links.LinkBuilder;

/**
 * One-argument lambda that sets the stored uri as the link on a short-link builder.
 */
public final class ShortLinkLambda extends Lambda implements Function1 {

    public final Uri uri;

    public ShortLinkLambda(Uri uri) {
        super(1);
        this.uri = uri;
    }

    @Override
    public Object invoke(Object obj) {
        LinkBuilder.Builder $this$shortLinkAsync = (LinkBuilder.Builder) obj;
        Intrinsics.l($this$shortLinkAsync, "$this$shortLinkAsync");
        // The uri is rebuilt from its string form rather than passed directly.
        $this$shortLinkAsync.setLink(Uri.parse(this.uri.toString()));
        return Unit.a;
    }
}
