// Stand-in for the sign-in UI's intent helper (sign-in SDK not here): the intent that starts a sign-in screen with its flow.
package signin.intent;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import signin.ProviderConfig;
import signin.flow.FlowParams;

public final class IntentFactory {
    public static Intent createIntent(Context context, Class<?> target, FlowParams params) {
        ArrayList<String> providers = new ArrayList<>();
        for (ProviderConfig provider : params.providers) {
            providers.add(provider.providerId);
        }
        return new Intent(context, target)
                .putExtra("extra_app_name", params.appName)
                .putStringArrayListExtra("extra_providers", providers);
    }
}
