// Stand-in for the LINE SDK's Scope (com.linecorp.linesdk:linesdk).
package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope();
    public static final Scope OPENID_CONNECT = new Scope();
    public static final Scope OC_EMAIL = new Scope();

    private Scope() {
    }
}
