/*
 * Holds the community database, the preferences and the live data that the category and follow
 * callbacks publish to, shared through one lazily created instance.
 */
package community.data;

import java.util.List;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;

public final class CommunityDataManager {

    public static CommunityDataManager instance;

    public final DeskCommunityDatabase database;

    public MutableLiveData categoriesLiveData = new MutableLiveData();

    public MutableLiveData followLiveData = new MutableLiveData();

    public final ZohoDeskPrefUtil prefUtil;

    public CommunityDataManager(Context context) {
        this.database = DeskCommunityDatabase.c(context);
        this.prefUtil = ZohoDeskPrefUtil.getInstance(context);
    }


    /**
     * Only the first call's context builds the instance; later calls return it and ignore their
     * context.
     */
    public static CommunityDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommunityDataManager(context);
        }
        return instance;
    }

    /** The kept sub-categories of a category. */
    public List getSubCategories(String parentId) {
        return database.d(parentId);
    }
}
