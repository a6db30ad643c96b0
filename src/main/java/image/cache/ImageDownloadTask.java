/*
 * Downloads an image on a background thread and, if it decodes, saves the bitmap through
 * ChatConstants.saveBitmap under the given app key, root path, folder and file name.
 * doInBackground builds the request URL and returns null on any failure; onPostExecute then runs
 * on the main thread and saves only a non-null bitmap from a task that was not cancelled.
 */
package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import io.grpc.f_2;

import api.ApiUrls;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public final Context context;
    public final String imagePath, appKey, rootPath, folderName, fileName;

    public ImageDownloadTask(String imagePath, Context context, String appKey, String rootPath, String folderName, String fileName, String format) {
        this.imagePath = imagePath;
        this.context = context;
        this.appKey = appKey;
        this.rootPath = rootPath;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public final Bitmap doInBackground(String... params) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            String imagePath = this.imagePath;
            String screenname = f_2.I().getString("screenname",null);
            // The URL is the base URL, the stored screen name as a path segment, then
            // downloadsdkimg.ls with imgpath set to imagePath and downloadtype=sdkimage.
            String imageurl = ApiUrls.getBaseUrl()+"/"+screenname+"/downloadsdkimg.ls?imgpath="+imagePath+"&downloadtype=sdkimage";
            URL url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            int responseCode = connection.getResponseCode();
            // Any status other than 200, or any exception, leaves bitmap null, which onPostExecute
            // treats as nothing to save.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            }
        } catch (Exception e) {
        } finally {
            // Disconnecting in finally releases the connection after success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // A cancelled task discards even a decoded bitmap, so nothing is written after
        // cancellation.
        if (isCancelled()) {
            bitmap = null;
        }
        if (bitmap != null) {
            ChatConstants.saveBitmap(context, appKey, rootPath, folderName, fileName, bitmap);
        }
    }
}
