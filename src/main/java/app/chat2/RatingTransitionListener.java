package app.chat2;

import android.widget.EditText;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.constraintlayout.motion.widget.TransitionAdapter;

import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;

public final class RatingTransitionListener extends TransitionAdapter {
    public final RatingChatView viewModel;

    public RatingTransitionListener(RatingChatView chatCompositeView) {
        super();
        this.viewModel = chatCompositeView;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int newState) {
        // -1 is ignored entirely.
        if (newState == -1) {
            return;
        }
        boolean addFeedbackState = (newState == RatingChatView.addFeedbackId || newState == RatingChatView.addFeedbackLandscapeId);
        // The add-feedback transition is enabled on reaching either add-feedback state and disabled on any other state.
        this.viewModel.container.getTransition(RatingChatView.addFeedbackTransitionId).setEnabled(addFeedbackState);
        // The feedback box accepts input only in add-feedback states.
        this.viewModel.binding.ratingFeedbackEditMode.setEnabled(addFeedbackState);
        // Portrait add-feedback with an active context stops here. Landscape, or an inactive
        // context, shows the keyboard.
        if (newState == RatingChatView.addFeedbackId) {
            if (this.viewModel.isContextActive()) {
                return;
            }
        } else if (newState != RatingChatView.addFeedbackLandscapeId) {
            // Reaching the rating-selected state dispatches a dismiss. Every other state returns
            // here.
            if (newState == RatingChatView.ratingSelectedId) {
                this.viewModel.getPresenter().dispatch(RatingActionDismiss.INSTANCE);
            }
            return;
        }
        EditText keyboardTarget = this.viewModel.binding.ratingFeedbackEditMode;
        Intrinsics.checkNotNullExpressionValue(keyboardTarget, "binding.ratingFeedbackEditMode");
        ActivityUtils.showKeyboard(keyboardTarget);
        EditText focusTarget = this.viewModel.binding.ratingFeedbackEditMode;
        Intrinsics.checkNotNullExpressionValue(focusTarget, "binding.ratingFeedbackEditMode");
        focusTarget.requestFocus();
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        // Skipped only when the context is active and the transition starts from an add-feedback state. Otherwise
        // the keyboard shows and the cursor moves to the start.
        if (!this.viewModel.isContextActive() || (startId != RatingChatView.addFeedbackId && startId != RatingChatView.addFeedbackLandscapeId)) {
            EditText keyboardTarget = this.viewModel.binding.ratingFeedbackEditMode;
            Intrinsics.checkNotNullExpressionValue(keyboardTarget, "binding.ratingFeedbackEditMode");
            ActivityUtils.showKeyboard(keyboardTarget);
            EditText cursorTarget = this.viewModel.binding.ratingFeedbackEditMode;
            Intrinsics.checkNotNullExpressionValue(cursorTarget, "binding.ratingFeedbackEditMode");
            cursorTarget.setSelection(0);
        }
    }
}
