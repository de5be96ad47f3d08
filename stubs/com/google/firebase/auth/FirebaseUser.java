// Stand-in for Firebase Auth's user: a sign-in service that can't be had here.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid, displayName, email;
    private final Uri photoUrl;
    private volatile String phoneNumber;

    FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() { return uid; }
    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    public Uri getPhotoUrl() { return photoUrl; }
    public String getPhoneNumber() { return phoneNumber; }

    /** A signed-in user's provider id is always "firebase". */
    public String getProviderId() { return "firebase"; }

    /** Stand-in only: the phone sign-in (IdpResponse) gives the user its verified number. */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
