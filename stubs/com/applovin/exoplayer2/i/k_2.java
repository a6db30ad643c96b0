// Stand-in for the AppLovin SDK's embedded subtitle decoder (not served): a decoded subtitle buffer.
package com.applovin.exoplayer2.i;

public final class k_2 {
    public boolean released;
}
