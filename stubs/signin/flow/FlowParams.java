// Stand-in for the sign-in UI's flow parameters (sign-in SDK not here): the app, providers and theme the flow is started with.
package signin.flow;

import java.util.List;

import signin.ProviderConfig;

public final class FlowParams {
    public final String appName;
    public final List<ProviderConfig> providers;
    public final int themeId;

    public FlowParams(String appName, List<ProviderConfig> providers, Object defaultProvider, int themeId, int logoId,
            String termsUrl, String privacyUrl, boolean credentialsEnabled, boolean hintsEnabled, boolean anonymousUpgrade,
            boolean replaceEmptyPassword, boolean lockOrientation, String emailLink, Object emailLinkSettings, Object layout) {
        this.appName = appName;
        this.providers = providers;
        this.themeId = themeId;
    }
}
