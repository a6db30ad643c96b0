package app.chat2;

import android.widget.EditText;

import androidx.constraintlayout.motion.widget.MotionLayout;

import helpers.BeaconHelper;
import views.ActivityUtils;
import util.Checks;

public final class RatingTransitionListener extends androidx.constraintlayout.motion.widget.a0_2 {
    public final RatingChatView viewModel;

    public RatingTransitionListener(RatingChatView chatCompositeView) {
        super();
        this.viewModel = chatCompositeView;
    }

    @Override
    public final void a(int newState, MotionLayout motionLayout) {
        // -1 is ignored entirely.
        if (newState == -1) {
            return;
        }
        RatingChatView v = this.viewModel;
        boolean addFeedbackState = (newState == RatingChatView.addFeedbackId || newState == RatingChatView.addFeedbackLandscapeId);
        // Flag o turns false on reaching either add-feedback state and true on any other state.
        v.container.n(RatingChatView.addFeedbackTransitionId).o = !addFeedbackState;
        EditText editText = this.viewModel.binding.ratingFeedbackEditMode;
        // The feedback box accepts input only in add-feedback states.
        editText.setEnabled(addFeedbackState);
        // Portrait add-feedback with an active context stops here. Landscape, or an inactive
        // context, shows and then hides the keyboard.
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
        EditText editText3 = this.viewModel.binding.ratingFeedbackEditMode;
        Checks.checkNotNullExpressionValue(editText3, "binding.ratingFeedbackEditMode");
        BeaconHelper.showKeyboard(editText3);
        EditText editText4 = this.viewModel.binding.ratingFeedbackEditMode;
        Checks.checkNotNullExpressionValue(editText4, "binding.ratingFeedbackEditMode");
        BeaconHelper.hideKeyboard(editText4);
    }

    @Override
    public final void b(int progress) {
        // Skipped only when the context is active and progress is an add-feedback id. Otherwise
        // the keyboard shows and the cursor moves to the start.
        if (!this.viewModel.isContextActive() || (progress != RatingChatView.addFeedbackId && progress != RatingChatView.addFeedbackLandscapeId)) {
            EditText editText = this.viewModel.binding.ratingFeedbackEditMode;
            Checks.checkNotNullExpressionValue(editText, "binding.ratingFeedbackEditMode");
            ActivityUtils.showKeyboard(editText);
            EditText editText2 = this.viewModel.binding.ratingFeedbackEditMode;
            Checks.checkNotNullExpressionValue(editText2, "binding.ratingFeedbackEditMode");
            editText2.setSelection(0);
        }
    }
}
