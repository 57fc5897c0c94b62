// Stand-in for the app's ad manager (ads not served): there are no ads to show or refresh.
package ads;

public final class AdManager {
    public static final AdManager instance = new AdManager();

    public void onSettingsClosed() {
    }

    public void onExit() {
    }

    public void refresh() {
    }
}
