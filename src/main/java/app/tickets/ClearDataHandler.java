/*
 * Fulfils the SDK's clear-data callback by passing the given context straight to
 * TicketManager.clearAllData.
 */
package app.tickets;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;

public final class ClearDataHandler implements APIProviderContract.ClearDataContract {
    @Override
    public void clearData(Context context) {
        TicketManager.clearAllData(context);
    }
}
