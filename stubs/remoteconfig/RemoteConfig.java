// Stand-in for Firebase Remote Config (firebase-config not served): values come from the defaults XML the app sets; a fetch reaches no server and keeps them.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.emoji2.text.w_2;

public final class RemoteConfig {
    public static RemoteConfig instance;

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final HashMap<String, String> defaults = new HashMap<>();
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

    /** Reads the entry keys and values of a defaults XML resource. */
    public void setDefaults(int xmlResource) {
        try (XmlResourceParser parser = application().getResources().getXml(xmlResource)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value") && key != null) {
                        synchronized (defaults) {
                            defaults.put(key, parser.getText().trim());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote config defaults", e);
        }
    }

    /** The running application, whose resources hold the defaults. */
    public static Context application() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    /** No backend here: the fetch completes with nothing new. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? "" : value;
        }
    }
}
