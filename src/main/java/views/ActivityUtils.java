package views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * The help screens' view helpers. The trailing int of some methods is the mask of arguments the
 * caller left at their defaults (bit n: argument n after the view).
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isActive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hands each click on view to onClick. */
    public static void setClickListener(View view, kotlin.jvm.functions.Function1 onClick) {
        view.setOnClickListener(onClick::invoke);
    }

    public static void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Sets the top margin (pixels). */
    public static void setMarginDp(View view, int top, Integer unused, int mask) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = top;
            view.setLayoutParams(params);
        }
    }

    /** Sets the top margin (dp); the start margin is kept when left null. */
    public static void updateMargins(View view, Integer start, int topDp, int mask) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (start != null) margins.leftMargin = dp(start);
            margins.topMargin = dp(topDp);
            view.setLayoutParams(margins);
        }
    }

    /** Fades the view in (or out) over the duration after the delay. */
    public static ViewPropertyAnimator animateFade(View view, boolean fadeOut, long duration, long delay, float unused, int mask) {
        if (!fadeOut) {
            view.setAlpha(0f);
            show(view);
        }
        return view.animate().alpha(fadeOut ? 0f : 1f).setDuration(duration).setStartDelay(delay);
    }

    /** Shows the view and fades it in. */
    public static ViewPropertyAnimator animateView(View view, Object unused, long delay, boolean fadeIn, Object unused2, int mask) {
        return animateFade(view, !fadeIn, 300L, delay, 0f, 0);
    }

    public static ViewPropertyAnimator animateViewDelayed(View view, boolean fadeOut, Object unused, long delay, float unused2, int mask) {
        return animateFade(view, fadeOut, 300L, delay, 0f, 0);
    }

    /** Back to fully shown, with nothing animating. */
    public static void resetView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        show(view);
    }
}
