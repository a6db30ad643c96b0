/*
 * On the authentication contract's signInSuccess call, passes the context straight to
 * TicketManager.clearAllData.
 */
package app.tickets;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;

public final class SignInSuccessHandler implements APIProviderContract.AuthenticationContract {
    @Override
    public void signInSuccess(Context context) {
        TicketManager.clearAllData(context);
    }
}
