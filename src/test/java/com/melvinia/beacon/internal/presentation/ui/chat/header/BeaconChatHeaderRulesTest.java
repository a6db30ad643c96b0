package com.melvinia.beacon.internal.presentation.ui.chat.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.beacon.BeaconCore;
import app.dispatch4.ChatHeaderStrings;

import chatheader.AgentAssignedEvent;
import chatheader.AgentLeftEvent;
import chatheader.AgentsLoadedEvent;
import chatheader.AgentsVisibilityChangedEvent;
import chatheader.ChatEndedEvent;
import chatheader.ChatHeaderAction;
import chatheader.ChatHeaderViewEvent;
import chatheader.CloseChatEffect;
import chatheader.ExpandEvent;
import chatheader.ShowAgentsEffect;

import chatmodel.AssignedAgent;

import com.melvinia.beacon.internal.data.remote.chat.AuthorType;
import com.melvinia.beacon.internal.domain.model.BeaconAgent;

import java.util.ArrayList;
import java.util.Collections;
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

import status.HeaderStatus;
import store.ViewModelScope;
import viewstate.ChatHeaderViewState;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatHeaderRulesTest {
    private ChatHeaderReducer reducer;
    private final List<ChatHeaderViewEvent> events = new ArrayList<>();
    private final List<BeaconAgent> team = Collections.singletonList(new BeaconAgent(1, "Sam Doe", "SD", null));

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BeaconCore settings = new BeaconCore(app.getSharedPreferences("com.melvinia.beacon.prefs", Context.MODE_PRIVATE));
        reducer = new ChatHeaderReducer(new ViewModelScope(), new ChatHeaderStrings(app.getResources(), settings));
        reducer.viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        reducer.getEffects().observeForever(events::add);
    }

    private ChatHeaderViewState after(ChatHeaderAction action) {
        reducer.dispatchAction(action);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return reducer.getCurrentState();
    }

    @Test
    public void theSameTeamTwiceExpandsOnceAndALeaveBeforeAnyAgentIsIgnored() {
        assertEquals(HeaderStatus.AGENTS, after(new AgentsLoadedEvent(team)).getStatus());
        after(new AgentsLoadedEvent(team));
        assertEquals(Collections.singletonList(ExpandEvent.INSTANCE), events);
        assertEquals(HeaderStatus.AGENTS, after(new AgentLeftEvent(team)).getStatus());
        assertEquals(1, events.size());
    }

    @Test
    public void anAgentJoinsLeavesAnEmptyTeamBehindAndTheEndClosesTheChatOnlyWhenAsked() {
        after(new AgentsLoadedEvent(team));
        AssignedAgent sam = new AssignedAgent(1L, AuthorType.agent, "Sam Doe", "SD", null);
        assertEquals(sam, after(new AgentAssignedEvent(sam)).getAssignedAgent());
        after(new AgentAssignedEvent(sam));
        assertEquals(1, events.stream().filter(e -> e == ShowAgentsEffect.INSTANCE).count());
        ChatHeaderViewState left = after(new AgentLeftEvent(Collections.emptyList()));
        assertEquals(HeaderStatus.AGENT_LEFT, left.getStatus());
        assertNull(left.getAssignedAgent());
        assertFalse(((AgentsVisibilityChangedEvent) events.get(events.size() - 1)).getVisible());
        assertEquals("Chat ended", after(new ChatEndedEvent(false)).getTitle());
        assertFalse(events.contains(CloseChatEffect.INSTANCE));
        after(new ChatEndedEvent(true));
        assertTrue(events.contains(CloseChatEffect.INSTANCE));
    }
}
