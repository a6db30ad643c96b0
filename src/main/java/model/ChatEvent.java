package model;

import java.util.ArrayList;
import java.util.Hashtable;

import field.FieldValue;

/**
 * A question of the chat's form: a field of the pre-chat form, or a message of the chat that
 * asks the visitor for one (its text, sender and "meta"). The meta tells what is asked: a visitor
 * field (g) or the department (h, the departments offered), whether an answer may be skipped (d)
 * and the kind of question (f: "department" or "field").
 */
public final class ChatEvent {
    public final Hashtable data;
    public String message;
    public final String senderName;
    /** What the question asks; null for a message that asks nothing. */
    public final Meta field;

    public ChatEvent(Hashtable data) {
        this.data = data;
        this.message = data.get("msg") != null ? data.get("msg").toString() : "";
        this.senderName = data.get("dname") != null ? data.get("dname").toString() : null;
        Object meta = data.containsKey("meta") ? data.get("meta") : data;
        this.field = meta instanceof Hashtable && (((Hashtable) meta).containsKey("field") || ((Hashtable) meta).containsKey("department"))
                ? new Meta((Hashtable) meta) : null;
    }

    public Meta getMeta() {
        return field;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderName() {
        return senderName;
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public static final class Meta {
        /** True when the question may be left unanswered. */
        public final boolean d;
        public final Object f;
        public final Object g;
        public final Object h;
        /** The meta as received. */
        public final Hashtable data;

        public Meta(Hashtable meta) {
            this.data = meta;
            this.d = Boolean.parseBoolean(String.valueOf(meta.get("optional")));
            this.g = meta.get("field") instanceof Hashtable ? new FieldValue((Hashtable) meta.get("field")) : null;
            this.h = meta.get("department");
            this.f = h != null ? "department" : "field";
        }

        public FieldValue getField() {
            return (FieldValue) g;
        }

        public Object getDepartment() {
            return h;
        }
    }

    /** The questions of a form, one for each of its fields. */
    public static ArrayList<ChatEvent> listOf(Object fields) {
        ArrayList<ChatEvent> items = new ArrayList<>();
        if (fields instanceof ArrayList) {
            for (Object field : (ArrayList) fields) {
                if (field instanceof Hashtable) {
                    items.add(new ChatEvent((Hashtable) field));
                }
            }
        }
        return items;
    }
}
