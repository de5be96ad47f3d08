/*
 * Home screen whose two buttons each start a server request, "historial" or "favoritos", handing
 * this activity to the task that sends it.
 */
package dcs.taxi.satelitalbeta;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The home screen after sign-in: it leads to the history and the favourites. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The OK answer of each request opens its screen.
        findViewById(R.id.button_historial).setOnClickListener(
                v -> new ServerRequestTask(this).execute("historial"));
        // Like the history button, this builds a fresh ServerRequestTask on every tap, so repeated
        // taps send separate requests.
        findViewById(R.id.button_favoritos).setOnClickListener(
                v -> new ServerRequestTask(this).execute("favoritos"));
    }
}
