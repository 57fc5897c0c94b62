// Stand-in for Play Core SplitInstallSessionState (not served).
package splitinstall;

public interface SplitInstallState {
}
