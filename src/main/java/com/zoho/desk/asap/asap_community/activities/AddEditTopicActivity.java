package com.zoho.desk.asap.asap_community.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;
import com.zoho.desk.asap.asap_community.utils.CommunityFragmentContract;
import com.zoho.desk.asap.asap_community.viewmodels.OptionViewHolder;
import com.zoho.desk.asap.asap_community.viewmodels.TopicsViewModel;
import com.zoho.desk.asap.common.activities.DeskAddEditBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;
import com.zoho.desk.filechooser.ZDFileChooserActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.d0_2;
import androidx.leanback.widget.g0_2;
import app.notifications.DeleteClickListener;
import app.ui5.ViewClickDispatcher;
import app.ui6.ActionDialogClickListener;
import community.data.CommunityCategoriesCallback;
import community.data.CommunityDataManager;

/**
 * Writes a community topic (or edits one, or goes on with a draft): its type, category and
 * sub-category, subject, content, tags and attachments; it is posted, or kept as a draft. The
 * user's drafts are listed under the form.
 */
public class AddEditTopicActivity extends DeskAddEditBaseActivity implements CommunityFragmentContract.TopicDraftsListAdapterContract {

    public static final int REQUEST_CODE = 100;
    public static final int T = 5;
    private static final int MENU_POST = 1;
    private static final int MENU_DRAFT = 2;
    private static final int MENU_ATTACH = 3;
    private static final int MENU_TAGS = 5;

