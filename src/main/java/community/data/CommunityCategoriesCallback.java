/*
 * Handles the result of a community categories request for CommunityDataManager. A non-empty list
 * is stored in the database, either whole or narrowed to a configured category, and an empty one
 * clears the stored categories. What the database then holds is read back, wrapped and published
 * on categoriesLiveData. On an error, the stored categories are cleared and the empty read is
 * published with the exception.
 */
package community.data;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;

public final class CommunityCategoriesCallback implements ZDPortalCallback.CommunityCategoriesCallback {
    public final DeskModelWrapper wrapper;
    public final CommunityDataManager manager;

    public CommunityCategoriesCallback(CommunityDataManager communityDataManager, DeskModelWrapper deskModelWrapper) {
        this.manager = communityDataManager;
        this.wrapper = deskModelWrapper;
    }

    @Override
    public final void onCommunityCategoriesDownloaded(CommunityCategoriesList communityCatList) {
        boolean empty;
        DeskModelWrapper deskModelWrapper = this.wrapper;
        boolean showNoData = true;
        // Cleared before any other work, so the published wrapper is no longer marked as
        // refreshing.
        deskModelWrapper.setBgRefreshing(false);
        ArrayList<CommunityCategory> arrayList = communityCatList.getData();
        CommunityDataManager communityDataManager = manager;
        if (arrayList == null || communityCatList.getData().isEmpty()) {
            communityDataManager.database.e().deleteAllCategories();
        } else {
            DeskCommunityDatabase deskCommunityDatabase = communityDataManager.database;
            ArrayList<CommunityCategory> data = communityCatList.getData();

            ZohoDeskPrefUtil prefUtil=communityDataManager.prefUtil;
            String communityCategoryId=prefUtil.getCommunityCategoryId();
            String departmentId=  prefUtil.getDepartmentId();
            // Writes happen only without a positive department id or with a configured category
            // id; a positive department with no category id leaves the stored rows as they were.
            if(TextUtils.isEmpty(departmentId) || Long.valueOf(departmentId)<=0 || !TextUtils.isEmpty(communityCategoryId)) {
                // With a configured category only that one is stored, and nothing when it is missing
                boolean found = TextUtils.isEmpty(communityCategoryId);
                // found starts true when no category is configured, so the whole list is stored.
                // With id "7" and categories 5 and 7, data becomes only category 7; with 5 and 6,
                // nothing is stored.
                if (!TextUtils.isEmpty(communityCategoryId)) {
                    for (CommunityCategory category: data) {
                        if (communityCategoryId.equals(String.valueOf(category.getId()))){
                            data = new ArrayList<>();
                            data.add(category);
                            found = true;
                            break;
                        }
                    }
                }

                if (found) {
                    deskCommunityDatabase.f(data);
                }
            }
        }
        // The published list is read back from the database, not taken from the response.
        ArrayList categories = communityDataManager.database.d(null);
        if (categories.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }
        if (!empty) {
            showNoData = false;
        }
        if (showNoData) {
            // Code 104 marks an empty result, yet the empty list is still set and published.
            deskModelWrapper.setException(new ZDPortalException(104, "No data"));
        }
        deskModelWrapper.setData(categories);
        MutableLiveData liveStateSetter = communityDataManager.categoriesLiveData;
        // setValue needs the main thread, unlike postValue in onException, which may be called
        // from any thread.
        liveStateSetter.setValue(deskModelWrapper);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        CommunityDataManager communityDataManager = manager;
        communityDataManager.database.e().deleteAllCategories();
        ArrayList categories = communityDataManager.database.d(null);
        DeskModelWrapper deskModelWrapper = this.wrapper;
        deskModelWrapper.setData(categories);
        deskModelWrapper.setException(zDPortalException);
        deskModelWrapper.setBgRefreshing(false);
        MutableLiveData liveStateSetter = communityDataManager.categoriesLiveData;
        liveStateSetter.postValue(deskModelWrapper);
    }
}
