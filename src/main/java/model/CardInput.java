package model;

import java.util.ArrayList;
import java.util.Hashtable;

/** What a bot card asks the visitor to enter: the field type, its limits and its checks. */
public class CardInput {
    public final Hashtable data;
    public String type;
    public String title;
    public String hint;
    public String placeholder;
    public String defaultValue;
    public String value;
    public ArrayList values;
    public String format;
    public String minimum;
    public String maximum;
    public String minDate;
    public String maxDate;
    public boolean allowSameDay;
    public String buttonText;
    public int count;
    /** How many options a multiple-select dropdown takes; 0 for any number. */
    public int maxSelection;
    public String imageUrl;
    public ArrayList images;
    public ArrayList options;
    public ArrayList errors;
    public ArrayList errorMessages;
    public ArrayList slots;
    public Hashtable slotsByDate;
    public boolean timezoneEnabled;
    public Validation validation;

    public CardInput(Hashtable table) {
        this.data = table == null ? new Hashtable() : table;
        type = MessageMeta.string(data.get("type"));
        title = MessageMeta.string(data.get("title"));
        hint = MessageMeta.string(data.get("hint"));
        placeholder = MessageMeta.string(data.get("placeholder"));
        defaultValue = MessageMeta.string(data.get("value"));
        value = defaultValue;
        format = MessageMeta.string(data.get("format"));
        minimum = MessageMeta.string(data.get("min"));
        maximum = MessageMeta.string(data.get("max"));
        minDate = MessageMeta.string(data.get("from"));
        maxDate = MessageMeta.string(data.get("to"));
        allowSameDay = Boolean.TRUE.equals(data.get("same_day_selection"));
        buttonText = MessageMeta.string(data.get("select_label"));
        count = (int) MessageMeta.number(data.get("count"));
        maxSelection = (int) MessageMeta.number(data.get("max_selection"));
        imageUrl = MessageMeta.string(data.get("image"));
        timezoneEnabled = Boolean.TRUE.equals(data.get("tz"));
        images = list(data.get("images"));
        options = list(data.get("options"));
        values = list(data.get("values"));
        errors = list(data.get("error"));
        errorMessages = errors;
        if (data.get("slots") instanceof Hashtable) {
            slotsByDate = (Hashtable) data.get("slots");
        } else {
            slots = list(data.get("slots"));
        }
        if (data.get("validate") instanceof Hashtable) {
            validation = new Validation((Hashtable) data.get("validate"));
        }
    }

    static ArrayList list(Object value) {
        return value instanceof ArrayList ? (ArrayList) value : null;
    }

    /** The check an entered value must pass, and the message shown when it does not. */
    public static class Validation {
        public final String format;
        public final String message;
        public final ArrayList errors;

        public Validation(Hashtable table) {
            format = MessageMeta.string(table.get("format"));
            message = MessageMeta.string(table.get("error"));
            errors = list(table.get("errors"));
        }

        /** True when no format is set or the value matches it (a regular expression). */
        public boolean validate(String text) {
            if (format == null || format.length() == 0) {
                return true;
            }
            return text != null && text.matches(format);
        }
    }
}
