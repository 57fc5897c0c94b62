package install;

/**
 * Result of a feature-module install.
 */
public interface InstallListener {
    void onInstalled();

    void onInstallFailed(Exception e);
}
