/*
 * Plain holder for one attachment's URI, name, size and MIME type.
 */
package com.zoho.desk.asap.common.utils;

import android.net.Uri;

public final class AttachmentInfo {
    public Uri fileUri;
    public String fileName;
    public long fileSize;
    /**
     * Starts as an empty string rather than null.
     */
    public String mimeType = "";
}
