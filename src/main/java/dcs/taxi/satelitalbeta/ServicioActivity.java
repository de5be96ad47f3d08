/*
 * Shows one taxi service from the rider's side: a map with the rider's pin and the driver's taxi,
 * a searching or assigned panel, and dialogs to cancel, rate, share the trip or reach support.
 * Nearly all data comes from the static SessionData, which other code fills; broadcasts with the
 * actions "servicio" and "ubicacion" tell this screen to re-read it and update the panels or move
 * the taxi. Server calls go through ServerRequestTask, whose first argument names the operation
 * ("cancelar", "reasignarservicio", "finalizar"). The map arrives asynchronously after onCreate,
 * so marker code must wait for onMapReady or check that the map exists. The receiver is registered
 * in onResume and removed in onStop.
 */
package dcs.taxi.satelitalbeta;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dcs.taxi.satelitalbeta.tagview.TagView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Arrays;
import java.util.List;

import tags.Tag;

public class ServicioActivity extends FragmentActivity implements OnMapReadyCallback {

	private GoogleMap map;
	/**
	 * The taxi marker is replaced, not moved, whenever its icon changes. It is null until the
	 * first placement and again after a reassignment, and onResume uses that null to decide
	 * whether to draw it.
	 */
	private Marker driverMarker,userMarker;
	/**
	 * Built once in onCreate with the two broadcast actions this screen handles, then reused at
	 * every registration in onResume.
	 */
	private IntentFilter receiverFilter;
	TextView driverNameText,plateText,modelText,brandText,pickupCodeText,cancelMessageText;
	RelativeLayout assignedLayout,searchingLayout;
	RatingBar ratingBar;
	ImageView optionOneIcon,optionThreeIcon,optionFiveIcon,pickupIcon;
	Button clientNoShowButton;
	Button cancelButton;
	/**
	 * lastDriverLocation is the previous taxi position, used as the start point for the heading in
	 * moveDriverMarker.
	 */
	LatLng userLocation,driverLocation,lastDriverLocation;
	String commentText;
	/**
	 * Set each time the cancel dialog opens: true when a driver is already assigned. It chooses
	 * which tag group supplies the cancel reason.
	 */
	Boolean isOnTheWay = false;
	/**
	 * Rating group sent to the server: 5, 3 or 1. It starts at 5 because the rating dialog opens
	 * with the comment tags showing, which belong to group 5.
	 */
	int selectedTagGroup = 5;
	TagView commentTags,praiseTags,complaintTags,pickupTags,destinationTags;
	Context context = this;

	/**
	 * Reads the free-text comment from the rating dialog. It must run while that dialog's views
	 * exist, which is why it is called from the save click.
	 */
	private void readCommentText () {

		TextView commentEditText = findViewById(R.id.comment);
		commentText = commentEditText.getText().toString();

	}

	private void showPraiseTags () {
		praiseTags.setVisibility(View.VISIBLE);
		commentTags.setVisibility(View.GONE);
		complaintTags.setVisibility(View.GONE);
	}
    /**
     * Fills the single-choice list of cancel reasons shown when the taxi is already on the way.
     * The limit of one selection keeps the cancel reason to a single tag.
     */
    private void setupPickupTags () {

		pickupTags = findViewById(R.id.tag_group_pickup);
		pickupTags.setMaxSelectedTags(1);
		pickupTags.setMaximumTagLimitMessage("No se puede seleccionar más TAG");
		String tagColorHex = "#C0E6E6E6";
		int tagColor = Color.parseColor(tagColorHex);
		pickupTags.setTagList(SessionData.onTheWayCancelTags);
		pickupTags.setTagTextColor(Color.BLACK);
		pickupTags.setTagBackgroundColor(tagColor);

		pickupTags.setVisibility(View.VISIBLE);
	}

	/**
	 * Same setup as the pickup group, but uses the reasons for a service that is still searching
	 * for a driver.
	 */
	private void setupDestinationTags () {

		destinationTags = findViewById(R.id.tag_group_destination);
		destinationTags.setMaxSelectedTags(1);
		destinationTags.setMaximumTagLimitMessage("No se puede seleccionar más TAG");
		String tagColorHex = "#C0E6E6E6";
		int tagColor = Color.parseColor(tagColorHex);
		destinationTags.setTagList(SessionData.searchingCancelTags);
		destinationTags.setTagTextColor(Color.BLACK);
		destinationTags.setTagBackgroundColor(tagColor);

		destinationTags.setVisibility(View.VISIBLE);
	}


