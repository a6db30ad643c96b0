package viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AgentsView;
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

/** The chat header's views inside the chat screen's header layout. */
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
    }

    public static ChatBinding bind(View view) {
        return new ChatBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
