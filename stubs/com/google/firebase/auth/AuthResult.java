// Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

/**
 * No members here; the real interface has getUser and getCredential.
 */
public interface AuthResult {
}
