// Stand-in for FirebaseUI Auth: its phone-verification screens need Firebase's servers, which
// can't be had here. build() gives the Intent whose answer IdpResponse reads.
package com.firebase.ui.auth;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    /** Sign-in Intent extras: logo and theme resource ids, provider ids, Smart Lock flag. */
    public static final String EXTRA_LOGO = "logo";
    public static final String EXTRA_THEME = "theme";
    public static final String EXTRA_PROVIDERS = "providers";
    public static final String EXTRA_SMART_LOCK = "smartLock";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {}

    /**
     * Unlike FirebaseUI, whose getInstance needs an initialized default FirebaseApp, this stub
     * always returns its one instance.
     */
    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class SignInIntentBuilder {
        private final Intent intent = new Intent(ACTION_SIGN_IN);

        private SignInIntentBuilder() {}

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            intent.putExtra(EXTRA_SMART_LOCK, enabled);
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            ArrayList<String> ids = new ArrayList<>();
            for (IdpConfig p : providers) ids.add(p.providerId);
            intent.putStringArrayListExtra(EXTRA_PROVIDERS, ids);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            intent.putExtra(EXTRA_LOGO, logo);
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            intent.putExtra(EXTRA_THEME, theme);
            return this;
        }

        /**
         * Unlike FirebaseUI, whose Intent names its own sign-in activity, this gives a copy of a
         * bare action Intent holding only the plain extras set above.
         */
        public Intent build() {
            return new Intent(intent);
        }
    }

    public static class IdpConfig {
        final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static final class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }
    }
}
