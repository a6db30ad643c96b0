/*
 * Answers the portal SDK's clear-data request by calling ZDUtil.clearData with a ClearDataTask
 * tied to this instance.
 */
package app.chat.session;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.livechat.ZDUtil;

import cleanup.ClearDataTask;

public final class ChatDataClearer implements APIProviderContract.ClearDataContract {
    @Override
    public final void clearData(Context context) {
        ZDUtil.clearData(new ClearDataTask(this, 29));
    }
}
