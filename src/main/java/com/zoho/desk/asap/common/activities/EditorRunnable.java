/*
 * Performs a deferred editor action chosen by type. Type 0 runs a script in the web editor to
 * focus its content, type 1 calls the activity's checkAndSend, and any other type tells the
 * activity that the keyboard is hidden. Types 0 and 1 need an AddEditWebViewCallbacks target;
 * other types need a KeyboardVisibilityListener.
 */
package com.zoho.desk.asap.common.activities;

public final class EditorRunnable implements Runnable {

    public final int type;
    public final Object target;

    public EditorRunnable(Object target, int type){
        this.type=type;
        this.target=target;
    }

    @Override
    public void run() {
        switch (type){
            case 0:
                ((AddEditWebViewCallbacks)target).activity.content.evaluateJavascript("javascript:setFocusToContent()", null);
                break;
            case 1:
                ((AddEditWebViewCallbacks)target).activity.checkAndSend();
                break;
            default:
                ((KeyboardVisibilityListener)target).activity.onHideKeyboard();
                break;
        }
    }
}
