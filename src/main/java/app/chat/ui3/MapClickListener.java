/*
 * Moves the controller's marker to a tapped map point when the point passes the controller's
 * distance rule, then calls onSelectionChanged in every case.
 */
package app.chat.ui3;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MapLocationController controller;

    public MapClickListener(MapLocationController mapLocationController) {
        this.controller = mapLocationController;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        MapLocationController mapLocationController = this.controller;
        // Without a distance limit any point may be picked; otherwise it must lie within the limit
        if (mapLocationController.maxDistance == 0.0d) {
            mapLocationController.selectedLatLng = latLng;
            mapLocationController.marker.setPosition(latLng);
        } else {
            float[] fArr = new float[1];
            // Distance is measured from originLatLng, falling back to currentLatLng; when both are
            // null the tap is ignored.
            LatLng latLng2 = mapLocationController.originLatLng;
            if (latLng2 == null) {
                latLng2 = mapLocationController.currentLatLng;
            }
            if (latLng2 != null) {
                Location.distanceBetween(latLng2.latitude, latLng2.longitude, latLng.latitude, latLng.longitude, fArr);
                // distanceBetween writes metres into fArr[0], and the test is strict: with
                // maxDistance 500, a point 500 m away is rejected and one 499 m away is accepted.
                if (fArr[0] < mapLocationController.maxDistance) {
                    mapLocationController.selectedLatLng = latLng;
                    mapLocationController.marker.setPosition(latLng);
                }
            }
        }
        // Runs even when the tap was rejected, so it also fires with the previous selection
        // unchanged.
        mapLocationController.onSelectionChanged();
    }
}
