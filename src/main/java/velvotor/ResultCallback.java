/*
 * Receives one of two outcomes: an id string with its c_2 provider, or a Throwable.
 */
package velvotor;

import com.yandex.metrica.appsetid.c_2;

public interface ResultCallback {
    void onSuccess(String id, c_2 provider);
    void onFailure(Throwable throwable);
}
