/*
 * Holds a grid cell's ImageView so ColorAdapter can reuse it through the view tag.
 */
package widget;

import android.widget.ImageView;

public final class ViewHolder {
	public ImageView image;
}
