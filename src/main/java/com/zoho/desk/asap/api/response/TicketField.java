package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A field of the ticket form: its name in the API, its label and type, whether it must be filled, and the values a list field allows.
 */
public class TicketField {

    private String id;
    private String apiName;
    private String displayLabel;
    private String type;
    private ArrayList<String> allowedValues;
    private String defaultValue;
    private int maxLength;
    private String decimalPlaces;
    private boolean isCustomField;
    private boolean isMandatory;
    private boolean isReadOnly;

    public String getId() {
        return id;
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getAllowedValues() {
        return allowedValues;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getDecimalPlaces() {
        return decimalPlaces;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }
}
