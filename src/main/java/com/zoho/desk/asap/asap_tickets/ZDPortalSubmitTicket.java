package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

import java.util.List;

import app.tickets.TicketManager;

/**
 * The tickets module's entry for the host app: opens the ticket form, and keeps per department the
 * fields to show and the values to fill in.
 */
public class ZDPortalSubmitTicket {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AddEditTicketActivity.class));
    }

    /** Only these fields (by api name) of the department's form are shown. */
    public static void setTicketsFieldsListTobeShown(List fieldNames, String departmentId) {
        TicketManager.getInstance().storeFieldList(1, fieldNames, departmentId);
    }

    /** Values (PreFillTicketField) put into the department's form when it opens. */
    public static void preFillTicketFields(List preFillFields, String departmentId) {
        TicketManager.getInstance().storeFieldList(2, preFillFields, departmentId);
    }
}
