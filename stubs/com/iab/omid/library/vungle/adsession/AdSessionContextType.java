// Stand-in for the ad-measurement SDK's session context type (the ad networks are not served).
package com.iab.omid.library.vungle.adsession;

public enum AdSessionContextType {
    HTML,
    NATIVE,
    JAVASCRIPT
}
