/*
 * Coroutine exception handler that logs an uncaught failure at error level. It is registered under
 * the CoroutineExceptionHandler key, so the coroutine machinery finds it in a context such as the
 * one ChatPushHandler builds with kind 0.
 */
package app.push;

import logging.LogHolder;
import logging.LogTree;

import kotlin.coroutines.AbstractCoroutineContextElement;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Selects which failure is being logged; every variant only logs.
    public final int kind;

    public LoggingExceptionHandler(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Kinds 0 and any unlisted value read the exception's message, while kinds 1 and 2 turn
        // the whole throwable into a string. Every branch then logs an error with an empty
        // argument list and returns, so no branch rethrows.
        switch (this.kind) {
            case 0:
                LogTree logTree = LogHolder.tree;
                th.getMessage();
                Object[] objArr = new Object[0];
                logTree.getClass();
                LogTree.error(objArr);
                return;
            case 1:
                LogTree logTree2 = LogHolder.tree;
                Objects.toString(th);
                Object[] objArr2 = new Object[0];
                logTree2.getClass();
                LogTree.error(objArr2);
                return;
            case 2:
                LogTree logTree3 = LogHolder.tree;
                Objects.toString(th);
                Object[] objArr3 = new Object[0];
                logTree3.getClass();
                LogTree.error(objArr3);
                return;
            default:
                LogTree logTree4 = LogHolder.tree;
                th.getMessage();
                Object[] objArr4 = new Object[0];
                logTree4.getClass();
                LogTree.error(objArr4);
                return;
        }
    }
}
