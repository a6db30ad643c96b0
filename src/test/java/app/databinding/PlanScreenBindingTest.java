package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.selrivio.ads_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens' bound layouts reach their binding classes through the app's mapper: the plan screen
 * gets its own views and its included support and upgrade cards bound in their slots.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanScreenBindingTest {
    @Test
    public void planScreenBindsItsViewsAndIncludedCards() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.LightTheme));
        PlanDetailsLayoutBinding binding = PlanDetailsLayoutBinding.inflate(inflater);

        assertTrue(binding instanceof PlanDetailsScreenBinding);
        assertEquals(R.id.loginButton, binding.loginButton.getId());
        assertEquals(R.id.backButton, binding.iconView.getId());
        assertNotNull(binding.bottomCardInclude);
        assertEquals(R.id.whatappAppAskButton, binding.bottomCardInclude.whatsappAskButton.getId());
        assertNotNull(binding.quickSupportInclude);
        assertEquals(R.id.upgradePlanButton, binding.quickSupportInclude.upgradePlanButton.getId());
        assertSame(binding, binding.quickSupportInclude.o);
        View root = binding.getRoot();
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding));

    }
}
