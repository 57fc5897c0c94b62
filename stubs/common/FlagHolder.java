// Stand-in for an encoder field flag copied in (library internal): tag and whether it is inverted.
package common;

public class FlagHolder {
    public final int tag;
    public final boolean inverted;

    public FlagHolder(int tag, boolean inverted) {
        this.tag = tag;
        this.inverted = inverted;
    }
}
