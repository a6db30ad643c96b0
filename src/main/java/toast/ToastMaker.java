package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast with the given text.
 */
public final class ToastMaker {
    public static Toast makeToast(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
