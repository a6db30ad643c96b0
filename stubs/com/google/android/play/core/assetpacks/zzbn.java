// Stand-in for the asset-pack library's state update (the library is not in the build): the packs' states, as a bundle.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public final class zzbn {
    public final Bundle states;

    public zzbn(Bundle states) {
        this.states = states;
    }
}
