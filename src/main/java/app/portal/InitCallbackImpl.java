package app.portal;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.b_2;

/**
 * A set-up portal starts its live chat (the portal's app and org from resources); a failure is dropped.
 */
public final class InitCallbackImpl extends b_2 {
    public InitCallbackImpl(Context context) {
        super(context);
    }

    @Override // com.zoho.desk.asap.api.util.b_2
    public final void initFailure(ZDPortalException zDPortalException) {
    }

    @Override // com.zoho.desk.asap.api.util.b_2
    public final void initSuccess() {
        com.zoho.desk.chat.ChatUtil.getInstance().chatInterface.initChat(context, context.getString(com.pelteno.recover.deleted.messages.R.string.desk_app_id), context.getString(com.pelteno.recover.deleted.messages.R.string.desk_org_id), com.zoho.desk.asap.api.ZohoDeskPortalSDK.DataCenter.valueOf(context.getString(com.pelteno.recover.deleted.messages.R.string.desk_data_center)), true, null);
    }
}
