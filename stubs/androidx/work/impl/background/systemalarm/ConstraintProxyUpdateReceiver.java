// Stand-in for androidx WorkManager (not on the class path): ConstraintProxyUpdateReceiver; a = its log tag.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxyUpdateReceiver {
    public static final String a = "ConstrntProxyUpdtRecvr";
}
