/*
 * Implements the ASAP clear-data contract for the community module: clearData wipes stored
 * categories and resets the category and follow LiveData holders on the shared
 * CommunityDataManager.
 */
package app.community.data;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;

import community.data.CommunityDataManager;

public final class CommunityClearData implements APIProviderContract.ClearDataContract {
    @Override // com.zoho.desk.asap.api.util.APIProviderContract.ClearDataContract
    public final void clearData(Context context) {
        DeskCommunityDatabase.c(context).e().deleteAllCategories();
        // The fresh holders carry no cached values, and observers still attached to the old
        // instances receive no further updates from them.
        CommunityDataManager instance = CommunityDataManager.getInstance(context);
        instance.categoriesLiveData = new MutableLiveData();
        instance.followLiveData = new MutableLiveData();
    }
}
