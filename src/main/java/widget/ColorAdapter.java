/*
 * Supplies grid cells for the colors in ColorPickerView: each cell is an inflated ImageView tinted
 * with the color string at its position, and recycled views are reused through a ViewHolder stored
 * in the view's tag.
 */
package widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.view.ColorPickerView;

public final class ColorAdapter extends BaseAdapter {
	public final LayoutInflater inflater;

	public ColorAdapter(ActivitySettings c) {
		inflater = LayoutInflater.from(c);
	}

	@Override
	public final int getCount() {
		// colorCount must not exceed colors.length, or getView and getItem index past the end of
		// the array.
		return ColorPickerView.colorCount;
	}

	@Override
	public final Object getItem(int position) {
		return ColorPickerView.colors[position];
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			holder.image = (ImageView) inflater.inflate(
					R.layout.color_grid, null);
			holder.image.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		holder.image.setColorFilter(Color
				.parseColor(ColorPickerView.colors[position]));
		return holder.image;

	}

}
