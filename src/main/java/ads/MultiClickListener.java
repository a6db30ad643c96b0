/*
 * One click listener shared by many unrelated screens. The constructor stores a target and an
 * integer kind; onClick casts the target to the type that kind expects and runs that screen's
 * action. Kinds 0 to 16 each expect a fixed target type, and any other kind treats the target as
 * an AgentImageChatItemViewHolder. If a kind is paired with the wrong target, the click fails with
 * ClassCastException, so callers must match them. The actions include remove-ads analytics, saving
 * a language choice, player track settings, text-field end icons, back navigation and subscription
 * screens.
 */
package ads;

import reporting.ErrorReporter;
import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.selrivio.ads_module.R;
import com.selrivio.ads_module.language.SelectLanguageActivity;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.pelteno.recover.deleted.messages.preview.VideoPreviewActivity;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import ads.applovin.AdRequest2;

import analytics.AnalyticsTracker;

import app.chat.viewholder.AgentImageChatItemViewHolder;
import app.crash.SkuDetailsStore;
import androidx.core.app.ActivityCompat;
import app.phoneauth.SessionManager;
import app.subscription.BillingManager;
import app.ui6.DeletedMediaFragment;

import model.AttachmentUi;


import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment;
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment;

import language.select.SelectLanguageItem;

import java.util.HashMap;

import playerui.SettingsViewHolder;
import playerui.StyledPlayerControlView;
import playerui.TrackSelectionAdapter;


import kotlin.jvm.internal.Intrinsics;


import textfield.ClearTextEndIconDelegate;
import textfield.DropdownMenuEndIconDelegate;
import textfield.PasswordToggleEndIconDelegate;

