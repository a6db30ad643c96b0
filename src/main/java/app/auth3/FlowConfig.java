package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import java.util.List;

import auth.credential.CodeSettings;
import v5.LayoutConfig;
import v5.ProviderConfig;

/**
 * Settings of a sign-in flow: the app, its providers, theme, logo, legal links, switches, e-mail
 * link and layout.
 */
public final class FlowConfig implements Parcelable {
    public static final Parcelable.Creator<FlowConfig> CREATOR = new ParcelCreator(27);

    public final String appName;
    public final List<ProviderConfig> providers;
    public final ProviderConfig defaultProvider;
    public final int themeId;
    public final int logoId;
    public final String termsUrl;
    public final String privacyUrl;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final String emailLink;
    public final CodeSettings codeSettings;
    public final LayoutConfig layout;

    public FlowConfig(String appName, List<ProviderConfig> providers, ProviderConfig defaultProvider, int themeId, int logoId,
            String termsUrl, String privacyUrl, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5,
            String emailLink, CodeSettings codeSettings, LayoutConfig layout) {
        this.appName = appName;
        this.providers = providers;
        this.defaultProvider = defaultProvider;
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.emailLink = emailLink;
        this.codeSettings = codeSettings;
        this.layout = layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The fields in the order kind 27 reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeTypedList(providers);
        dest.writeParcelable(defaultProvider, flags);
        dest.writeInt(themeId);
        dest.writeInt(logoId);
        dest.writeString(termsUrl);
        dest.writeString(privacyUrl);
        dest.writeInt(flag1 ? 1 : 0);
        dest.writeInt(flag2 ? 1 : 0);
        dest.writeInt(flag3 ? 1 : 0);
        dest.writeInt(flag4 ? 1 : 0);
        dest.writeInt(flag5 ? 1 : 0);
        dest.writeString(emailLink);
        dest.writeParcelable(codeSettings, flags);
        dest.writeParcelable(layout, flags);
    }
}
