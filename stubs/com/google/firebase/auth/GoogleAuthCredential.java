// Stand-in for Firebase Auth's GoogleAuthCredential (com.google.firebase:firebase-auth): a Google ID token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;

    /**
     * The access token is dropped here; only the ID token is kept.
     */
    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
