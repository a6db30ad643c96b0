/*
 * Runs a chat screen: onCreate builds the view model from stored portal ids, onViewCreated finds
 * the views, and onActivityCreated sets locale fields before binding observers and loading
 * resources, so that order must hold. Messages arriving through notifyAvailableData pick a
 * reference message that decides between the text input and the tap-to-chat prompt. Attachments
 * leave through one of two pickers and come back in onActivityResult, where they are size-checked
 * before upload, while downloads go to background services. Ratings, skips and submissions are
 * sent directly for signed-out users and otherwise only after a token fetch.
 */
package app.chat.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.z2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.livechat.R;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.asap.livechat.network.ZDGCDownloadService;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;
import com.zoho.desk.asap.livechat.network.ZDImTalkApi;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDSubmitTicketUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import zoho.livechat.download.LiveChatApi;
import zoho.livechat.download.NetworkCallback;
import app.dispatch3.IntentDispatcher;
import app.dispatch3.PermissionCompat;
import app.glue.MultiAdapter;
import attachment.AttachmentLimits;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import util.Maps;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Chat screen that binds a ChatSessionViewModel to the input bar, loader and tap-to-chat views. It
 * handles attachment pick, upload and download callbacks from the chat window.
 */
final public class ChatWindowFragment extends Fragment implements ZDChatInteractionEventInterface {

    public static final int DEFAULT_CODE = 0;
    /**
     * Request code for the system ACTION_GET_CONTENT picker, matched in onActivityResult; the
     * in-app chooser uses 100 instead.
     */
    private final static int GALLERY_REQUEST_FILE = 56;
    /**
     * Created in onCreate through ViewModelProvider scoped to this fragment, so the same instance
     * survives recreation; every other method dereferences it and must not run before onCreate.
     */
    public ChatSessionViewModel viewModel;
    /**
     * This and the view fields below stay null until onViewCreated assigns them, so anything
     * touching them, bindObservers included, must run after that.
     */
    public EditText chatBox;
    public ImageView sendButton;
    public ImageView menuButton;
    public ImageView reinitIcon;
    public ZDChatWindow chatWindow;
    public Group inputGroup;
    public Group chatActionGroup;
    public TextView errorInfo;
    public TextView tapToChat;
    public TextView transferTo;
    public TextView hintText;
    public FrameLayout loaderFrame;
    public RelativeLayout loadingLayout;
    public ProgressBar mainLoader;
    /**
     * Cleared in onStop; clear disposes the held subscriptions but leaves the container usable for
     * new ones.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both data sources are built in the constructor and passed to the view model factory in
     * onCreate.
     */
    public final ZDChatLocalDataSource localDataSource;
    public final MultiAdapter dataSource;
    /**
     * Last list passed to notifyAvailableData; it starts empty so submitTicket does nothing until
     * data has arrived.
     */
    public List<ZDMessage> availableData;

    /**
     * Message the system picker was opened for, since that picker's result carries no payload; set
     * in uploadAttachment and read, then cleared, in the GALLERY_REQUEST_FILE branch of
     * onActivityResult.
     */
    public ZDMessage pendingMessage = null;

    /**
     * View that was current at the last bindObservers call; the permission handler compares it
     * with getView to avoid binding the same view twice.
     */
    private View boundView = null;

