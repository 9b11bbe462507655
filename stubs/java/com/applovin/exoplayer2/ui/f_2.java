// Plain stand-in for an SDK-internal class of the AppLovin SDK (a view of its bundled media
// player's UI), which cannot be had in this build: R8-merged code (app/callbacks/ActionRunnable
// kind 1) calls the member below. It does nothing.
package com.applovin.exoplayer2.ui;

public final class f_2 {

    public void b() {
    }
}
