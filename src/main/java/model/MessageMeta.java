package model;

import java.util.Hashtable;

/**
 * The details of a file message (mime type, size, name, where it lives) or of an info message
 * (its code and label), read from the table the server sends.
 */
public class MessageMeta {
    public final Hashtable data;
    public String mimeType;
    public Hashtable dimension;
    public long size;
    public String fileName;
    public String url;
    public String fileKey;
    public String comment;
    public String blurImage;
    public long time;
    public String code;
    public String label;
    public int rating;
    public String ratingText;
    /** An info line's event ("mode", e.g. ADDSUPPORTREP, TRANSFER) and the people it names. */
    public String action;
    public Hashtable operatorDetails;
    public Hashtable supportRepDetails;
    public Hashtable transferDetails;
    /** The local copy of an uploaded file (stored as the file's "path"). */
    public String filePath;

    public MessageMeta(String mimeType, Hashtable dimension, long size, String fileName, String url, long time) {
        this.data = new Hashtable();
        this.mimeType = mimeType;
        this.dimension = dimension;
        this.size = size;
        this.fileName = fileName;
        this.url = url;
        this.time = time;
    }

    public MessageMeta(Hashtable table) {
        this.data = table == null ? new Hashtable() : table;
        Hashtable file = data.get("file") instanceof Hashtable ? (Hashtable) data.get("file") : data;
        mimeType = string(file.get("content_type"));
        if (file.get("dimension") instanceof Hashtable) {
            dimension = (Hashtable) file.get("dimension");
        }
        size = number(file.get("size"));
        fileName = string(file.get("name"));
        url = string(file.get("url"));
        fileKey = string(file.get("key"));
        comment = string(file.get("comment"));
        blurImage = string(file.get("blur_image"));
        filePath = string(file.get("path"));
        time = number(data.get("time"));
        code = string(data.get("code") != null ? data.get("code") : data.get("mode"));
        label = string(data.get("label"));
        rating = (int) number(data.get("rating"));
        ratingText = string(data.get("feedback"));
        action = string(data.get("mode"));
        operatorDetails = table(data.get("opruser"));
        supportRepDetails = table(data.get("userlist"));
        transferDetails = table(data.get("transferdetails"));
    }

    static Hashtable table(Object value) {
        return value instanceof Hashtable ? (Hashtable) value : null;
    }

    static String string(Object value) {
        return value == null ? null : value.toString();
    }

    static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** What is stored for this meta: the received table, with the file details put back. */
    public Hashtable toHashtable() {
        Hashtable table = new Hashtable(data);
        Hashtable file = new Hashtable();
        put(file, "content_type", mimeType);
        put(file, "dimension", dimension);
        if (size > 0) {
            file.put("size", size);
        }
        put(file, "name", fileName);
        put(file, "url", url);
        put(file, "key", fileKey);
        put(file, "comment", comment);
        put(file, "blur_image", blurImage);
        put(file, "path", filePath);
        if (!file.isEmpty()) {
            table.put("file", file);
        }
        if (time > 0) {
            table.put("time", time);
        }
        return table;
    }

    static void put(Hashtable table, String key, Object value) {
        if (value != null) {
            table.put(key, value);
        }
    }
}
