package field;

import java.util.Hashtable;

/** A visitor field a chat form asks for: its name (visitor_name, visitor_email, visitor_phone, campaign) and the longest answer it takes. */
public final class FieldValue {
    public final Object name;
    public final int maxLength;

    public FieldValue(Hashtable field) {
        this.name = field.get("name") != null ? field.get("name").toString() : "";
        Object length = field.get("max_length");
        this.maxLength = length != null ? (int) Double.parseDouble(length.toString()) : 100;
    }

    public String getKey() {
        return (String) name;
    }
}
