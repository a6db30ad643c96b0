// Stand-in for the AppLovin MAX SDK configuration handed to the init listener (not served here).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
