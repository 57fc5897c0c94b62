/*
 * Base for fragments whose list scrolling drives a quick return footer and the host's tab strip.
 * onAttach binds the host. initQuickReturn then builds an AdBannerHolder from the strip, footer
 * and offsets, and attachScrollListener adds a ScrollDirectionListener to it, so the calls must
 * run in that order.
 */
package app.controller;

import android.os.Bundle;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ScrollDirectionListener;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;

import app.host.TabStripHost;
import app.quickreturn.AdBannerHolder;
import app.quickreturn.BehaviorConfig;

import java.util.ArrayList;

public abstract class QuickReturnFragment extends Fragment {
    public TabStripHost quickReturnListener;
    public AdBannerHolder quickReturnHelper;
    public FloatingActionButton fab;
    public View quickReturnFooter;
    public int footerOffset;
    public final int footerMargin = 4;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Our interaction host will be the container Activity
        if (context instanceof TabStripHost) {
            this.quickReturnListener = (TabStripHost) context;
        } else {
            // Thrown during attach, so a host that is not a TabStripHost fails as soon as the
            // fragment is added.
            throw new ClassCastException("Parent container must implement the QuickReturnInterface");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        attachScrollListener();
    }
    public void initQuickReturn(View view) {
        fab =  view.findViewById(R.id.fab);
        int tabStripHeight = getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        int footerHeight = getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        // Strip height negated plus the 4 dp margin: a 56 px strip with a 12 px margin gives -44.
        footerOffset = -tabStripHeight + AppUtils.dpToPx(getResources(), footerMargin);
        quickReturnFooter = view.findViewById(R.id.quick_return_footer);
        BehaviorConfig config = new BehaviorConfig(5);
        config.tabStrip = quickReturnListener.getTabStrip();
        config.footerOffset = footerOffset;
        config.footer = quickReturnFooter;
        config.footerHeight = footerHeight;
        config.enabled = true;
        quickReturnHelper = new AdBannerHolder(config);
    }

    public void attachScrollListener(){
        AdBannerHolder helper = this.quickReturnHelper;
        ScrollDirectionListener listener = new ScrollDirectionListener(3, this);
        ArrayList listeners = helper.scrollListeners;
        // A null helper throws here, and a helper without a list gets nothing. Each call adds a
        // new listener, so calling it twice registers two.
        if (listeners != null) {
            listeners.add(listener);
        }
    }
}