    /**
     * For each VIDEO or AUDIO layout, looks for a cached file under filesDir in the attachments
     * folder, named from the message id and layout id. A cached file sets the layout's value to
     * its path; otherwise the layout's "source" URL is sent to the download service. Other layout
     * types are skipped. chatBox must already be assigned, because its context is read first.
     */
    public static void resolveMediaLayouts(ChatWindowFragment chatWindowFragment, ZDMessage message) {
        if (chatWindowFragment.chatBox.getContext() == null) {
            return;
        }

        for (ZDLayoutDetail layout : message.getLayouts()) {
            if (layout.getType().equals("VIDEO") || layout.getType().equals("AUDIO")) {

                File folderPath = new File(chatWindowFragment.chatBox.getContext().getFilesDir().getAbsolutePath(), ZDUtil.attachmentsFolder);
                String fileName = com.zoho.desk.asap.livechat.ZDUtil.getAttachmentFileName(layout.getMessageId(), layout.getId());
                File file = new File(folderPath.getAbsolutePath(), fileName);

                if (!file.exists()) {
                    // Layout content is parsed as a JSON object; "source" must hold a string or
                    // the cast throws.
                    Map rootcontent = new Gson().fromJson(layout.getContent(), HashMap.class);
                    String url = (String) rootcontent.get("source");

                    Intent intent = new Intent(chatWindowFragment.chatBox.getContext(), ZDGCDownloadService.class);
                    intent.putExtra("message", message);
                    intent.putExtra("layoutId", layout.getId());
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("url", url);
                    IntentDispatcher.dispatch(chatWindowFragment.chatBox.getContext(), ZDGCDownloadService.class, intent);
                } else {
                    layout.setValue(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // The flag is written on every state save, not only on rotation, so any recreation from
        // saved state skips the resource refetch in onActivityCreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean("orientationChanged", true);
    }

    /**
     * Reads database singletons through contexts held by both SDK singletons, so these must be
     * available whenever the fragment is instantiated, including when the system recreates it.
     */
    public ChatWindowFragment() {

        ZDGCDatabase appDatabase = ZDGCDatabase.getInstance(ZDPortalLiveChat.getInstance().getContext());
        ZDChatDatabase chatDatabase = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context);
        this.localDataSource = new ZDChatLocalDataSource(chatDatabase.chatDao());
        this.dataSource = new MultiAdapter(appDatabase.getSessionDao());
        this.availableData = new ArrayList<>();
    }

    /**
     * Each call adds another text watcher and another observer to every LiveData. The permission
     * grant path calls this only when the current view has not been bound yet.
     */
    public final void bindObservers() {
        // Records the bound view first so a later permission result can see that this view already
        // has its watchers and observers.
        boundView = getView();
        chatBox.addTextChangedListener(new z2_2(this, 3));
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed; the same observer class serves several LiveData sources, told apart by the
        // index argument.
        viewModel.chatEnabled.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 0));
        viewModel.sessionIdData.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 1));
        viewModel.sessionStatus.observe(getViewLifecycleOwner(), new SessionExpiredObserver(this));
        viewModel.messages.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 2));
        viewModel.ticketState.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 3));
        viewModel.chatUpdates.observe(getViewLifecycleOwner(), new ResendObserver(this));
        viewModel.resourcesVersion.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 4));
        viewModel.timeZonesVersion.observe(getViewLifecycleOwner(), new ChatUiObserver(this, 5));

        // The send button uses index 2 and the menu index 0; index 1 is attached to the reinit and
        // transfer views in notifyAvailableData.
        sendButton.setOnClickListener(new ChatActionClickListener(this, 2));
        menuButton.setOnClickListener(new ChatActionClickListener(this, 0));

        // Replaced on every bind, giving the view model a handler that holds this fragment.
        viewModel.imageHandler = new ImageChatHandler(this, 0);


    }

    @Override
    public final void downloadAttachment(ZDMessage message, String fileName) {

        // URLs already in downloadUrls are skipped, so a second request for the same attachment
        // does nothing; the URL is recorded before the service is started and is not removed here.
        if (!viewModel.downloadUrls.contains(message.getChat().getAttachment().getUrl())) {
            viewModel.downloadUrls.add(message.getChat().getAttachment().getUrl());
            Intent intent = new Intent(getContext(), ZDGCFileDownloadService.class);
            intent.putExtra("message", message);
            intent.putExtra("fileName", fileName);
            intent.putExtra("url", message.getChat().getAttachment().getUrl());
            IntentDispatcher.dispatch(getContext(), ZDGCFileDownloadService.class, intent);
        }
    }

    @Override
    public final void cancelUpload(String id) {
        // pendingUploads stores untyped values; the cast assumes each is a Retrofit Call. A call
        // already cancelled is left in the map untouched.
        if (viewModel.pendingUploads.containsKey(id)) {
            Call call = (Call) viewModel.pendingUploads.get(id);
            if (!call.isCanceled()) {
                viewModel.pendingUploads.remove(id);
                call.cancel();
            }
        }
    }

    @Override
    public final void notifyAvailableData(@NonNull List<ZDMessage> messages) {
        // An empty list still replaces availableData and the LiveData value, but leaves the loader
        // visible and skips all view updates below.
        if (!messages.isEmpty()) {
            this.loadingLayout.setVisibility(View.GONE);
        }
        this.availableData = messages;
        viewModel.messages.setValue(messages);
        if (!messages.isEmpty()) {
            menuButton.setImageResource(R.drawable.zd_gc_menu);

            if (this.chatActionGroup.isShown()) {
                this.chatActionGroup.setVisibility(View.GONE);
            }
            if (this.loaderFrame.isShown()) {
                this.loaderFrame.setVisibility(View.GONE);
            }
            errorInfo.setVisibility(View.GONE);

            // Picks the reference message: the first one whose type is not DEFAULT, or the first
            // message when all are DEFAULT. syncToken takes the first non-empty created time met
            // while walking. For example [A DEFAULT at 100, B INFO at 90] selects B and rewrites
            // its created time to 100, mutating the message already in the list pushed to the
            // LiveData.
            ZDMessage availableMessage = messages.get(0);
            String syncToken = "";
            for (ZDMessage m : messages) {
                if (syncToken.isEmpty()) {
                    syncToken = m.getChat().getCreatedTime();
                }
                if (!m.getChat().getType().equals("DEFAULT")) {
                    availableMessage = m;
                    availableMessage.getChat().setCreatedTime(syncToken);
                    break;
                }
            }

            String source = availableMessage.getChat().getActorInfo().getService();
            // The reference message's service is handed to the tap-to-chat click listener.
            tapToChat.setOnClickListener(new c_2(8, this, source));
            com.zoho.desk.asap.livechat.ZDUtil.createTapToSendSelector(android.R.attr.textColorPrimary, tapToChat);
            // Tap-to-chat is active only when the bot preference is on and chatEnabled is true;
            // the unboxing cast throws if chatEnabled holds no value yet, so it must be set before
            // messages arrive.
            tapToChat.setClickable(ZohoDeskPrefUtil.getInstance(getContext()).isZiaBotEnabled() && (boolean) viewModel.chatEnabled.getValue());
            tapToChat.setEnabled(ZohoDeskPrefUtil.getInstance(getContext()).isZiaBotEnabled() && (boolean) viewModel.chatEnabled.getValue());


            ChatActionClickListener clickListener = new ChatActionClickListener(this, 1);
            reinitIcon.setOnClickListener(clickListener);
            transferTo.setOnClickListener(clickListener);

            // Only an outgoing reference message enables send; nothing in this method disables it
            // again.
            if (availableMessage.getChat().getDirection().equals("out")) {
                sendButton.setClickable(true);
                sendButton.setEnabled(true);
            }
            // For an outgoing bot message with a layout, the input group is hidden and tap-to-chat
            // shown. The keyboard is closed only when none of its INPUT layouts asks for TEXT,
            // NUMBER, URL, CURRENCY or EMAIL input.
            if (availableMessage.getChat().getActorInfo().getService().equals("DESK_GC_BOT") && availableMessage.getChat().getLayout() != null && availableMessage.getChat().getDirection().equals("out")) {
                boolean inputVisiblity = true;

                for (ZDLayoutDetail layoutDetail : availableMessage.getLayouts()) {
                    if (layoutDetail.getType().equals("INPUT")) {

                        Hashtable rootcontent = (Hashtable) new Gson().fromJson(layoutDetail.getContent(), Hashtable.class);
                        // Each INPUT layout's content must carry a "type" key, or toString is
                        // called on null.
                        String inputType = rootcontent.get("type").toString();

                        switch (inputType) {
                            case "TEXT":
                            case "NUMBER":
                            case "URL":
                            case "CURRENCY":
                            case "EMAIL":
                                inputVisiblity = false;
                                break;
                        }
                    }
                }
                if(inputVisiblity){
                    com.zoho.desk.asap.livechat.ZDUtil.closeKeyBoard(this.chatBox);
                }

                sendButton.setTag(availableMessage);
                tapToChat.setVisibility(View.VISIBLE);
                inputGroup.setVisibility(View.GONE);
            } else if (availableMessage.getChat().getActorInfo().getService().equals("DESK_ZIA_BOT") ||
                    (availableMessage.getChat().getActorInfo().getService().equals("IM_TALK")) && availableMessage.getChat().getType().equals("INFO")) {

                tapToChat.setVisibility(View.GONE);
                inputGroup.setVisibility(View.VISIBLE);
            }


            // Set again here so every non-empty update tags the send button with the reference
            // message, whichever branch ran.
            sendButton.setTag(availableMessage);

        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getContext();
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale tempLocale = DeskCommonUtil.getInstance().getLocale();
        // A locale set in DeskCommonUtil wins; otherwise the first locale of the current
        // configuration is used, and its lowercased string is mapped to a server language key.
        Locale locale = tempLocale != null ? tempLocale : ConfigurationCompat.getLocales(configuration).get(0);
        String locStr = locale.toString().toLowerCase();
        String key = com.zoho.desk.asap.livechat.ZDUtil.getConvertedLocalFromMap(locStr);
        // The language sent always equals the key; the stored version is reused only when the
        // stored language matches. For example, key "fr" with stored labels "fr" at version 3
        // sends version 3, while a stored "en" gives version 0, which loadResources then omits.
        String i18Labels = key.equals(ZohoDeskPrefUtil.getInstance(context).getI18TimeZone()) ? ZohoDeskPrefUtil.getInstance(context).getI18TimeZone(): key;
        int i18LabelVersion = key.equals(ZohoDeskPrefUtil.getInstance(context).getI18TimeZone()) ? ZohoDeskPrefUtil.getInstance(context).getI18TimeZoneVersionNumber():0;

        String i18Lang = key.equals(ZohoDeskPrefUtil.getInstance(context).getI18Labels())? ZohoDeskPrefUtil.getInstance(context).getI18Labels(): key;
        int i18LangVersion = key.equals(ZohoDeskPrefUtil.getInstance(context).getI18Labels())? ZohoDeskPrefUtil.getInstance(context).getI18LabelsVersionNumber():0;

        ChatSessionViewModel vm = viewModel;
        vm.language = i18Lang;
        vm.labelsVersion = i18LangVersion;
        vm.timeZoneLanguage = i18Labels;
        vm.timeZoneVersion = i18LabelVersion;
        // Observers are bound before loading so the first LiveData updates from loadResources
        // reach the views.
        bindObservers();
        // forceRefresh is false only when restoring from a bundle carrying the flag; a fresh start
        // passes true.
        loadResources(!(savedInstanceState != null && savedInstanceState.getBoolean("orientationChanged")));

    }

    @Override
    public final void uploadAttachment(@NonNull String mimeType, ZDMessage message) {
        // Image, video and audio go to the in-app chooser with request code 100; the first of
        // these words found in mimeType picks the type filter and title.
        if (mimeType.contains("image") || mimeType.contains("video") || mimeType.contains("audio")) {


            Intent intent = new Intent(getActivity(), ZDFileChooserActivity.class);
            String titleName;

            if (mimeType.contains("image")) {
                intent.setType("image/*");
                titleName = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_IMAGE);
                intent.putExtra("title", titleName);

            } else if (mimeType.contains("video")) {
                intent.setType("video/*");
                titleName = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_VIDEO);
                intent.putExtra("title", titleName);

            } else if (mimeType.contains("audio")) {
                intent.setType("audio/*");
                titleName = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_AUDIO);
                intent.putExtra("title", titleName);

            } else {
                intent.setType("*/*");
            }

            // The raw comma-separated value is passed as-is, so "image/png,image/jpeg" yields
            // ["image/png","image/jpeg"].
            String[] extensions = mimeType.split(",");
            List<String> mimeTypeList = new ArrayList<>();

            // Append the extensions to the list for later use in the Picker
            Collections.addAll(mimeTypeList, extensions);

            intent.putExtra("MIME_TYPES", (ArrayList<String>) mimeTypeList);

            // The chooser carries the message back under "payLoad", so pendingMessage is not
            // needed on this path.
            intent.putExtra("payLoad", message);
            startActivityForResult(intent, 100);


            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        // Strips "file/" and keeps only extensions MimeTypeMap knows. For example
        // "file/pdf,file/xyz" becomes ["application/pdf"] when xyz is unknown; if none are known,
        // an empty array is sent.
        String[] extensions = mimeType.replaceAll("file/", "").split(",");
        List<String> mimeTypeList = new ArrayList<>();
        for (String extension : extensions) {
            if (MimeTypeMap.getSingleton().hasExtension(extension)) {
                mimeTypeList.add(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            }
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeList.toArray(new String[mimeTypeList.size()]));
        // Must be stored before starting the picker, since onActivityResult reads it back to know
        // which message the file belongs to.
        this.pendingMessage = message;
        startActivityForResult(intent, GALLERY_REQUEST_FILE);
    }

    @Override
    public final boolean isSaleIqEnabled() {
        // Reports whether live chat has been initiated, as stored in the preferences.
        return ZohoDeskPrefUtil.getInstance(getContext()).isLiveChatInitiated();
    }

    @Override
    public final void giveRating(String rating, ZDMessage message) {
        ChatSessionViewModel vm = viewModel;
        // Signed-out users, or users not logged in after scope enhancement, rate at once with
        // empty headers; otherwise the same arguments go to a token callback.
        if (!ZohoDeskPortalSDK.getInstance(getContext()).isUserSignedIn() || !(ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced())) {
            vm.rateMessage(rating, message, new HashMap<>());
            return;
        }
        MessagePostTokenCallback callback = new MessagePostTokenCallback(vm, rating, message);
        ZohoDeskAPIImpl.getInstance().getToken(callback);
    }

    @Override
    public final void onMessageItemSubmitted(ZDMessage message, ZDMessageType messageType) {
        ZDChat item = message.getChat();

        // A SKIP with a null chat falls to the else branch and returns there, since it is neither
        // FILE nor MESSAGE.
        if (messageType == ZDMessageType.SKIP && item != null) {
            ChatSessionViewModel vm = viewModel;
            if (!ZohoDeskPortalSDK.getInstance(getContext()).isUserSignedIn() || !(ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced())) {
                vm.skipChat(item, new HashMap<>());
                return;
            }
            ChatJoinTokenCallback callback = new ChatJoinTokenCallback(vm, item);
            ZohoDeskAPIImpl.getInstance().getToken(callback);
        } else {
            HashMap<String, Object> values;
            // FILE sends the chat value as the single attachment with an empty message text.
            if (messageType == ZDMessageType.FILE) {
                values = new HashMap<>();
                List attachments = new ArrayList<>();
                attachments.add(item.getValue());
                values.put("attachments", attachments);
                values.put("message", "");
            } else if (messageType == ZDMessageType.MESSAGE) {
                values = new HashMap<>();
                List selectedElementIds = new ArrayList<>();
                for (ZDLayoutDetail detail : message.getLayouts()) {
                    if (detail.isSelected()) {
                        selectedElementIds.add(detail.getId());
                    }
                }
                // With layout L2 selected, values become {"selectedElementIds":["L2"]} with no
                // "message" key; with nothing selected, the chat value is sent as the message.
                if (selectedElementIds.isEmpty()) {
                    values.put("message", item.getValue());
                } else {
                    values.put("selectedElementIds", selectedElementIds);
                }
            } else {
                return;
            }
            ChatSessionViewModel vm = viewModel;
            // Same sign-in rule as giveRating: direct send with empty headers, or a token fetch
            // first.
            if (!ZohoDeskPortalSDK.getInstance(getContext()).isUserSignedIn() || !(ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced())) {
                vm.sendChat(item, values, new HashMap<>());
            } else {
                ChatUpdateTokenCallback callback = new ChatUpdateTokenCallback(vm, item, values);
                ZohoDeskAPIImpl.getInstance().getToken(callback);
            }
        }
    }

    public final void loadResources(@NonNull Boolean forceRefresh) {
        // The session is always loaded from offset 0; only the resource requests depend on
        // forceRefresh. A null argument throws on unboxing.
        viewModel.loadSession(ZohoDeskPortalSDK.getInstance(getContext()), 0L, forceRefresh);
        boolean resourceRefresh = forceRefresh;
        if (resourceRefresh) {
            ChatSessionViewModel vm = viewModel;

            // Labels for the selected language
            ChatSetupCallback labelsHandler = new ChatSetupCallback(vm, 3);
            NetworkCallback labelsCallback = new NetworkCallback(labelsHandler, labelsHandler);
            int labelsVersion = vm.labelsVersion;
            HashMap<String, Object> labelsHeaders = new HashMap<>();
            String labelsLanguage = vm.language;
            LiveChatApi api = vm.apiClient;
            HashMap<String, Object> labelsParams = new HashMap<>();
            String appId = vm.appId;
            labelsParams.put("appId", appId);
            String integOrgId = vm.integOrgId;
            labelsParams.put("integOrgId", integOrgId);
            String integOrgType = vm.integOrgType;
            labelsParams.put("integOrgType", integOrgType);
            labelsParams.put("action", "resources");
            labelsParams.put("language", labelsLanguage);
            labelsParams.put("type", "labels");
            // Version is sent only when positive, so a language whose stored version did not match
            // (version 0) is fetched without one.
            if (labelsVersion > 0) {
                labelsParams.put("version", labelsVersion);
            }
            ZDImTalkApi service = api.api;
            // Both requests are enqueued asynchronously; results arrive through the callbacks,
            // each built with the view model and its own index.
            service.getResources(labelsParams, labelsHeaders).enqueue(labelsCallback);

            // Time zones for the selected language
            TimeZoneCallback timeZonesListener = new TimeZoneCallback(vm, 4);
            NetworkCallback timeZonesCallback = new NetworkCallback(timeZonesListener, timeZonesListener);
            int timeZoneVersion = vm.timeZoneVersion;
            HashMap<String, Object> timeZonesHeaders = new HashMap<>();
            String timeZoneLanguage = vm.timeZoneLanguage;
            // The time-zone request repeats the app and org fields of the labels request, with its
            // own language, type and version.
            HashMap timeZonesParams = Maps.hashMapOf("appId", appId, "integOrgId", integOrgId);
            timeZonesParams.put("integOrgType", integOrgType);
            timeZonesParams.put("action", "resources");
            timeZonesParams.put("language", timeZoneLanguage);
            timeZonesParams.put("type", "timeZones");
            if (timeZoneVersion > 0) {
                timeZonesParams.put("version", timeZoneVersion);
            }
            service.getTimeZone(timeZonesParams, timeZonesHeaders).enqueue(timeZonesCallback);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout actionWrapper = view.findViewById(R.id.action_wrapper);

        // Inflated without attaching, then added by hand, so the input views are looked up inside
        // the wrapper while the others come from the fragment root.
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.gc_only_action_layout, actionWrapper, false);
        actionWrapper.addView(layout);

        chatBox = actionWrapper.findViewById(R.id.chat_box);
        inputGroup = actionWrapper.findViewById(R.id.input_group);
        sendButton = actionWrapper.findViewById(R.id.send);
        menuButton = actionWrapper.findViewById(R.id.menu);
        chatActionGroup = actionWrapper.findViewById(R.id.chat_action);
        errorInfo = view.findViewById(R.id.error_info);
        TextView loadingInfo = view.findViewById(R.id.loading_info);
        tapToChat = view.findViewById(R.id.tap_to_chat);
        transferTo = view.findViewById(R.id.transfer_to);
        reinitIcon = view.findViewById(R.id.reinit_icon);
        loaderFrame = view.findViewById(R.id.loader);
        loadingLayout = view.findViewById(R.id.loading_layout);
        hintText = view.findViewById(R.id.hint);
        mainLoader = view.findViewById(R.id.main_loader);

        // Labels are rendered once here; a later language change does not update them in this
        // method.
        tapToChat.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TAP_FOR_NEW_MESSAGE));
        transferTo.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESTART_CHAT));

        chatBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
    }

    @Override
    public final void openKb(String id) {
        // Both of these delegate to the API singleton with the host activity.
        ZohoDeskAPIImpl.getInstance().showKbDetails(getActivity(), id);
    }

    @Override
    public final void openSaleIqChat() {
        ZohoDeskAPIImpl.getInstance().showSaleIqChat(getActivity());
    }

    @Override
    public final void submitTicket(ZDMessage message, String departmentId, String departmentName) {

        // Only opens the ticket form when the first stored message comes from DESK_ZIA_BOT; the
        // description is built from all stored messages, and an empty list does nothing.
        if (!this.availableData.isEmpty() && this.availableData.get(0).getChat().getActorInfo().getService().equals("DESK_ZIA_BOT")) {

            ZohoDeskAPIImpl.getInstance().showSubmitTicket(getActivity(), departmentId, ZDSubmitTicketUtil.getDescription(this.availableData), new TicketCreationCallback(this, message));
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gc_chat_window, container, false);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The org id is turned into a string by concatenation to fit the factory's String
        // parameter.
        ChatViewModelFactory factory = new ChatViewModelFactory(ZohoDeskPrefUtil.getInstance(getContext()).getAsapId(), "" + ZohoDeskPrefUtil.getInstance(getContext()).getOrgId(), dataSource, localDataSource);
        viewModel = (ChatSessionViewModel) new ViewModelProvider(this, factory).get(ChatSessionViewModel.class);
        ZohoDeskPortalSDK.getInstance(getContext());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            String file;
            ZDMessage item = null;
            switch (requestCode) {
                case GALLERY_REQUEST_FILE:
                    try {
                        // A null intent or uri throws inside the try and is reported as a chat
                        // error on the pending message.
                        Uri currentUri = intent.getData();
                        item = this.pendingMessage;
                        file = ZDFileChooserUtil.getDataColumn(getContext(), currentUri);
                        File uploadFile = ZDFileChooserUtil.getInputStream(getContext(), currentUri, file);
                        long size = AttachmentLimits.getMaxSize(item);
                        // For example, a 5,242,880-byte limit gives 5242 after integer division,
                        // then "5.242MB" in the error label.
                        if (uploadFile.length() <= size) {
                            viewModel.attachFileAuthorized(ZohoDeskPortalSDK.getInstance(getContext()), uploadFile, item);
                        } else {
                            String maxSizeLabel = String.valueOf(((double) (size / 1000)) / 1000) + "MB";
                            ZDChat chat = item.getChat();
                            this.showChatError(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SIZE_VALIDATION, maxSizeLabel), chat);
                        }
                    } catch (Exception ex) {
                        ZohoDeskPortalSDK.Logger.checkAndLogMessage("GALLERY REQUEST " + ex.getMessage());
                        // The catch runs before finally, so pendingMessage is still set here;
                        // finally clears it on every outcome.
                        this.showChatError(ex.getMessage() != null ? ex.getMessage() : ex.toString(), this.pendingMessage != null ? this.pendingMessage.getChat() : null);
                        return;
                    } finally {
                        this.pendingMessage = null;
                    }
                    return;
                case 100:
                    try {
                        // The in-app chooser returns the picked item's content: uri under "uri";
                        // its content is copied as the system picker's is.
                        Uri currentUri = Uri.parse(intent.getStringExtra("uri"));
                        // item stays null if parsing fails before this line, so the error then has
                        // no chat and showChatError drops it.
                        item = intent.getParcelableExtra("payLoad");

                        file = ZDFileChooserUtil.getDataColumn(getContext(), currentUri);
                        File uploadFile = ZDFileChooserUtil.getInputStream(getContext(), currentUri, file);
                        long size = AttachmentLimits.getMaxSize(item);
                        if (uploadFile.length() <= size) {
                            viewModel.attachFileAuthorized(ZohoDeskPortalSDK.getInstance(getContext()), uploadFile, item);
                            return;
                        }
                        String maxSizeLabel = String.valueOf(((double) (size / 1000)) / 1000) + "MB";
                        ZDChat chat = item.getChat();
                        this.showChatError(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SIZE_VALIDATION, maxSizeLabel), chat);
                        return;
                    } catch (Exception ex) {
                        ZohoDeskPortalSDK.Logger.checkAndLogMessage("GALLERY REQUEST " + ex.getMessage());
                        this.showChatError(ex.getMessage() != null ? ex.getMessage() : ex.toString(), item != null ? item.getChat() : null);
                        return;
                    }
                default:
                    break;
            }

        }
    }

    @Override
    public final void goForPage(long i) {
        // Loads a window ending at i and starting up to 50 earlier, floored at 1: i=120 gives 70,
        // while i=50 or i=30 gives 1.
        long from = i - 50L > 0L ? i - 50L : 1;
        viewModel.loadSession(ZohoDeskPortalSDK.getInstance(getContext()), from, true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Subscriptions end when the fragment stops, but the container can take new ones after a
        // restart.
        this.disposables.clear();
    }


    public final void showChatError(String message, ZDChat chat) {
        // A null chat drops the error entirely, nothing is shown or saved.
        if (chat == null) {
            return;
        }
        ZDMessage error = new ZDMessage();
        // The passed chat is marked ERROR in place and saved as a one-item list, with an empty
        // second list.
        chat.setStatus("ERROR");
        chat.setErrorMessage(message);
        error.setChat(chat);

        ChatSessionViewModel chatViewModel = viewModel;
        ArrayList others = new ArrayList();
        ArrayList chats = new ArrayList();
        chats.add(chat);
        chatViewModel.saveChatMessages(chats, others);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 55) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Binds only if the view changed since the last bind, which avoids duplicate
                // watchers and observers on a grant.
                if (boundView != getView()) {
                    bindObservers();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
                int result = grantResults[0];
                // -1 is PERMISSION_DENIED. When there is no activity, or no rationale should be
                // shown, the app's system settings page is opened so the user can grant the
                // permission there.
                if (result != 0 && result == -1) {
                    boolean show;
                    if (getActivity() != null && PermissionCompat.shouldShowRationale(
                            getActivity(), "android.permission.READ_EXTERNAL_STORAGE"
                    )) {
                        show = false;
                    } else {
                        show = true;
                    }

                    if (show) {
                        this.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getContext().getPackageName(), null)));
                    }
                }
            }
            return;
        }
    }
}
