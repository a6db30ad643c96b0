package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

/** Once a message view is set off its place, slides it back in and fades it in. */
public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Application application;

    public SlideAnimationListener(View view, Application application) {
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f)
                .setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime)).setListener(null);
    }
}