	private void showCommentTags () {
		praiseTags.setVisibility(View.GONE);
		commentTags.setVisibility(View.VISIBLE);
		complaintTags.setVisibility(View.GONE);
	}

	/**
	 * Binds the three rating tag groups and gives each its SessionData list: comment tags to group
	 * 5, complaint tags to group 3, praise tags to group 1. The colour string is parsed once and
	 * shared by all three groups.
	 */
	private void initTagViews () {

		commentTags =  findViewById(R.id.tag_group_comment);
		// This message is overwritten two lines later, so the later text is the one shown.
		commentTags.setMaximumTagLimitMessage("# max de comentarios");
		commentTags.setMaxSelectedTags(8);
		commentTags.setMaximumTagLimitMessage("No se puede seleccionar más TAG");
		String tagColorHex = "#C0E6E6E6";
		int tagColor = Color.parseColor(tagColorHex);
		commentTags.setTagList(SessionData.fiveStarTags);
		commentTags.setTagTextColor(Color.BLACK);
		commentTags.setTagBackgroundColor(tagColor);

		complaintTags = findViewById(R.id.tag_group_complaint);
		complaintTags.setMaxSelectedTags(8);
		complaintTags.setMaximumTagLimitMessage("No se puede seleccionar más TAG");
		complaintTags.setTagList(SessionData.threeStarTags);
		complaintTags.setTagTextColor(Color.BLACK);
		complaintTags.setTagBackgroundColor(tagColor);

		praiseTags = findViewById(R.id.tag_group_praise);
		praiseTags.setMaxSelectedTags(8);
		praiseTags.setMaximumTagLimitMessage("No se puede seleccionar más TAG");
		praiseTags.setTagList(SessionData.oneStarTags);
		praiseTags.setTagTextColor(Color.BLACK);
		praiseTags.setTagBackgroundColor(tagColor);

	}

	private void showComplaintTags () {
		commentTags.setVisibility(View.GONE);
		praiseTags.setVisibility(View.GONE);
		complaintTags.setVisibility(View.VISIBLE);
	}
	/**
	 * Appends the text of the selected tags from the group matching option to the shared
	 * SessionData.selectedTagList; the list is not cleared here. Options 5, 3 and 1 are rating
	 * groups, and after each append selectedTagArray is rebuilt so it mirrors the whole list.
	 * Options 6 and 8 are the cancel groups: cancelReason becomes element 0 of the shared list.
	 * For example, with an empty list and one picked reason, that reason's text becomes
	 * cancelReason. Any other option adds nothing.
	 */
	private void collectSelectedTags (int option) {

		if (option == 5) {
			List<Tag> selectedTags = commentTags.getSelectedTags();
			for (int i = 0; i<selectedTags.size();i++){
				SessionData.selectedTagList.add(selectedTags.get(i).getText());
				SessionData.selectedTagArray = new String[SessionData.selectedTagList.size()];
				SessionData.selectedTagArray = SessionData.selectedTagList.toArray(SessionData.selectedTagArray);
			}
		} else if (option == 3) {
			List<Tag> selectedTags = complaintTags.getSelectedTags();
			for (int i = 0; i<selectedTags.size();i++){
				SessionData.selectedTagList.add(selectedTags.get(i).getText());
				SessionData.selectedTagArray = new String[SessionData.selectedTagList.size()];
				SessionData.selectedTagArray = SessionData.selectedTagList.toArray(SessionData.selectedTagArray);
			}
		} else if (option == 1) {
			List<Tag> selectedTags = praiseTags.getSelectedTags();
			for (int i = 0; i<selectedTags.size();i++){
				SessionData.selectedTagList.add(selectedTags.get(i).getText());
				SessionData.selectedTagArray = new String[SessionData.selectedTagList.size()];
				SessionData.selectedTagArray = SessionData.selectedTagList.toArray(SessionData.selectedTagArray);
			}
		} else if (option == 6) {
			List<Tag> selectedTags = pickupTags.getSelectedTags();
			for (int i = 0; i<selectedTags.size();i++){
				SessionData.selectedTagList.add(selectedTags.get(i).getText());
				SessionData.cancelReason = SessionData.selectedTagList.get(0);
			}
		} else if (option == 8) {
			List<Tag> selectedTags = destinationTags.getSelectedTags();
			for (int i = 0; i<selectedTags.size();i++){
				SessionData.selectedTagList.add(selectedTags.get(i).getText());
				SessionData.cancelReason = SessionData.selectedTagList.get(0);
			}
		}
	}

