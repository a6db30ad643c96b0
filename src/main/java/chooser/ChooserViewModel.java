package chooser;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.MediaItem;
import app.media.MediaSelectionListener;

import java.util.ArrayList;

/**
 * The file chooser's data: the media store rows it was given, as MediaItems in mediaData.
 */
public final class ChooserViewModel extends ViewModel implements MediaSelectionListener {

    /** A load's state and, once it succeeded, its items. */
    public static final class Resource {
        public enum Status { SUCCESS, ERROR, LOADING }

        private final Status status;
        private final Object data;

        public Resource(Status status, Object data) {
            this.status = status;
            this.data = data;
        }

        public Status getStatus() {
            return status;
        }

        public Object getData() {
            return data;
        }
    }

    public final MutableLiveData<Resource> mediaData = new MutableLiveData<>();

    /** Reads the rows (newest first, as queried) into the list and closes the cursor. */
    public void loadCursor(Cursor cursor) {
        mediaData.setValue(new Resource(Resource.Status.LOADING, null));
        ArrayList<MediaItem> items = new ArrayList<>();
        try {
            int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int typeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            Uri base = MediaStore.Files.getContentUri("external");
            while (cursor.moveToNext()) {
                items.add(new MediaItem(ContentUris.withAppendedId(base, cursor.getLong(idColumn)),
                        nameColumn < 0 ? null : cursor.getString(nameColumn),
                        typeColumn < 0 || cursor.getString(typeColumn) == null ? "" : cursor.getString(typeColumn),
                        sizeColumn < 0 ? 0 : cursor.getLong(sizeColumn)));
            }
            mediaData.setValue(new Resource(Resource.Status.SUCCESS, items));
        } catch (RuntimeException e) {
            mediaData.setValue(new Resource(Resource.Status.ERROR, null));
        } finally {
            cursor.close();
        }
    }
}
