/*
 * Value-type screen result wrapping a File, equal to another result when the files compare equal.
 */
package app.conversation;

import java.io.File;

import app.article2.ScreenResult;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDownloadedFile extends ScreenResult {
    public final File downloadedFile;

    public ShowDownloadedFile(File downloadedFile) {
        this.downloadedFile = downloadedFile;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ShowDownloadedFile) && Intrinsics.areEqual(this.downloadedFile, ((ShowDownloadedFile) obj).downloadedFile));
    }

    @Override
    public int hashCode() {
        // Uses the File's own hash, so equal files hash alike; a null file throws here.
        return this.downloadedFile.hashCode();
    }

    @Override
    public String toString() {
        return "ShowDownloadedFile(downloadedFile=" + this.downloadedFile + ")";
    }
}
