package markdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.transfer.BulletSpan;
import app.chat.transfer.IndentSpan;
import app.chat.transfer.LinkSpan;

/**
 * The live chat's JSON (objects as Hashtable, arrays as ArrayList) and its message markdown:
 * *bold*, _italic_, ~strike~, `code`, [text](url) and bare links, "> " quotes and "- " bullets.
 */
public final class MarkdownFormatter {
    static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)");
    static final Pattern URL = Pattern.compile("(https?://[^\\s]+)");

    private MarkdownFormatter() {
    }

    // ---- JSON ----

    /** JSON text to Hashtable, ArrayList, String, Number or Boolean; null for null or bad text. */
    public static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return unwrap(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            return null;
        }
    }

    public static Object fromJson(String json) {
        return parse(json);
    }

    public static Object parseData(String json) {
        return parse(json);
    }

    public static Object parseJson(String json) {
        return parse(json);
    }

    public static Object parseList(String json) {
        return parse(json);
    }

    public static Object parseMessage(String json) {
        return parse(json);
    }

    static Object unwrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Hashtable table = new Hashtable();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object item = unwrap(object.get(key));
                if (item != null) {
                    table.put(key, item);
                }
            }
            return table;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Hashtable, Map, List and plain values to JSON text. */
    public static String serialize(Object value) {
        return String.valueOf(wrap(value));
    }

    public static String toJson(Object value) {
        return serialize(value);
    }

    public static Object toJsonObject(Object value) {
        return wrap(value);
    }

    static Object wrap(Object value) {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                try {
                    object.put(String.valueOf(e.getKey()), wrap(e.getValue()));
                } catch (JSONException ignored) {
                }
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                array.put(wrap(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    // ---- visitor details ----

    public static void setUserName(String name) {
        put("livechatname", name);
    }

    public static void setUserEmail(String email) {
        put("livechatemail", email);
    }

    public static void setUserPhone(String phone) {
        put("livechatphone", phone);
    }

    static void put(String key, String value) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    // ---- markdown ----

    public static SpannableStringBuilder format(Context context, SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean plain) {
        links(context, text, linkColor);
        wrapped(text, "*", new Object[]{new StyleSpan(Typeface.BOLD)});
        wrapped(text, "_", new Object[]{new StyleSpan(Typeface.ITALIC)});
        wrapped(text, "~", new Object[]{new StrikethroughSpan()});
        wrapped(text, "`", new Object[]{new TypefaceSpan("monospace")});
        lines(context, text, quoteColor, bulletColor);
        return text;
    }

    public static SpannableStringBuilder applyMarkdown(Context context, SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean plain) {
        return format(context, text, linkColor, quoteColor, bulletColor, plain);
    }

    public static SpannableStringBuilder applyStyles(Context context, SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean plain) {
        return format(context, text, linkColor, quoteColor, bulletColor, plain);
    }

    public static SpannableStringBuilder formatMessage(Context context, SpannableStringBuilder text, int linkColor, int quoteColor, int bulletColor, boolean plain) {
        return format(context, text, linkColor, quoteColor, bulletColor, plain);
    }

    static void links(Context context, SpannableStringBuilder text, int linkColor) {
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) {
            String label = matcher.group(1);
            String url = matcher.group(2);
            text.replace(matcher.start(), matcher.end(), label);
            text.setSpan(new LinkSpan(context, linkColor, url), matcher.start(), matcher.start() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            matcher = LINK.matcher(text);
        }
        matcher = URL.matcher(text);
        while (matcher.find()) {
            if (text.getSpans(matcher.start(), matcher.end(), LinkSpan.class).length == 0) {
                text.setSpan(new LinkSpan(context, linkColor, matcher.group(1)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Styles each marker-wrapped run on one line and drops the markers. */
    static void wrapped(SpannableStringBuilder text, String marker, Object[] spans) {
        Pattern pattern = Pattern.compile(Pattern.quote(marker) + "([^" + Pattern.quote(marker) + "\\n]+)" + Pattern.quote(marker));
        Matcher matcher = pattern.matcher(text);
        int from = 0;
        while (matcher.find(from)) {
            int start = matcher.start();
            if (text.getSpans(start, matcher.end(), LinkSpan.class).length > 0) {
                from = matcher.end();
                continue;
            }
            int length = matcher.group(1).length();
            text.delete(matcher.end() - 1, matcher.end());
            text.delete(start, start + 1);
            for (Object span : spans) {
                Object copy = span instanceof StyleSpan ? new StyleSpan(((StyleSpan) span).getStyle()) : span instanceof TypefaceSpan ? new TypefaceSpan("monospace") : new StrikethroughSpan();
                text.setSpan(copy, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = start + length;
            matcher = pattern.matcher(text);
        }
    }

    static void lines(Context context, SpannableStringBuilder text, int quoteColor, int bulletColor) {
        float density = context.getResources().getDisplayMetrics().density;
        int start = 0;
        while (start <= text.length()) {
            int end = text.toString().indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.subSequence(start, end).toString();
            if (line.startsWith("> ")) {
                text.delete(start, start + 2);
                end -= 2;
                text.setSpan(new IndentSpan(4 * density, 6 * density, quoteColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (line.startsWith("- ") || line.startsWith("* ")) {
                text.delete(start, start + 2);
                end -= 2;
                text.setSpan(new BulletSpan((int) (12 * density), (int) (3 * density), bulletColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end + 1;
        }
    }

    /** Shows each marker line as a horizontal rule. */
    public static void applyHorizontalRule(String marker, SpannableStringBuilder text) {
        int index = text.toString().indexOf(marker);
        while (index >= 0) {
            text.replace(index, index + marker.length(), "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
            index = text.toString().indexOf(marker, index + 1);
        }
    }

    public static void addSeparator(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void appendDivider(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void applyDivider(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void applyRule(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void applySeparator(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void replaceDivider(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    public static void replaceMarker(String marker, SpannableStringBuilder text) {
        applyHorizontalRule(marker, text);
    }

    /** Drops the marker where it is left in the text. */
    public static void stripPattern(String marker, SpannableStringBuilder text) {
        int index = text.toString().indexOf(marker);
        while (index >= 0) {
            text.delete(index, index + marker.length());
            index = text.toString().indexOf(marker);
        }
    }
}
