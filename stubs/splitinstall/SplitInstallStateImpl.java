// Stand-in for a Play Core internal (not served): split install session state.
package splitinstall;

public class SplitInstallStateImpl implements SplitInstallState {
    public long sessionId;
}
