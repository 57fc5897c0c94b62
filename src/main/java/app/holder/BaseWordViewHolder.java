/*
 * Binds the views that every word row shares and wires the group view to the given click and
 * long-click handlers. It then styles the two text views from ThemeSettings and the dark-mode
 * flag. Subclasses use these public fields after super() returns, so any layout they inflate must
 * contain these ids.
 */
package app.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.ProgressView;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

public abstract class BaseWordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView micView;
    public final ImageView shareView;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    public final ViewGroup meaningLayout;
    public final View groupView;
    public final View editLayout;
    public final View altEditLayout;

    public BaseWordViewHolder(FragmentActivity mActivity, View view, View.OnClickListener clickListener, LongClickHandler longClickHandler) {
        super(view);
        this.micView = view.findViewById(R.id.mic);
        this.shareView = view.findViewById(R.id.share);
        this.primaryTextView = view.findViewById(R.id.text_view_1);
        this.secondaryTextView = view.findViewById(R.id.text_view_2);
        this.meaningLayout = view.findViewById(R.id.layout_meaning);
        this.groupView = view.findViewById(R.id.group_view);
        // Only the group view gets the row click and long-click handlers. A null handler, as
        // EmptyViewHolder passes, leaves the row without one.
        this.groupView.setOnClickListener(clickListener);
        this.groupView.setOnLongClickListener(longClickHandler);
        this.editLayout = view.findViewById(R.id.edit_layout);
        this.altEditLayout = view.findViewById(R.id.edit_layout1);
        ProgressView progressView = view.findViewById(R.id.circular_progress);
        TextView dateView = view.findViewById(R.id.date);
        ThemeSettings themeSettings = ThemeSettings.getInstance(mActivity);
        // COMPLEX_UNIT_PX takes the ThemeSettings sizes as raw pixels, so no further scaling by
        // density or font scale is applied.
        primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeSettings.primaryTextSize);
        secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeSettings.secondaryTextSize);
        // Some row layouts have no date view, so its size is set only when the lookup finds one.
        if (dateView!=null)
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeSettings.dateTextSize);
        // The colour resource depends on AppUtils.isDarkMode. The next line checks the mode again
        // on its own to pick the secondary colour.
        primaryTextView.setTextColor(AppUtils.isDarkMode(mActivity) ? mActivity.getResources().getColor(R.color.black5PercentColor) : mActivity.getResources().getColor(R.color.white5PercentColor));
        secondaryTextView.setTextColor(AppUtils.isDarkMode(mActivity) ? mActivity.getResources().getColor(R.color.black25PercentColor) : mActivity.getResources().getColor(R.color.fb_text_color_for_black));
    }
}
