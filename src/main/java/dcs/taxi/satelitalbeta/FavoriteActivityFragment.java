/*
 * Lists the saved favourite places taken from SessionData.favorites and lets the user order a taxi
 * to one of them. onCreateView copies the map into the adapter and then empties it. A "favorite"
 * broadcast, listened for only between onResume and onPause, rebuilds the list from whatever the
 * map holds by then. Tapping a row copies that entry into the package fields, and confirming the
 * dialog sends a "servicio" request through ServerRequestTask. Before sending, a connectivity
 * check shows a toast and a dialog when offline.
 */
package dcs.taxi.satelitalbeta;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import styles.FavoriteAdapter;
import app.styles.FavoriteEntry;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivityFragment extends Fragment {
    /**
     * Replaced rather than updated each time the list is rebuilt; the row click listener reads
     * items through whichever adapter is current.
     */
    private FavoriteAdapter adapter;
    /**
     * This and the other package-level String fields hold the values of the last tapped row; they
     * stay null until a row is tapped, and requestTaxi reads them.
     */
    String address;
    private IntentFilter favoriteIntentFilter;
    /**
     * Logs the intent, then builds a new adapter from the current favourites map and swaps it into
     * the list; it relies on onCreateView having already set listView.
     */
    private BroadcastReceiver favoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("INTENT Broad    ", String.valueOf(intent));
            adapter = new FavoriteAdapter(getActivity(), getFavorites());
            listView.setAdapter(adapter);
        }
    };
    String complement;
    String originLongitude;
    String originLatitude;
    String destination;
    String entryId;
    private ListView listView;
    String createdAt;
    String origin;
    String serviceType;
    String reference;
    String serviceId;

    /**
     * Blocking notice for a missing data connection: it is not cancelable, so only the Aceptar
     * button, which cancels it, closes it.
     */
    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Sin Conexión de Datos");
        builder.setMessage("Por favor revisa tu conexión a internet , no es posible la comunicación con Tu Taxi");
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Returns a fresh ArrayList copied from the map's values, in the map's iteration order, so
     * later changes to the map leave a list already handed to an adapter unchanged.
     */
    public List getFavorites() {
        return new ArrayList(SessionData.favorites.values());
    }

    /**
     * Precondition: a row was tapped, so originLatitude and originLongitude hold numeric text;
     * Double.parseDouble throws on null or non-numeric values. With no active or connected network
     * it warns twice, a toast then a dialog, and sends nothing.
     */
    public void requestTaxi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Toast.makeText(getActivity(), "Por favor revisa tu conexión a INTERNET", Toast.LENGTH_SHORT).show();
            showNoConnectionDialog();
            return;
        }
        ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity());
        // The ride screen opens its map on the favourite's place.
        SessionData.userLatitude = Double.parseDouble(this.originLatitude);
        SessionData.userLongitude = Double.parseDouble(this.originLongitude);
        // Sends the tapped entry's address, id, complement, position and service type, with option
        // and zone as fixed "0" and the five trailing destination fields empty.
        serverRequestTask.execute("servicio", this.address, this.serviceId, this.complement, this.originLongitude, this.originLatitude, this.serviceType, "0", "0", "", "", "", "", "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
        // Built once here and reused by every registration in onResume.
        this.favoriteIntentFilter = new IntentFilter();
        this.favoriteIntentFilter.addAction("favorite");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite, viewGroup, false);
        this.listView = inflate.findViewById(R.id.list_view);
        this.adapter = new FavoriteAdapter(getActivity(), getFavorites());
        // The adapter holds its own copy, so clearing the map keeps these rows on screen while the
        // next broadcast shows only entries put into the map after this point.
        SessionData.favorites.clear();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                // Copies every value of the tapped entry before asking; the confirm button reads
                // them later through requestTaxi, so a second tap overwrites what the pending
                // dialog would send.
                FavoriteEntry entry = (FavoriteEntry) FavoriteActivityFragment.this.adapter.getItem(i);
                FavoriteActivityFragment.this.entryId = entry.getId();
                FavoriteActivityFragment.this.origin = entry.getOrigin();
                FavoriteActivityFragment.this.destination = entry.getDestination();
                FavoriteActivityFragment.this.address = entry.getAddress();
                FavoriteActivityFragment.this.serviceId = entry.getId();
                FavoriteActivityFragment.this.reference = entry.getReference();
                FavoriteActivityFragment.this.complement = entry.getComplement();
                FavoriteActivityFragment.this.originLongitude = entry.getOriginLongitude();
                FavoriteActivityFragment.this.originLatitude = entry.getOriginLatitude();
                FavoriteActivityFragment.this.serviceType = entry.getServiceType();
                FavoriteActivityFragment.this.createdAt = entry.getCreatedAt();
                AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivityFragment.this.getActivity());
                // Not cancelable, so the question can only be left through Pedir TAXI or Cancelar.
                builder.setCancelable(false);
                builder.setTitle("PEDIR TAXI");
                builder.setMessage("¿Deseas pedir Tu Taxi a esta dirección?: \n\n" + FavoriteActivityFragment.this.address);
                builder.setPositiveButton("Pedir TAXI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        dialogInterface.dismiss();
                        FavoriteActivityFragment.this.requestTaxi();
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
            }
        });
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in the matching onResume, so the receiver is active only
        // while the fragment is resumed.
        requireActivity().unregisterReceiver(this.favoriteReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 33 the plain registration is used; from 33 on ContextCompat registers with
        // RECEIVER_EXPORTED, so broadcasts from other apps can also reach the receiver.
        if (Build.VERSION.SDK_INT < 33) {
            requireActivity().registerReceiver(this.favoriteReceiver, this.favoriteIntentFilter);
        } else {
            ContextCompat.registerReceiver(requireContext(), this.favoriteReceiver, this.favoriteIntentFilter, ContextCompat.RECEIVER_EXPORTED);
        }
    }
}
