package com.melvinia.beacon.internal.presentation.ui.chat.rating;

import static com.melvinia.beacon.internal.presentation.ui.chat.BeaconChatRatingTest.awaitDrawn;
import static com.melvinia.beacon.internal.presentation.ui.chat.BeaconChatRatingTest.chatWithSam;
import static com.melvinia.beacon.internal.presentation.ui.chat.BeaconChatRatingTest.ratingForm;
import static com.melvinia.beacon.internal.presentation.ui.chat.BeaconChatRatingTest.ratingServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatRatingRulesTest {
    private BeaconApiServer server;
    private final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() {
        screens.closeAll();
        BeaconTestSupport.tearDown(server);
    }

    /** The rating form of a chat the agent ended, after the given rating was chosen. */
    private View ratedForm(ChatActivity chat, int rating) throws Exception {
        BeaconTestSupport.post(server, "/admin/chat/" + server.chats.keySet().iterator().next() + "/end", "{}");
        View form = ratingForm(chat);
        form.findViewById(rating).performClick();
        awaitDrawn(chat, () -> form.findViewById(R.id.feedbackPlaceholder).isShown());
        return form;
    }

    @Test
    public void feedbackCountsTrimmedCharactersWarnsAt20LeftAndBlocksSubmitPast500() throws Exception {
        server = ratingServer();
        ChatActivity chat = chatWithSam(server, screens);
        View form = ratedForm(chat, R.id.ratingNeutral);
        form.findViewById(R.id.feedbackPlaceholder).performClick();
        EditText feedback = form.findViewById(R.id.ratingFeedbackEditMode);
        TextView count = form.findViewById(R.id.charCount);
        View submit = form.findViewById(R.id.submitButton);
        awaitDrawn(chat, () -> feedback.isShown() && feedback.isEnabled());

        feedback.setText("  " + "a".repeat(490) + "  ");
        awaitDrawn(chat, () -> count.isShown() && count.getText().toString().equals("10"));
        assertTrue(submit.isEnabled());
        feedback.setText("a".repeat(505));
        awaitDrawn(chat, () -> count.getText().toString().equals("-5") && !submit.isEnabled());
        feedback.setText("short");
        awaitDrawn(chat, () -> !count.isShown() && submit.isEnabled());
    }

    @Test
    public void backWithAChoiceAsksToDiscardAndDiscardingClosesTheFormUnrated() throws Exception {
        server = ratingServer();
        ChatActivity chat = chatWithSam(server, screens);
        View form = ratedForm(chat, R.id.ratingNegative);

        chat.onBackPressed();
        awaitDrawn(chat, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog keep = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Discard your rating?", ((TextView) keep.findViewById(android.R.id.message)).getText().toString());
        keep.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitDrawn(chat, () -> !keep.isShowing());
        assertTrue(form.findViewById(R.id.feedbackPlaceholder).isShown());

        chat.onBackPressed();
        awaitDrawn(chat, () -> ShadowDialog.getLatestDialog() != keep && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDrawn(chat, () -> chat.C().g.isShown() && !form.findViewById(R.id.ratingLabel).isShown());
        assertTrue(server.ratings.isEmpty());
    }
}
