/*
 * Turns an asynchronous chunk-file request into a readable stream. openChunk gets the ChunkService
 * from the lazy provider, asks it for the file, and blocks until the descriptor arrives. It then
 * wraps the descriptor so that closing the stream also closes it. Each of the three failure cases
 * (unusable descriptor, failed future, interrupted wait) is rethrown as ExtractorException
 * carrying the session id.
 */
package app.helper;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ExecutionException;

import inject.CachedProvider;
import inject.LazyValue;
import util.CommonUtils;

/** Helper class to open an input stream for a single chunk file. */
public final class ChunkStreamOpener {
    /**
     * Resolved on every openChunk call; it must be a CachedProvider yielding a ChunkService, or
     * the casts throw ClassCastException.
     */
    public final LazyValue sessionProvider;

    public ChunkStreamOpener(LazyValue sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    /**
     * Opens an input stream for a single chunk file.
     */
    public final ParcelFileDescriptor.AutoCloseInputStream openChunk(int id, int sliceId, String packName, String sliceId2) {
        // The int argument that the error messages report as the chunk number is passed in the
        // second slot.
        androidx.emoji2.text.s_2 chunkFuture = ((ChunkService) ((CachedProvider) sessionProvider).provide()).getChunkFile(id, sliceId, packName, sliceId2);
        try {
            // Blocks the calling thread until the future completes.
            ParcelFileDescriptor fd = (ParcelFileDescriptor) CommonUtils.await(chunkFuture);
            // A descriptor without an underlying file descriptor is treated the same as a missing
            // one.
            if (fd != null && fd.getFileDescriptor() != null) {
                return new ParcelFileDescriptor.AutoCloseInputStream(fd);
            }
            throw new ExtractorException(
                    String.format(
                            "Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s",
                            id, packName, sliceId2, sliceId),
                    id);
        } catch (ExecutionException e) {
            throw new ExtractorException(
                    e,
                    String.format(
                            "Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s",
                            id, packName, sliceId2, sliceId),
                    id);
        } catch (InterruptedException e) {
            throw new ExtractorException(e, "Extractor was interrupted while waiting for chunk file.", id);
        }
    }
}
