package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens a user reaches by touch from the start, on a phone of 360 by 740 dp: the intro, the
 * language picker, the main screen's tabs and drawer, and the screens its drawer and add button
 * open. On each, every shown control and text has a size, lies in the window (or in a scrolling
 * parent), and a touch at its centre reaches it; the walk itself goes on by such touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {
    @Test
    public void screensWithinThreeTouchesOfTheStartAreUsable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity intro = AppStart.run(app);
        ViewPager2 pages = intro.findViewById(R.id.viewpager2);
        for (int page = 0; page < 2; page++) {
            assertUsable(intro.getWindow().getDecorView(), null);
            RecyclerView.ViewHolder shown = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem());
            tap(shown.itemView.findViewById(R.id.noti));
        }
        Activity language = next(app);
        tap(language.findViewById(com.selrivio.ads_module.R.id.imvFullScreen));
        Activity main = next(app);
        assertEquals(MainActivity.class, main.getClass());

        View drawer = ((ViewGroup) main.findViewById(R.id.mr_sliding_root_nav)).getChildAt(0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int tab = tabs.getChildCount() - 1; tab >= 0; tab--) {
            tap(tabs.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
            assertUsable(main.getWindow().getDecorView(), drawer);
        }

        tap(main.findViewById(R.id.fab));
        assertUsable(next(app).getWindow().getDecorView(), null);

        int[] rowsOpeningScreens = {R.id.row_rate, R.id.row_exit, R.id.row_premium, R.id.row_privacy};
        for (int row : rowsOpeningScreens) {
            tap(main.findViewById(R.id.btn_back));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertUsable(drawer, null);
            tap(main.findViewById(row));
            Activity opened = next(app);
            assertUsable(opened.getWindow().getDecorView(), null);
            opened.finish();
        }
    }

    private static Activity next(Application app) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent intent = AppStart.nextOwnActivity(app);
        assertNotNull("a touch opened no screen", intent);
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap at the view's centre, through its window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(describe(view) + " is not reached by a touch", reaches(view.getRootView(), view, x, y));
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Every shown control or text under root, less the skipped part, is sized, on screen and reachable. */
    private static void assertUsable(View root, View skip) {
        check(root.getRootView(), root, skip);
    }

    private static void check(View window, View view, View skip) {
        if (view == skip || view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean image = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (view.isClickable() || text || image) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fail(describe(view) + " is 0 px");
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            boolean inWindow = at[0] >= -1 && at[1] >= -1 && at[0] + view.getWidth() <= window.getWidth() + 1 && at[1] + view.getHeight() <= window.getHeight() + 1;
            if (!inWindow && !scrolls(view)) {
                fail(describe(view) + " is off the screen at " + at[0] + "," + at[1]);
            }
            if (view.isClickable() && inWindow && !reaches(window, view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f)) {
                fail(describe(view) + " is covered");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(window, ((ViewGroup) view).getChildAt(i), skip);
            }
        }
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof RecyclerView
                    || parent instanceof ViewPager || parent instanceof android.widget.HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Whether the clickable view that a touch at x,y lands on is the view, inside it or holds it. */
    private static boolean reaches(View window, View view, float x, float y) {
        View hit = hit(window, x, y);
        return hit == null || hit == view || holds(view, hit) || holds(hit, view);
    }

    private static boolean holds(View outer, View inner) {
        for (Object parent = inner.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == outer) {
                return true;
            }
        }
        return false;
    }

    private static View hit(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static String describe(View view) {
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + name + text + " on " + view.getContext().getClass().getSimpleName();
    }
}
