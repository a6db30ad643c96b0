/*
 * Uses one Observer class to react to LiveData updates for several screens. caseIndex picks the
 * branch, owner is the screen the update belongs to, and payload carries extra context for that
 * branch. Cases 0, 3, 4 and 5 handle an attachment upload result for the topic, topic-comment,
 * ticket and ticket-reply screens. On failure they show a message, drop the pending upload and its
 * row view, and refresh; on success they move the upload from the queue into the uploaded map,
 * hide the row's progress bar and refresh. Case 1 fills the category spinner, case 2 picks which
 * category to load for an existing topic, and case 6 and the default branch sync carousel
 * selection controls.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.carousel.CarouselImageFragment;
import app.carousel.VideoCarouselFragment;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.common.utils.DeskAttachmentModelWrapper;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * All three fields are final and set only in the constructor, so each instance is bound to one
 * branch for its whole life, though it can be notified many times.
 */
public final class ActivityResultHandler implements Observer {
    /**
     * Values 0 to 6 have their own cases; any other value takes the default branch, which handles
     * VideoCarouselFragment owners.
     */
    public final int caseIndex;
    /**
     * Its type depends on the case: the attachment row View in cases 0, 3, 4 and 5, a category id
     * String (or null) in case 1, a CommunityTopicEntity in case 2, and a Hashtable with an
     * "action" key in case 6 and the default branch.
     */
    public final Object payload;
    /**
     * Cast per case: AddEditTopicActivity for 0 to 2, AddEditTopicCommentActivity for 3,
     * AddEditTicketActivity for 4, TicketReplyActivity for 5, CarouselImageFragment for 6 and
     * VideoCarouselFragment otherwise. A mismatch throws ClassCastException.
     */
    public final Object owner;

