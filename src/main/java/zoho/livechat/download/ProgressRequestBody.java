/*
 * Request body whose data, type and write behavior depend on kind. Kind 0 streams a File and
 * reports upload percentages to an AttachmentCallback held in payload. Kind 1 writes a File with a
 * given MediaType, and kind 2 writes a ByteString with a given MediaType. Any other kind forwards
 * to a wrapped RequestBody in source and takes its type from payload. OkHttp calls contentLength,
 * contentType and writeTo, so all three switches must agree on what source and payload hold for
 * each kind.
 */
package zoho.livechat.download;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.chat.image.AttachmentCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

public final class ProgressRequestBody extends RequestBody {

    public final int kind;
    public final Object source;
    public final Object payload;

    /**
     * General constructor, used for kind 0 and kinds 3 and up. For kind 0, source is the File and
     * payload the AttachmentCallback; for the others, source is the wrapped RequestBody and
     * payload its MediaType.
     */
    public ProgressRequestBody(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final long contentLength() throws java.io.IOException {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((File) source).length();
            case 1:
                return ((File) source).length();
            case 2:
                return ((ByteString) this.payload).size();
            default:
                return ((RequestBody) source).contentLength();
        }
    }

    @Override
    public final MediaType contentType() {
        MediaType mediaType;
        int kind = this.kind;
        Object payload = this.payload;
        Object source = this.source;
        switch (kind) {
            case 0:
                File file = (File) source;
                // The type comes from the file name's extension, and getMimeType runs twice for
                // the same name. A null MIME type leaves the MediaType null, so no content type is
                // declared.
                if (getMimeType(file.getName()) != null) {
                    String mimeType = getMimeType(file.getName());
                    mediaType = MediaType.parse(mimeType);
                } else {
                    mediaType = null;
                }
                return mediaType;
            case 1:
                return (MediaType) payload;
            case 2:
                return (MediaType) source;
            default:
                return (MediaType) payload;
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        // Checked IOExceptions from any branch are caught below and rethrown unchanged, so this
        // override needs no throws clause.
        try {
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0: {
                    Object callback = this.payload;
                    ArrayList arrayList = new ArrayList();
                    File file = (File) source;
                    long length = file.length();
                    // Reads the file in chunks of up to 2048 bytes; progress is bytes written over
                    // file length, as a whole percent.
                    byte[] buffer = new byte[2048];
                    FileInputStream fileInputStream = new FileInputStream(file);
                    long written = 0;
                    int lastProgress = -1;
                    // Any failure inside the loop ends the write and goes to the caller. The stream is
                    // closed in finally either way.
                    try {
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read == -1) {
                                // The return still runs the finally block and closes the stream.
                                // Case 0 never falls into case 1, because the loop ends only by
                                // returning or throwing.
                                return;
                            }
                            written += read;
                            sink.write(buffer, 0, read);
                            // For a 10,000-byte file, 2,048 bytes give 20 and 4,096 give 40, both
                            // reported. 6,144 give 61 and 8,192 give 81, both skipped as not
                            // multiples of four, and 10,000 give 100, reported. A zero-length file
                            // hits the end at once and reports nothing.
                            int progress = (int) (((float) written) / length * 100.0f);
                            new Date().getTime();
                            // Report progress in steps of four percent
                            if (progress % 4 == 0 && progress > lastProgress) {
                                arrayList.add(Integer.valueOf(progress));
                                ((AttachmentCallback) callback).updateProgress(progress);
                                lastProgress = progress;
                            }
                        }
                    } finally {
                        fileInputStream.close();
                    }
                }
                case 1: {
                    Source fileSource = Okio.source((File) source);
                    try {
                        // The source is closed on both paths: on failure in the finally block
                        // before the throwable goes on, and on success right after writeAll.
                        sink.writeAll(fileSource);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            fileSource.close();
                        }
                    }
                    fileSource.close();
                    return;
                }
                case 2:
                    sink.write((ByteString) this.payload);
                    return;
                default:
                    ((RequestBody) source).writeTo(sink);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 1 constructor: the file goes in source and the media type in payload.
     */
    public ProgressRequestBody(File file, MediaType mediaType) {
        this.kind = 1;
        this.payload = mediaType;
        this.source = file;
    }

    /**
     * URL-encodes the name, with spaces as %20 rather than +, before extension parsing; my
     * photo.JPG becomes my%20photo.JPG with the extension jpg after lowercasing. Returns an empty
     * string for a null name, and whatever MimeTypeMap returns for the extension, which is null
     * when it knows none.
     */
    public static String getMimeType(String str) {
        if (str == null) {
            return "";
        }
        try {
            str = URLEncoder.encode(str, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException unused) {
        }
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if (!TextUtils.isEmpty(fileExtensionFromUrl)) {
            fileExtensionFromUrl = fileExtensionFromUrl.toLowerCase();
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    /**
     * Kind 2 constructor. Unlike kind 1, the media type goes in source and the bytes in payload,
     * which matches the kind 2 branches above.
     */
    public ProgressRequestBody(MediaType mediaType, ByteString content) {
        this.kind = 2;
        this.source = mediaType;
        this.payload = content;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
