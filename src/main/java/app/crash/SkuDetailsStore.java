/*
 * Stores small app values in SharedPreferences. These are a pending-purchase flag in the app-named
 * preferences file, a language item saved as Gson JSON, and a SKU details string. Construction
 * needs CommonsMultiDexApplication.instance to be set, and it writes the app-named preferences
 * into a static field that every instance shares. The language and SKU methods go through
 * AppPreferences.get() instead.
 */
package app.crash;

import android.content.Context;
import android.content.SharedPreferences;

import checks.NullChecks;

import com.selrivio.ads_module.CommonsMultiDexApplication;
import com.selrivio.ads_module.R;
import com.google.gson.GsonBuilder;

import language.select.SelectLanguageItem;

import prefs.AppPreferences;

public final class SkuDetailsStore {
    public static SharedPreferences prefs;
    public final String skuKey;

    /**
     * Fails through NullChecks if the application instance is not set yet. Each new instance
     * overwrites the static prefs field.
     */
    public SkuDetailsStore() {
        Context context = CommonsMultiDexApplication.instance;
        NullChecks.checkNotNull(context);
        skuKey = "sku_details";
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        NullChecks.checkNotNullValue(sharedPreferences, "INSTANCE.getSharedPrefer\u2026xt.MODE_PRIVATE\n        )");
        prefs = sharedPreferences;
    }

    /**
     * Does nothing when context is null. commit writes synchronously, while putObject uses apply.
     */
    public static void setPurchasePending(Context context, boolean z) {
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putBoolean("purchasePendingStatus", z);
                if (editor2 != null) {
                    editor2.commit();
                }
            }
        }
    }

    /**
     * Saves under the caller's key. loadSelectedLanguage reads only the fixed key
     * SELECTED_LANGUGAE, so a value saved under any other key is never read back by it.
     */
    public static void putObject(SelectLanguageItem selectLanguageItem, String str) {
        String j = new GsonBuilder().create().toJson(selectLanguageItem);
        AppPreferences.get().edit().putString(str, j).apply();
    }

    /**
     * Returns null when nothing is stored, because Gson's fromJson yields null for a null string.
     */
    public static SelectLanguageItem loadSelectedLanguage() {
        String string = AppPreferences.get().getString("SELECTED_LANGUGAE", (String) null);
        return new GsonBuilder().create().fromJson(string, SelectLanguageItem.class);
    }

    public final String getSkuDetails() {
        // Returns null when no value is stored under sku_details.
        return AppPreferences.get().getString(skuKey, null);
    }
}
