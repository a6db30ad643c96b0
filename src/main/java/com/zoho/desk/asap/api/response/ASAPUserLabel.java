/*
 * Holds one user label that Gson maps from the JSON keys name, logoUrl, id and preferences. It has
 * plain getters and setters and does no validation.
 */
package com.zoho.desk.asap.api.response;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

/**
 * Each field starts null and stays null until Gson or a setter fills it. Getters return values
 * exactly as stored.
 */
public class ASAPUserLabel {

    @SerializedName("name")
    private String name;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("id")
    private String id;

    /**
     * Typed as org.json's JSONObject, not as a Gson tree type.
     */
    @SerializedName("preferences")
    private JSONObject preferences;

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public JSONObject getPreferences() {
        return preferences;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferences(JSONObject preferences) {
        this.preferences = preferences;
    }
}
