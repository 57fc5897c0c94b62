/*
 * Robolectric tests of the first-run screens. DemoActivity's agree button only records the "k76"
 * preference, finishes and starts a launcher intent once its terms box is ticked. Its two legal
 * links start intents that differ only in the "for_policy" extra, and the policy intent is then
 * fed to ShowTermsAndCondition.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreensTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and click handlers
     * exist before a test uses them.
     */
    private DemoActivity welcome() {
        return Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    @Test
    public void agreeNeedsTheTermsCheckedThenStoresK76AndStartsTheLauncher() {
        DemoActivity activity = welcome();
        assertEquals("Version: 1.0", activity.mVersionName.getText().toString());
        assertEquals("Code: 1", activity.mVersionCode.getText().toString());

        // With the box unticked the click must only toast: the preference stays at its default of
        // false and no intent is queued, so getNextStartedActivity returns null.
        activity.findViewById(R.id.agree_id).performClick();
        assertEquals("Please Check Terms and Condition", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.getBoolean(activity, "k76", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A null view is passed, so the handler must toggle the box without reading its argument.
        activity.onCheckClick(null);
        activity.findViewById(R.id.agree_id).performClick();
        assertTrue(PrefUtils.getBoolean(activity, "k76", false));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    @Test
    public void checkClickTogglesTheBoxAndTheAgreeButton() {
        DemoActivity activity = welcome();
        activity.onCheckClick(null);
        assertTrue(activity.mTermsAndConditionCB.isChecked());
        // The source id is read while the box is ticked, because the next toggle swaps the
        // background for the disabled drawable.
        int enabled = shadowOf(activity.mAgreeButton.getBackground()).getCreatedFromResId();
        activity.onCheckClick(null);
        assertFalse(activity.mTermsAndConditionCB.isChecked());
        assertEquals(R.drawable.round_button_background_boarder_enable_welcome_screen, enabled);
        assertEquals(R.drawable.round_button_background_boarder_enable_welcome_screen_disable,
                shadowOf(activity.mAgreeButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void termsLinksOpenTheTermsOrThePrivacyPolicy() {
        DemoActivity activity = welcome();
        activity.findViewById(R.id.terms_and_service).performClick();
        // Started intents are queued in order, so the first one taken is the terms link's and the
        // second the policy link's.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.terms_and_condition3).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        // Read with a default of false, the terms intent passes whether it sets the flag to false
        // or leaves it out.
        assertFalse(terms.getBooleanExtra("for_policy", false));
        assertTrue(policy.getBooleanExtra("for_policy", false));

        ShowTermsAndCondition page = Robolectric.buildActivity(ShowTermsAndCondition.class, policy).setup().get();
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));
    }

    @Test
    public void licenceShowsBothLegalNoticesInOrder() {
        LicenceActivity activity = Robolectric.buildActivity(LicenceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // indexOf gives -1 for absent text, so this holds only when both headings are present and
        // "Legal notice" comes first.
        assertTrue(page.indexOf("Legal notice") >= 0 && page.indexOf("Legal notice") < page.indexOf("Open source"));
    }
}
