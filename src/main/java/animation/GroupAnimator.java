/*
 * Keeps one BounceAnimator for each SegmentBar, in the list's order, and advances all of them
 * together on every tick.
 */
package animation;

import java.util.ArrayList;

import recognition.SegmentBar;

public final class GroupAnimator implements Tickable {
    public final ArrayList<BounceAnimator> animators;

    public GroupAnimator(ArrayList<SegmentBar> targets) {
        this.animators = new ArrayList<>();
        for (SegmentBar bar : targets) {
            this.animators.add(new BounceAnimator(bar));
        }
    }

    @Override
    public final void tick() {
        // Each child checks its own running flag, so an idle bar costs only that check.
        for (BounceAnimator animator : this.animators) {
            animator.tick();
        }
    }
}
