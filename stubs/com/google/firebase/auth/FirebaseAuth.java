// Stand-in for Firebase Auth: a sign-in service that can't be had here. One process-wide session;
// a Google credential is accepted when its id token came from an account GoogleSignIn read.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener is called once now (posted, as all calls are) and after each sign-in/out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** The user's uid is stable per Google account id. Fails for an id token no account made. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.accountForIdToken(credential.idToken);
        if (account == null) {
            // The failure carries IllegalArgumentException here, where Firebase gives
            // FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new IllegalArgumentException("Unknown id token"));
        }
        String uid = UUID.nameUUIDFromBytes((credential.provider + ":" + account.getId())
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
        FirebaseUser user = new FirebaseUser(uid, account.getDisplayName(), account.getEmail(),
                account.getPhotoUrl());
        currentUser = user;
        for (AuthStateListener l : listeners) post(l);
        // The task is already complete when returned, unlike Firebase, whose task completes only
        // after the server answers.
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
        for (AuthStateListener l : listeners) post(l);
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}
