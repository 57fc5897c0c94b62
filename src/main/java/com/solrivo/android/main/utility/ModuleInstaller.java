/*
 * Keeps one lazily created shared instance whose install call asks the split-install manager to
 * start installing a fixed feature module, reporting through the given listener.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import install.InstallListener;

/**
 * Installs the grammar feature module on demand through the split-install manager.
 */
public final class ModuleInstaller {
    private static ModuleInstaller instance;
    public final SplitInstallManager manager = new SplitInstallManager();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ModuleInstaller getInstance() {
        if (instance == null) {
            instance = new ModuleInstaller();
        }
        return instance;
    }

    public void install(Activity activity, InstallListener listener) {
        // The module name is fixed, so every call requests the same module.
        manager.startInstall("module_grmr", listener);
    }
}
