/*
 * Reconciles app-specific locales with the platform locale service, on API 33 and later only.
 * While the AppCompat locales holder service component is not enabled, it reads the current app
 * locales. These come from the locale service of the first live delegate or from the stored
 * requested locales. If they are empty, it applies the stored language tags to the system, then
 * enables the component so later runs skip this work. Every run ends by setting localeSyncDone.
 */
package app.ui5;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

import collection.WeakRefIterator;
import collection.WeakRefList;
import collection.WeakRefListIterator;
import locale.LocaleListCompat;
import locale.LocaleListWrapper;
import locale.LocaleManagerHelper;

public final class LocaleSyncTask
implements Runnable {
    public final Context appContext;

    public LocaleSyncTask(Context context) {
        this.appContext = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = this.appContext;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // State 1 is the enabled state; any other value, the default included, means the sync
            // has not been done yet.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                LocaleListCompat locales;
                if (LocaleManagerHelper.isSupported()) {
                    WeakRefList delegates = AppLocaleStore.activeDelegates;
                    WeakRefIterator iterator = new WeakRefListIterator(delegates);
                    Object localeManager = null;
                    // the first live delegate that still holds a context supplies the locale service
                    while (iterator.hasNext()) {
                        // Cleared references and delegates without a context are skipped.
                        AppLocaleStore delegate = (AppLocaleStore) ((WeakReference) iterator.next()).get();
                        if (delegate == null) {
                            continue;
                        }
                        Context delegateContext = ((ContextHolder) delegate).context;
                        if (delegateContext == null) {
                            continue;
                        }
                        localeManager = delegateContext.getSystemService("locale");
                        break;
                    }
                    if (localeManager != null) {
                        LocaleList list = LocaleManagerApi.getLocales(localeManager);
                        locales = new LocaleListCompat(new LocaleListWrapper(list));
                    } else {
                        locales = LocaleListCompat.EMPTY;
                    }
                } else {
                    // Without platform support, the requested locales held in memory are used,
                    // with null treated as empty.
                    locales = AppLocaleStore.requestedLocales;
                    if (locales == null) {
                        locales = LocaleListCompat.EMPTY;
                    }
                }
                // Only an empty current list is overwritten, so locales that are already set are
                // kept.
                if (locales.impl.isEmpty()) {
                    String languageTags = com.bumptech.glide.e_2.v0(context);
                    Object localeManager = context.getSystemService("locale");
                    if (localeManager != null) {
                        LocaleManagerApi.setLocales(localeManager, LocaleListHelper.fromLanguageTags(languageTags));
                    }
                }
                // Enabling with flag 1, which does not kill the app, marks the sync as complete
                // for later runs.
                context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Set on every path, including devices below API 33.
        AppLocaleStore.localeSyncDone = true;
    }
}
