// Stand-in for Google Mobile Ads client flags (not served): d.c.zze() is off.
package n3;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final t_2 c = this;

    public boolean zze() {
        return false;
    }
}
