/*
 * Shows a terms-acceptance screen with the app's version name and code and fixed colours. The
 * agree button's background follows the checkbox through updateAgreeButton, but the click itself
 * is checked in onAgreeClick. Agreeing with the box ticked stores "k76" as true, closes this
 * screen and starts the package's launch intent; the other handlers open ShowTermsAndCondition,
 * with a "for_policy" flag for the policy link.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

public class DemoActivity extends AppCompatActivity {

    public CompoundButton mTermsAndConditionCB;
    public TextView mAgreeButton;
    public TextView mVersionName;
    public TextView mVersionCode;

    public TextView mTermsAndCondiTV;
    public TextView mTapTV;
    public TextView mAcceptTV;
    public TextView mAppNameTV2;
    public TextView mTermsTV;
    public TextView mTermsAndCondiTV1;

    public View mBackGroundView;
    public View mBottomLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        try {
            // requestWindowFeature must be called before any content is set, which is why it comes
            // before super.onCreate and setContentView; a missing action bar makes hide throw, and
            // that exception is ignored.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getSupportActionBar().hide();
        } catch (Exception ex) {

        }
        super.onCreate(savedInstanceState);
        byte[] bytes = AppUtils.bytes;
        setContentView(R.layout.demo_activity);
        mBackGroundView = findViewById(R.id.welcome_screen_bac);
        divider = findViewById(R.id.divider);
        mAgreeButton = (TextView) findViewById(R.id.agree_id);
        mVersionCode = (TextView) findViewById(R.id.version_code);
        mVersionName = (TextView) findViewById(R.id.version_name);
        mTermsAndConditionCB = (CompoundButton) findViewById(R.id.cb_agree_terms_cond);
        mBottomLayout = findViewById(R.id.bottom_layout);

        mTermsAndCondiTV = (TextView) findViewById(R.id.terms_and_condition3);
        mTapTV = (TextView) findViewById(R.id.tap);
        mAcceptTV = (TextView) findViewById(R.id.accept);
        mAppNameTV2 = (TextView) findViewById(R.id.app_name_2);
        mTermsTV = (TextView) findViewById(R.id.terms_and_service);
        mTermsAndCondiTV1 = (TextView) findViewById(R.id.terms_and_condition1);

        mBackGroundView.setBackground(getResources().getDrawable(R.drawable.welcome_screen_background));

        String versionName = getResources().getString(R.string.version);
        mVersionName.setText(versionName + ": " + AppUtils.getVersionName(this));
        String versionCode = getResources().getString(R.string.code);
        int code;
        try {
            // Read from the installed package; if the package info is not found, the screen shows
            // -1.
            code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            code = -1;
        }
        mVersionCode.setText(versionCode + ": " + code);

        try {
            // If the view is missing, findViewById returns null and the resulting exception is
            // logged instead of stopping the screen.
            findViewById(R.id.boarder).getLayoutParams().height = 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBottomLayout.setBackgroundColor(getResources().getColor(R.color.home_screen_background_bottom_for_sohid));
        mTapTV.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        mAcceptTV.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        mAppNameTV2.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        mTermsTV.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        mTermsAndCondiTV.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        mTermsAndCondiTV1.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        try {
            divider.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button starts with the enabled background whatever the checkbox state is;
        // onCheckClick keeps it in sync after the first tap.
        updateAgreeButton(true);
    }

    public View divider;

    /**
     * Changes only the background drawable; clicks are not blocked, so onAgreeClick re-checks the
     * checkbox itself.
     */
    public final void updateAgreeButton(boolean selected) {
        byte[] bytes = AppUtils.bytes;
        if (selected) {
            mAgreeButton.setBackground(getResources().getDrawable(R.drawable.round_button_background_boarder_enable_welcome_screen));
        } else {
            mAgreeButton.setBackground(getResources().getDrawable(R.drawable.round_button_background_boarder_enable_welcome_screen_disable));
        }

    }

    /**
     * Start program after user agree the terms and condition.
     *
     * @param view the clicked agree button
     */
    public void onAgreeClick(View view) {

        if (!mTermsAndConditionCB.isChecked()) {
            Toast.makeText(this, "Please Check Terms and Condition", Toast.LENGTH_LONG).show();
            return;
        }
        // The preference is written before finish, so the started activity can read it.
        PrefUtils.putBoolean(this, "k76", true);
        finish();
        // Starts the package's launcher entry again instead of returning to a previous activity,
        // since this screen has just been finished.
        Intent returnToMainActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(returnToMainActivity);
    }

    public void onCheckClick(View view) {
        // Lets taps on the surrounding view toggle the box and keeps the button background matched
        // to the new state.
        mTermsAndConditionCB.setChecked(!mTermsAndConditionCB.isChecked());
        updateAgreeButton(mTermsAndConditionCB.isChecked());
    }

    public void onClickShowTermsAndCondition(View view) {
        startActivity(new Intent(this, ShowTermsAndCondition.class));
    }

    /**
     * Opens the terms and conditions screen.
     *
     * @param view the clicked terms and conditions link
     */
    public void onTosClick(View view) {
        startActivity(new Intent(this, ShowTermsAndCondition.class));
    }

    /**
     * Opens the terms screen showing the privacy policy.
     *
     * @param view the clicked privacy policy link
     */
    public void onPrivacyPolicyClick(View view) {
        Intent intent = new Intent(this, ShowTermsAndCondition.class);
        intent.putExtra("for_policy", true);
        startActivity(intent);
    }
}