	/**
	 * Returns the initial compass bearing in degrees from the first point to the second, using the
	 * spherical great-circle formula. atan2 gives a value from -180 to 180, and (b + 360) % 360
	 * maps it into 0 to below 360. For example, two points on the equator with the second one
	 * further east give y > 0 and x = 0, so the result is 90. Identical points give atan2(0, 0) =
	 * 0.
	 */
	private double bearingBetween(LatLng latLng1, LatLng latLng2) {
		double pi = 3.14159;
		double lat1 = latLng1.latitude * pi / 180;
		double long1 = latLng1.longitude * pi / 180;
		double lat2 = latLng2.latitude * pi / 180;
		double long2 = latLng2.longitude * pi / 180;

		double dLon = (long2 - long1);

		double y = Math.sin(dLon) * Math.cos(lat2);
		double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
				* Math.cos(lat2) * Math.cos(dLon);

		double brng = Math.atan2(y, x);

		brng = Math.toDegrees(brng);
		brng = (brng + 360) % 360;


		return brng;
	}

	/**
	 * Converts dp to whole pixels using the screen's horizontal dpi over the 160 dpi baseline. For
	 * example, with an xdpi of 320, 90 dp gives 90 × 2 = 180 px.
	 */
	private int dpToPx(Context context, float dp) {
		float densityDpi = context.getResources().getDisplayMetrics().xdpi;
		float px = dp * (densityDpi / 160f);
		return Math.round(px);
	}

