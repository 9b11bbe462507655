/*
 * Captures a kind, a target and an extra argument, so that a two-argument static call can run
 * later on whatever thread runs this Runnable. Kind 1 and the default branch each pass target and
 * extra to their own helper.
 */
package app.callbacks;

import java.util.ArrayList;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Cast to the type the chosen kind expects only inside run, so a wrong type fails there, not
     * at construction.
     */
    public final Object extra;

    public SwitchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseSQLiteDatabase database = (BaseSQLiteDatabase) target;
                database.getClass();
                new ArrayList<>(0);
                throw null;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2) target, (com.applovin.exoplayer2.d.g_2) extra);
                return;
            default:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.m.o_2) extra);
        }
    }
}
