package com.melvinia.beacon.internal.presentation.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.ChatEventUi;

/** What the chat list calls with one of its items: a message to send again, a file to open. */
public interface ChatEventCallback extends Function1<ChatEventUi, Unit> {
}
