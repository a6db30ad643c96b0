/*
 * Reads the files returned in an intent on a background thread, turning each URI into attachment
 * info with a name, size and MIME type, while a non-cancelable progress dialog is shown.
 * onPreExecute shows the dialog on the main thread. doInBackground builds the list from the
 * intent's clip data or its single data URI. onPostExecute passes each item to the activity's
 * checkAndAddAttachments and then dismisses the dialog. An intent with neither clip data nor a
 * data URI yields an empty list, so nothing is added.
 */
package com.zoho.desk.asap.common.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.zoho.desk.asap.common.utils.AttachmentInfo;
import com.zoho.desk.common.asap.base.R;

import java.io.File;
import java.util.ArrayList;

/**
 * An {@link AsyncTask} For processing and handling attachments from intent data.
 */
public final class AttachmentLoadTask extends AsyncTask {

    public final DeskAddEditBaseActivity activity;
    /**
     * Created in onPreExecute and set back to null in onPostExecute, whether or not dismissing it
     * succeeds.
     */
    public AlertDialog progressDialog;
    public final Context context;
    public final Intent intent;

    public AttachmentLoadTask(DeskAddEditBaseActivity activity, Context context, Intent intent){
        this.activity=activity;
        this.intent=intent;
        this.context=context;
    }


    /**
     * A file scheme URI is read directly from the file system. Every other scheme goes through the
     * activity's content resolver.
     */
    public AttachmentInfo buildAttachment(Uri result) {
        AttachmentInfo attachmentInfo=new AttachmentInfo();
        attachmentInfo.fileUri=result;
        // For a file URI, the size comes from File.length, which returns 0 for a missing file. The
        // MIME type is guessed from the extension: a path ending in report.pdf yields the
        // extension pdf, which is then looked up in the platform MIME map.
        if("file".equals(result.getScheme())){
            File file = new File(result.getPath());
            attachmentInfo.fileName=file.getName();
            attachmentInfo.fileSize=file.length();
            String filePath = Uri.fromFile(file).toString();
            String extension= MimeTypeMap.getFileExtensionFromUrl(filePath);
            // An extension the platform map does not know leaves mimeType null.
            if( extension!=null){attachmentInfo.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);}
        }else{
            // For a content URI, the provider supplies the MIME type, and a query on the display
            // name and size columns supplies the name and size.
            attachmentInfo.mimeType=activity.getContentResolver().getType(result);
            String[] projection = { DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_SIZE,MediaStore.MediaColumns.DATA };
            Cursor cursor = activity.getContentResolver().query(result,projection, null, null, null);
            int fileNameIndex=cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            int fileSizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);
            // Only the first row is read. The provider must return a cursor with at least one row
            // and both requested columns.
            cursor.moveToFirst();
            attachmentInfo.fileName=cursor.getString(fileNameIndex);
            attachmentInfo.fileSize=cursor.getLong(fileSizeIndex);
            cursor.close();
        }
        return attachmentInfo;
    }

    @Override
    public void onPreExecute() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The view is inflated without a parent, which the lint suppression allows; the dialog
        // builder becomes its container.
        @SuppressLint("InflateParams")
        View view=activity.getLayoutInflater().inflate(R.layout.layout_progress_dialog,null);
        // Non-cancelable, so the user cannot dismiss the dialog while URIs are still being read.
        builder.setCancelable(false);
        builder.setView(view);
        progressDialog=builder.create();
        progressDialog.show();
    }

    @Override
    public Object doInBackground(Object[] params) {
        ArrayList<AttachmentInfo> attachmentInfos=new ArrayList<>();
        Intent data=intent;
        // A multiple selection arrives as clip data and takes precedence. A single pick arrives as
        // the intent's data URI.
        ClipData clipData= data.getClipData();
        if(clipData != null) {
            ClipData.Item item;
            Uri result;
            for(int i = 0; i < clipData.getItemCount(); i++){
                item=clipData.getItemAt(i);
                result=item.getUri();
                attachmentInfos.add(buildAttachment(result));
            }
        }else if(data.getData()!=null){
            Uri result= data.getData();
            attachmentInfos.add(buildAttachment(result));
        }
        return attachmentInfos;
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs on the main thread, so the activity may update its views for each attachment in
        // list order.
        ArrayList<AttachmentInfo> attachmentInfos=(ArrayList<AttachmentInfo>) result;
        for(AttachmentInfo attachmentInfo:attachmentInfos){
            activity.checkAndAddAttachments(attachmentInfo);
        }
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached, for example after the activity has gone. That exception is ignored and the
        // field is cleared either way.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException ignore) {
        }finally {
            progressDialog = null;
        }
    }
}
