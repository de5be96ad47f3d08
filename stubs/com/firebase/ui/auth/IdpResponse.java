// Stand-in for FirebaseUI Auth's sign-in result: the phone-verification screen can't be had
// here, so its part is played by a result Intent carrying the verified number (EXTRA_PHONE_NUMBER).
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;

public class IdpResponse {
    public static final String EXTRA_PHONE_NUMBER = "phoneNumber";

    private final String phoneNumber;

    private IdpResponse(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** Null without data; a verified number is given to the current Firebase user, if any. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null) return null;
        String phone = data.getStringExtra(EXTRA_PHONE_NUMBER);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // FirebaseUI's fromResultIntent only reads the response; this stub also gives the number
        // to the current user.
        if (phone != null && user != null) user.setPhoneNumber(phone);
        return new IdpResponse(phone);
    }
}
