/*
 * Shows the ride history held in SessionData.historial and offers three actions per ride: a repeat
 * taxi request, hiding it from the history, or a rating. A row tap copies the entry into the
 * fields and rewrites its status text. It then opens an options dialog whose form is filled from
 * those values. Each option button leads to a confirmation dialog; the rating button instead sets
 * SessionData.showRating, so the options dialog's dismiss listener opens the rating dialog. Every
 * network action checks connectivity first, then hands a command name plus the stored values to
 * ServerRequestTask.
 */
package dcs.taxi.satelitalbeta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import styles.HistorialAdapter;
import app.styles.HistorialEntry;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistorialActivityFragment extends Fragment {
    private HistorialAdapter adapter;
    /**
     * String fields hold the last tapped ride; they stay null until a row is tapped, and every
     * dialog action reads them.
     */
    private String address;
    private String cancelReason;
    private String city;
    private String date;
    private String driverId;
    private String driverName;
    /**
     * Form fields of the options dialog, looked up again each time fillFormFields runs.
     */
    private EditText editAddress;
    private EditText editFullAddress;
    private EditText editOriginNumber;
    private EditText editOriginStreet;
    private EditText editServiceId;
    private EditText editStatus;
    private ListView listView;
    private String originNumber;
    private String originStreet;
    private String paymentMethod;
    private String ratingComment;
    private String ratingValue;
    private String requestId;
    private String serviceId;
    private String status;
    private String street;
    private String taxiId;
    private String vehicle;
    private String latitude;
    private String longitude;

    /**
     * Reads the comment and the star count from views found through the activity, so it must run
     * while the rating dialog is shown; a 3.5-star choice is stored as "3.5".
     */
    private void readRatingInput() {
        this.ratingComment = ((TextView) getActivity().findViewById(R.id.comment)).getText().toString();
        this.ratingValue = String.valueOf(((RatingBar) getActivity().findViewById(R.id.rating)).getRating());
    }

    /**
     * Fills the options dialog's form from the tapped ride; the full address joins street and city
     * with one space, so "Av 5" and "Centro" give "Av 5 Centro".
     */
    private void fillFormFields() {
        this.editServiceId = getActivity().findViewById(R.id.txtServiceId);
        this.editServiceId.setText(this.serviceId);
        this.editAddress = getActivity().findViewById(R.id.txtAddress);
        this.editAddress.setText(this.address);
        this.editFullAddress = getActivity().findViewById(R.id.txtFullAddress);
        this.editFullAddress.setText(this.street + " " + this.city);
        this.editOriginStreet = getActivity().findViewById(R.id.txtOriginStreet);
        this.editOriginStreet.setText(this.originStreet);
        this.editOriginNumber = getActivity().findViewById(R.id.txtOriginNumber);
        this.editOriginNumber.setText(this.originNumber);
        this.editStatus = getActivity().findViewById(R.id.txtStatus);
        this.editStatus.setText(this.status);
    }

    /**
     * A copy of the map's values, so clearing the map afterwards leaves the adapter's rows intact.
     */
    public List getHistorial() {
        return new ArrayList(SessionData.historial.values());
    }

    /**
     * Asks the server to hide the ride identified by requestId; when offline it only shows the
     * no-connection dialog.
     */
    public void hideHistorial() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            showNoConnectionDialog();
        } else {
            // The server gets requestId alone; the serviceId shown in the delete confirmation is
            // not sent.
            new ServerRequestTask(getActivity()).execute("historialhide", this.requestId);
        }
    }

    /**
     * The rating input is read before the network check, and the server receives the ride, taxi
     * and driver ids followed by the rating and comment.
     */
    public void rateService(View view) {
        readRatingInput();
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            showNoConnectionDialog();
        } else {
            new ServerRequestTask(getActivity()).execute("calificar", this.requestId, this.taxiId, this.driverId, this.ratingValue, this.ratingComment);
        }
    }

    /**
     * Resets the session's service option, zone and type before the connectivity check, so they
     * are reset even when nothing is sent. latitude and longitude must hold numeric text, as
     * Double.parseDouble throws on null or other input.
     */
    public void requestTaxi() {
        SessionData.serviceOption = "0";
        SessionData.serviceZone = 0;
        SessionData.serviceType = "svnormal";
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            showNoConnectionDialog();
            return;
        }
        ServerRequestTask serverRequestTask = new ServerRequestTask(getActivity());
        SessionData.userLatitude = Double.parseDouble(this.latitude);
        SessionData.userLongitude = Double.parseDouble(this.longitude);
        // Arguments follow the 13-value "servicio" layout: the tapped entry's address, place,
        // complement and position, the session values just reset, then empty destination fields.
        serverRequestTask.execute("servicio", this.address, this.originStreet, this.originNumber, this.longitude, this.latitude, SessionData.serviceType, SessionData.serviceOption, String.valueOf(SessionData.serviceZone), "", "", "", "", "");
    }

    public void showRatingDialog() {
        // Cleared first, so a later dismissal of the options dialog opens rating again only if
        // buttonRate sets the flag anew.
        SessionData.showRating = false;
        DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(R.layout.rating_card)).setGravity(Gravity.CENTER).setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            }
        }).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // btnOK sends the rating and then dismisses, buttonCancel only dismisses, and any
                // other view leaves the dialog open.
                int id = view.getId();
                if (id != R.id.btnOK) {
                    if (id != R.id.buttonCancel) {
                        return;
                    }
                } else {
                    HistorialActivityFragment.this.rateService(view);
                }
                dialog.dismiss();
            }
        }).setExpanded(true).setCancelable(true).create().show();
    }

    /**
     * Shows the options dialog for the tapped ride; back press and buttonCancel dismiss it, and
     * the dismiss listener decides whether the rating dialog follows.
     */
    public void showServiceOptions() {
        DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(R.layout.dialog_card)).setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT).setContentBackgroundResource(R.color.dialogBackground).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                // Opens the rating dialog once the options dialog closes, if a rating was requested
                if (SessionData.showRating) {
                    HistorialActivityFragment.this.showRatingDialog();
                }
            }
        }).setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(DialogPlus dialog) {
                dialog.dismiss();
            }
        }).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistorialActivityFragment.this.getActivity());
                int id = view.getId();
                // buttonDelete leads to the delete confirmation, requestTaxiId to the request
                // confirmation, buttonCancel closes the options dialog, buttonRate closes it with
                // the rating dialog requested, and any other view does nothing.
                if (id != R.id.buttonDelete) {
                    if (id == R.id.buttonCancel) {
                        dialog.dismiss();
                        return;
                    } else if (id == R.id.buttonRate) {
                        // Set before dismiss(), because dismissing runs the dismiss listener that
                        // reads this flag.
                        SessionData.showRating = true;
                        dialog.dismiss();
                        return;
                    } else if (id != R.id.requestTaxiId) {
                        return;
                    } else {
                        // Not cancelable, so the confirmation is left only through its buttons.
                        builder.setCancelable(false);
                        builder.setTitle("PEDIR TAXI");
                        builder.setMessage("¿Deseas pedir Tu Taxi a esta dirección?: \n\n" + HistorialActivityFragment.this.address);
                        builder.setPositiveButton("Pedir TAXI", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                HistorialActivityFragment.this.requestTaxi();
                            }
                        });
                    }
                } else {
                    // Also not cancelable; confirming hides the ride through hideHistorial.
                    builder.setCancelable(false);
                    builder.setTitle("Borrar Historial");
                    builder.setMessage("¿Realmente deseas borrar el siguiente servicio de tu historial?\n" + HistorialActivityFragment.this.serviceId);
                    builder.setPositiveButton("Borrar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            HistorialActivityFragment.this.hideHistorial();
                        }
                    });
                }
                // Both confirmation paths share this Cancelar button; the other buttons returned
                // earlier and never reach it.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
            }
        }).setExpanded(true).setCancelable(true).create().show();
        // Runs after show(), as the form views it looks up through the activity belong to the
        // dialog just shown.
        fillFormFields();
    }

    /**
     * Not cancelable; only Aceptar closes it.
     */
    public void showNoConnectionDialog() {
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
        // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens, keeping
        // the focused field in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_historial, viewGroup, false);
        this.listView = inflate.findViewById(R.id.list_view);
        this.adapter = new HistorialAdapter(getActivity(), getHistorial());
        // The adapter keeps its copy; nothing in this class rebuilds the list later, so the rows
        // stay as built here.
        SessionData.historial.clear();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                // Copies every value of the tapped ride into the fields that the dialogs and
                // server requests read afterwards.
                HistorialEntry historialEntry = (HistorialEntry) HistorialActivityFragment.this.adapter.getItem(i);
                HistorialActivityFragment.this.serviceId = historialEntry.getServiceId();
                HistorialActivityFragment.this.originStreet = historialEntry.getOriginStreet();
                HistorialActivityFragment.this.originNumber = historialEntry.getOriginNumber();
                HistorialActivityFragment.this.requestId = historialEntry.getRequestId();
                HistorialActivityFragment.this.vehicle = historialEntry.getVehicle();
                HistorialActivityFragment.this.paymentMethod = historialEntry.getPaymentMethod();
                HistorialActivityFragment.this.address = historialEntry.getAddress();
                HistorialActivityFragment.this.street = historialEntry.getStreet();
                HistorialActivityFragment.this.city = historialEntry.getCity();
                HistorialActivityFragment.this.latitude = historialEntry.getLatitude();
                HistorialActivityFragment.this.longitude = historialEntry.getLongitude();
                HistorialActivityFragment.this.driverName = historialEntry.getDriverName();
                HistorialActivityFragment.this.driverId = historialEntry.getDriverId();
                HistorialActivityFragment.this.status = historialEntry.getStatus();
                HistorialActivityFragment.this.cancelReason = historialEntry.getCancelReason();
                HistorialActivityFragment.this.date = historialEntry.getDate();
                HistorialActivityFragment.this.taxiId = historialEntry.getTaxiId();
                // Removes every "null" substring from the reason, so a reason of "null" becomes
                // empty; status and cancelReason must be non-null or these calls throw.
                HistorialActivityFragment.this.cancelReason = HistorialActivityFragment.this.cancelReason.replace("null", "");
                // Status text: RECOGIDO stays as is, ABORTADO becomes "Cancelado por el taxista",
                // and anything else becomes "Cancelado " plus the reason, so an empty reason
                // leaves "Cancelado " with a trailing space.
                if (!HistorialActivityFragment.this.status.equals("RECOGIDO")) {
                    if (HistorialActivityFragment.this.status.equals("ABORTADO")) {
                        HistorialActivityFragment.this.status = "Cancelado por el taxista";
                    } else {
                        HistorialActivityFragment.this.status = "Cancelado " + HistorialActivityFragment.this.cancelReason;
                    }
                }
                // Runs with the fields just set, so the options dialog and its form reflect this
                // row.
                HistorialActivityFragment.this.showServiceOptions();
            }
        });
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }
}
