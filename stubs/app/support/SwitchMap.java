// Stand-in for a compiler-made enum switch map (library internal): the round menu state's ordinal to its case.
package app.support;

public final class SwitchMap {
    public static final int[] menuState = new int[16];
}
