package zoho.livechat.download;

import br.s0_2;

public interface SuccessCallback {

    /**
     * Called by NetworkCallback kind 0 only when response.c() is true.
     */
    void onSuccess(s0_2 response);

}
