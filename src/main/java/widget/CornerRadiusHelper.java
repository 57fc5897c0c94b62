/*
 * Picks one of six preset eight-value corner-radius arrays for a child of a SegmentedGroup from
 * the child count, the child's index and the group's orientation. The first and last children get
 * full radius on their outer corners, and every other corner gets a near-zero radius. The choice
 * is cached against the last count and index, so repeated calls for the same position skip the
 * branching.
 */
package widget;

import android.util.TypedValue;
import android.view.View;

import com.solrivo.android.main.view.SegmentedGroup;

/**
 * Picks the corner radii of a child from its position in the group and the group's orientation.
 */
 public final class CornerRadiusHelper {
    public final SegmentedGroup group;
    public final float[] firstVerticalRadii;
    public final float[] firstRadii;
    public final float[] lastRadii;
    public final float[] middleRadii;
    public final float[] singleRadii;
    public final float[] lastVerticalRadii;
    public int lastChildCount;
    public int lastIndex;
    public float[] radii;

 public CornerRadiusHelper(SegmentedGroup group, float radius) {
        this.group = group;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 0.1 dp in pixels, for example 0.3 px
        // at density 3.
        float smallRadius = TypedValue.applyDimension(1, 0.1F, group.getResources()
                .getDisplayMetrics());
        this.lastChildCount = -1;
        this.lastIndex = -1;
        this.firstRadii = new float[]{radius, radius, smallRadius, smallRadius, smallRadius,
                smallRadius, radius, radius};
        this.lastRadii = new float[]{smallRadius, smallRadius, radius, radius, radius, radius, smallRadius, smallRadius};
        this.middleRadii = new float[]{smallRadius, smallRadius, smallRadius, smallRadius,
                smallRadius, smallRadius, smallRadius, smallRadius};
        this.singleRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        this.firstVerticalRadii = new float[]{radius, radius, radius, radius, smallRadius,
                smallRadius, smallRadius, smallRadius};
        this.lastVerticalRadii = new float[]{smallRadius, smallRadius, smallRadius, smallRadius, radius, radius, radius, radius};
    }

 public final float[] getRadii(View child) {
        SegmentedGroup segmentedGroup = this.group;
        int childCount = segmentedGroup.getChildCount();
        int index = segmentedGroup.indexOfChild(child);
        // The cache covers only the most recent call, so alternating between children recomputes
        // every time; the array returned is shared, not copied, so callers must not modify it.
        if (this.lastChildCount != childCount || this.lastIndex != index) {
            this.lastChildCount = childCount;
            this.lastIndex = index;
            // Example with three children: index 0 gets a first array, index 1 the middle one and
            // index 2 a last one. A non-child's index of -1 falls through to middle, or to last
            // when the group is empty.
            if (childCount == 1) {
                this.radii = this.singleRadii;
            } else if (index == 0) {
                if (segmentedGroup.getOrientation() == 0) {
                    this.radii = this.firstRadii;
                } else {
                    this.radii = this.firstVerticalRadii;
                }
            } else if (index == childCount - 1) {
                if (segmentedGroup.getOrientation() == 0) {
                    this.radii = this.lastRadii;
                } else {
                    this.radii = this.lastVerticalRadii;
                }
            } else {
                this.radii = this.middleRadii;
            }
        }

        return this.radii;
    }
}
