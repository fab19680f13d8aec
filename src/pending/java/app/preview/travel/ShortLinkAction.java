package app.preview.travel;

import android.net.Uri;

import base.UnitResult;

import function.UnaryFunction;

import lambda.BaseLambda;

import links.ShortLinks;

import runtime.NullChecks;

/**
 * Sets the long link of a ShortLinks builder to the Uri that was captured; takes one argument, as
 * declared by super(1).
 */
public final class ShortLinkAction extends BaseLambda implements UnaryFunction {
    public final Uri uri;

    public ShortLinkAction(Uri uri) {
        super(1);
        this.uri = uri;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a ShortLinkBuilder; any other type throws ClassCastException, and
        // null fails the check below.
        ShortLinks.ShortLinkBuilder builder = (ShortLinks.ShortLinkBuilder) obj;
        NullChecks.checkNotNull(builder, "$this$shortLinkAsync");
        // The Uri is rebuilt by parsing its string form, so the builder gets a new Uri instance
        // with the same text.
        builder.setLongLink(Uri.parse(this.uri.toString()));
        return UnitResult.INSTANCE;
    }
}
