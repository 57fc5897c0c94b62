/*
 * Receives database-loading and module-install callbacks for DBhandlerActivity and turns each into
 * an action chosen by mode. onPrepared, onLoaded and onFailed forward to the activity whatever the
 * mode. onInstalled starts an activity by explicit package and class name. Mode 0 and the default
 * mode first check that the module file at PrefUtils.getModulePath exists, and otherwise start
 * ModuleInstaller with an AppCallback wrapping this listener; the other modes launch directly.
 * onInstallFailed shows the same network error toast in every mode.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;

import app.callback.AppCallback;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ModuleInstaller;
import com.solrivo.android.main.utility.PrefUtils;

import java.io.File;

import callback.DbErrorListener;
import install.InstallListener;

public final class DBhandlerInstallListener implements DbErrorListener,
        InstallListener {

    /**
     * Selects the branch in onInstalled and onInstallFailed; the database callbacks ignore it.
     */
    public final int mode;
    public final DBhandlerActivity activity;

    public DBhandlerInstallListener(DBhandlerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        this.activity.onDatabasePrepared();
    }

    @Override
    public void onLoaded(Object paramObject) {
        this.activity.onDatabaseLoaded();
    }

    @Override
    public void onInstalled() {
        DBhandlerActivity localActivity;
        switch (this.mode) {
            default:
                localActivity = this.activity;
                // Any mode other than 0–5 and 7 lands here. If the module file exists, the
                // activity is launched at once; if not, ModuleInstaller installs it and reports to
                // an AppCallback built with 5 and this listener.
                if (new File(PrefUtils.getModulePath(localActivity)).exists()) {
                    try {
                        Intent localIntent = new Intent();
                        localIntent.setClassName("com.bddroid.android.myanmar", "com.sathi.android.tool.grammar.GrammarAdvanceActivity");
                        localActivity.startActivity(localIntent);
                    } catch (Exception localException1) {
                        // A launch failure, such as a component that cannot be found, is printed
                        // and not rethrown, so usage is still tracked below.
                        localException1.printStackTrace();
                    }
                    // Usage is tracked only on the launch path, not when an install is started
                    // instead.
                    DBhandlerActivity.trackUsage();
                } else {
                    ModuleInstaller.getInstance().install(localActivity, new AppCallback(5, this));
                }
                return;
            case 0:
                localActivity = this.activity;
                // Same module-file check as the default mode, but a missing module is installed
                // with an AppCallback built with 4, and a different class is launched.
                if (new File(PrefUtils.getModulePath(localActivity)).exists()) {
                    try {
                        Intent localIntent = new Intent();
                        localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_grmr.grammar.GrammarActivity");
                        localActivity.startActivity(localIntent);
                    } catch (Exception localException1) {
                        localException1.printStackTrace();
                    }
                    DBhandlerActivity.trackUsage();
                } else {
                    ModuleInstaller.getInstance().install(localActivity, new AppCallback(4, this));
                }
                return;
            case 1:
                localActivity = this.activity;
                // Modes 1 to 5 and 7 launch without checking for the module file; each launch
                // error is printed and the method returns normally.
                try {
                    Intent localIntent = new Intent();
                    localIntent.setClassName("com.bddroid.android.myanmar", "org.billthefarmer.editor.Editor");
                    localActivity.startActivity(localIntent);
                } catch (Exception localException3) {
                    localException3.printStackTrace();
                }
                return;
            case 2:
                localActivity = this.activity;
                try {
                    Intent localIntent = new Intent();
                    localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_ocr.activity.GraphActivity");
                    localActivity.startActivity(localIntent);
                } catch (Exception localException4) {
                    localException4.printStackTrace();
                }
                return;
            case 3:
                localActivity = this.activity;
                try {
                    Intent localIntent = new Intent();
                    localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_bckup.activity.ActivityBackupRestore");
                    // Started for a result with request code 104, so the outcome comes back
                    // through the activity's onActivityResult under that code.
                    localActivity.startActivityForResult(localIntent, 104);
                } catch (Exception localException5) {
                    localException5.printStackTrace();
                }
                return;
            case 4:
                localActivity = this.activity;
                try {
                    Intent localIntent = new Intent();
                    localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_ocr.activity.HomophonesActivity");
                    // Modes 4 and 5 open the same activity and differ only in the title extra they
                    // pass.
                    localIntent.putExtra("title", "Homonyms");
                    localActivity.startActivity(localIntent);
                } catch (Exception localException6) {
                    localException6.printStackTrace();
                }
                return;
            case 5:
                localActivity = this.activity;
                try {
                    Intent localIntent = new Intent();
                    localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_ocr.activity.HomophonesActivity");
                    localIntent.putExtra("title", "Homophones");
                    localActivity.startActivity(localIntent);
                } catch (Exception localException7) {
                    localException7.printStackTrace();
                }
                return;
            // Mode 7 has no body, so it falls out of the switch into the launch below; it is the
            // only mode that reaches that code.
            case 7:
        }
        DBhandlerActivity localActivity1 = this.activity;
        try {
            Intent localIntent = new Intent();
            localIntent.setClassName("com.bddroid.android.myanmar", "com.solrivo.android.module_ocr.appmgr.activity.APPManaagerActivity");
            localActivity1.startActivity(localIntent);
        } catch (Exception localException8) {
            localException8.printStackTrace();
        }
    }

    @Override
    public void onInstallFailed(Exception paramException) {
        DBhandlerActivity localActivityInstallState;
        // Every branch, including mode 0, which falls out of the switch to the final call, shows
        // the same message, so the mode does not change the failure outcome.
        switch (this.mode) {
            default:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 7:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 5:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 4:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 3:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 2:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 1:
                localActivityInstallState = this.activity;
                AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
                return;
            case 0:
        }
        localActivityInstallState = this.activity;
        AppUtils.showToast(localActivityInstallState, "Failed to install. Please check network connection", 1);
    }

    @Override
    public void onFailed() {
        this.activity.onDatabaseFailed();
    }
}
