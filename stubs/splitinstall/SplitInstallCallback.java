// Stand-in for a Play Core internal (not served): split install callback.
package splitinstall;

public interface SplitInstallCallback {
    void zza();

    void zzc();

    void onError(int errorCode);
}
