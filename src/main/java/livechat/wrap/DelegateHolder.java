/*
 * Holds one SdkSettings reference, fixed at construction, in a final field.
 */
package livechat.wrap;

import app.beacon.SdkSettings;

public final class DelegateHolder {
    public final SdkSettings delegate;

    public DelegateHolder(SdkSettings sdkSettings) {
        this.delegate = sdkSettings;
    }
}
