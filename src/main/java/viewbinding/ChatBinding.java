package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AgentsView;
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import databinding.RatingCalloutBinding;

/**
 * The chat header's views inside the chat screen's header layout, with its rating form (the agent,
 * the three ratings, the feedback box and its counter, skip, submit and the confirmation) and the
 * chat's list beside it in the screen.
 */
public final class ChatBinding implements ViewBinding {
    public final View root;
    public final ImageButton backButton;
    public final ImageButton exitButton;
    public final AgentsView headerAvatars;
    public final TextView title;
    public final TextView subtitle1;
    public final TextView assignedAgentName;
    public final AvatarView assignedAgentAvatar;
    public final View assignedAgentBadge;
    public final View headerContainer;
    public final View headerDivider;
    public final TextView ratingLabel;
    public final AvatarView agentAvatar;
    public final ImageView ratingPositive;
    public final ImageView ratingNeutral;
    public final ImageView ratingNegative;
    public final TextView feedbackPlaceholder;
    /** The feedback box; ratingFeedbackEditMode is the same box as the header's motion names it. */
    public final EditText feedbackInput;
    public final EditText ratingFeedbackEditMode;
    public final TextView charCount;
    public final Button skipButton;
    public final Button submitButton;
    public final RatingCalloutBinding ratingConfirmation;
    public final RecyclerView chatRecyclerView;

    private ChatBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        exitButton = root.findViewById(R.id.exitButton);
        headerAvatars = root.findViewById(R.id.headerAvatars);
        title = root.findViewById(R.id.title);
        subtitle1 = root.findViewById(R.id.subtitle1);
        assignedAgentName = root.findViewById(R.id.assignedAgentName);
        assignedAgentAvatar = root.findViewById(R.id.assignedAgentAvatar);
        assignedAgentBadge = root.findViewById(R.id.assignedAgentBadge);
        headerContainer = root.findViewById(R.id.headerContainer);
        headerDivider = root.findViewById(R.id.headerDivider);
        ratingLabel = root.findViewById(R.id.ratingLabel);
        agentAvatar = root.findViewById(R.id.agentAvatar);
        ratingPositive = root.findViewById(R.id.ratingPositive);
        ratingNeutral = root.findViewById(R.id.ratingNeutral);
        ratingNegative = root.findViewById(R.id.ratingNegative);
        feedbackPlaceholder = root.findViewById(R.id.feedbackPlaceholder);
        feedbackInput = root.findViewById(R.id.ratingFeedbackEditMode);
        ratingFeedbackEditMode = feedbackInput;
        charCount = root.findViewById(R.id.charCount);
        skipButton = root.findViewById(R.id.skipButton);
        submitButton = root.findViewById(R.id.submitButton);
        ratingConfirmation = RatingCalloutBinding.bind(root.findViewById(R.id.ratingConfirmation));
        chatRecyclerView = root.getRootView().findViewById(R.id.chatRecyclerView);
    }

    public static ChatBinding bind(View view) {
        return new ChatBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
