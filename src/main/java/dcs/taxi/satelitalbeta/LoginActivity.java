/*
 * Runs the taxi app's sign-in screen. It loads saved session values from shared preferences into
 * SessionData, refreshes some of them from Firebase Remote Config, and then either goes straight
 * to MainActivity, starts phone verification, or waits for the user to sign in with Google. Google
 * sign-in (request 9001) yields an ID token that is exchanged for a Firebase credential, and the
 * user's details are then sent to the server as a "login" request through ServerRequestTask. Phone
 * verification through FirebaseUI (request 101) ends with an "updateprofile" request carrying the
 * verified number. The "verifyphone" broadcast is heard only between onResume and onPause, the
 * auth-state listener only between onStart and onStop, and the location permission result (request
 * 10) decides whether the login button shows.
 */
package dcs.taxi.satelitalbeta;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Collections;
import java.util.Objects;

/**
 * Its OnConnectionFailedListener callback only logs the connection result; sign-in itself goes
 * through googleSignInClient.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    private GoogleSignInClient googleSignInClient;
    ImageView splashImage, loginImage;
    private FirebaseRemoteConfig remoteConfig;
    public TextView messageText;
    Button loginButton;
    private FirebaseAuth firebaseAuth;
    private FirebaseAuth.AuthStateListener authStateListener;
    private IntentFilter intentFilter;
    /**
     * Read by the picker dialog's click handler; while true, every click in the dialog closes it
     * after any matching action has run.
     */
    Boolean dismissOnSelect = true;

    /**
     * Handles broadcasts that pass intentFilter, which onCreate sets to only "verifyphone"; the
     * "otrointent" case does nothing. A user who is not yet verified is sent to the FirebaseUI
     * phone flow, and a verified user goes to MainActivity.
     */
    private BroadcastReceiver verifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "otrointent":
                    break;
                case "verifyphone":
                    //starting the phone verification
                    if (!SessionData.verified) {
                        startPhoneVerification();
                    } else {
                        Intent mainIntent = new Intent(LoginActivity.this,MainActivity.class);
                        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so Back
                        // cannot return to this screen.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                    }
                    break;
            }
        }

    };
    @Override

    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("SignInActivity", "onConnectionFailed:" + connectionResult);
    }
    /**
     * Copies the persisted values from the "Preference_User" file into the static SessionData
     * fields, with defaults for keys never written, such as city "Ibagué" and lastVersion 0. Any
     * SessionData value already set in memory is overwritten, which is why onCreate saves the
     * version values before calling this.
     */
    private void loadPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("dcs.taxi.satelitalbeta.Preference_User", MODE_PRIVATE);
        SessionData.signedIn = sharedPreferences.getBoolean("signin", false);
        SessionData.domain = sharedPreferences.getString("dominio","");
        SessionData.tariffOn = sharedPreferences.getBoolean("tarifa_on",false);
        SessionData.whatsappIbague = sharedPreferences.getString("whatsappibague","");
        SessionData.whatsappTunja = sharedPreferences.getString("whatsapptunja","");
        SessionData.whatsappRio = sharedPreferences.getString("whatsapprio","");
        SessionData.versionCode = sharedPreferences.getString("versioncode", "23");
        SessionData.versionName = sharedPreferences.getString("versionname", "4.2.3");
        SessionData.userFirstName = sharedPreferences.getString("nombresusuario", "");
        SessionData.userLastName = sharedPreferences.getString("apellidosusuario", "");
        SessionData.userEmail = sharedPreferences.getString("emailusuario", "");
        SessionData.userPhone = sharedPreferences.getString("celularusuario", "");
        SessionData.userPhotoUrl = sharedPreferences.getString("linkfoto", "");
        SessionData.userServicePassword = sharedPreferences.getString("claveservusuario", "");
        SessionData.userUid = sharedPreferences.getString("uid", "");
        SessionData.provider = sharedPreferences.getString("proveedor", "");
        SessionData.lastVersion = sharedPreferences.getInt("lastver", 0);
        SessionData.city = sharedPreferences.getString("ciudad", "Ibagué");
        SessionData.verified = sharedPreferences.getBoolean("verified", false);
        // Switches to the separate "FCM" file, which MyFirebaseMessagingService writes in
        // onNewToken; the token stays "" until that has happened once.
        sharedPreferences = getSharedPreferences("FCM", MODE_PRIVATE);
        String savedToken = sharedPreferences.getString("FCMToken", "");
        SessionData.fcmToken = savedToken;
    }
    /**
     * Called only after a successful fetchAndActivate. It reads the active values, or the XML
     * defaults set in onCreate, into SessionData and writes the same five values to
     * "Preference_User", so a later loadPreferences starts from them even without a fetch. The
     * welcome text is then shown, in capitals when "welcome_message_caps" is true.
     */
    private void applyRemoteConfig() {
        SharedPreferences.Editor editor = getSharedPreferences("dcs.taxi.satelitalbeta.Preference_User", MODE_PRIVATE).edit();
        String welcomeMessage = remoteConfig.getString("welcome_message_key");
        SessionData.domain = remoteConfig.getString("dominio");
        SessionData.tariffOn = remoteConfig.getBoolean("tarifa_on");
        SessionData.whatsappIbague = remoteConfig.getString("link_whatsapp_ibague");
        SessionData.whatsappTunja = remoteConfig.getString("link_whatsapp_tunja");
        SessionData.whatsappRio = remoteConfig.getString("link_whatsapp_rio");
        editor.putBoolean("tarifa_on", SessionData.tariffOn);
        editor.putString("dominio", SessionData.domain);
        editor.putString("whatsappibague", SessionData.whatsappIbague);
        editor.putString("whatsapptunja", SessionData.whatsappTunja);
        editor.putString("whatsapprio", SessionData.whatsappRio);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the UI thread does not wait.
        editor.apply();
        messageText.setAllCaps(remoteConfig.getBoolean("welcome_message_caps"));
        messageText.setText(welcomeMessage);
    }

    /**
     * Shows the loading text, then fetches and activates in a single call; with the one-hour
     * minimum interval set in onCreate, a fetch within an hour of the last one is served from the
     * cache. The listener is tied to this activity and is removed if the activity stops first. On
     * failure only a toast appears and the loading text stays.
     */
    private void fetchRemoteConfig() {
        messageText.setText(remoteConfig.getString("loading_config_key"));
        //fetches parameters asynchronously
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // True only when newly fetched values were activated; false means the active
                    // set was already current, and the values are applied in both cases.
                    boolean updated = task.getResult();
                    Log.d("SignInActivity", "Config params updated: " + updated);
                    applyRemoteConfig();
                } else {
                    Toast.makeText(LoginActivity.this, "RemoteConfig",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Exchanges the Google ID token for a Firebase credential, passing no access token, and signs
     * in. On success, the Firebase user's name, email, uid and photo URL replace those in
     * SessionData before sendLoginToServer runs, while the phone number and service password sent
     * are whatever loadPreferences restored.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, store the signed-in user's information
                            Log.d("SignInActivity", "signInWithCredential:success");
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            SessionData.userFirstName = user.getDisplayName();
                            SessionData.userEmail = user.getEmail();
                            SessionData.userUid = user.getUid();
                            // Swaps the size segment of the Google photo URL, so
                            // ".../s96-c/photo.jpg" becomes ".../s500-c/photo.jpg". A URL without
                            // "/s96-c/" is kept unchanged, and a null URL becomes the text "null"
                            // through String.valueOf.
                            SessionData.userPhotoUrl = String.valueOf(user.getPhotoUrl()).replace("/s96-c/", "/s500-c/");
                            SessionData.provider = "gmail";
                            sendLoginToServer();
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("SignInActivity", "signInWithCredential:failure", task.getException());
                            Toast.makeText(LoginActivity.this, "Error de Autenticación.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Clears the Google account cached by googleSignInClient, so the next Google sign-in asks for
     * an account again; the Firebase session is not touched here, and the completion listener does
     * nothing.
     */
    private void signOutFirebase() {
        googleSignInClient
                .signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }
    /**
     * Opens a DialogPlus sheet built from dialog_sign_in. Only btn_gmail triggers an action
     * (Google sign-in), but because dismissOnSelect is checked after the switch, clicks on any
     * other clickable view in the sheet also close it.
     */
    public void showPickerDialog() {

        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_sign_in))
                .setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view,
                                  int position) {


                    }
                })
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {
                            case R.id.btn_gmail:
                                startGoogleSignIn();
                                break;
                        }

                        if (dismissOnSelect) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(true)
                .create()
                .show();
    }
    /**
     * Launches FirebaseUI with the phone provider as its only choice and Smart Lock off; the
     * outcome returns to onActivityResult under request code 101.
     */
    public void startPhoneVerification() {
        Intent signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
                .setIsSmartLockEnabled(false).setAvailableProviders(Collections.singletonList(
                        new AuthUI.IdpConfig.PhoneBuilder().build()))
                .setLogo(R.mipmap.ic_launcher)
                .setTheme(R.style.PhoneSignInTheme)
                .build();
        startActivityForResult(signInIntent,101);
    }
    /**
     * Sends "login" with the SessionData values as positional strings, in the order name, verified
     * flag, email, phone, service password and photo URL, with verified encoded as "1" or "0".
     * With no connected network, only a toast is shown and the request is not retried.
     */
    public void sendLoginToServer() {
        int verified = 0;
        if (SessionData.verified) {
            verified = 1;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            new ServerRequestTask(this).execute("login", SessionData.userFirstName, String.valueOf(verified), SessionData.userEmail, SessionData.userPhone, SessionData.userServicePassword,SessionData.userPhotoUrl);
        } else {
            Toast.makeText(this, "Por favor revisa tu conexión a INTERNET",
                    Toast.LENGTH_SHORT).show();
        }
    }
