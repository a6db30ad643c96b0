/*
 * Adapts two screen callbacks to one two-argument function. Based on kind, it casts target to an
 * activity, wraps both arguments in a single event, passes that event to dispatch on the
 * activity's y() result, and returns Unit.
 */
package app.article2;

import app.chat.action.OpenArticleLink;
import app.message.ValidateCustomFieldEvent;

import kotlin.jvm.internal.Intrinsics;

import com.melvinia.beacon.internal.core.model.CustomFieldValue;
import com.melvinia.beacon.internal.domain.model.CustomField;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ActionPairLambda extends Lambda implements Function2 {

    @Override
    public Object invoke(Object model, Object values) {
        // Kind 0 handles an article link together with its linked ids; every other kind validates
        // a custom field value.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "url");
                Intrinsics.checkNotNullParameter(values, "linkedArticleIds");
                ((ArticleActivity) target).y().dispatch(new OpenArticleLink((String) model, (Map) values));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(model, "field");
                Intrinsics.checkNotNullParameter(values, "value");
                SendMessageActivity activity = (SendMessageActivity) target;
                int index = SendMessageActivity.l;
                activity.y().dispatch(new ValidateCustomFieldEvent((CustomField) model, (CustomFieldValue) values));
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    /**
     * The target is cast on every call, so a target that does not match the kind fails with
     * ClassCastException on the first invoke.
     */
    public final Object target;

    public ActionPairLambda(Object target, int kind) {
        // Arity 2 matches Function2.
        super(2);
        this.kind = kind;
        this.target = target;
    }
}
