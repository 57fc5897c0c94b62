/*
 * Relays radio-button check changes for a SegmentedGroup. It reverses the 200 ms transition on the
 * newly checked button's drawable and on the previously checked one, records the new id, then
 * notifies the group's own listener.
 */
package widget;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;

import com.solrivo.android.main.view.SegmentedGroup;

public final class CheckedChangeRelay implements RadioGroup.OnCheckedChangeListener {
	     public final SegmentedGroup group;

	     public CheckedChangeRelay(SegmentedGroup group) {
	         this.group = group;
	     }

	     @Override
	     public final void onCheckedChanged(RadioGroup group, int checkedId) {
	         SegmentedGroup segmentedGroup = this.group;
	         ((TransitionDrawable) segmentedGroup.drawableMap.get(checkedId)).reverseTransition(200);
	         // Zero marks that nothing was checked before. A missing drawable for the old id is
	         // tolerated, but checkedId must have an entry, or the call above throws
	         // NullPointerException.
	         if (segmentedGroup.lastCheckedId != 0) {
	             TransitionDrawable previousChecked = (TransitionDrawable) segmentedGroup.drawableMap.get
	                     (segmentedGroup.lastCheckedId);
	             if (previousChecked != null) {
	                 previousChecked.reverseTransition(200);
	             }
	         }

	         segmentedGroup.lastCheckedId = checkedId;
	         if (segmentedGroup.checkedChangeListener != null) {
	            segmentedGroup.checkedChangeListener.onCheckedChanged(group, checkedId);
	         }
	     }
	 }
