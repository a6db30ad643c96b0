/*
 * Copies a document picked by URI into a private subfolder of the app's files directory, written
 * as a Kotlin coroutine body. invoke builds a fresh instance through create and runs
 * invokeSuspend, which finishes without suspending. It first asks for persistable access to the
 * URI and only logs a refusal. It then returns the copy's file URI, or null when the document has
 * no MIME type.
 */
package app.dispatch4;

import android.content.ContentResolver;
import android.net.Uri;

import com.melvinia.beacon.internal.presentation.extensions.AttachmentExtensionsKt;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import document.AttachmentDocument;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.LogHolder;
import logging.LogTree;

import runtime.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

import scope.TaskScope;

public final class AttachmentCopier extends SuspendLambda implements Function2 {
    public final FileAttachmentViewHolder owner;

    public final Uri uri;

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Continuation2 continuation = (Continuation2)completion;
        return ((AttachmentCopier)create(((TaskScope)receiver), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the picked document into the app's "beacon/" folder and returns the copy's file URI.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows when resumed with a failed result.
            kotlin.ResultKt.throwOnFailure(obj);

            FileAttachmentViewHolder viewHolder = owner;
            ContextHolder contextHolder = viewHolder.contextHolder;
            Uri document = uri;
            Intrinsics.checkNotNullParameter(document, "document");

            // 3 combines the read (1) and write (2) URI grant flags.
            int modeFlags = 3;
            try {
                ContentResolver resolver = contextHolder.context.getContentResolver();
                resolver.takePersistableUriPermission(document, modeFlags);
            } catch (final SecurityException e) {
                LogTree logTree = LogHolder.tree;
                Object[] objArray = new Object[0];
                logTree.log(objArray);
            }
            AttachmentDocument documentFile = viewHolder.getDocument(document);
            Uri fileUri;
            // A null MIME type skips the copy entirely and yields a null URI.
            if (documentFile.getMimeType() != null) {
                try {
                    String s = "." + AttachmentExtensionsKt.extension(documentFile);
                    File filesDir = viewHolder.context.getFilesDir();
                    Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
                    File file = new File(filesDir, "beacon/");
                    // mkdir adds only this one level under filesDir.
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // createTempFile picks a new unique name with prefix hs_ and the document's
                    // extension as suffix, so repeated copies never overwrite each other.
                    final File file2 = File.createTempFile("hs_", s, file);
                    documentFile.copyTo(file2);

                    fileUri = Uri.fromFile(file2);
                } catch (Exception e) {
                    // Any failure while naming, creating or copying becomes one IOException with a
                    // fixed message.
                    throw new IOException("Exception copying content to file");
                }
            } else {
                fileUri = null;
            }
            return fileUri;
        } catch (Throwable thrown) {
            // sneakyThrow lets that checked IOException leave invokeSuspend, which declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public AttachmentCopier(FileAttachmentViewHolder viewHolder, Uri p1, Continuation2 continuation) {
        super(2, continuation);
        this.owner = viewHolder;
        this.uri =  p1;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        Continuation2 continuation = completion;
        return ((Continuation2)new AttachmentCopier(owner, uri, continuation));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the Throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
