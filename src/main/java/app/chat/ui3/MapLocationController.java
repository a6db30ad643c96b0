package app.chat.ui3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zoho.livechat.android.R;

import java.util.Hashtable;

import app.chat.events.ChatEventReceiver;
import app.chat.messages.LocationCardHolder;
import app.chat.model.ThemeUtils;
import app.chat.ui.LocationSuggestionAdapter;

/**
 * The location picker a location card opens over the chat. It takes one fix of the visitor's
 * position (LocationUpdateListener), lets a map tap (MapClickListener) move the pin within
 * maxDistance of the origin, and its button (ActionClickListener kind 3) sends the point to the
 * chat of the card in eventReceiver.
 */
public final class MapLocationController extends Fragment implements GoogleApiClient.ConnectionCallbacks {
    public ChatEventReceiver eventReceiver;
    public LocationSuggestionAdapter suggestionAdapter;
    public GoogleApiClient apiClient;
    public GoogleMap map;
    public Marker marker;
    public Location currentLocation;
    public LatLng currentLatLng;
    public LatLng originLatLng;
    public LatLng selectedLatLng;
    /** Metres from the origin a picked point may lie; 0 for no limit. */
    public double maxDistance;
    private TextView pointText;
    private Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ThemeUtils.getBackgroundColor(context));
        // Taps on the picker must not reach the chat below it.
        root.setClickable(true);
        pointText = new TextView(context);
        root.addView(pointText);
        sendButton = new Button(context);
        sendButton.setText(R.string.livechat_widgets_location_select);
        sendButton.setOnClickListener(new ActionClickListener(this, 3));
        root.addView(sendButton);
        map = new GoogleMap();
        map.setOnMapClickListener(new MapClickListener(this));
        marker = new Marker(null);
        onSelectionChanged();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).build();
            apiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        LocationRequest request = LocationRequest.create().setPriority(100).setNumUpdates(1);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, new LocationUpdateListener(this));
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /** The first fix becomes the origin and, while nothing is picked, the pin's point. */
    public void onCurrentLocationChanged() {
        if (originLatLng == null) {
            originLatLng = currentLatLng;
        }
        if (selectedLatLng == null) {
            selectedLatLng = currentLatLng;
            marker.setPosition(currentLatLng);
        }
        onSelectionChanged();
    }

    /** Shows the pin's point; the button sends only once there is one. */
    public void onSelectionChanged() {
        LatLng point = marker.getPosition();
        pointText.setText(point == null ? "" : point.latitude + ", " + point.longitude);
        sendButton.setEnabled(point != null);
    }

    /**
     * Sends the point as the card's answer, a location message with its "lat" and "lng" (as
     * LocationMessageHolder reads them), titled by the address or the coordinates, and closes
     * the picker.
     */
    public static void updateLocation(MapLocationController controller, LatLng latLng, String address) {
        if (latLng == null) {
            return;
        }
        Hashtable meta = new Hashtable();
        meta.put("type", "location");
        meta.put("lat", String.valueOf(latLng.latitude));
        meta.put("lng", String.valueOf(latLng.longitude));
        String text = address != null ? address : latLng.latitude + ", " + latLng.longitude;
        LocationCardHolder holder = (LocationCardHolder) controller.eventReceiver.target;
        ((ChatFragment) holder.clickListener).sendMessageWithConsent(text, meta);
        controller.getParentFragmentManager().popBackStack();
    }
}
