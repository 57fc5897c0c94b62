// Stand-in for the Play Core split install session state type (not served): SplitInstallSessionState and the
// local installer's session state implement it.
package splitinstall;

public interface SplitInstallState {
}
