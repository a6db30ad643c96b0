// Stand-in for the AppLovin MAX SDK reward (not served here).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();
    int getAmount();
}
