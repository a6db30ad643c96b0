package storage;

import android.content.Context;

/**
 * A JSON document kept in one of the app's private files.
 */
public final class JsonFileStore {
    public final Context context;
    public final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
