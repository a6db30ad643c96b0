/*
 * Drives the chat-end rating header inside a MotionLayout. The constructor binds views, fills
 * texts from configured labels with English fallbacks, styles buttons and wires click and
 * text-change listeners. renderState takes a ChatRatingViewState and updates the rating icons,
 * agent avatar and label, submit button and character counter, then moves the layout to the
 * constraint set chosen by statusUpdate. handleEvent reacts to Close by tearing down listeners and
 * emitting its output on the dispatcher's shared flow, to ClosedState with a discard-changes
 * dialog, and to IdleState by reattaching the transition listener. The presenter, strings and
 * button styler are resolved lazily through KoinResolver.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import chatmodel.AssignedAgent;
import app.dispatch4.ButtonStyler;
import app.dispatch4.ChatHeaderStrings;
import app.dispatch4.SwitchFunction;
import app.glue.MultiAdapter;
import androidx.appcompat.app.AlertDialog;
import beacon.ui.list.KoinResolver;
import chatheader.ChatHeaderContract;
import state.ChatHeaderReducerContract;
import compat.ColorUtils;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import app.conversation2.ChatViewModel;
import com.melvinia.beacon.ui.R;
import viewbinding.ChatBinding;
import databinding.RatingCalloutBinding;
import di.KoinComponentContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import listeners.ActivityLifecycleCallback;
import logging.LogTree;
import org.koin.core.Koin;
import org.koin.core.qualifier.StringQualifier;
import timber.log.Timber;
import app.ui.observer.ValueHolder;
import runtime.ChatUtils;
import views.ActivityUtils;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class RatingChatView implements ChatHeaderContract, KoinComponentContract {
    /**
     * MotionLayout constraint-set ids for the header's states; renderState moves between them with
     * transitionToState.
     */
    public static final int chatEndedRateId = R.id.hs_beacon_chat_header_cs_chat_ended_rate;
    public static final int addFeedbackId = R.id.hs_beacon_chat_header_cs_rate_chat_on_add_feedback;
    public static final int addFeedbackLandscapeId = R.id.hs_beacon_chat_header_cs_rate_chat_on_add_feedback_landscape;
    public static final int ratingSelectedId = R.id.hs_beacon_chat_header_cs_rate_chat_on_rating_selected;
    public static final int ratingSentId = R.id.hs_beacon_chat_header_cs_rate_chat_on_rating_sent;
    public static final int skipRatingId = R.id.hs_beacon_chat_header_cs_rate_chat_on_skip_rating;
    /**
     * Transition ids: the rate-chat one is set and played when rating starts, and the add-feedback
     * one is enabled only when feedback entry opens.
     */
    public static final int rateChatTransitionId = R.id.transition_chat_header_rate_chat;
    public static final int addFeedbackTransitionId = R.id.transition_chat_header_rate_chat_add_feedback;
    public final MotionLayout container;
    public final ChatViewModel viewModel;
    public final ChatBinding binding;
    /**
     * Synchronized lazies, so each is resolved once even if first read from several threads;
     * presenterLazy backs getPresenter.
     */
    public final Lazy presenterLazy;
    public final Lazy resourcesLazy;
    /**
     * Its target is treated as a MutableSharedFlow in handleEvent to publish a Close event's
     * output.
     */
    public final MultiAdapter eventDispatcher;
    /**
     * The same instance is added on rating start and on IdleState and removed on Close, so removal
     * matches what was added.
     */
    public final RatingTransitionListener transitionListener;
    public final AtomicInteger pendingCount;
    /**
     * These are lazy so setListening adds and removes the very same listener objects; a fresh
     * instance would not match the one registered.
     */
    public final Lazy layoutChangeListenerLazy;
    public final Lazy scrollListenerLazy;

    public RatingChatView(MotionLayout container, ChatViewModel viewModel) {
        Activity activity;
        this.container = container;
        this.viewModel = viewModel;
        // The binding resolves the container's child views, which every later method reads.
        this.binding = ChatBinding.bind(container);
        LazyThreadSafetyMode ext = LazyThreadSafetyMode.SYNCHRONIZED;
        // Only the presenter lookup carries the CV_CHAT_RATING qualifier; the strings and styler
        // lookups pass none.
        this.presenterLazy = LazyKt.lazy(ext, new KoinResolver(this, new StringQualifier("CV_CHAT_RATING"), 10));
        this.resourcesLazy = LazyKt.lazy(ext, new KoinResolver(this, null, 11));
        Lazy buttonStylerLazy = LazyKt.lazy(ext, new KoinResolver(this, null, 12));
        this.eventDispatcher = new MultiAdapter(21, 0);
        this.transitionListener = new RatingTransitionListener(this);
        this.pendingCount = new AtomicInteger(0);
        this.layoutChangeListenerLazy = LazyKt.lazy(new ScrollListenerProvider(this, 0));
        this.scrollListenerLazy = LazyKt.lazy(new ScrollListenerProvider(this, 1));
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        // A context that is not an Activity skips the lifecycle hook below.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            // Passes the hosting activity and a lifecycle callback tied to this view to a helper.
            io.grpc.internal.k_2.T(activity, new ActivityLifecycleCallback(this, 2));
        }
        // Reading the lazy here resolves the strings during construction, so the hints and labels
        // below are set once at creation.
        ChatHeaderStrings strings = (ChatHeaderStrings) resourcesLazy.getValue();
        // The placeholder and the real input get the same hint, resolved from the
        // comments-placeholder resource, the configured label and the literal fallback.
        this.binding.feedbackPlaceholder.setHint(strings.resolve(R.string.hs_beacon_chat_rating_comments_placeholder, strings.labels.getChatRatingCommentsPlaceholder(), "Any additional feedback?"));
        this.binding.feedbackInput.setHint(strings.resolve(R.string.hs_beacon_chat_rating_comments_placeholder, strings.labels.getChatRatingCommentsPlaceholder(), "Any additional feedback?"));
        Button skipButton = this.binding.skipButton;
        // The skip text comes only from resources, with no configurable label or fallback.
        String string = strings.resources.getString(R.string.hs_beacon_chat_rating_button_skip);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_chat_rating_button_skip)");
        skipButton.setText(string);
        Button submitButton = this.binding.submitButton;
        submitButton.setText(strings.resolve(R.string.hs_beacon_chat_rating_button, strings.labels.getChatRatingButton(), "Submit"));
        // The confirmation callout's title, message and return button are filled the same way:
        // resource id, configured label, literal fallback.
        RatingCalloutBinding ratingCalloutBinding = this.binding.ratingConfirmation;
        ((TextView) ratingCalloutBinding.ratingConfirmationTitle).setText(strings.resolve(R.string.hs_beacon_chat_end_chat_header_success, strings.labels.getChatEndCalloutHeading(), "All done!"));
        ((TextView) ratingCalloutBinding.ratingConfirmationMessage).setText(strings.resolve(R.string.hs_beacon_chat_end_chat_description_success, strings.labels.getChatEndCalloutMessage(), "A copy of this conversation will land in your inbox shortly"));
        Button button = (Button) ratingCalloutBinding.ratingConfirmationButton;
        button.setText(strings.resolve(R.string.hs_beacon_chat_end_call_out_link, strings.labels.getChatEndCalloutLink(), "Return home"));
        // The submit and confirmation buttons share the single styler instance held by the lazy.
        ChatUtils.applyButtonStyle(submitButton, (ButtonStyler) buttonStylerLazy.getValue());
        Intrinsics.checkNotNullExpressionValue(button, "binding.ratingConfirmati….ratingConfirmationButton");
        ChatUtils.applyButtonStyle(button, (ButtonStyler) buttonStylerLazy.getValue());
        // One listener class serves all eight clickable views; the integer tells the instances
        // apart.
        CommentsHeaderViewHolder positiveListener = new CommentsHeaderViewHolder(this, 0);
        this.binding.ratingPositive.setOnClickListener(positiveListener);
        CommentsHeaderViewHolder neutralListener = new CommentsHeaderViewHolder(this, 1);
        this.binding.ratingNeutral.setOnClickListener(neutralListener);
        CommentsHeaderViewHolder negativeListener = new CommentsHeaderViewHolder(this, 2);
        this.binding.ratingNegative.setOnClickListener(negativeListener);
        // The placeholder stays disabled until renderState reaches the rating-selected status,
        // which enables it.
        this.binding.feedbackPlaceholder.setEnabled(false);
        this.binding.feedbackPlaceholder.setOnClickListener(new CommentsHeaderViewHolder(this, 3));
        this.binding.feedbackInput.setOnClickListener(new CommentsHeaderViewHolder(this, 4));
        this.binding.skipButton.setOnClickListener(new CommentsHeaderViewHolder(this, 5));
        this.binding.submitButton.setOnClickListener(new CommentsHeaderViewHolder(this, 6));
        button.setOnClickListener(new CommentsHeaderViewHolder(this, 7));
        // Each edit of the feedback input is handed to SwitchFunction built with index 5.
        androidx.core.widget.TextViewKt.doAfterTextChanged(this.binding.feedbackInput, new SwitchFunction(this, 5));
    }

    /**
     * true attaches and false detaches the two lazy listeners on the chat RecyclerView.
     * renderState turns them on when rating starts and off when feedback entry opens, and Close
     * turns them off.
     */
    public final void setListening(boolean toListen) {
        RecyclerView recyclerView = this.binding.chatRecyclerView;
        if (toListen) {
            recyclerView.addOnLayoutChangeListener((View.OnLayoutChangeListener) this.layoutChangeListenerLazy.getValue());
            recyclerView.addOnScrollListener((ScrollStateTracker) this.scrollListenerLazy.getValue());
        } else {
            recyclerView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) this.layoutChangeListenerLazy.getValue());
            recyclerView.removeOnScrollListener((ScrollStateTracker) this.scrollListenerLazy.getValue());
        }
    }

    /**
     * Returns true only when the container's context is an Activity and ActivityUtils reports it
     * active; any other context gives false.
     */
    public final boolean isContextActive() {
        Context context = this.container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || !ActivityUtils.isActive(activity)) {
            return false;
        }
        return true;
    }

    @Override
    public final void renderState(Parcelable data) {
        ChatRatingViewState viewState = (ChatRatingViewState) data;
        Intrinsics.checkNotNullParameter(viewState, "state");
        // A null rating leaves the icons as they are. Otherwise exactly one icon gets its "on"
        // drawable: for example, NEUTRAL lights the middle icon and switches the other two off.
        if (viewState.rating != null) {
            switch (viewState.rating) {
                case POSITIVE:
                    this.binding.ratingPositive.setImageResource(R.drawable.hs_beacon_ic_rating_positive_on);
                    this.binding.ratingNeutral.setImageResource(R.drawable.hs_beacon_ic_rating_neutral_off);
                    this.binding.ratingNegative.setImageResource(R.drawable.hs_beacon_ic_rating_negative_off);
                    break;
                case NEUTRAL:
                    this.binding.ratingPositive.setImageResource(R.drawable.hs_beacon_ic_rating_positive_off);
                    this.binding.ratingNeutral.setImageResource(R.drawable.hs_beacon_ic_rating_neutral_on);
                    this.binding.ratingNegative.setImageResource(R.drawable.hs_beacon_ic_rating_negative_off);
                    break;
                case NEGATIVE:
                    this.binding.ratingPositive.setImageResource(R.drawable.hs_beacon_ic_rating_positive_off);
                    this.binding.ratingNeutral.setImageResource(R.drawable.hs_beacon_ic_rating_neutral_off);
                    this.binding.ratingNegative.setImageResource(R.drawable.hs_beacon_ic_rating_negative_on);
                    break;
                default:
                    break;
            }
        }
        // Without an assigned agent, the avatar and the rating label are left untouched.
        if (viewState.assignedAgent != null) {
            AssignedAgent value = viewState.assignedAgent;
            this.binding.agentAvatar.renderAvatarOrInitials(value.getAvatar(), value.getInitials());
            ChatHeaderStrings strings = (ChatHeaderStrings) this.resourcesLazy.getValue();
            String name = value.getName();
            // Fall back to a generic agent name when none is known
            if (name == null || StringsKt.isBlank(name)) {
                name = strings.resources.getString(R.string.hs_beacon_chat_agent_name_if_missing);
                Intrinsics.checkNotNullExpressionValue(name, "resources.getString(R.st…at_agent_name_if_missing)");
            }
            // Both the configured label and this literal template are run through formatName with
            // the resolved name before resolve chooses among them.
            final String fallbackLabel = "How was your chat with {{ name }}?";
            this.binding.ratingLabel.setText(strings.resolve(R.string.hs_beacon_chat_rating_label, StringExtensionsKt.formatName(strings.labels.getChatRatingLabel(), name), StringExtensionsKt.formatName(fallbackLabel, name)));
        }
        // The submit button's enabled flag, the remaining-character count and the count's tint are
        // reapplied from the state on every render.
        this.binding.submitButton.setEnabled(viewState.submitButtonEnabled);
        this.binding.charCount.setText(String.valueOf(viewState.remainingFeedbackChars));
        this.binding.charCount.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(this.binding.charCount.getContext(), viewState.charCountColor)));
        if (viewState.charCountShown) {
            // The counter is shown only from INVISIBLE, so repeated renders don't show it again.
            if (this.binding.charCount.getVisibility() == View.INVISIBLE) {
                ActivityUtils.animateViewDelayed(this.binding.charCount, false, null, 0L, 0.0F, 15);
            }
        } else {
            // The counter is hidden below the warning threshold.
            ActivityUtils.invisible(this.binding.charCount);
        }
        // statusUpdate picks the layout step: ordinal 0 changes nothing, and any ordinal outside 0
        // to 5 throws.
        switch (viewState.statusUpdate.ordinal()) {
            case 0:
                break;
            case 1:
                // Tag the following log output and start listening to motion transitions
                Timber.tag("RatingMotion");
                LogTree.log();
                this.container.addTransitionListener(this.transitionListener);
                this.setListening(true);
                this.viewModel.d();
                // The layout first jumps to the chat-ended-rate set, then the rate-chat transition
                // is selected and played to its end from there.
                this.container.transitionToState(chatEndedRateId);
                this.container.setTransition(rateChatTransitionId);
                this.container.transitionToEnd();
                break;
            case 2:
                // Enabling the placeholder here makes it clickable only once a rating has been
                // chosen.
                this.binding.feedbackPlaceholder.setEnabled(true);
                this.container.transitionToState(ratingSelectedId);
                break;
            case 3:
                // The recycler listeners stop while feedback is being typed, and the add-feedback
                // transition is enabled before the layout moves to its state.
                this.setListening(false);
                this.container.getTransition(addFeedbackTransitionId).setEnabled(true);
                this.container.transitionToState(addFeedbackId);
                break;
            case 4:
                // Skip and sent are plain jumps to their constraint sets, with no listener
                // changes.
                this.container.transitionToState(skipRatingId);
                break;
            case 5:
                this.container.transitionToState(ratingSentId);
                break;
            default:
                throw new androidx.fragment.app.a0_2(12, 0);
        }
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final void handleEvent(Object event) {
        // The cast assumes only RatingViewEvent values arrive; event types not handled below are
        // ignored.
        RatingViewEvent viewEvent = (RatingViewEvent) event;
        Intrinsics.checkNotNullParameter(viewEvent, "event");
        if (viewEvent instanceof Close) {
            // Removing a listener that was never added (the rating flow never started) does nothing.
            this.container.removeTransitionListener(this.transitionListener);
            this.setListening(false);
            ((MutableSharedFlow) this.eventDispatcher.target).tryEmit(new ValueHolder(((Close) viewEvent).output));
        } else if (viewEvent instanceof ClosedState) {
            // Asks the user to confirm discarding changes; only the positive button's handler
            // receives this view.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.container.getContext());
            builder.setMessage(R.string.hs_beacon_chat_rating_discard_changes_message);
            builder.setPositiveButton(R.string.hs_beacon_chat_rating_discard_changes_button_positive, new com.melvinia.beacon.internal.presentation.common.widget.customfields.b_2(this, 1));
            builder.setNegativeButton(R.string.hs_beacon_chat_rating_discard_changes_button_negative, new DialogClickHandler(0));
            builder.show();
        } else if (viewEvent instanceof IdleState) {
            // Logs under the same tag as rating start, then reattaches the transition listener.
            Timber.tag("RatingMotion");
            LogTree.log();
            this.container.addTransitionListener(this.transitionListener);
        }
    }

    @Override
    public final ChatHeaderReducerContract getPresenter() {
        // The presenter is created on the first call and reused after that.
        return (ChatHeaderReducerContract) this.presenterLazy.getValue();
    }

    @Override
    public final Koin getKoin() {
        // The Koin container comes from ChatUtils, not from a field of this view.
        return ChatUtils.koin();
    }
}
