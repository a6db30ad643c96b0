/*
 * Stores each reported location in the controller, turns a non-null fix into a LatLng and notifies
 * the controller, then disconnects the controller's API client.
 */
package app.chat.ui3;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

public final class LocationUpdateListener implements LocationListener {
    public final MapLocationController controller;

    public LocationUpdateListener(MapLocationController mapLocationController) {
        this.controller = mapLocationController;
    }

    @Override
    public final void onLocationChanged(Location location) {
        MapLocationController mapLocationController = this.controller;
        // A null location still overwrites the stored one but leaves currentLatLng and its
        // callback untouched.
        mapLocationController.currentLocation = location;
        if (location != null) {
            mapLocationController.currentLatLng = new LatLng(mapLocationController.currentLocation.getLatitude(), mapLocationController.currentLocation.getLongitude());
            mapLocationController.onCurrentLocationChanged();
        }
        // The client is disconnected on every callback, whether or not a fix arrived.
        mapLocationController.apiClient.disconnect();
    }
}
