/*
 * Records a like or dislike for a knowledge-base article. It first updates the counts of the
 * article already held in live data, then sends the vote to the portal API. It returns new live
 * data that the vote callback fills with the outcome.
 */
package kb.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.callbacks.VoteUpdateCallback;
import com.zoho.desk.asap.kb.callbacks.KBRepository;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

public final class ArticleFeedbackViewModel extends ViewModel {
    
    public KBRepository repository;
    public MutableLiveData article;  // Live data for article details
    public MutableLiveData feedbackResult;
    
    
    public final MutableLiveData vote(String articleId, String locale, boolean isUp) {
        // Update the local article object with the new like/dislike count
        if (this.article != null) {
            DeskModelWrapper articleWrapper = (DeskModelWrapper) this.article.getValue();
            if (articleWrapper != null && articleWrapper.getData() != null) {
                KBArticleEntity entity = (KBArticleEntity) articleWrapper.getData();
                // Marks 1 for a like and 2 for a dislike, then adds one to the matching count; for
                // example, likeCount 4 becomes 5. The entity is changed in place without setting
                // the live data again, and every call adds one more.
                entity.setLikeOrDislike(isUp ? 1 : 2);
                if (isUp) {
                    entity.setLikeCount(entity.getLikeCount() + 1);
                } else {
                    entity.setDislikeCount(entity.getDislikeCount() + 1);
                }
            }
        }
        // Send the vote to the portal
        DeskModelWrapper wrapper = new DeskModelWrapper<>();
        MutableLiveData result = new MutableLiveData();
        VoteUpdateCallback callback = new VoteUpdateCallback(this.repository, result, wrapper, articleId, isUp, locale);
        if (isUp) {
            ZDPortalKBAPI.likeArticle(callback, articleId, locale, null);
        } else {
            ZDPortalKBAPI.dislikeArticle(callback, articleId, locale, null);
        }
        return result;
    }
}
