/*
 * Supplies the conversation activity's deferred work: variant 0 builds the conversation adapter,
 * and any other variant calls activity.B() and returns Unit. The adapter takes its conversation id
 * from the intent extra and gets three ConversationCallback2 instances, one per click kind.
 */
package app.conversation;

import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConversationLazyInit extends Lambda implements Function0 {
    // 0: creates the conversation adapter, otherwise: reloads the screen
    public final int variant;
    public final ConversationActivity activity;

    public ConversationLazyInit(ConversationActivity conversationActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = conversationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = ConversationActivity.n;
                String stringExtra = this.activity.getIntent().getStringExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE");
                // A missing extra becomes an empty id rather than null.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                // Callback variants 0, 1 and 2 fill the attachment, show-more and link slots in
                // that order.
                return new ConversationAdapter(stringExtra, new ConversationCallback2(this.activity, 0), new ConversationCallback2(this.activity, 1), this.activity.w(), new ConversationCallback2(this.activity, 2));
            default:
                int i2 = ConversationActivity.n;
                this.activity.B();
                return Unit.INSTANCE;
        }
    }
}
