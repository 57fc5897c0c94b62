// Stand-in for SpecialEffectsController.Operation (package-private in androidx): a = final state, c = fragment.
package androidx.fragment.app;

public class f1_2 {
    public Object a;
    public Fragment c;
}
