// Stand-in for an ad network's security SDK (not in the build): the device id is empty.
package com.pgl.ssdk.ces;

public final class d_2 {
    public static String b() {
        return "";
    }
}
