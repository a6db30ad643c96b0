package com.melvinia.beacon.internal.presentation.ui.chat;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the chat list calls when an image of it is tapped, with the image shown: a customer's image
 * hands its item, an agent's image its url.
 */
public interface ChatTapCallback extends Function2<Object, ImageView, Unit> {
}
