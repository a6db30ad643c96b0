package community.data;

import android.content.Context;

import androidx.lifecycle.o0_2;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;

/**
 * Process-wide holder of the community database, preferences and the shared categories and follow
 * live data.
 */
public final class CommunityDataManager {

    public static CommunityDataManager instance;

    public final DeskCommunityDatabase database;

    public o0_2 categoriesLiveData = new o0_2();

    public o0_2 followLiveData = new o0_2();

    public final ZohoDeskPrefUtil prefUtil;

    public CommunityDataManager(Context context) {
        this.database = DeskCommunityDatabase.c(context);
        this.prefUtil = ZohoDeskPrefUtil.getInstance(context);
    }


    /**
     * Built from the first context passed. Later calls return that same instance whatever context
     * they pass.
     */
    public static CommunityDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommunityDataManager(context);
        }
        return instance;
    }
}
