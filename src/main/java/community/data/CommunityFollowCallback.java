/*
 * Handles the reply to a follow or unfollow request for one community category. On success it
 * flips the category id in the shared followLiveData list and flips the stored row's follow flag
 * in a transaction. It then reports TRUE on the caller's live data; on an error, only the
 * exception is reported there.
 */
package community.data;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.List;

import dao.CommunityCategoryDao;

public final class CommunityFollowCallback implements ZDPortalCallback.CommunityFollowCallback {

    /**
     * The state before the request: true means the category was followed and the request
     * unfollowed it.
     */
    public final boolean following;
    public final CommunityDataManager manager;
    public final DeskModelWrapper wrapper;
    public final String categoryId;
    public final MutableLiveData liveData;

    public CommunityFollowCallback(CommunityDataManager communityDataManager, boolean isFollowing, String categoryId, DeskModelWrapper deskModelWrapper, MutableLiveData liveData) {
        this.manager = communityDataManager;
        this.following = isFollowing;
        this.categoryId = categoryId;
        this.wrapper = deskModelWrapper;
        this.liveData = liveData;
    }

    @Override
    public final void onFollowSuccess() {
        CommunityDataManager manager = this.manager;
        MutableLiveData followLiveData = manager.followLiveData;
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) followLiveData.getValue();
        boolean isFollowing = this.following;
        String categoryId = this.categoryId;
        // The shared list changes only if it was already loaded. The database row, if stored, is
        // updated either way.
        if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
            List list = (List) deskModelWrapper.getData();
            if (isFollowing) {
                // The list holds followed category ids, so a previously followed id is removed and
                // an unfollowed one is added; add does not check for a duplicate.
                list.remove(categoryId);
            } else {
                list.add(categoryId);
            }
            deskModelWrapper.setData(list);
            followLiveData.setValue(deskModelWrapper);
        }
        DeskCommunityDatabase deskCommunityDatabase = manager.database;
        CommunityCategoryEntity entity = deskCommunityDatabase.e().getCategory(categoryId);
        if (entity != null) {
            entity.setFollowing(!isFollowing);
            // Stores the changed follow state in one transaction
            CommunityCategoryDao categoryDao = deskCommunityDatabase.e();
            // If the update throws, setTransactionSuccessful is skipped and endTransaction in
            // finally ends the transaction without committing.
            categoryDao.database.beginTransaction();
            try {
                categoryDao.updateAdapter.handle(entity);
                categoryDao.database.setTransactionSuccessful();
            } finally {
                categoryDao.database.endTransaction();
            }
        }
        DeskModelWrapper resultWrapper = this.wrapper;
        resultWrapper.setData(Boolean.TRUE);
        // setValue here needs the main thread; onException posts instead, which any thread may do.
        this.liveData.setValue(resultWrapper);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        DeskModelWrapper deskModelWrapper = this.wrapper;
        deskModelWrapper.setException(zDPortalException);
        this.liveData.postValue(deskModelWrapper);
    }
}
