/*
 * Packs seven bound member references into one Function1. The constructor keeps a receiver and a
 * kind, and kind selects both the reflection metadata handed to FunctionReference and what invoke
 * does. For kinds 0 to 4, invoke casts the argument and receiver to the expected types and turns
 * the argument into an event for the receiving activity. Kinds 5 and 6 instead forward the value
 * to a contract or a state holder. The String-taking kinds 0 and 3 share handleInput.
 */
package app.article2;

import android.net.Uri;

import androidx.lifecycle.n0_2;

import app.chat.action.Login;
import app.chat.action.OpenArticle;
import app.chat.action.OpenArticleLink2;
import app.chat.action.OpenArticleUrl;
import app.helper.ConfigurableHandler;

import kotlin.jvm.internal.Intrinsics;

import com.melvinia.beacon.internal.domain.model.ArticleDocUI;
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI;
import com.melvinia.beacon.internal.domain.model.ArticleUI;
import com.melvinia.beacon.internal.presentation.common.widget.EmailPromptView;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.internal.presentation.ui.chat.AttachmentSelected;
import com.melvinia.beacon.internal.presentation.ui.chat.UriSelected;
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.FunctionReference;

import model.AttachmentUi;

import state.ChatHeaderContract;
import viewstate.ChatHeaderViewState;

import views.ActivityUtils;

public final class ActivityFunctionRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object p1) {
        // Kinds 0 and 3 take a String and go to handleInput, which switches on kind again.
        switch (kind) {
            case 0:
                handleInput((String) p1);
                return Unit.INSTANCE;
            case 1:
                AttachmentUi p0 = (AttachmentUi) p1;
                Intrinsics.checkNotNullParameter(p0, "p0");
                ChatActivity chatActivity = (ChatActivity) receiver;
                int i = ChatActivity.r;
                // Only the attachment inside the UI model is passed on; the wrapper itself is
                // dropped.
                chatActivity.g().d(new AttachmentSelected(p0.attachment));
                return Unit.INSTANCE;
            case 2:
                Uri p02 = (Uri) p1;
                Intrinsics.checkNotNullParameter(p02, "p0");
                ChatActivity chatActivity2 = (ChatActivity) receiver;
                int i2 = ChatActivity.r;
                chatActivity2.g().d(new UriSelected(p02));
                return Unit.INSTANCE;
            case 3:
                handleInput((String) p1);
                return Unit.INSTANCE;
            case 4:
                ArticleUI articleUI = (ArticleUI) p1;
                Intrinsics.checkNotNullParameter(articleUI, "p0");
                HomeActivity homeActivity = (HomeActivity) receiver;
                int i3 = HomeActivity.l;
                homeActivity.getClass();
                // Only link and document articles produce an action; any other ArticleUI subtype
                // falls through and the call does nothing. For example, an ArticleLinkUI sends its
                // URL and an ArticleDocUI sends its id.
                if (articleUI instanceof ArticleLinkUI) {
                    homeActivity.y().dispatch(new OpenArticleLink2(((ArticleLinkUI) articleUI).getUrl()));
                } else if (articleUI instanceof ArticleDocUI) {
                    homeActivity.y().dispatch(new OpenArticleUrl(((ArticleDocUI) articleUI).getId()));
                }
                return Unit.INSTANCE;
            case 5:
                // The argument is null-checked first; reactTo accepts any Object, so no cast is
                // needed.
                Intrinsics.checkNotNullParameter(p1, "p0");
                ((ChatHeaderContract) receiver).reactTo(p1);
                return Unit.INSTANCE;
            // Kind 6 and any higher kind end here; the cast throws ClassCastException unless the
            // argument is a ChatHeaderViewState.
            default:
                ((n0_2) receiver).setValue((ChatHeaderViewState) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Handles the two String kinds: kind 0 opens an article from the string, and any other kind,
     * in practice 3 since invoke only sends 0 and 3 here, treats the string as an entered email.
     */
    public void handleInput(String p02) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(p02, "p0");
                ArticleActivity articleActivity = (ArticleActivity) receiver;
                ConfigurableHandler iConfiguration = ArticleActivity.l;
                articleActivity.y().dispatch(new OpenArticle(p02));
                return;
            default:
                Intrinsics.checkNotNullParameter(p02, "p0");
                ConversationsActivity conversationsActivity = (ConversationsActivity) receiver;
                int i = ConversationsActivity.m;
                EmailPromptView emailPrompt = conversationsActivity.D().d;
                // Throws if the binding's d field is null, before the prompt is hidden or anything
                // is dispatched.
                Intrinsics.checkNotNullExpressionValue(emailPrompt, "binding.emailPrompt");
                // hide the prompt once an email was entered
                ActivityUtils.hide(emailPrompt);
                conversationsActivity.y().dispatch(new Login(p02));
                return;
        }
    }

    /**
     * Fixed at construction; it selects the branch in invoke, in handleInput and in the three
     * metadata helpers.
     */
    public final int kind;

    /**
     * Arity 1 and the bound receiver go to the FunctionReference constructor together with the
     * owner class, name and signature picked for this kind.
     */
    public ActivityFunctionRef(Object p0, int kind) {
        super(1, p0, owner(kind), name(kind), signature(kind), 0);
        this.kind = kind;
    }

    // owner, name and signature of the referenced member for each kind
    private static Class<?> owner(int p0) {
        // Kind 0 and any kind above 6 fall to the default, ArticleActivity; kinds 1 and 2 both
        // point at ChatActivity.
        switch (p0) {
            case 1:
                return ChatActivity.class;
            case 2:
                return ChatActivity.class;
            case 3:
                return ConversationsActivity.class;
            case 4:
                return HomeActivity.class;
            case 5:
                return ChatHeaderContract.class;
            case 6:
                return n0_2.class;
            default:
                return ArticleActivity.class;
        }
    }

    /**
     * Names use the same kind numbering as owner, so kind 2 yields sendKeyboardAttachment on
     * ChatActivity.
     */
    private static String name(int p0) {
        switch (p0) {
            case 1:
                return "onAttachmentRetry";
            case 2:
                return "sendKeyboardAttachment";
            case 3:
                return "onEmailAdded";
            case 4:
                return "openSuggestion";
            case 5:
                return "reactTo";
            case 6:
                return "setValue";
            default:
                return "loadArticle";
        }
    }

    /**
     * Each signature is the JVM descriptor of the named method: the parameter type in L...; form
     * followed by V for a void return. For example, kind 3 is onEmailAdded taking a String.
     */
    private static String signature(int p0) {
        switch (p0) {
            case 1:
                return "onAttachmentRetry(Lcom/melvinia/beacon/internal/presentation/ui/chat/model/ChatMediaUi;)V";
            case 2:
                return "sendKeyboardAttachment(Landroid/net/Uri;)V";
            case 3:
                return "onEmailAdded(Ljava/lang/String;)V";
            case 4:
                return "openSuggestion(Lcom/melvinia/beacon/internal/domain/model/ArticleUI;)V";
            case 5:
                return "reactTo(Ljava/lang/Object;)V";
            case 6:
                return "setValue(Ljava/lang/Object;)V";
            default:
                return "loadArticle(Ljava/lang/String;)V";
        }
    }
}
