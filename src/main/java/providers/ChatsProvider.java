package providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zoho.livechat.android.provider.CursorUtility;

/**
 * The live chat's content provider. Its paths are the tables: conversations (this class's
 * CONTENT_URI), messages, notifications and articles. Every change is notified on the uri.
 */
public class ChatsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.pelteno.recover.deleted.messages.livechat";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/conversations");
    public static final Uri contentUri = CONTENT_URI;

    @Override
    public boolean onCreate() {
        CursorUtility.db = new CursorUtility.Db(getContext());
        return true;
    }

    static String table(Uri uri) {
        switch (uri.getLastPathSegment()) {
            case "conversations":
                return "SIQ_CONVERSATIONS";
            case "messages":
                return "SIQ_MESSAGES";
            case "notifications":
                return "SIQ_NOTIFICATIONS";
            case "articles":
                return "SIQ_ARTICLES";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = CursorUtility.db.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = CursorUtility.db.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = CursorUtility.db.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = CursorUtility.db.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
