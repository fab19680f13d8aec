// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class FirebaseUser {
    /**
     * Only the email is kept.
     */
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
