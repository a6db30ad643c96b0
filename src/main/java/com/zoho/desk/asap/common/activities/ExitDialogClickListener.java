/*
 * Handles the confirm button of an exit dialog. It cancels the dialog, finishes the activity, and
 * reports a click event using the screen, source and action captured at construction.
 */
package com.zoho.desk.asap.common.activities;

import android.content.DialogInterface;

import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class ExitDialogClickListener
    implements DialogInterface.OnClickListener {

    public final DeskBaseActivity activity;
    public final ZDeskEvents.ScreenName screenName;
    public final ZDeskEvents.SourceOfTheEvent source;
    public final ZDeskEvents.ActionName actionName;

    public ExitDialogClickListener(DeskBaseActivity activity,
        ZDeskEvents.ScreenName screenName,
        ZDeskEvents.SourceOfTheEvent source,
        ZDeskEvents.ActionName actionName) {
        this.activity = activity;
        this.screenName = screenName;
        this.source = source;
        this.actionName = actionName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        // finish only schedules the activity's teardown, so the activity can still send this
        // event. The last two event arguments are passed as null.
        activity.triggerAnEvent(screenName,
            ZDeskEvents.Event.CLICK, source, actionName, null, null);
    }
}
