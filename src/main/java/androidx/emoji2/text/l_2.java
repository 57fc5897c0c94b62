package androidx.emoji2.text;

/**
 * App runnable placed here by R8. It captures nothing, so it has nothing to act on: kind 3 is
 * posted after a GRE word is saved (ActivityTask 15) and kind 5 started with the scan overlay;
 * both end at once.
 */
public final class l_2 implements Runnable {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
