package app.kb.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.kb.ZDPortalKB;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.Locale;

/**
 * How the knowledge base is shown: a category's title (its translated name when it has one), the
 * locale articles are asked in, and the scope of a search.
 */
public final class CategoryTitleFormatter {

    public static CategoryTitleFormatter instance;

    public ZDPortalKB.SearchScope searchScope = ZDPortalKB.SearchScope.ALL;

    public static CategoryTitleFormatter getInstance() {
        if (instance == null) {
            instance = new CategoryTitleFormatter();
        }
        return instance;
    }

    public static String format(KBCategoryEntitiy category) {
        return TextUtils.isEmpty(category.getTranslatedName()) ? category.getName() : category.getTranslatedName();
    }

    /**
     * The portal language when the app set one, else the device's.
     */
    public static String getLocale(Context context) {
        String language = ZDPortalConfiguration.getLanguage();
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    public ZDPortalKB.SearchScope getSearchFilter(Context context) {
        return searchScope;
    }
}
