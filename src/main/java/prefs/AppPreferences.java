package prefs;

import android.content.SharedPreferences;

import com.selrivio.ads_module.CommonsMultiDexApplication;
import com.selrivio.ads_module.R;

/**
 * The ad module's preferences file, named after the app (the one SkuDetailsStore keeps).
 */
public final class AppPreferences {
    public static SharedPreferences get() {
        CommonsMultiDexApplication application = CommonsMultiDexApplication.instance;
        return application.getSharedPreferences(application.getString(R.string.app_name), 0);
    }
}