import analytics.Analytics;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it must agree with the runtime type of
     * target$delegate.
     */
    public final int kind;
    public final Object target$delegate;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target$delegate = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by kind 8, as a 0/1 flag meaning the field is currently masked.
        int i = 0;
        Object obj = this.target$delegate;
        switch (this.kind) {
            case 0:
                AdRequest2 adRequest2 = (AdRequest2) obj;
                // Kind 0 handles a remove-ads tap on a native ad template; analytics errors are
                // recorded and swallowed before the explainer opens.
                Intrinsics.checkNotNullParameter(adRequest2, "$nativeTemplateBuilder");
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("location", "remove_ads_native_ad");
                    Analytics trackerProvider = AnalyticsTracker.Companion;
                    AnalyticsTracker tracker = Analytics.getInstance();
                    if (tracker != null) {
                        tracker.logEvent("event_ad_tap_remove_ads", hashMap);
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                BillingManager billingManager = BillingManager.instance;
                FragmentActivity hostActivity = adRequest2.activity;
                // The template's activity must be set; a null activity throws here, so the
                // explainer never opens.
                Intrinsics.checkNotNull(hostActivity);
                BillingManager.openFeatureExplainer(hostActivity, "remove_ads_native_ad");
                break;
            case 1:
                // Kind 1 saves the chosen language and finishes the language screen.
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) obj;
                Intrinsics.checkNotNullParameter(selectLanguageActivity, "this$0");
                String string = selectLanguageActivity.getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
                if (!kotlin.text.StringsKt.contains(string, "Email", false)) {
                    new SkuDetailsStore();
                    SelectLanguageItem selectLanguageItem = selectLanguageActivity.selectedLanguage;
                    // selectedLanguage is late-initialized, so a click before any language is
                    // chosen throws UninitializedPropertyAccessException.
                    if (selectLanguageItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedLanguage");
                        throw null;
                    } else {
                        // The key is stored exactly as spelled, so readers must use the same
                        // string.
                        SkuDetailsStore.putObject(selectLanguageItem, "SELECTED_LANGUGAE");
                        selectLanguageActivity.finishWithSelection();
                        break;
                    }
                } else {
                    new SkuDetailsStore();
                    SelectLanguageItem selectLanguageItem2 = selectLanguageActivity.selectedLanguage;
                    if (selectLanguageItem2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedLanguage");
                        throw null;
                    } else {
                        SkuDetailsStore.putObject(selectLanguageItem2, "SELECTED_LANGUGAE");
                        selectLanguageActivity.finishWithSelection();
                        break;
                    }
                }
            // Kind 2 clears any error shown on the session's input field.
            case 2:
                ((SessionManager) obj).inputField.setError(null);
                break;
            case 3:
                // Kind 3 resets audio tracks to automatic selection; it does nothing unless a
                // player exists and reports command 29 as available.
                StyledPlayerControlView controlView = ((TrackSelectionAdapter) obj).controlView;
                Player player = controlView.player;
                if (player != null && ((BasePlayer) player).isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    parameters.getClass();
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    // In ExoPlayer track type 1 is audio; clearing its overrides and re-enabling
                    // the type hands the choice back to the track selector.
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1, false);
                    currentPlayer.setTrackSelectionParameters(builder.build());
                    String string2 = controlView.getResources()
                            .getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                    // Row 1 of the settings list is the audio row (kind 4 opens the audio list for
                    // position 1), so that row's subtitle becomes the "auto" label.
                    controlView.settingsAdapter.subTexts[1] = string2;
                    controlView.settingsWindow.dismiss();
                    break;
                }
                break;
            case 4:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) obj;
                // Kind 4 maps the tapped settings row: position 0 opens playback speed, 1 opens
                // audio tracks, and any other value, including RecyclerView's -1 for no position,
                // just closes the window.
                int adapterPosition = settingsViewHolder.getAdapterPosition();
                StyledPlayerControlView ownerView = settingsViewHolder.controlView;
                View anchorView = ownerView.settingsButton;
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        ownerView.settingsWindow.dismiss();
                        break;
                    } else {
                        // getClass() acts as a null check here: a null settings button throws
                        // NullPointerException before any window is shown.
                        anchorView.getClass();
                        ownerView.displaySettingsWindow(ownerView.audioTrackSelectionAdapter, anchorView);
                        break;
                    }
                } else {
                    anchorView.getClass();
                    ownerView.displaySettingsWindow(ownerView.playbackSpeedAdapter, anchorView);
                    break;
                }
            case 5:
                // Kind 5 resets text tracks (type 3) under the same player and command-29 guard as
                // kind 3.
                StyledPlayerControlView textControlView = ((TrackSelectionAdapter) obj).controlView;
                Player textPlayer = textControlView.player;
                if (textPlayer != null && ((BasePlayer) textPlayer).isCommandAvailable(29)) {
                    TrackSelectionParameters parameters2 = textControlView.player.getTrackSelectionParameters();
                    Player currentTextPlayer = textControlView.player;
                    parameters2.getClass();
                    TrackSelectionParameters.Builder builder2 = parameters2.buildUpon();
                    builder2.clearOverridesOfType(3);
                    // Every selection flag except forced is ignored, so automatic text selection
                    // still honours forced subtitles; unlike kind 3, no row subtitle is updated.
                    builder2.setIgnoredTextSelectionFlags(~com.google.android.exoplayer2.C.SELECTION_FLAG_FORCED);
                    currentTextPlayer.setTrackSelectionParameters(builder2.build());
                    textControlView.settingsWindow.dismiss();
                    break;
                }
                break;
            case 6:
                // Kind 6 empties the field and refreshes the end icon; with no EditText attached,
                // the click does nothing.
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) obj;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    break;
                }
                break;
            // Kind 7 toggles the dropdown menu.
            case 7:
                ((DropdownMenuEndIconDelegate) obj).showHideDropdown();
                break;
            case 8:
                // Kind 8 switches between masked and plain text while keeping the cursor: if the
                // cursor is at 5 in a masked field, the mask is removed and the selection is set
                // back to 5.
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) obj;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        i = 1;
                    }
                    if (i != 0) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and passing that to
                    // setSelection would be rejected, so the position is only restored when it is
                    // non-negative.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
            // Kind 9 runs the error view action's button callback.
            case 9:
                ((ErrorView.ErrorAction) obj).getOnButtonClick().invoke();
                break;
            case 10:
                // Kind 10 finishes the home screen with result code 2001, which the caller
                // receives.
                Activity activity = (HomeActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setResult(2001);
                activity.finish();
                break;
            case 11:
                // Kind 11 logs the multimedia-access tap and then requests the fragment's
                // permissions with request code 21; the request runs only on API 23 and above,
                // where runtime permissions exist.
                DeletedMediaFragment deletedMediaFragment = (DeletedMediaFragment) obj;
                deletedMediaFragment.getClass();
                Analytics eventAnalytics = Analytics.getInstance();
                eventAnalytics.getClass();
                Analytics.logEvent("event_app_onboarding_multimedia_access_click", deletedMediaFragment.logTag, "event_app_multimedia_access_click");
                if (Build.VERSION.SDK_INT >= 23) {
                    // The result arrives through the activity's permission callback with request
                    // code 21.
                    ActivityCompat.requestPermissions(deletedMediaFragment.getActivity(), deletedMediaFragment.permissions, 21);
                    break;
                }
                break;
            case 12:
                // Kinds 12 and 13 send the click to the activity's own back handling.
                ComponentActivity previewActivity = (VideoPreviewActivity) obj;
                previewActivity.onBackPressed();
                break;
            case 13:
                WAMsgByUserActivity wAMsgByUserActivity = (WAMsgByUserActivity) obj;
                wAMsgByUserActivity.onBackPressed();
                break;
            case 14:
                // Kinds 14 to 16 pass the fragment and the clicked view to that fragment class's
                // static handler.
                PLYSubscriptionDetailFragment.handleClick((PLYSubscriptionDetailFragment) obj, view);
                break;
            case 15:
                PLYSubscriptionsFragment.handleClick((PLYSubscriptionsFragment) obj, view);
                break;
            case 16:
                PLYSubscriptionCancellationTvFragment.handleClick((PLYSubscriptionCancellationTvFragment) obj, view);
                break;
            default:
                // Any kind outside 0 to 16 reloads the chat image from its attachment URL.
                AgentImageChatItemViewHolder agentImageChatItemViewHolder = (AgentImageChatItemViewHolder) obj;
                Intrinsics.checkNotNullParameter(agentImageChatItemViewHolder, "this$0");

                AttachmentUi attachmentUi = agentImageChatItemViewHolder.message;
                // message must be set before the click, or UninitializedPropertyAccessException is
                // thrown, named after "attachmentUi".
                if (attachmentUi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attachmentUi");
                    throw null;
                }
                agentImageChatItemViewHolder.loadImage(attachmentUi.url);
                break;
        }
    }
}
