// Stand-in for Firebase Auth's credential: a sign-in service that can't be had here.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider, idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
