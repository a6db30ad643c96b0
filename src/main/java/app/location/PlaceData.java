/*
 * Holds a place's latitude and longitude, both stored as strings.
 */
package app.location;

public final class PlaceData {
    public String latitude;
    public String longitude;
}
