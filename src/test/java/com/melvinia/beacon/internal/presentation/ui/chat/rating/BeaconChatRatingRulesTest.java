package com.melvinia.beacon.internal.presentation.ui.chat.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat2.ChatRatingViewState;
import app.chat2.Close;
import app.chat2.ClosedState;
import app.chat2.DualState;
import app.chat2.FeedbackTextChanged;
import app.chat2.RatingActionBack;
import app.chat2.RatingActionConfirm;
import app.chat2.RatingActionSkip;
import app.chat2.RatingActionSubmit;
import app.chat2.SimpleNameState;

import chat.ChatRatingSubmitter;

import com.melvinia.beacon.internal.data.remote.chat.MockChatApiClient;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import store.ViewModelScope;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatRatingRulesTest {
    private ChatRatingReducer reducer;
    private final List<SimpleNameState> effects = new ArrayList<>();

    @Before
    public void setUp() {
        reducer = new ChatRatingReducer(new ViewModelScope(), new ChatRatingSubmitter(
                new MockChatApiClient(RuntimeEnvironment.getApplication().getAssets(), new Moshi.Builder().build())));
        reducer.viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        reducer.getEffects().observeForever(effects::add);
    }

    private ChatRatingViewState after(app.chat2.RatingAction action) {
        reducer.dispatchAction(action);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return reducer.getCurrentState();
    }

    @Test
    public void feedbackCountsTrimmedCharactersWarnsAt20LeftAndBlocksSubmitPast500() {
        ChatRatingViewState near = after(new FeedbackTextChanged("  " + "a".repeat(490) + "  "));
        assertEquals(10, near.remainingFeedbackChars);
        assertTrue(near.hasReachedFeedbackMaxCountWarningThreshold && near.submitButtonEnabled);
        ChatRatingViewState over = after(new FeedbackTextChanged("a".repeat(505)));
        assertEquals(-5, over.remainingFeedbackChars);
        assertFalse(over.submitButtonEnabled);
        assertFalse(after(new FeedbackTextChanged("short")).hasReachedFeedbackMaxCountWarningThreshold);
    }

    @Test
    public void skippingClosesWithTheSecondaryOutcomeSubmittingWithThePrimaryAndBackWithAChoiceAsksToDiscard() {
        after(RatingActionSkip.INSTANCE);
        assertEquals(DualState.SECONDARY, ((Close) effects.get(effects.size() - 1)).output);
        after(RatingActionConfirm.INSTANCE);
        after(RatingActionBack.INSTANCE);
        assertEquals(ClosedState.INSTANCE, effects.get(effects.size() - 1));
        after(RatingActionSubmit.INSTANCE);
        assertEquals(DualState.PRIMARY, ((Close) effects.get(effects.size() - 1)).output);
    }
}
