// Stand-in for the androidx ComponentActivity state restore (library internal): registry = its ActivityResultRegistry.
package k;

import android.os.Bundle;

public class SavedStateHolder {
    public final Registry registry = new Registry();

    public static class Registry {
        public Bundle state;

        public void restoreState(Bundle savedState) {
            this.state = savedState;
        }
    }
}