    /** The topic being edited (or the draft gone on with). */
    public String B;
    /** Set while an existing topic or draft is in the form. */
    public boolean F;
    /** The category of the topic in the form. */
    public String K;
    /** The topic's tags. */
    public final ArrayList q = new ArrayList();
    /** The user's drafts. */
    public RecyclerView s;
    /** How many drafts the user has. */
    public int t;
    /** The topic type chooser. */
    public View v;
    public Menu w;
    /** Shown in place of the form when there is no category to write in. */
    public View I;
    public TopicsViewModel k;
    public TextInputLayout inputLayout;
    public EditText subjectView;
    public EditText contentView;
    public ZDeskEvents.SourceOfTheEvent analyticsId;
    public DeskModelWrapper categoriesWrapper;
    public DeskLabelTextSpinner categorySpinner;
    public DeskLabelTextSpinner subCategorySpinner;
    public OptionViewHolder categoryViewModel;
    public String chosenCategoryId;
    public String chosenSubCategoryId;
    public String selectedCategoryId;
    public int selectedCategoryIndex;
    public ArrayList subCategories = new ArrayList();
    public String topicSubCategoryId;
    public TopicsLoadMoreListener loadMoreListener;
    public String topicType = "QUESTION";
    public View uploadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_edit_topic);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        v = findViewById(R.id.topic_type_group);
        ((RadioGroup) v).setOnCheckedChangeListener((group, checkedId) -> topicType = String.valueOf(group.findViewById(checkedId).getTag()));
        inputLayout = findViewById(R.id.topic_subject_layout);
        subjectView = findViewById(R.id.topic_subject);
        contentView = findViewById(R.id.topic_content);
        attachmentsLinearLayout = findViewById(R.id.deskTicketAttachmentLayout);
        attachmentCountView = findViewById(R.id.topic_attachment_count);
        categorySpinner = findViewById(R.id.topic_category);
        subCategorySpinner = findViewById(R.id.topic_sub_category);
        I = findViewById(R.id.topic_no_category);
        s = findViewById(R.id.topic_drafts);
        s.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.topic_drafts_toggle).setOnClickListener(new ViewClickDispatcher(this, 15));
        categorySpinner.setOnItemChosenListener(new CategorySpinnerListener(this));
        subCategorySpinner.setOnItemChosenListener(new SubCategorySpinnerListener(this));
        k = new ViewModelProvider(this).get(TopicsViewModel.class);
        categoryViewModel = new ViewModelProvider(this).get(OptionViewHolder.class);
        categoryViewModel.categoryRepository = CommunityDataManager.getInstance(getApplicationContext());
        loadMoreListener = new TopicsLoadMoreListener(this);
        String topicId = getIntent().getStringExtra("topicId");
        if (topicId != null) {
            new ActionDialogClickListener(1, this, topicId).onClick(null, 0);
        } else {
            loadCategories(getIntent().getStringExtra("categoryId"));
        }
        F();
    }

    /** Lists the user's drafts (a guest has none). */
    public void F() {
        if (ZohoDeskPortalSDK.getInstance(this).isUserSignedIn()) {
            TopicsViewModel.getTopics(1).observe(this, new TopicsListCallback(this));
        }
    }

    /** Loads the categories to write in; the one given is chosen. */
    public void loadCategories(String categoryId) {
        CommunityDataManager manager = categoryViewModel.categoryRepository;
        manager.categoriesLiveData = new MutableLiveData();
        manager.categoriesLiveData.observe(this, new ActivityResultHandler(1, this, categoryId));
        ZDPortalCommunityAPI.getCommunityCategories(new CommunityCategoriesCallback(manager, new DeskModelWrapper()), null);
    }

    /** Puts a topic (or draft) into the form. */
    public void B(CommunityTopicEntity topic) {
        B = topic.getId();
        subjectView.setText(topic.getSubject());
        contentView.setText(topic.getContent());
        if (topic.getType() != null) {
            topicType = topic.getType();
            View typeView = v.findViewWithTag(topicType);
            if (typeView != null) {
                ((RadioGroup) v).check(typeView.getId());
            }
        }
        q.clear();
        if (topic.getTags() != null) {
            q.addAll(topic.getTags());
        }
        existingAttachments.clear();
        if (topic.getAttachments() != null) {
            existingAttachments.addAll(topic.getAttachments());
        }
        attachmentCountView.setText(getString(R.string.DeskPortal_Label_form_attachments, existingAttachments.size() + attachmentList.size()));
        MutableLiveData category = new MutableLiveData();
        category.setValue(categoryViewModel.categoryRepository.database.e().getCategory(topic.getCategoryId()));
        category.observe(this, new ActivityResultHandler(2, this, topic));
        supportInvalidateOptionsMenu();
    }

    /** Whether the tags name one twice. */
    public static boolean D(String[] tags) {
        return hasDuplicateTags(tags);
    }

    public static boolean hasDuplicateTags(String[] tags) {
        HashSet seen = new HashSet();
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag) && !seen.add(tag.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static View J(AddEditTopicActivity activity) {
        return activity.inputLayout;
    }

    public static View K(AddEditTopicActivity activity) {
        return activity.contentView;
    }

    public static View L(AddEditTopicActivity activity) {
        return activity.attachmentsLinearLayout;
    }

    public static void showAddError(AddEditTopicActivity activity, int message) {
        showMessage(activity, message);
    }

    public static void showUpdateError(AddEditTopicActivity activity, int message) {
        showMessage(activity, message);
    }

    public static View getUploadingView(AddEditTopicActivity activity) {
        return activity.uploadingView;
    }

    public static Object getCurrentAttachmentKey(AddEditTopicActivity activity) {
        return activity.uploadingView == null ? null : activity.uploadingView.getTag();
    }

    public static LinearLayout getAttachmentLayout(AddEditTopicActivity activity) {
        return activity.attachmentsLinearLayout;
    }

    public static View getAttachmentProgress(AddEditTopicActivity activity) {
        return activity.uploadingView == null ? new View(activity) : activity.uploadingView.findViewById(com.zoho.desk.asap.R.id.desk_sdk_upload_progress);
    }

    @Override
    public void attachmentListModified() {
        attachmentCountView.setText(getString(R.string.DeskPortal_Label_form_attachments, existingAttachments.size() + attachmentList.size()));
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onDraftsListItemClicked(String topicId) {
        new AlertDialog.Builder(this)
                .setMessage(getLocalisedString(R.string.DeskPortal_Community_draft_open_msg))
                .setPositiveButton(android.R.string.ok, new ActionDialogClickListener(1, this, topicId))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDraftsItemDeleteClicked(String topicId, int position) {
        new AlertDialog.Builder(this)
                .setMessage(getLocalisedString(R.string.DeskPortal_Community_draft_delete_msg))
                .setPositiveButton(android.R.string.ok, new DeleteClickListener(this, topicId, position))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        w = menu;
        menu.add(0, MENU_TAGS, 0, DeskCommonUtil.menuIconWithText(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tag), getLocalisedString(q.isEmpty() ? R.string.DeskPortal_Options_add_tags : R.string.DeskPortal_Options_edit_tag), this));
        menu.add(0, MENU_ATTACH, 1, getLocalisedString(R.string.DeskPortal_Label_attachments));
        menu.add(0, MENU_DRAFT, 2, getLocalisedString(R.string.DeskPortal_Community_save_draft));
        menu.add(0, MENU_POST, 3, getLocalisedString(R.string.DeskPortal_Label_submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_POST:
                send(false);
                return true;
            case MENU_DRAFT:
                send(true);
                return true;
            case MENU_ATTACH:
                startActivityForResult(new Intent(this, ZDFileChooserActivity.class), REQUEST_CODE);
                return true;
            case MENU_TAGS:
                EditText tagsView = new EditText(this);
                tagsView.setText(TextUtils.join(",", q));
                tagsView.addTextChangedListener(new g0_2(1, this, tagsView));
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(getLocalisedString(R.string.DeskPortal_Options_add_tags))
                        .setView(tagsView)
                        .setPositiveButton(android.R.string.ok, null)
                        .setNegativeButton(android.R.string.cancel, null)
                        .create();
                dialog.setOnShowListener(new DialogButtonColorListener(this, dialog, tagsView, 0));
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            loadAttachments(data);
        }
    }

    /** Posts the topic (or keeps it as a draft); a topic needs a subject. */
    public void send(boolean asDraft) {
        checkAndHideKeyboard();
        String subject = subjectView.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            new d0_2(R.string.DeskPortal_Community_Errormsg_subject_empty, 4, this).run();
            return;
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("subject", subject);
        topic.addProperty("content", contentView.getText().toString());
        topic.addProperty("type", topicType);
        topic.addProperty("categoryId", selectedCategoryId);
        topic.addProperty("status", asDraft ? "DRAFT" : "PUBLISHED");
        JsonArray tags = new JsonArray();
        for (Object tag : q) {
            if (!TextUtils.isEmpty((String) tag)) {
                tags.add((String) tag);
            }
        }
        topic.add("tags", tags);
        JsonArray uploads = new JsonArray();
        for (Object upload : attachmentList.values()) {
            uploads.add(((com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse) upload).getId());
        }
        topic.add("uploads", uploads);
        final MutableLiveData result = new MutableLiveData();
        final DeskModelWrapper wrapper = new DeskModelWrapper();
        ZDPortalCallback.CommunityAddTopicCallback callback = new ZDPortalCallback.CommunityAddTopicCallback() {
            @Override
            public void onTopicAdded(CommunityTopic added) {
                wrapper.setData(added);
                result.setValue(wrapper);
            }

            @Override
            public void onException(ZDPortalException exception) {
                wrapper.setException(exception);
                result.setValue(wrapper);
            }
        };
        if (F && B != null) {
            result.observe(this, new TopicUpdateCallback(this));
            ZDPortalCommunityAPI.updateTopic(callback, B, topic, null);
        } else {
            result.observe(this, new TopicAddCallback(this));
            ZDPortalCommunityAPI.addTopic(callback, topic, null);
        }
    }
}
