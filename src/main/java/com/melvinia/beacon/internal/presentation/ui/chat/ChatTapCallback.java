package com.melvinia.beacon.internal.presentation.ui.chat;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.ChatEventUi;

/** What the chat list calls when an image of it is tapped, with the item and the image shown. */
public interface ChatTapCallback extends Function2<ChatEventUi, ImageView, Unit> {
}