	/**
	 * Opens the rating dialog and clears ratingPending first, so the rating prompt counts as
	 * handled once it has been shown.
	 */
	public void showRatingDialog() {

		SessionData.ratingPending = false;

		DialogPlus dialogPlus = DialogPlus.newDialog(ServicioActivity.this)
				.setContentHolder(new ViewHolder(R.layout.activity_calificar_servicio))
				.setGravity(Gravity.CENTER)
				.setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{

					}
				})
				.setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View viewClick) {
						// Sizes for the chosen face (large) and the other two (small), recomputed
						// on every click.
						int sizeLarge = dpToPx(context, 90);
						int sizeSmall = dpToPx(context, 50);
						switch (viewClick.getId()) {
							case R.id.option_three:
								selectedTagGroup = 5;
								optionFiveIcon.requestLayout();
								optionFiveIcon.getLayoutParams().height = sizeLarge;
								optionThreeIcon.getLayoutParams().height = sizeSmall;
								optionOneIcon.getLayoutParams().height = sizeSmall;
								showCommentTags();
								break;
							case R.id.option_two:
								selectedTagGroup = 3;
								optionFiveIcon.requestLayout();
								optionThreeIcon.getLayoutParams().height = sizeLarge;
								optionFiveIcon.getLayoutParams().height = sizeSmall;
								optionOneIcon.getLayoutParams().height = sizeSmall;
								showComplaintTags();
								break;
							case R.id.option_one:
								selectedTagGroup = 1;
								optionFiveIcon.requestLayout();
								optionOneIcon.getLayoutParams().height = sizeLarge;
								optionFiveIcon.getLayoutParams().height = sizeSmall;
								optionThreeIcon.getLayoutParams().height = sizeSmall;
								showPraiseTags();
								break;
							// Collects the tags of the chosen group before sending, because the
							// request reads SessionData.selectedTagArray. There is no break, so
							// saving falls through to the dismiss case below and the dialog closes
							// after the request starts.
							case R.id.save_button:
								collectSelectedTags(selectedTagGroup);

								sendPostRequestCalificarServicio(viewClick);
							case R.id.cancel_button:
								dialog.dismiss();
								break;
						}
					}
				})
				.setExpanded(true)
				.setCancelable(true)
				.create();
		dialogPlus.show();
		// The icons and tag groups live in the dialog layout, so they are looked up only after
		// show(). The comment tags are then shown to match the starting value of selectedTagGroup,
		// which is 5.
		optionOneIcon = (ImageView) findViewById(R.id.option_one);
		optionThreeIcon = (ImageView) findViewById(R.id.option_two);
		optionFiveIcon = (ImageView) findViewById(R.id.option_three);
		initTagViews();
		showCommentTags();
	}

	/**
	 * Moves the taxi marker toward a new position. The heading from the last position picks one of
	 * eight icons, each covering a sector. The new marker is drawn at the old position and then
	 * animated to latLng. On the first update lastDriverLocation is seeded with latLng, so the
	 * bearing is 0 and the top icon is used.
	 */
	public void moveDriverMarker(LatLng latLng) {

		if (lastDriverLocation == null) {
			lastDriverLocation = latLng;
		}
		// Pick the taxi icon closest to the heading; the remaining angle is applied as rotation
		float rotation = 0;
		// Each bearing in the range 0 to below 360 falls into exactly one of the eight ranges
		// tested below. The sector around north (above 340 or at most 20) wraps past zero, so it
		// is the one test joined with or.
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 20 | (float) bearingBetween(lastDriverLocation, latLng) > 340) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_top))));
			rotation = 0;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 70 & (float) bearingBetween(lastDriverLocation, latLng) > 20) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_top_right))));
			rotation = -45;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 110 & (float) bearingBetween(lastDriverLocation, latLng) > 70) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_right))));
			rotation = -90;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 160 & (float) bearingBetween(lastDriverLocation, latLng) > 110) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_bottom_right))));
			rotation = -135;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 200 & (float) bearingBetween(lastDriverLocation, latLng) > 160) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_bottom))));
			rotation = -180;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 250 & (float) bearingBetween(lastDriverLocation, latLng) > 200) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_bottom_left))));
			rotation = -225;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 290 & (float) bearingBetween(lastDriverLocation, latLng) > 250) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_left))));
			rotation = -270;
		}
		if ((float) bearingBetween(lastDriverLocation, latLng) <= 340 & (float) bearingBetween(lastDriverLocation, latLng) > 290) {
			if (driverMarker != null) driverMarker.remove();
			driverMarker = map.addMarker(new MarkerOptions()
					.position(lastDriverLocation)
					.anchor(0.5f, 0.5f)
					.flat(true)
					.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_top_left))));
			rotation = -315;
		}

		// The marker angle is the bearing plus the sector's negative offset, so only the leftover
		// within the sector rotates the icon. For example, a bearing of 95 picks the right-facing
		// icon with -90, giving a rotation of 5. A new marker always exists at this point because
		// exactly one range matched.
		driverMarker.setRotation((float) bearingBetween(lastDriverLocation, latLng)+rotation);
		MarkerHelper.animateMarkerTo(driverMarker,latLng,new LatLngInterpolator.MarkerAnimation());
		// Stored only after the animation starts, so the next call measures its heading from this
		// point.
		lastDriverLocation = latLng;


	}
	/**
	 * Copies the assigned driver's details from SessionData into the assigned panel, and shows the
	 * pickup code the rider gives the driver.
	 */
	public void updateDriverInfo () {
		driverNameText.setText(SessionData.driverName);
		plateText.setText(SessionData.plate);
		modelText.setText(SessionData.vehicleModel);
		brandText.setText(SessionData.vehicleBrand);
		ratingBar.setRating((float) SessionData.driverRating);
		pickupCodeText.setText("Código de Abordaje = "+SessionData.userServicePassword);
	}

	/**
	 * Opens an email chooser with a fixed recipient and subject. SupportWhatsAppEmail also uses it
	 * as the last fallback.
	 */
	public void contactSupport () {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto: info@company.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "PQR Usuario aplicación Móvil Android");
		startActivity(Intent.createChooser(intent, "Contactar MOVIRUTA"));
	}
	public void placeDriverMarker() {
		// Before the map is ready there is nothing to draw on; onMapReady places the marker then.
		if (map == null) return;
		// Both coordinates are stored as strings in SessionData and parsed here, so they must hold
		// numeric text or parseDouble throws.
		driverLocation =  new LatLng(Double.parseDouble(SessionData.driverLatitude), Double.parseDouble(SessionData.driverLongitude));
		driverMarker = map.addMarker(new MarkerOptions()
				.position(driverLocation)
				.draggable(true)
				.title(SessionData.plate)
				.rotation(0.0f)
				.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_taxi_icon_left))));
	}
	/**
	 * Needs both map and userLocation, so it runs only from onMapReady after userLocation is set,
	 * or later from the reassignment path.
	 */
	public void placeUserMarker() {
		userMarker = map.addMarker(new MarkerOptions()
				.position(userLocation)
				.title(SessionData.userMarkerTitle)
				.icon((BitmapDescriptorFactory.fromResource(R.drawable.ic_user_marker))));
	}
	/**
	 * Cannot be dismissed by tapping outside; only the accept button closes it.
	 */
	public void showNoConnectionDialog () {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Sin Conexión de Datos");
		alertDialog
				.setMessage("Por favor revisa tu conexión a internet , no es posible la comunicación con Moviruta");
		alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}


	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.map = googleMap;
		map.getUiSettings().setZoomControlsEnabled(true);
		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setMapToolbarEnabled(true);
		// Gestures are turned off, so the rider cannot pan or zoom by touch. The camera is set
		// once below on the rider's position.
		map.getUiSettings().setAllGesturesEnabled(false);
		// A missing or invalid style resource is only logged, and the map keeps its default look.
		try {
			boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

			if (!success) {
				Log.e("TAG", "Style parsing failed.");
			}
		} catch (Resources.NotFoundException e) {
			Log.e("TAG", "Can't find style. Error: ", e);
		}
		userLocation = new LatLng(SessionData.userLatitude, SessionData.userLongitude);
		placeUserMarker();
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 15));
		// Covers the case where a driver was assigned before the map was ready, when
		// placeDriverMarker returned early. The null check avoids a second taxi marker if onResume
		// already placed one.
		if (SessionData.driverAssigned && driverMarker == null) placeDriverMarker();
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			map.getUiSettings().setMyLocationButtonEnabled(false);
		}
	}

	/**
	 * Shown when the service status is "ABORTADO". Both buttons clear serviceAborted, so onResume
	 * does not show this dialog again.
	 */
	public void showCancelledDialog() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Problema reportado");
		alertDialog.setMessage(
				"Lo sentimos, el taxista ha cancelado el servicio.\n¿Deseas buscar otro Taxi?");

		alertDialog.setPositiveButton("Buscar otro TAXI", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// Searching again resets the map: the taxi is removed and the rider's pin is
				// redrawn. Setting driverMarker to null lets the next "CONFIRMADO" or onResume
				// draw a fresh taxi. Setting lastDriverLocation to null makes the next movement
				// start from bearing 0 again.
				showSearchingState();
				driverMarker.remove();
				userMarker.remove();
				placeUserMarker();
				driverMarker = null;
				lastDriverLocation = null;
				SessionData.serviceAborted = false;
				requestReassignment();
			}
		});

		alertDialog.setNegativeButton("Cancelar servicio", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				// Sets a fixed reason before cancelling, because cancelService sends
				// SessionData.cancelReason to the server.
				SessionData.cancelReason = "Taxista canceló el servicio";
				SessionData.serviceAborted = false;
				cancelService();

			}
		});

		alertDialog.show();

	}

	/**
	 * The searching layout also hides the no-show button, which status broadcasts may have shown
	 * for an earlier driver.
	 */
	public void showSearchingState () {
		searchingLayout.setVisibility(View.VISIBLE);
		assignedLayout.setVisibility(View.GONE);
		clientNoShowButton.setVisibility(View.GONE);

	}

	public void showAssignedState () {
		searchingLayout.setVisibility(View.GONE);
		assignedLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * The session flags are cleared only when the request is sent; offline the service stays
	 * active and this screen stays open.
	 */
	public void cancelService () {

		// Checks for an active connected network before sending. A null NetworkInfo means there is
		// no network at all.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			SessionData.driverAssigned = false;
			SessionData.serviceActive = false;
			// The arguments are the operation name, the service id and the reason. The reason must
			// already be set by one of the cancel dialogs.
			new ServerRequestTask(this).execute("cancelar",SessionData.serviceId,SessionData.cancelReason);
		} else {
			Toast.makeText(getApplicationContext(), "Por favor revisa tu conexión a INTERNET",
					Toast.LENGTH_SHORT).show();
			showNoConnectionDialog();
		}

	}
	/**
	 * Asks the server for a new driver for the same serviceId. Unlike cancelService, it changes no
	 * session flags.
	 */
	public void requestReassignment () {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		if (isConnected) {
			new ServerRequestTask(this).execute("reasignarservicio",SessionData.serviceId);
		} else {
			Toast.makeText(getApplicationContext(), "Por favor revisa tu conexión a INTERNET",
					Toast.LENGTH_SHORT).show();
			showNoConnectionDialog();
		}

	}
	/**
	 * Opens the tag-based cancel dialog. Its reasons and message depend on whether a driver is
	 * assigned, which is decided after show() because the views live inside the dialog.
	 */
	public void ActionCancel(View view) {
		DialogPlus dialogPlus = DialogPlus.newDialog(ServicioActivity.this)
				.setContentHolder(new ViewHolder(R.layout.activity_cancelar_servicio))
				.setGravity(Gravity.CENTER)
				.setExpanded(true, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

					}
				})
				.setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View viewClick) {
						switch (viewClick.getId()) {
							// Uses option 6 (the on-the-way reasons) or 8 (the still-searching
							// reasons) to match the tag group set up below. It then cancels and
							// falls through to dismiss the dialog.
							case R.id.button_cancel:
								int optionSelected;
								if (isOnTheWay) {
									optionSelected = 6;
								} else optionSelected = 8;
								collectSelectedTags(optionSelected);
								cancelService();
							case R.id.button_cancel_small:
							case R.id.cancel_button:
								dialog.dismiss();
								break;
						}
					}
				})
				.setExpanded(true)
				.setCancelable(true)
				.create();
		dialogPlus.show();
		cancelMessageText = findViewById(R.id.TextCancel);
		if (SessionData.driverAssigned) {

			isOnTheWay = true;
			String cancelQuestion = SessionData.driverName + " va en camino\n" + " ¿Seguro quieres cancelar?";
			cancelMessageText.setText(cancelQuestion);
			setupPickupTags();
		} else {

			isOnTheWay = false;
			cancelMessageText.setText("Ya casi encontramos tu taxi\n" + " ¿Deseas cancelar?");
			setupDestinationTags();
		}
	}
	public void ButtonCancelarServicio (View view) {
		cancelService();
	}
	/**
	 * An alert-dialog cancel flow with its own fixed reason lists, one before and one after a
	 * driver is assigned. The first entry is stored as cancelReason up front, because a
	 * confirmation without touching the list must still send a reason.
	 */
	public void CancelarServicio(View v) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ServicioActivity.this);
		alertDialog.setCancelable(false);
		alertDialog.setTitle(SessionData.driverAssigned ? "Tu Taxi va en camino\n" + " ¿Deseas cancelar?" : "¿Seguro quieres cancelar?");

		final CharSequence[] a ;


		if(!SessionData.driverAssigned) {


			a = new CharSequence[] { "Ya no necesito un taxi", "No puedo esperar", "Tomé otro taxi", "Estaba probando la aplicación" };
			SessionData.cancelReason = String.valueOf(a[0]);

			alertDialog.setSingleChoiceItems(a, 0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Each tap replaces the reason with the tapped entry, so "Si" sends whatever
					// was selected last.
					SessionData.cancelReason = String.valueOf(a[which]);
				}
			});
		}else {

			a = new CharSequence[] { "Ya no necesito un taxi", "Tardó más de 10 minutos", "Tomé otro taxi", "El taxi se movía en otra dirección"};
			SessionData.cancelReason = String.valueOf(a[0]);

			alertDialog.setSingleChoiceItems(a, 0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SessionData.cancelReason = String.valueOf(a[which]);
				}
			});
		}


		alertDialog.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				cancelService();

			}
		});

		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		alertDialog.show();

	}
	/**
	 * Button handler that opens the rating dialog.
	 */
	public void  Informar(View v) {
		showRatingDialog();
	}
	/**
	 * Shares the plate, brand and driver name as plain text. It tries the regular WhatsApp package
	 * first, then the business one, then a generic share chooser. getPackageInfo throws
	 * NameNotFoundException when a package is not installed, which moves to the next option.
	 */
	public void ShareWhatsApp(View v)  {
		PackageManager pm = getPackageManager();

		String msg = "Voy en un Taxi: \n\n" + "Placa: "+ SessionData.plate + "\n" + "Marca: "+
				SessionData.vehicleBrand + "\n" + "Conductor: "+ SessionData.driverName +"\n" +
				"lo solicité en la App de MOVIRUTA \uD83D\uDE95\uD83D\uDCF2";
		try {
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			//Check if package exists or not. If not then code
			//in catch block will be called
			waIntent.setPackage("com.whatsapp");
			waIntent.putExtra(Intent.EXTRA_TEXT, msg);
			startActivity(waIntent);

		} catch (PackageManager.NameNotFoundException e) {

			try {
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
				//Check if package exists or not. If not then code
				//in catch block will be called
				waIntent.setPackage("com.whatsapp.w4b");
				waIntent.putExtra(Intent.EXTRA_TEXT, msg);
				startActivity(waIntent);

			} catch (PackageManager.NameNotFoundException ex) {

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, msg);
				intent.setType("text/plain");
				startActivity(Intent.createChooser(intent, null));
			}
		}
	}
	/**
	 * Opens a WhatsApp chat with support. Three cities have their own link from SessionData, and
	 * any other city uses the default link. If neither WhatsApp package is installed, it falls
	 * back to the email chooser.
	 */
	public void SupportWhatsAppEmail(View v) {
		PackageManager pm=getPackageManager();
		Intent emailIntent = new Intent(Intent.ACTION_VIEW);
		String url = "https://wa.me/15550100000?text=%C2%A1%C2%A1Hola+MOVIRUTA!!+Soy+usuario+de+App+(V.I.P)+me+brindas+tu+ayuda";
		if(SessionData.city.equals("Ibagué")) {
			url = SessionData.whatsappIbague;
		}else if(SessionData.city.equals("Tunja")){
			url = SessionData.whatsappTunja;
		}else if(SessionData.city.equals("Riohacha")){
			url = SessionData.whatsappRio;
		}
		emailIntent.setData(Uri.parse(url));
		try {
			emailIntent.setPackage("com.whatsapp");
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			//Check if package exists or not. If not then code
			//in catch block will be called
			startActivity(emailIntent);
		} catch (PackageManager.NameNotFoundException e) {
			try {
				emailIntent.setPackage("com.whatsapp.w4b");
				pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
				//Check if package exists or not. If not then code
				//in catch block will be called
				startActivity(emailIntent);
			} catch (PackageManager.NameNotFoundException ex) {
				contactSupport();
			}
		}
	}
	/**
	 * Empty on purpose, so the back button does not close this screen while a service is running.
	 */
	@Override
	public void onBackPressed() {

	}


	/**
	 * Requests the map asynchronously, so map stays null until onMapReady. It binds the panel
	 * views and starts in the searching state; onResume switches to the assigned state if a driver
	 * already exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_servicio);
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.servicio_map);
		mapFragment.getMapAsync(this);

		receiverFilter = new IntentFilter();
		receiverFilter.addAction("servicio");
		receiverFilter.addAction("ubicacion");

		driverNameText = findViewById(R.id.user_name);
		plateText = findViewById(R.id.user_plate);
		modelText = findViewById(R.id.user_category);
		brandText = findViewById(R.id.user_car);
		pickupCodeText = findViewById(R.id.pickup_code_text);
		ratingBar = findViewById(R.id.ratingBar);
		assignedLayout = findViewById(R.id.assigned_user_layout);
		searchingLayout = findViewById(R.id.searching_user_layout);
		pickupIcon = findViewById(R.id.pickup_button);
		clientNoShowButton =  findViewById(R.id.client_no_show_button);
		cancelButton =  findViewById(R.id.button_cancel);

		getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

		showSearchingState();
	}
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
		ContextCompat.registerReceiver(this, statusReceiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

		// Catches an assignment that happened while this screen was not receiving broadcasts. The
		// null check avoids drawing the taxi twice.
		if (SessionData.driverAssigned) {
			if (driverMarker == null) {
				showAssignedState();
				updateDriverInfo();
				placeDriverMarker();
			}
		}
		// Once the service is no longer active, the screen thanks the rider and closes. The
		// remaining checks in this method still run during this call.
		if(!SessionData.serviceActive) {
			Toast.makeText(ServicioActivity.this, "Gracias por elegirnos. MOVIRUTA", Toast.LENGTH_LONG).show();
			finish();
		}
		if (SessionData.serviceAborted) {
			showCancelledDialog();

		}
		// pickedUp marks a pickup that may have been missed while away. It is applied to the
		// buttons once and then cleared.
		if(SessionData.pickedUp) {

			cancelButton.setVisibility(View.GONE);
			pickupIcon.setVisibility(View.VISIBLE);
			clientNoShowButton.setVisibility(View.VISIBLE);

			SessionData.pickedUp = false ;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();

		// Pairs with the registration in onResume.
		unregisterReceiver(statusReceiver);
	}
	/**
	 * Handles the two app-internal actions. Neither reads data from the intent: the status and the
	 * driver coordinates come from SessionData, so the sender must update SessionData before
	 * broadcasting.
	 */
	private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			Log.e("INTENT Broad    ", String.valueOf(intent));


			if (intent.getAction().equals("servicio")) {

				// Statuses not listed here leave the screen unchanged. The four driver-side
				// problem reports all show the no-show button.
				switch (SessionData.serviceStatus) {

					case "CONFIRMADO":
						showAssignedState();
						updateDriverInfo();
						placeDriverMarker();
						break;

					case "ABORTADO":
						showCancelledDialog();
						break;

					// Hides cancelling after pickup and clears pickedUp, so onResume does not
					// apply the same pickup again.
					case "RECOGIDO":
						cancelButton.setVisibility(View.GONE);
						pickupIcon.setVisibility(View.VISIBLE);
						clientNoShowButton.setVisibility(View.VISIBLE);
						SessionData.pickedUp = false ;
						break;

					case "CLIENTE NO SALE":
						clientNoShowButton.setVisibility(View.VISIBLE);
						break;
					case "CLIENTE SE FUE":
						clientNoShowButton.setVisibility(View.VISIBLE);
						break;
					case "DIRECCION NO COINCIDE":
						clientNoShowButton.setVisibility(View.VISIBLE);
						break;
					case "VÍA BLOQUEADA":
						clientNoShowButton.setVisibility(View.VISIBLE);
						break;
				}
				Log.e("SERVICIO TAXI", String.valueOf(intent));


			} else if (intent.getAction().equals("ubicacion")) {
				driverLocation = new LatLng(Double.parseDouble(SessionData.driverLatitude), Double.parseDouble(SessionData.driverLongitude));
				// Positions arriving before a taxi marker exists are ignored. The taxi first
				// appears through placeDriverMarker.
				if (driverMarker != null) {
					moveDriverMarker(driverLocation);
				}
			}


		}
	};

	/**
	 * Sends the rating with the operation name "finalizar", then the service id, driver id, rating
	 * group, comment text and the selected tags as one string. Arrays.toString writes it in
	 * bracket form, for example [a, b], or "null" if no array was ever built. When offline,
	 * nothing is sent and the offline dialog is shown.
	 */
	public void sendPostRequestCalificarServicio(View v) {
		readCommentText();


		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		if (isConnected) {
			new ServerRequestTask(this).execute("finalizar",SessionData.serviceId,SessionData.driverId, String.valueOf(selectedTagGroup),commentText, Arrays.toString(SessionData.selectedTagArray));

		} else {
			showNoConnectionDialog();
		}


	}


}
