package zoho.livechat.download;

import br.s0_2;

/**
 * Carries the unsuccessful response so handlers can inspect it. It has no message.
 */
public final class ApiException extends Exception {

    public final s0_2 response;

    public ApiException(s0_2 response) {
        this.response = response;
    }
}
