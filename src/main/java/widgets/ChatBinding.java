package widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

/** The views of the visitor chat's screen (siq_fragment_chat) that the screen works with. */
public final class ChatBinding {
    public final View root;
    public final EditText messageInput;
    public final RelativeLayout attachButton;
    public final ImageView attachIcon;
    public final RelativeLayout sendButton;
    public final ImageView sendIcon;
    public final RecyclerView messageList;
    public final LinearLayout slideLayout;
    public final RelativeLayout inputContainer;
    public final LinearLayout inputLayout;
    public final RelativeLayout recordLayout;
    public final RelativeLayout recordAnimationLayout;
    public final ImageView recordIcon;
    public final TextView recordTimer;
    public final TextView recordTimeText;
    public final RelativeLayout recordButton;
    public final LinearLayout messageLayout;
    public final LinearLayout emptyView;
    public final LinearLayout reopenLayout;
    public final TextView reopenButton;
    public final LinearLayout queueLayout;
    public final TextView queueText;
    public final TextView queuePosition;
    public final LinearLayout newChatLayout;
    public final TextView newChatButton;
    public final LinearLayout infoLayout;
    public final LinearLayout endTimerLayout;
    public final TextView endTimerText;
    public final TextView offlineBanner;
    public final View divider;
    public final LinearLayout botActionLayout;
    public final TextView botActionTitle;
    public final TextView botActionText;
    public final TextView botActionButton;
    public final TextView retryView;
    public final FrameLayout messagesView;
    public final ProgressBar loadingView;
    public final TextView connectingView;
    /** The text field under the name the form questions use (the same field). */
    public final EditText inputField;

    public ChatBinding(View root) {
        this.root = root;
        this.messageInput = root.findViewById(R.id.siq_chat_message_input);
        this.attachButton = root.findViewById(R.id.siq_chat_attach_button);
        this.attachIcon = root.findViewById(R.id.siq_chat_attach_icon);
        this.sendButton = root.findViewById(R.id.siq_chat_send_button);
        this.sendIcon = root.findViewById(R.id.siq_chat_send_icon);
        this.messageList = root.findViewById(R.id.siq_chat_message_list);
        this.slideLayout = root.findViewById(R.id.siq_chat_slide_layout);
        this.inputContainer = root.findViewById(R.id.siq_chat_input_container);
        this.inputLayout = root.findViewById(R.id.siq_chat_input_layout);
        this.recordLayout = root.findViewById(R.id.siq_chat_record_layout);
        this.recordAnimationLayout = root.findViewById(R.id.siq_chat_record_animation_layout);
        this.recordIcon = root.findViewById(R.id.siq_chat_record_icon);
        this.recordTimer = root.findViewById(R.id.siq_chat_record_timer);
        this.recordTimeText = root.findViewById(R.id.siq_chat_record_time_text);
        this.recordButton = root.findViewById(R.id.siq_chat_record_button);
        this.messageLayout = root.findViewById(R.id.siq_chat_message_layout);
        this.emptyView = root.findViewById(R.id.siq_chat_empty_view);
        this.reopenLayout = root.findViewById(R.id.siq_chat_reopen_layout);
        this.reopenButton = root.findViewById(R.id.siq_chat_reopen_button);
        this.queueLayout = root.findViewById(R.id.siq_chat_queue_layout);
        this.queueText = root.findViewById(R.id.siq_chat_queue_text);
        this.queuePosition = root.findViewById(R.id.siq_chat_queue_position);
        this.newChatLayout = root.findViewById(R.id.siq_chat_new_chat_layout);
        this.newChatButton = root.findViewById(R.id.siq_chat_new_chat_button);
        this.infoLayout = root.findViewById(R.id.siq_chat_info_layout);
        this.endTimerLayout = root.findViewById(R.id.siq_chat_end_timer_layout);
        this.endTimerText = root.findViewById(R.id.siq_chat_end_timer_text);
        this.offlineBanner = root.findViewById(R.id.siq_chat_offline_banner);
        this.divider = root.findViewById(R.id.siq_chat_divider);
        this.botActionLayout = root.findViewById(R.id.siq_chat_bot_action_layout);
        this.botActionTitle = root.findViewById(R.id.siq_chat_bot_action_title);
        this.botActionText = root.findViewById(R.id.siq_chat_bot_action_text);
        this.botActionButton = root.findViewById(R.id.siq_chat_bot_action_button);
        this.retryView = root.findViewById(R.id.siq_chat_retry_view);
        this.messagesView = root.findViewById(R.id.siq_chat_messages_view);
        this.loadingView = root.findViewById(R.id.siq_chat_loading_view);
        this.connectingView = root.findViewById(R.id.siq_chat_connecting_view);
        this.inputField = this.messageInput;
    }
}