    public ActivityResultHandler(int caseIndex, Object owner, Object payload) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * obj is cast and used with no null check in every case except 2, so a null value in any other
     * case throws NullPointerException.
     */
    @Override
    public final void onChanged(Object obj) {
        AddEditTopicActivity addEditTopicActivity;
        DeskAttachmentModelWrapper deskAttachmentModelWrapper;
        switch(caseIndex) {
            case 0:
                deskAttachmentModelWrapper = (DeskAttachmentModelWrapper) obj;
                // An exception takes priority over data: the failure path runs even when data is
                // also set.
                if (deskAttachmentModelWrapper.getException() != null) {
                    AddEditTopicActivity.showMessage((AddEditTopicActivity)owner, R.string.DeskPortal_Errormsg_upload_attachment_general);
                    ((AddEditTopicActivity)owner).handleError(deskAttachmentModelWrapper.getException());

                    // The uploading view's tag is the key into the uploading map, so the tag must
                    // be an Integer or null; any other type throws ClassCastException here.
                    AddEditTopicActivity.getUploadingMap((AddEditTopicActivity)owner).remove((Integer) AddEditTopicActivity.getUploadingView((AddEditTopicActivity)owner).getTag());
                    // payload is the row view added for this upload, and removing it takes the row
                    // off the on-screen attachment list.
                    AddEditTopicActivity.getAttachmentLayout((AddEditTopicActivity)owner).removeView((View) payload);
                    AddEditTopicActivity.getAttachmentProgress((AddEditTopicActivity)owner).setVisibility(View.GONE);
                    AddEditTopicActivity.onUploadFailed((AddEditTopicActivity)owner);
                    AddEditTopicActivity.refreshAfterUploadFailure((AddEditTopicActivity)owner);
                } else if (deskAttachmentModelWrapper.getData() != null && AddEditTopicActivity.getUploadingAttachments((AddEditTopicActivity)owner).get(deskAttachmentModelWrapper.getAttachIndex()) != null) {
                    // This branch needs data and an entry at attachIndex that is still tracked in
                    // the uploading attachments. The index leaves the queue, and the result is
                    // stored under the current attachment key rather than under attachIndex.
                    AddEditTopicActivity.getUploadQueue((AddEditTopicActivity)owner).remove(Integer.valueOf(deskAttachmentModelWrapper.getAttachIndex()));
                    AddEditTopicActivity.getUploadedAttachments((AddEditTopicActivity)owner).put(AddEditTopicActivity.getCurrentAttachmentKey((AddEditTopicActivity)owner), deskAttachmentModelWrapper.getData());

                    ((View) payload).findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                    AddEditTopicActivity.onUploadFinished((AddEditTopicActivity)owner);
                    AddEditTopicActivity.refreshAfterUploadSuccess((AddEditTopicActivity)owner);
                }else if (deskAttachmentModelWrapper.getData() != null){
                    AddEditTopicActivity.removeUnusedUpload((AddEditTopicActivity)owner);
                }
                // Runs after every branch, including when neither an exception nor data is set.
                // The label shows existing plus added attachments; for example, 2 existing and 1
                // added give 3.
                AddEditTopicActivity.getAttachmentCountView((AddEditTopicActivity)owner).setText(((AddEditTopicActivity)owner).getString(R.string.DeskPortal_Label_form_attachments, AddEditTopicActivity.getExistingAttachments((AddEditTopicActivity)owner).size()+AddEditTopicActivity.getAddedAttachments((AddEditTopicActivity)owner).size()));
                return;
            case 1:
                final DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
                // A null data value leaves the screen unchanged.
                if (deskModelWrapper.getData() == null) {
                    return;
                }
                // An empty category list closes the screen and shows the no-communities toast.
                if (deskModelWrapper.getData() != null && ((ArrayList) deskModelWrapper.getData()).isEmpty()) {
                    ((AddEditTopicActivity)owner).finish();
                    Toast.makeText(((AddEditTopicActivity)owner), ((AddEditTopicActivity)owner).getString(R.string.DeskPortal_Nodatamsg_communities), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((AddEditTopicActivity)owner).categoriesWrapper = deskModelWrapper;
                // Only unlocked categories go into the spinner, so spinner positions and full-list
                // indexes differ once a locked category comes before an entry.
                final ArrayList<String> list = new ArrayList<>();
                for (CommunityCategoryEntity communityCategoryEntity : (ArrayList<CommunityCategoryEntity>) ((AddEditTopicActivity)owner).categoriesWrapper.getData()) {
                    if (!communityCategoryEntity.isLocked()) {
                        list.add(communityCategoryEntity.getName());
                    }
                }
                ((AddEditTopicActivity)owner).categorySpinner.setItemsArray(list,false);
                ((AddEditTopicActivity)owner).categorySpinner.setVisibility(View.VISIBLE);
                // spinnerIndex counts the unlocked entries before i, which turns full-list index i
                // into a spinner position. For example, with list [A locked, B, C] and payload
                // equal to C's id, the match comes at i=2 with spinnerIndex 1, so the spinner
                // selects position 1 and selectedCategoryIndex becomes 2.
                int spinnerIndex = 0;
                // If payload is null or matches no id, the loop ends without returning, and both
                // spinner position 0 and list entry 0 are selected.
                for (int i = 0; i < ((ArrayList) deskModelWrapper.getData()).size(); i++) {
                    if (payload != null && ((String) payload).equals(((CommunityCategoryEntity) ((ArrayList) deskModelWrapper.getData()).get(i)).getId())) {
                        ((AddEditTopicActivity)owner).categorySpinner.setSelection(spinnerIndex);
                        ((AddEditTopicActivity)owner).selectedCategoryId = ((CommunityCategoryEntity) ((ArrayList) ((AddEditTopicActivity)owner).categoriesWrapper.getData()).get(i)).getId();
                        ((AddEditTopicActivity)owner).selectedCategoryIndex = i;
                        return;
                    }
                    // Locked entries are left out of the count because they are not in the
                    // spinner.
                    if (!((CommunityCategoryEntity) ((ArrayList) deskModelWrapper.getData()).get(i)).isLocked()) {
                        spinnerIndex++;
                    }
                }
                ((AddEditTopicActivity)owner).categorySpinner.setSelection(0);
                ((AddEditTopicActivity)owner).selectedCategoryId = ((CommunityCategoryEntity) ((ArrayList) ((AddEditTopicActivity)owner).categoriesWrapper.getData()).get(0)).getId();
                ((AddEditTopicActivity)owner).selectedCategoryIndex = 0;
                return;
            case 2:

                CommunityCategoryEntity categoryEntity = (CommunityCategoryEntity) obj;
                // A null category is ignored. Otherwise, a category with no parent id loads
                // categories for the topic's own category id. A category with a parent keeps its
                // own id in topicSubCategoryId, which CategoryLoadObserver later matches to select
                // it in the sub-category spinner.
                if (categoryEntity != null) {
                    addEditTopicActivity = (AddEditTopicActivity)owner;
                    if (TextUtils.isEmpty(categoryEntity.getParentCategoryId())) {
                        // payload must be the CommunityTopicEntity being edited.
                        String categoryId = ((CommunityTopicEntity) payload).getCategoryId();
                        addEditTopicActivity.loadCategories(categoryId);
                    }else {
                        // The topic sits in a sub-category, so load its parent category
                        addEditTopicActivity.topicSubCategoryId = categoryEntity.getId();
                        addEditTopicActivity.loadCategories(categoryEntity.getParentCategoryId());
                    }
                }
                return;
            case 3:
                deskAttachmentModelWrapper = (DeskAttachmentModelWrapper) obj;
                if (deskAttachmentModelWrapper.getException() != null) {
                    AddEditTopicCommentActivity.showMessage((AddEditTopicCommentActivity)owner, R.string.DeskPortal_Errormsg_upload_attachment_general);
                    ((AddEditTopicCommentActivity)owner).handleError(deskAttachmentModelWrapper.getException());

                    // Unlike case 0, the uploading map entry is removed by the current attachment
                    // index, not by a view tag.
                    AddEditTopicCommentActivity.getUploadingMap((AddEditTopicCommentActivity)owner).remove(Integer.valueOf(AddEditTopicCommentActivity.getCurrentAttachmentIndex((AddEditTopicCommentActivity)owner)));
                    LinearLayout linearLayout = (LinearLayout)((AddEditTopicCommentActivity)owner).findViewById(R.id.deskTicketAttachmentLayout);
                    // The layout may be absent, so both the removal and the emptiness check are
                    // guarded.
                    if(linearLayout != null) {
                        linearLayout.removeView((View) payload);
                    }
                    // When the last row is removed, the whole scroll container is hidden.
                    if(linearLayout != null && linearLayout.getChildCount() <= 0) {
                        ((AddEditTopicCommentActivity)owner).findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }
                    AddEditTopicCommentActivity.onUploadFailed((AddEditTopicCommentActivity)owner);
                    AddEditTopicCommentActivity.refreshAfterUploadFailure((AddEditTopicCommentActivity)owner);
                } else if (deskAttachmentModelWrapper.getData() != null && AddEditTopicCommentActivity.getUploadingAttachments((AddEditTopicCommentActivity)owner).get(deskAttachmentModelWrapper.getAttachIndex()) != null) {
                    // Unlike case 0, the result is keyed by attachIndex, and the label also shows
                    // the uploaded list's size; for example, 3 uploaded gives the label for 3.
                    AddEditTopicCommentActivity.getUploadQueue((AddEditTopicCommentActivity)owner).remove(Integer.valueOf(deskAttachmentModelWrapper.getAttachIndex()));
                    AddEditTopicCommentActivity.getUploadedAttachments((AddEditTopicCommentActivity)owner).put(deskAttachmentModelWrapper.getAttachIndex(), deskAttachmentModelWrapper.getData());
                    AddEditTopicCommentActivity.getAttachmentLabel((AddEditTopicCommentActivity)owner).setText(((AddEditTopicCommentActivity)owner).getString(R.string.DeskPortal_Label_form_attachments, Integer.valueOf(AddEditTopicCommentActivity.getUploadedList((AddEditTopicCommentActivity)owner).size())));
                    ((View) payload).findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                    AddEditTopicCommentActivity.onUploadFinished((AddEditTopicCommentActivity)owner);
                    AddEditTopicCommentActivity.refreshAfterUploadSuccess((AddEditTopicCommentActivity)owner);
                }else if (deskAttachmentModelWrapper.getData() != null){
                    AddEditTopicCommentActivity.removeUnusedUpload((AddEditTopicCommentActivity)owner);
                }
                // Recomputed after every branch, as existing plus added attachments.
                AddEditTopicCommentActivity.getAttachmentCountView((AddEditTopicCommentActivity)owner).setText(((AddEditTopicCommentActivity)owner).getString(R.string.DeskPortal_Label_form_attachments, AddEditTopicCommentActivity.getExistingAttachments((AddEditTopicCommentActivity)owner).size() + AddEditTopicCommentActivity.getAddedAttachments((AddEditTopicCommentActivity)owner).size()));
                return;
            case 4:
                deskAttachmentModelWrapper = (DeskAttachmentModelWrapper) obj;
                // This ticket branch passes true as a second argument to handleError, and unlike
                // the other upload cases it does not refresh an attachment count label at the end.
                if (deskAttachmentModelWrapper.getException() != null) {
                    AddEditTicketActivity.showMessage((AddEditTicketActivity)owner, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Errormsg_upload_attachment_general);
                    ((AddEditTicketActivity)owner).handleError(deskAttachmentModelWrapper.getException(), true);

                    // The failed entry is removed under a key equal to the attachment list's
                    // current size; for example, a list of 2 removes key 2.
                    AddEditTicketActivity.getUploadingMap((AddEditTicketActivity)owner).remove(Integer.valueOf(AddEditTicketActivity.getAttachmentList((AddEditTicketActivity)owner).size()));
                    ((LinearLayout)((AddEditTicketActivity)owner).contentView.findViewById(com.zoho.desk.asap.asap_tickets.R.id.deskTicketAttachmentLayout)).removeView((View) payload);
                    AddEditTicketActivity.onUploadFailed((AddEditTicketActivity)owner);
                    AddEditTicketActivity.refreshAfterUploadFailure((AddEditTicketActivity)owner);
                } else if (deskAttachmentModelWrapper.getData() != null && AddEditTicketActivity.getUploadingAttachments((AddEditTicketActivity)owner).get(deskAttachmentModelWrapper.getAttachIndex()) != null) {
                    ((ProgressBar)((LinearLayout)((AddEditTicketActivity)owner).contentView.findViewById(com.zoho.desk.asap.asap_tickets.R.id.deskTicketAttachmentLayout)).getChildAt(AddEditTicketActivity.getUploadedList((AddEditTicketActivity)owner).size()).findViewById(com.zoho.desk.asap.asap_tickets.R.id.desk_sdk_upload_progress)).setVisibility(View.GONE);

                    // The progress bar hidden just above belongs to the child row at the position
                    // given by getUploadedList's size, which is read before this result is stored.
                    AddEditTicketActivity.getUploadQueue((AddEditTicketActivity)owner).remove(Integer.valueOf(deskAttachmentModelWrapper.getAttachIndex()));
                    AddEditTicketActivity.getUploadedAttachments((AddEditTicketActivity)owner).put(deskAttachmentModelWrapper.getAttachIndex(), deskAttachmentModelWrapper.getData());
                    AddEditTicketActivity.onUploadFinished((AddEditTicketActivity)owner);
                    AddEditTicketActivity.refreshAfterUploadSuccess((AddEditTicketActivity)owner);
                } else if (deskAttachmentModelWrapper.getData() != null || deskAttachmentModelWrapper.getException() != null){
                    AddEditTicketActivity.removeUnusedUpload((AddEditTicketActivity)owner);
                }
                return;
            case 5:

                deskAttachmentModelWrapper = (DeskAttachmentModelWrapper) obj;
                // Follows the same steps as case 3, but for TicketReplyActivity and with the
                // ticket module's resources.
                if (deskAttachmentModelWrapper.getException() != null) {
                    TicketReplyActivity.showMessage((TicketReplyActivity)owner, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Errormsg_upload_attachment_general);
                    ((TicketReplyActivity)owner).handleError(deskAttachmentModelWrapper.getException());

                    TicketReplyActivity.getUploadingMap((TicketReplyActivity)owner).remove(Integer.valueOf(TicketReplyActivity.getCurrentAttachmentIndex((TicketReplyActivity)owner)));
                    // The layout may be absent, so the removal and the empty check are both
                    // guarded.
                    LinearLayout linearLayout = (LinearLayout)((TicketReplyActivity)owner).findViewById(com.zoho.desk.asap.asap_tickets.R.id.deskTicketAttachmentLayout);
                    if(linearLayout != null) {
                        linearLayout.removeView((View) payload);
                    }
                    if(linearLayout != null && linearLayout.getChildCount() <= 0) {
                        ((TicketReplyActivity)owner).findViewById(com.zoho.desk.asap.asap_tickets.R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }
                    TicketReplyActivity.onUploadFailed((TicketReplyActivity)owner);
                    TicketReplyActivity.refreshAfterUploadFailure((TicketReplyActivity)owner);
                } else if (deskAttachmentModelWrapper.getData() != null && TicketReplyActivity.getUploadingAttachments((TicketReplyActivity)owner).get(deskAttachmentModelWrapper.getAttachIndex()) != null) {
                    // The index leaves the queue and the result is stored by attachIndex, as in
                    // case 3.
                    TicketReplyActivity.getUploadQueue((TicketReplyActivity)owner).remove(Integer.valueOf(deskAttachmentModelWrapper.getAttachIndex()));
                    TicketReplyActivity.getUploadedAttachments((TicketReplyActivity)owner).put(deskAttachmentModelWrapper.getAttachIndex(), deskAttachmentModelWrapper.getData());
                    TicketReplyActivity.getAttachmentLabel((TicketReplyActivity)owner).setText(((TicketReplyActivity)owner).getString(com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_form_attachments, Integer.valueOf(TicketReplyActivity.getUploadedList((TicketReplyActivity)owner).size())));
                    ((View) payload).findViewById(com.zoho.desk.asap.asap_tickets.R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                    TicketReplyActivity.onUploadFinished((TicketReplyActivity)owner);
                    TicketReplyActivity.refreshAfterUploadSuccess((TicketReplyActivity)owner);
                }else if (deskAttachmentModelWrapper.getData() != null){
                    TicketReplyActivity.removeUnusedUpload((TicketReplyActivity)owner);
                }
                // Recomputed after every branch, as existing plus added attachments.
                TicketReplyActivity.getAttachmentCountView((TicketReplyActivity)owner).setText(((TicketReplyActivity)owner).getString(com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Label_form_attachments, TicketReplyActivity.getExistingAttachments((TicketReplyActivity)owner).size() + TicketReplyActivity.getAddedAttachments((TicketReplyActivity)owner).size()));
                return;
            case 6:
                // Scans the updated list for the entry with this fragment's layout id. The control
                // state is then copied from the fragment's own layoutDetail, not from the matching
                // list entry.
                for (ZDLayoutDetail zDLayoutDetail : (ArrayList<ZDLayoutDetail>) obj) {

                    if(((CarouselImageFragment)owner).layoutDetail.getId().equals(zDLayoutDetail.getId())) {
                        // A missing "action" key makes get return null, and calling equals on it
                        // throws NullPointerException. Values other than REPLY and SELECT change
                        // nothing.
                        if(((Hashtable<String,String>)payload).get("action").equals("REPLY")) {
                            ((CarouselImageFragment)owner).radioButton.setChecked(((CarouselImageFragment)owner).layoutDetail.isSelected());
                        }else if(((Hashtable<String,String>)payload).get("action").equals("SELECT")){
                            ((CarouselImageFragment)owner).checkBox.setChecked(((CarouselImageFragment)owner).layoutDetail.isSelected());
                        }
                    }
                }
                return;
            default:
                // Same steps as case 6, but for VideoCarouselFragment owners; every caseIndex
                // outside 0 to 6 lands here.
                for (ZDLayoutDetail zDLayoutDetail : (ArrayList<ZDLayoutDetail>) obj) {

                    if(((VideoCarouselFragment)owner).layoutDetail.getId().equals(zDLayoutDetail.getId())) {
                        if(((Hashtable<String,String>)payload).get("action").equals("REPLY")) {
                            ((VideoCarouselFragment)owner).radioButton.setChecked(((VideoCarouselFragment)owner).layoutDetail.isSelected());
                        }else if(((Hashtable<String,String>)payload).get("action").equals("SELECT")){
                            ((VideoCarouselFragment)owner).checkBox.setChecked(((VideoCarouselFragment)owner).layoutDetail.isSelected());
                        }
                    }
                }
                return;
        }
    }
}
