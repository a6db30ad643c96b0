package app.portal;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.b_2;

/**
 * Both init outcomes are consumed here with no effect and no rethrow.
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
    }
}
