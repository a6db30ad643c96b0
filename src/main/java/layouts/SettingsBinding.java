package layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

/**
 * The views of the settings screen (activity_setting), named for what each row does.
 */
public final class SettingsBinding {
    public final NestedScrollView rootLayout;
    public final View bannerLayout;
    public final AppCompatTextView upgradeBanner;
    public final ConstraintLayout extraOption;
    public final ConstraintLayout settingsSection;
    public final View lastOption;
    public final Group upgradeIcon;
    public final SwitchCompat nightModeSwitch;
    public final View separator;
    public final ConstraintLayout fifthOption;
    public final ConstraintLayout secondOption;
    public final ConstraintLayout firstOption;
    public final ConstraintLayout fourthOption;
    public final ConstraintLayout thirdOption;

    public SettingsBinding(NestedScrollView root, View bannerLayout, AppCompatTextView upgradeButton,
            ConstraintLayout languageRow, ConstraintLayout settingsSection, View backButton, Group premiumBanner,
            SwitchCompat nightModeSwitch, View separator, ConstraintLayout aboutRow, ConstraintLayout helpRow,
            ConstraintLayout feedbackRow, ConstraintLayout privacyRow, ConstraintLayout shareRow) {
        this.rootLayout = root;
        this.bannerLayout = bannerLayout;
        this.upgradeBanner = upgradeButton;
        this.extraOption = languageRow;
        this.settingsSection = settingsSection;
        this.lastOption = backButton;
        this.upgradeIcon = premiumBanner;
        this.nightModeSwitch = nightModeSwitch;
        this.separator = separator;
        this.fifthOption = aboutRow;
        this.secondOption = helpRow;
        this.firstOption = feedbackRow;
        this.fourthOption = privacyRow;
        this.thirdOption = shareRow;
    }
}
