/*
 * Connects the help-desk portal SDK to the live chat SDK. initChat checks the keys and whether
 * chat was already initiated, then derives the data-center app key and sets up image loading,
 * fonts, the launcher overlay and preferences. It finally marks chat as done and applies the
 * current theme. applyTheme reads the isDarkTheme attribute of a theme, but acts only once
 * initChat has set chatUtil.isChatInitDone, so theme calls made earlier change nothing. enablePush
 * and setUserPref pass push tokens and user profile fields on to the chat.
 */
package app.chat;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.emoji2.text.p_2;



import com.google.android.gms.security.ProviderInstaller;
import com.squareup.picasso.f0_2;
import com.zoho.commons.ChatComponent;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.util.ZDPortalChatInterface;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.operation.LauncherOverlayManager;
import com.zoho.livechat.android.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;



import app.chat.transfer.CacheDirectory;
import app.chat.transfer.ChatState;


import utils.ChatUtils;
import chatutils.PushUtils;




import image.cache.AdHelperMain;
import image.cache.AppContext;
import image.cache.ChatTitle;


import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import lifecycle.ActivityLifecycleTracker;
import lifecycle.AppVersion;




import providers.ChatsProvider;

import settings.Settings;


import strings.StringUtils;

import views.ViewUtils;

import markdown.MarkdownFormatter;

import app.dispatch5.DispatchHandler;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

/**
 * Implements the portal's chat interface and holds the shared ChatUtil, whose isChatInitDone flag
 * gates applyTheme and is set near the end of initChat.
 */
public final class ChatInitializer implements ZDPortalChatInterface {
    /**
     * Also handed to the DispatchHandler registered in initChat; its language and department
     * helpers are called from here too.
     */
    public final ChatUtil chatUtil;

    /**
     * Reads isDarkTheme by building a throwaway Theme from the app resources, so the current theme
     * is never touched; a theme without the attribute reads as false and counts as light.
     */
    public final void applyTheme(Context context, int themeRes) {
        // -1 means no theme was chosen, so the light desk theme is used in its place.
        if (themeRes == -1) {
            themeRes = com.zoho.desk.chat.R.style.deskTheme_Light;
        }
        Resources.Theme newTheme = context.getResources().newTheme();
        newTheme.applyStyle(themeRes, true);
        TypedArray obtainStyledAttributes = newTheme.obtainStyledAttributes(new int[]{com.zoho.desk.common.asap.base.R.attr.isDarkTheme});
        boolean isDarkTheme = obtainStyledAttributes.getBoolean(0, false);
        // The TypedArray must be recycled after use, so the boolean is copied out first.
        obtainStyledAttributes.recycle();
        ChatUtil chatUtil = this.chatUtil;
        // A light theme stops the chat from following the system theme
        if (chatUtil.isChatInitDone && !isDarkTheme) {
            int versionCode = AppVersion.versionCode;
            SharedPreferences.Editor edit = io.grpc.f_2.I().edit();
            edit.putBoolean("SYNC_WITH_OS", false);
            edit.apply();
            ChatTitle.setThemeStyle(themeRes);
        }
    }

    @Override
    public final void enablePush(String token, boolean enable) {
        if (enable) {
            PushUtils.registerToken(token);
            return;
        }
        if (token != null && io.grpc.f_2.I() != null) {
            SharedPreferences prefs = io.grpc.f_2.I();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("fcmid", token);
            edit.putBoolean("enablepush", false);
            edit.putBoolean("istestdevice", false);
            edit.apply();
            // Push status is sent again only if a status was recorded earlier, that is, if the key
            // already exists.
            if (prefs.contains("pushstatus")) {
                ChatUtils.updatePushStatus();
            }
        }
    }

