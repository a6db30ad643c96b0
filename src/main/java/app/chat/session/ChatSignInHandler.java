/*
 * After a successful sign-in, clears the live chat data by calling ZDUtil.clearData with a
 * MultiAdapter built around this handler.
 */
package app.chat.session;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.livechat.ZDUtil;

import app.glue.MultiAdapter;

public final class ChatSignInHandler implements APIProviderContract.AuthenticationContract {
    @Override
    public final void signInSuccess(Context context) {
        ZDUtil.clearData(new MultiAdapter(this));
    }
}
