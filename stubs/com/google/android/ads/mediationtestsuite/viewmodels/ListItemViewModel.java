// Stand-in for a type of AdMob's mediation test suite (not served): a row of the suite's lists, with
// the kinds of rows that its lists show.
package com.google.android.ads.mediationtestsuite.viewmodels;

public interface ListItemViewModel {
    enum ViewType {
        AD_LOAD,
        DETAIL_ITEM,
        HEADER,
        REGISTER_TEST_DEVICE,
        INFO_LABEL
    }
}
