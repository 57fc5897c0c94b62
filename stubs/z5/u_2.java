// Stand-in for the Play Core split install listener registry (not served).
package z5;

import java.util.ArrayList;

public class u_2 {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void g(Object state) {
    }
}
