package model;

/**
 * A place offered by the location card's search: its titles (the first non-empty one is shown),
 * address and coordinates as the places answer gives them (text).
 */
public final class LocationSuggestion {
    public String title;
    public String firstFallbackTitle;
    public String secondFallbackTitle;
    public String thirdFallbackTitle;
    public String address;
    public String latitude;
    public String longitude;
}
