/*
 * No-argument callback bound to an activity and an action id; invoke runs the action for that id
 * and returns a result. Ids 0 through 9 go to runAction and return Unit. runAction reads the form
 * field values from the activity at call time and dispatches a send, validation, back, close or
 * articles event. For id 9 it starts ConversationsActivity and finishes the current activity
 * instead. Any other id makes invoke return a ParametersHolder holding one Boolean read from the
 * EXTRA_HOME_IS_BACK_STACK intent extra. The id is fixed at construction, so an instance always
 * performs the same action.
 */
package app.message;

import android.content.Intent;
import android.os.BaseBundle;

import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageAction extends Lambda implements Function0 {
    /**
     * Selects the branch in both invoke and runAction. It never changes after construction.
     */
    public final int actionId;
    public final SendMessageActivity activity;

    @Override
    public final Object invoke() {
        boolean hasValue = true;
        int actionId = this.actionId;
        SendMessageActivity activity = this.activity;
        // Each of ids 0 to 9 delegates to runAction and returns Unit, Kotlin's no-value result.
        switch (actionId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            case 6:
                runAction();
                return Unit.INSTANCE;
            case 7:
                runAction();
                return Unit.INSTANCE;
            case 8:
                runAction();
                return Unit.INSTANCE;
            case 9:
                runAction();
                return Unit.INSTANCE;
        }
        // Any other id reads the back-stack flag from the intent, defaulting to false
        Object obj = Boolean.FALSE;
        // A missing intent, missing extras or an absent key leaves the default false in place.
        Intent intent = activity.getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                Object value = extras.get("EXTRA_HOME_IS_BACK_STACK");
                // hasValue is always true, so a value that is present but not a Boolean is dropped
                // and false is kept. For example, a String extra yields false.
                if (value != null ? !(value instanceof Boolean) : !hasValue) {
                    value = null;
                }
                if (value != null) {
                    obj = value;
                }
                if (obj == null) {
                    throw new IllegalArgumentException(("Required Bundle extra with key: \"" + "EXTRA_HOME_IS_BACK_STACK" + "\" is null!").toString());
                }
            }
            if (obj == null) {
                throw new IllegalArgumentException(Unit.INSTANCE.toString());
            }
        }
        if (obj == null) {
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        }
        // The one-element array becomes an ArrayList, which is handed to Koin's ParametersHolder
        // with null as the second argument.
        return new ParametersHolder(new ArrayList(kotlin.collections.p_2.asCollection(new Object[]{obj})), null);
    }

    /**
     * Every branch except the default sends one event through dispatch on the object returned by
     * activity.y().
     */
    public final void runAction(){
        switch(this.actionId){
            case 0:
                int sendMessageId = SendMessageActivity.l;
                // Ids 0 and 7 both dispatch a SendMessageEvent carrying the complete set of field
                // values.
                this.activity.y().dispatch(new SendMessageEvent(this.activity.E().j.formFieldValues()));
                return;
            case 1:
                this.activity.y().dispatch(BackPressed.instance);
                return;
            case 2:
                int sendMessageId2 = SendMessageActivity.l;
                // Ids 2 to 5 each dispatch a validation event for a single field: name, subject,
                // message and email, in that order.
                this.activity.y().dispatch(new ValidateNameEvent(this.activity.E().j.formFieldValues().name));
                return;
            case 3:
                int sendMessageId3 = SendMessageActivity.l;
                this.activity.y().dispatch(new ValidateSubjectEvent(this.activity.E().j.formFieldValues().subject));
                return;
            case 4:
                int sendMessageId4 = SendMessageActivity.l;
                this.activity.y().dispatch(new ValidateMessageEvent(this.activity.E().j.formFieldValues().message));
                return;
            case 5:
                int sendMessageId5 = SendMessageActivity.l;
                this.activity.y().dispatch(new ValidateEmailEvent(this.activity.E().j.formFieldValues().email));
                return;
            case 6:
                this.activity.y().dispatch(CloseClicked.instance);
                return;
            case 7:
                int sendMessageId6 = SendMessageActivity.l;
                this.activity.y().dispatch(new SendMessageEvent(this.activity.E().j.formFieldValues()));
                return;
            case 8:
                this.activity.y().dispatch(OpenArticles.instance);
                return;
            // From invoke this is reached only for id 9. It starts ConversationsActivity with a
            // plain explicit intent, then finishes this activity so it leaves the back stack.
            default:
                int conversationsId = ConversationsActivity.m;
                SendMessageActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "context");
                Intent putExtra = new Intent(activity2, ConversationsActivity.class);
                activity.startActivity(putExtra);
                activity.finish();
                return;
        }
    }

    /**
     * super(0) sets the lambda's arity to zero, matching Function0.
     */
    public SendMessageAction(SendMessageActivity sendMessageActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = sendMessageActivity;
    }
}
