/*
 * Coroutine body that empties a cache subfolder of a given base directory and returns that folder.
 * invoke runs a fresh copy made by create, and the work finishes without suspending.
 */
package app.dispatch4;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.ChatUtils;

import scope.TaskScope;

public final class CacheCleanup extends SuspendLambda implements Function2 {
    public final File baseDir;

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Continuation2 continuation = (Continuation2)completion;
        return ((CacheCleanup)create(((TaskScope)receiver), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CacheCleanup(File file, Continuation2 continuation) {
        super(2, continuation);
        this.baseDir = file;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        Continuation2 continuation = completion;
        return ((Continuation2)new CacheCleanup(baseDir, continuation));
    }

    // Recreates the attachment cache folder and deletes every file in it.
    @Override
    public final Object invokeSuspend(Object obj) {
        File[] contentsList = null;
        File child = null;

        kotlin.ResultKt.throwOnFailure(obj);
        File file  = new File(baseDir, "beacon/");
        // mkdir does nothing when the folder already exists, and it creates only this one level
        // under baseDir.
        file.mkdir();

        // listFiles returns null when the path is not a readable directory, and the check below
        // then deletes nothing.
        File[] files = file.listFiles();
        contentsList = files;
        if(contentsList != null){
            int index = 0;
            while(index < contentsList.length){
                child = contentsList[index++];
                // Only direct children are removed; a non-empty subfolder fails to delete and that
                // result is ignored.
                child.delete();
            }
        }
        return file;
    }
}
