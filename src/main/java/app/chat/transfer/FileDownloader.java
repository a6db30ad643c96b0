/*
 * Downloads one URL into a local file on its own thread, with 30-second connect and read timeouts
 * and redirects followed. run opens the connection and, on HTTP 200, hands the body to saveToFile,
 * which replaces the target file and streams into it through copyWithProgress. Progress and
 * outcome runnables are posted to the shared main handler only while DismissCallback has a
 * callback for the URL. The URL is removed from DismissCallback's downloads when run ends, on
 * success and on failure alike.
 */
package app.chat.transfer;

import android.util.Log;

import androidx.leanback.widget.d0_2;

import com.zoho.livechat.android.utils.ImageUtils;

import firestore.tasks.DismissCallback;

import image.cache.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Each instance serves a single URL; calling start() runs run on a new thread, and all listener
 * work is posted back through mainHandler.
 */
public final class FileDownloader extends Thread {

    public final String url;
    public final String filePath;
    /**
     * Expected byte count of the body; zero turns off both progress reports and the still-tracked
     * check in copyWithProgress.
     */
    public final long totalSize;

    public FileDownloader(String url, String filePath, long totalSize) {
        this.url = url;
        this.filePath = filePath;
        this.totalSize = totalSize;
    }

    /**
     * Progress bands are twentieths of totalSize. Trace with totalSize 100000 (band 5000) and
     * 4096-byte reads: totals 8192, 12288, 16384 and 20480 each only advance divisor, up to 6; at
     * 24576, divisor is 6, the total is within 6 bands and flag is clear, so one report is posted
     * and flag blocks repeats until divisor advances again.
     */
    public final void copyWithProgress(InputStream in, FileOutputStream file) throws IOException {
        byte[] buffer = new byte[4096];
        int bytes;
        int total = 0;
        int divisor = 1;
        boolean flag = false;
        while ((bytes = in.read(buffer)) != -1) {
            file.write(buffer, 0, bytes);
            if (totalSize != 0) {
                total = total + bytes;
                // Progress is reported once per twentieth of the total size; a download that is no longer tracked is aborted
                if (divisor != 1 && total <= divisor * totalSize / 20 && !flag) {
                    flag = true;
                    // The URL is checked against the shared downloads list only when a report is
                    // due. If it has been removed, the IOException unwinds through saveToFile,
                    // which deletes the partial file.
                    if (((ArrayList) DismissCallback.getInstance().downloads).contains(this.url)) {
                        if (DismissCallback.getInstance().getCallback(this.url) != null) {
                            // The runnable is built from the current divisor, the constant 8 and
                            // this downloader, and runs on the main handler rather than on this
                            // thread.
                            AppContext.chatNotificationChannel.mainHandler.post(new d0_2(divisor, 8, this));
                        }
                    } else {
                        throw new IOException();
                    }
                } else if (total >= divisor * totalSize / 20) {
                    divisor++;
                    flag = false;
                }
            }
        }
        file.flush();
    }
    public final void saveToFile(InputStream in) throws Exception {
        File file = null;
        FileOutputStream fl = null;
        try {
            // An empty name would be the cache folder itself: no file is written for it.
            if (filePath == null || filePath.isEmpty()) {
                throw new IOException("no file name");
            }
            // The target File is whatever ImageUtils.g returns for filePath. An existing file is
            // deleted and created again, so writing starts from an empty file.
            file = ImageUtils.g(filePath);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            fl = new FileOutputStream(file);
            copyWithProgress(in, fl);
        } catch (Exception ep) {
            // Any failure after the File is obtained, including the cancellation thrown by
            // copyWithProgress, removes the partial file. The cause is then wrapped and rethrown
            // for run to report.
            if (file != null) {
                file.delete();
            }
            throw new Exception(ep);
        } finally {
            // The stream is closed even after a failure. A close error is only logged, so it
            // cannot hide the exception being rethrown.
            if (fl != null) {
                try {
                    fl.close();
                } catch (Exception e) {
                    Log.e("ZohoLiveDesk", e.getMessage());
                }
            }
        }
    }
    @Override
    public final void run() {
        InputStream in = null;
        try {
            URL url = new URL(this.url);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setInstanceFollowRedirects(true);
            // getResponseCode sends the request and waits for the reply. Because redirects are
            // followed, only a final status of 200 is treated as success.
            int status = con.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // The error body is read to its end and dropped. Code 1 is posted on this path, 0
                // after a saved download and 2 on any exception.
                String errorMsg = "";
                InputStream err = con.getErrorStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(err));
                String s;
                while ((s = reader.readLine()) != null) {
                    errorMsg = errorMsg + s;
                }
                reader.close();
                if (DismissCallback.getInstance().getCallback(this.url) != null) {
                    AppContext.chatNotificationChannel.mainHandler.post(new CacheRequestRunnable(this, 1));
                }
                return;
            }
            in = con.getInputStream();
            saveToFile(in);
            if (DismissCallback.getInstance().getCallback(this.url) != null) {
                AppContext.chatNotificationChannel.mainHandler.post(new CacheRequestRunnable(this, 0));
            }
        } catch (Exception e) {
            if (DismissCallback.getInstance().getCallback(this.url) != null) {
                AppContext.chatNotificationChannel.mainHandler.post(new CacheRequestRunnable(this, 2));
            }
        } finally {
            // This runs on every path, so the URL leaves the shared downloads list whatever the
            // outcome.
            DismissCallback.getInstance().removeDownload(this.url);
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ce) {
                    boolean debug = ChatState.debugEnabled;
                }
            }
        }
    }
}
