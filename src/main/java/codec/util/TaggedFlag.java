/*
 * Final subclass of FlagHolder that passes its tag and inverted flag straight through.
 */
package codec.util;

import common.FlagHolder;

public final class TaggedFlag extends FlagHolder {
    public TaggedFlag(int tag, boolean inverted) {
        super(tag, inverted);
    }
}
