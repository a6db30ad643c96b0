// Stand-in for an ad network's security SDK (not in the build): it has no token payload to give.
package com.pgl.ssdk.ces;

import android.content.Context;

public final class a_2 {
    public static Object meta(int request, Context context, byte[] payload) {
        return null;
    }
}
