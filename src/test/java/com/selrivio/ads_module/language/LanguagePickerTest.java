package com.selrivio.ads_module.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.ads_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import ads.AdHelper;
import app.crash.SkuDetailsStore;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {
    @Test
    public void chosenLanguageIsSavedAndTheNamedClassOpens() {
        // The ad order SplashActivity sets for a Play Store install before any later screen.
        AdHelper.ordering = Arrays.asList("APPLOVIN", "ADMOB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class)
                .putExtra("select_language_redirection_class", SelectLanguageActivity.class.getName());
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(11, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.imvFullScreen).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("hi", SkuDetailsStore.loadSelectedLanguage().languageCode);
        assertEquals(SelectLanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
