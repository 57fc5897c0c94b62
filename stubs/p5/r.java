// Stand-in for a Play services Tasks internal (not served): task executor type.
package p5;

import java.util.concurrent.Executor;

public interface r extends Executor {
}