    @Override
    public final void initChat(Context context, String appKey, String accessKey, ZohoDeskPortalSDK.DataCenter dataCenter, boolean syncDepartments, String fullAppKey) {
        ZohoDeskPrefUtil instance = ZohoDeskPrefUtil.getInstance(context);
        // When the desk_domain system property contains the local domain marker, the same marker
        // is set as livechat_domain.
        if (System.getProperty("desk_domain") != null && System.getProperty("desk_domain").contains("localzoho")) {
            System.setProperty("livechat_domain", "localzoho");
        }
        if (ChatUtil.instance != null && (!TextUtils.isEmpty(appKey) || !TextUtils.isEmpty(fullAppKey)) && !TextUtils.isEmpty(accessKey)
                && !instance.isLiveChatInitiated()) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Live Chat initiated");
            String sdkAppKey;
            // A full app key is used as it stands. Otherwise the data center adds a suffix, so key
            // abc in EU becomes abc_EU, and any data center not listed keeps the plain key.
            if (!TextUtils.isEmpty(fullAppKey)) {
                sdkAppKey = fullAppKey;
            } else {
                StringBuilder sb;
                String suffix;
                switch (dataCenter) {
                    case EU:
                        sb = StringUtils.createBuilder(appKey);
                        suffix = "_EU";
                        sdkAppKey = sb.append(suffix).toString();
                        break;
                    case CN:
                        sb = StringUtils.createBuilder(appKey);
                        suffix = "_CN";
                        sdkAppKey = sb.append(suffix).toString();
                        break;
                    case IN:
                        sb = StringUtils.createBuilder(appKey);
                        suffix = "_IN";
                        sdkAppKey = sb.append(suffix).toString();
                        break;
                    case AU:
                        sb = StringUtils.createBuilder(appKey);
                        suffix = "_AU";
                        sdkAppKey = sb.append(suffix).toString();
                        break;
                    case JP:
                        sb = StringUtils.createBuilder(appKey);
                        suffix = "_JP";
                        sdkAppKey = sb.append(suffix).toString();
                        break;
                    default:
                        sdkAppKey = appKey;
                        break;
                }
            }
            Application application = (Application) context.getApplicationContext();
            int versionCode = AppVersion.versionCode;
            // The setup block runs when no launcher overlay exists yet, or when the derived key
            // passes ChatUtils.isKeyValid.
            if (AppContext.chatNotificationChannel == null || ChatUtils.isKeyValid(sdkAppKey, accessKey)) {
                // Splits the suffix off again: abc_EU gives plainAppKey abc and
                // Settings.dataCenter EU. If the text after the last underscore is none of the
                // five codes (trimmed, case-insensitive), the key stays whole and the data center
                // is left unchanged.
                int lastIndexOf = sdkAppKey.lastIndexOf("_");
                String plainAppKey;
                if (lastIndexOf != -1) {
                    String dataCenterSuffix = sdkAppKey.substring(lastIndexOf + 1, sdkAppKey.length());
                    plainAppKey = sdkAppKey.substring(0, lastIndexOf);
                    if ("eu".equalsIgnoreCase(dataCenterSuffix.trim())) {
                        Settings.dataCenter = UrlUtil.DataCenter.EU;
                    } else if ("cn".equalsIgnoreCase(dataCenterSuffix.trim())) {
                        Settings.dataCenter = UrlUtil.DataCenter.CN;
                    } else if ("in".equalsIgnoreCase(dataCenterSuffix.trim())) {
                        Settings.dataCenter = UrlUtil.DataCenter.IN;
                    } else if ("au".equalsIgnoreCase(dataCenterSuffix.trim())) {
                        Settings.dataCenter = UrlUtil.DataCenter.AU;
                    } else if ("jp".equalsIgnoreCase(dataCenterSuffix.trim())) {
                        Settings.dataCenter = UrlUtil.DataCenter.JP;
                    } else {
                        plainAppKey = sdkAppKey;
                    }
                } else {
                    plainAppKey = sdkAppKey;
                }
                // Asks Play services to update the security provider in the background; the
                // listener object receives the result.
                ProviderInstaller.installIfNeededAsync(application, new AdHelperMain());
                // The old overlay's current and last visible activities are saved before a new
                // LauncherOverlayManager replaces it below. They are copied onto the new one so
                // the visible screen is still tracked.
                LauncherOverlayManager launcher = AppContext.chatNotificationChannel;
                Activity lastVisibleActivity;
                Activity currentActivity;
                if (launcher != null) {
                    currentActivity = launcher.currentActivity;
                    lastVisibleActivity = launcher.lastVisibleActivity;
                } else {
                    lastVisibleActivity = null;
                    currentActivity = null;
                }
                ImageUtils imageUtils = ImageUtils.INSTANCE;
                imageUtils.fileCache = new CacheDirectory(application);
                io.grpc.f_2.n = application.getSharedPreferences("siq_session", 0);
                // Images are cached on disk, and each view is cleared before loading so a reused
                // view does not show an old image.
                DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
                optionsBuilder.cacheOnDisk(true);
                optionsBuilder.resetViewBeforeLoading(true);
                DisplayImageOptions displayImageOptions = optionsBuilder.build();
                ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(application);
                configBuilder.defaultDisplayImageOptions(displayImageOptions);
                // 12582912 bytes = 12 × 1024 × 1024, a 12 MiB memory cache; 52428800 bytes = 50 MiB
                // and at most 100 files of disk cache.
                configBuilder.memoryCache(new LruMemoryCache(12582912));
                configBuilder.diskCacheSize(52428800);
                configBuilder.diskCacheFileCount(100);
                // Three loader threads take the newest request first, so recently requested images
                // load before older queued ones.
                configBuilder.threadPoolSize(3);
                configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
                ImageLoader.getInstance().init(configBuilder.build());
                // createFromAsset fails at runtime if a font file is missing from the app assets.
                io.grpc.f_2.o = Typeface.createFromAsset(application.getAssets(), "roboto_regular.ttf");
                io.grpc.f_2.p = Typeface.createFromAsset(application.getAssets(), "roboto_medium.ttf");
                io.grpc.f_2.q = Typeface.createFromAsset(application.getAssets(), "roboto_mono.ttf");
                AppContext.chatNotificationChannel = new LauncherOverlayManager(application);
                if (io.grpc.f_2.a0()) {
                    SharedPreferences prefs = io.grpc.f_2.I();
                    // Both branches store the plain key and the access key; only a key that passes
                    // the check also clears the app data.
                    if (ChatUtils.isKeyValid(plainAppKey, accessKey)) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("salesiq_appkey", plainAppKey);
                        edit.putString("salesiq_accesskey", accessKey);
                        edit.apply();
                        AppContext.clearAppData(application);
                    } else {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("salesiq_appkey", plainAppKey);
                        edit.putString("salesiq_accesskey", accessKey);
                        edit.apply();
                    }
                    AppContext.chatNotificationChannel.refreshLauncher();
                    if (currentActivity != null) {
                        AppContext.chatNotificationChannel.currentActivity = currentActivity;
                    }
                    if (lastVisibleActivity != null) {
                        AppContext.chatNotificationChannel.lastVisibleActivity = lastVisibleActivity;
                    }
                    // Sets SHOW_FEEDBACK to 0 on every row of the chats provider (the selection is
                    // null); a failure here does not stop the setup.
                    try {
                        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("SHOW_FEEDBACK", (Integer) 0);
                        contentResolver.update(ChatsProvider.contentUri, contentValues, null, null);
                    } catch (Exception e) {
                        boolean debugEnabled = ChatState.debugEnabled;
                    }
                }
            }
            // These callbacks are registered whenever the outer check passes, even if the setup
            // block was skipped; an exception does not stop initialization.
            try {
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
                application.registerComponentCallbacks(new com.bumptech.glide.manager.e_2(1));
            } catch (Exception e) {
                boolean debugEnabled = ChatState.debugEnabled;
            }
            // With an overlay and chat enabled, a background thread starts unless an active
            // session exists and the g_2.x flag holds; with a session but no session id, views are
            // refreshed instead.
            if (AppContext.chatNotificationChannel != null && ChatUtils.isChatEnabled()) {
                if (ChatUtils.getActiveSession() == null || !g_2.x) {
                    new f0_2(1).start();
                } else if (ChatUtils.getSessionId() == null) {
                    ViewUtils.refreshViews();
                }
            }
            this.chatUtil.checkAndSetLanguageToChat();
            String title = ChatTitle.title;
            boolean debugEnabled = ChatState.debugEnabled;
            // Marks the user as logged out, sets the launcher to show and posts a task to the
            // overlay's main-thread handler.
            if (io.grpc.f_2.I() != null) {
                ChatState.isLoggedIn = false;
                SharedPreferences.Editor edit = io.grpc.f_2.I().edit();
                edit.putBoolean("showLaucher", true);
                edit.apply();
                LauncherOverlayManager launcher = AppContext.chatNotificationChannel;
                if (launcher != null) {
                    launcher.mainHandler.post(new p_2(7));
                }
            }
            // The pre-chat form is hidden and the operator image is shown.
            ChatTitle.setComponentVisible(ChatComponent.prechatForm, false);
            ChatTitle.setComponentVisible(ChatComponent.operatorImage, true);
            if (io.grpc.f_2.I() != null) {
                SharedPreferences.Editor edit2 = io.grpc.f_2.I().edit();
                edit2.putBoolean("enablearticles", false);
                edit2.apply();
            }
            // Marks live chat as initiated so later calls skip this block; any FCM token the
            // portal saved earlier is registered now.
            instance.isLiveChatInitiated(true);
            if (!TextUtils.isEmpty(instance.getFcmToken())) {
                PushUtils.registerToken(instance.getFcmToken());
            }
            // Set before applyTheme so that the theme call below is not ignored.
            this.chatUtil.isChatInitDone = true;
            // The help center's chat item opens the chat through this handler.
            ZDPortalHomeUtil.getInstance().setStartChatInterface(new DispatchHandler(this.chatUtil, 29));
            applyTheme(context, DeskCommonUtil.getInstance().getCurrentTheme());
            // Departments are synced last, and only when asked for.
            if (syncDepartments) {
                this.chatUtil.setDepartmentsToChat(context);
                return;
            }
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Live chat is not enabled for this app");
        }
    }

    public ChatInitializer(ChatUtil chatUtil) {
        this.chatUtil = chatUtil;
    }

    @Override
    public final void setThemeRes(Context context, int themeRes) {
        applyTheme(context, themeRes);
    }

    @Override
    public final void setUserPref(DeskUserProfile deskUserProfile) {
        if (deskUserProfile != null) {
            MarkdownFormatter.setUserName(deskUserProfile.getFullName());
            MarkdownFormatter.setUserPhone(deskUserProfile.getPhone());
            MarkdownFormatter.setUserEmail(deskUserProfile.getEmailId());
        }
    }
}
