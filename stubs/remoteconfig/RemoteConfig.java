// Stand-in for Firebase Remote Config (firebase-config not served; no backend): values are the defaults set from an XML resource; a fetch brings nothing new.
package remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import androidx.emoji2.text.w_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    static RemoteConfig instance;

    /** Runs the settings tasks the callers hand to it. */
    public final Executor executor = Executors.newSingleThreadExecutor();
    final Map<String, String> defaults = new HashMap<>();
    public w_2 settings;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(w_2 settings) {
        this.settings = settings;
    }

    /** Reads the key/value entries of a defaults map XML resource of the running application. */
    public void setDefaults(int xmlResId) {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = application.getResources().getXml(xmlResId);
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value") && key != null) {
                        defaults.put(key, parser.getText());
                    }
                }
            }
            parser.close();
        } catch (Exception e) {
            throw new IllegalStateException("remote config defaults not readable", e);
        }
    }

    /** No backend: nothing is fetched. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** No backend: nothing new is activated, so the answer is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The value for the key, or "" when none is set (as the real one answers). */
    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
