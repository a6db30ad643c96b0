package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request that uploads one file: run() turns the file into the multipart part the call sends.
 */
public abstract class FileUploadRequest extends BaseRequest {

    public final File file;
    public MultipartBody.Part requestBody;

    public FileUploadRequest(DeskApiClient client, HashMap params, ZDPortalCallback callback, File file) {
        super(client, params, callback);
        this.file = file;
    }

    @Override
    public void run() {
        super.run();
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(mimeType != null ? mimeType : "application/octet-stream");
        requestBody = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, mediaType));
    }
}
