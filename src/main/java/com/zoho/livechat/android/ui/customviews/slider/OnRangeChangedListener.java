package com.zoho.livechat.android.ui.customviews.slider;

/** Told when the visitor moves a thumb of a RangeSeekBar. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
