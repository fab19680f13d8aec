// Stand-in for the LINE SDK's LineIdToken (com.linecorp.linesdk:linesdk): the OpenID claims of the login.
package com.linecorp.linesdk;

public class LineIdToken {
    private final String email;

    public LineIdToken(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
