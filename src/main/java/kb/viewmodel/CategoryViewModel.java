/*
 * Loads a knowledge-base category, or the root categories when cat_id is empty. It returns live
 * data that first carries any locally stored copy; the same wrapper and result are handed to the
 * network callbacks, and the result to the repository's article fetch. Each call not answered from
 * the previous result replaces categoryResult with new live data.
 */
package kb.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.callbacks.KBCategoriesCallbackHandler;
import com.zoho.desk.asap.kb.callbacks.KBChildCategoriesCallback;
import com.zoho.desk.asap.kb.callbacks.KBRepository;

import java.util.HashMap;

import app.kb.util.CategoryTitleFormatter;

public final class CategoryViewModel extends ViewModel {
    
    public MutableLiveData categoryResult;  // Holds the result of the category data
    public KBRepository repository; // Repository to retrieve categories
    public MutableLiveData articlesResult;
    public String currentCategoryId; // Holds the current category ID
    public String pendingCategoryId;
    
    // Load category data based on ID
    public final MutableLiveData loadCategory(String cat_id, int internet_status, int kb_mode, boolean reloading) {
        // Prevent refetching the same category
        
        if (!reloading && categoryResult != null && (currentCategoryId == null || currentCategoryId.equals(cat_id)) && currentCategoryId != null) {
            // If data exists, prevent new fetch for the same category
            if (categoryResult.getValue() == null || ((DeskModelWrapper) categoryResult.getValue()).getData() != null) {
                // Reached only when not reloading, cat_id equals a non-null currentCategoryId, and
                // the old result is still pending (null value) or holds data. A value whose data
                // is null falls through to a new fetch.
                return categoryResult;
            }
        }
        
        currentCategoryId = cat_id; // Set the current category id
        KBRepository repository = this.repository;
        MutableLiveData result = new MutableLiveData();
        CategoryTitleFormatter.getInstance();
        Context context = repository.context;
        String locale = CategoryTitleFormatter.getLocale(context);
        HashMap stored = repository.database.getCategoriesMap(cat_id, locale);
        DeskModelWrapper wrapper = new DeskModelWrapper<>();
        if (!stored.isEmpty()) {
            wrapper.setData(stored);
            // Added after setData, but to the same map, so the published wrapper carries the flag.
            // An empty stored map publishes nothing here.
            stored.put("isBgRunning", Boolean.TRUE);
            result.setValue(wrapper);
        }
        HashMap<String, String> params = new HashMap<>();
        CategoryTitleFormatter.getInstance();
        params.put("locale", CategoryTitleFormatter.getLocale(context));
        KBCategoriesCallbackHandler rootCallback = new KBCategoriesCallbackHandler(repository, cat_id, wrapper, result);
        KBChildCategoriesCallback treeCallback = new KBChildCategoriesCallback(repository, cat_id, wrapper, result);
        params.put("hasArticles", "true");
        if (TextUtils.isEmpty(cat_id)) {
            // No category given: load the root categories
            ZohoDeskPrefUtil prefUtil = repository.prefUtil;
            if (!TextUtils.isEmpty(prefUtil.getDepartmentId())) {
                params.put("departmentId", prefUtil.getDepartmentId());
            }
            params.put("include", "sectionsCount,articlesCount");
            ZDPortalKBAPI.geRootKBCategories(rootCallback, params);
        } else {
            // With an id, the category tree is requested only on reload with a positive kb_mode.
            // Article page 1 is fetched when kb_mode is 0 or less and internet_status is positive;
            // otherwise the stored map is marked not running. For example, kb_mode 1 without
            // reloading sends no request and sets isBgRunning to FALSE.
            if (reloading && kb_mode > 0) {
                params.put("include", "articlesCount");
                ZDPortalKBAPI.getKBCategoriesTree(treeCallback, cat_id, params);
            }
            if (kb_mode <= 0 && internet_status > 0) {
                repository.fetchArticles(cat_id, 1, result);
            } else {
                stored.put("isBgRunning", Boolean.FALSE);
            }
        }
        categoryResult = result;
        return categoryResult;
    }
    
}
