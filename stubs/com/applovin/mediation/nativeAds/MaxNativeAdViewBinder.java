// Stand-in for the AppLovin MAX SDK native view binder (not served here): the layout and the asset view ids.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    final int layoutResourceId;

    MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static final class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) { this.layoutResourceId = layoutResourceId; }

        public Builder setTitleTextViewId(int id) { return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(layoutResourceId); }
    }
}