/**
 * Uses the same connectivity check and argument order as sendLoginToServer, but with the
 * "updateprofile" action and with the phone and verified flag passed in rather than read from
 * SessionData. verified is unboxed, so it must not be null.
 */
public void sendProfileUpdate(String phone, Boolean verified) {
        int verifiedInt = 0;
        if (verified) {
            verifiedInt = 1;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            new ServerRequestTask(this).execute("updateprofile", SessionData.userFirstName, String.valueOf(verifiedInt), SessionData.userEmail, phone, SessionData.userServicePassword,SessionData.userPhotoUrl);
        } else {
            Toast.makeText(this, "Por favor revisa tu conexión a INTERNET",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Needs googleSignInClient, which onCreate builds; the chosen account comes back to
     * onActivityResult under request code 9001.
     */
    public void startGoogleSignIn()
    {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of phone verification. The parsed IdpResponse is not kept: success is judged by
        // resultCode alone, and the number comes from the current Firebase user. Any other result
        // code, such as a cancelled flow, does nothing.
        if(requestCode==101)
        {
            IdpResponse.fromResultIntent(data);

            if(resultCode==RESULT_OK)
            {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser user = auth.getCurrentUser();
                sendProfileUpdate(Objects.requireNonNull(user).getPhoneNumber(),true);
                Toast.makeText(getBaseContext(), "Verificación exitosa", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 9001) {
            // getResult(ApiException.class) rethrows a failed or cancelled Google sign-in as
            // ApiException, which is only logged, so the user stays on this screen.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("SignInActivity", "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken());

            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("SignInActivity", "Google sign in failed", e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The filter is built first so that onResume, which registers verifyReceiver with it,
        // always finds it set.
        intentFilter =new IntentFilter();
        intentFilter.addAction("verifyphone");
        onNewIntent(this.getIntent());
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        try {
            // versionCode is set to "1" and saved before loadPreferences runs, so its "23" default
            // never takes effect; versionName comes from the installed package. If the package
            // lookup fails, fixed values are used instead.
            SessionData.versionCode = String.valueOf(1);
            SessionData.versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        }
        catch(PackageManager.NameNotFoundException ex)
        {
            SessionData.versionCode = "26";
            SessionData.versionName = "20.11.26";
            ex.printStackTrace();
        }
        //save in preferences
        SharedPreferences.Editor editor = getSharedPreferences("dcs.taxi.satelitalbeta.Preference_User", MODE_PRIVATE).edit();
        editor.putString("versioncode", SessionData.versionCode);
        editor.putString("versionname", SessionData.versionName);
        editor.apply();
        // Reads back the version values just saved, together with the rest of the stored session.
        loadPreferences();
        splashImage = findViewById(R.id.splash_image);
        loginImage = findViewById(R.id.logo);
        loginButton = findViewById(R.id.login_button);
        messageText = findViewById(R.id.messageTextView);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.navigationBar));
        // A returning user skips the login UI only if a Firebase user exists and fine location is
        // granted. A verified user sees the splash for two seconds and then MainActivity, and an
        // unverified one goes straight to phone verification.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
            if(SessionData.verified) {
                loginImage.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                splashImage.setVisibility(View.VISIBLE);
                // The wait runs off the UI thread so the splash can draw. startActivity sits in
                // finally, so navigation happens even if the sleep is interrupted.
                Thread mythread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        finally {
                            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                };
                mythread.start();
            }else{
                loadPreferences();
                startPhoneVerification();
            }

        }
        // Assigned here because onStart, which runs after onCreate, attaches authStateListener to
        // this instance.
        firebaseAuth = FirebaseAuth.getInstance();
        // Called once when onStart attaches it and again on each auth change. A signed-in user
        // sets SessionData.signedIn and triggers the two heartbeat broadcasts. With no user, the
        // login button is shown and the cached Google account is cleared.
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth)
            {
                FirebaseUser user = firebaseAuth.getCurrentUser();

                if (user != null)
                {
                    getApplicationContext().sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
                    getApplicationContext().sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
                    Log.d("SignInActivity", "onAuthStateChanged:signed_in:" + user.getUid()+user.getProviderId());
                    SessionData.signedIn = true;
                }
                else {
                    findViewById(R.id.login_button).setVisibility(View.VISIBLE);
                    signOutFirebase();
                    Log.d("SignInActivity", "onAuthStateChanged:signed_out");
                    SessionData.signedIn = false;
                }
            }
        };
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token comes from the "FCM" file in loadPreferences, so on a device where the
                // messaging service has never stored one, the user only gets the wait toast.
                if(SessionData.fcmToken != "")
                {
                    showPickerDialog();
                }
                else
                {
                    Toast.makeText(LoginActivity.this, "Un momento por favor..",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // requestIdToken with the web client id is what gives account.getIdToken() a value for
        // firebaseAuthWithGoogle, and requestEmail adds the address to the account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {

            // Asks for coarse and fine location together under request code 10;
            // onRequestPermissionsResult then shows or hides the login button.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);

        }
        // Initialize Firebase Remote Config.
        remoteConfig = FirebaseRemoteConfig.getInstance();


        // Define Remote Config Settings.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();


        remoteConfig.setConfigSettingsAsync(configSettings);


        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Runs on every onCreate; when it completes, applyRemoteConfig updates SessionData and
        // messageText.
        fetchRemoteConfig();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver listens only while the activity
        // is in the foreground.
        unregisterReceiver(verifyReceiver);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is ACCESS_COARSE_LOCATION given the order of the
        // request array. On a denial, the button is hidden and a non-cancelable dialog asks again.
        if(requestCode==10)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                loginButton.setVisibility(View.VISIBLE);
            }
            else
            {
                //alert dialog
                loginButton.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setTitle("PERMISO NECESARIO");
                builder.setMessage("Para poder utilizar la aplicación es importante conceder el permiso, con el fin de obtener la ubicación y enviar TU TAXI");
                builder.setCancelable(false);
                builder.setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                    }
                });
                builder.show();
                // After a denial, this returns false once the user has chosen not to be asked
                // again. In that case a second dialog is stacked on the first, and it leads to
                // this app's settings page.
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    loginButton.setVisibility(View.GONE);
                }else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(LoginActivity.this);
                    loginButton.setVisibility(View.GONE);
                    builder2.setTitle("PERMISO NECESARIO");
                    builder2.setMessage("Para poder utilizar la aplicación es importante conceder el permiso, con el fin de obtener la ubicación y enviar TU TAXI");
                    builder2.setCancelable(false);
                    builder2.setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 10);
                            // The activity closes as the settings page opens, so the permission
                            // check runs again on the next launch.
                            finish();
                        }
                    });
                    builder2.show();
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // From API 33 on, runtime receivers take an exported flag, so RECEIVER_EXPORTED is passed
        // through ContextCompat; older versions use the plain call.
        if (Build.VERSION.SDK_INT < 33)
            registerReceiver(verifyReceiver, intentFilter);
        else
            ContextCompat.registerReceiver(this,verifyReceiver, intentFilter,ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Attaching here makes the listener report the current auth state each time the activity
        // becomes visible.
        firebaseAuth.addAuthStateListener(authStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null)
        {
            // Detaching in onStop keeps auth callbacks from reaching a stopped activity's views.
            firebaseAuth.removeAuthStateListener(authStateListener);
        }
    }

}
