// Stand-in for Google Sign-In: a sign-in service that can't be had here. The account picker is
// played by whoever hands the activity the result Intent; its account is read from the EXTRA_ keys.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleSignIn {
    /** Action of the sign-in Intent; its extras carry EXTRA_SERVER_CLIENT_ID and EXTRA_REQUEST_EMAIL. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    /** Result Intent keys (Strings); an account needs at least EXTRA_ID. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private static final Map<String, GoogleSignInAccount> BY_ID_TOKEN = new ConcurrentHashMap<>();

    private GoogleSignIn() {}

    /**
     * The activity is ignored in this stub, whereas Google Sign-In's client is built with it.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The picked account, registered under its id token; fails with SIGN_IN_REQUIRED without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), photo == null ? null : Uri.parse(photo));
        if (account.getIdToken() != null) BY_ID_TOKEN.put(account.getIdToken(), account);
        return Tasks.forResult(account);
    }

    /** Stand-in only: the account that made an id token (Firebase Auth's check), or null. */
    public static GoogleSignInAccount accountForIdToken(String idToken) {
        return idToken == null ? null : BY_ID_TOKEN.get(idToken);
    }
}
