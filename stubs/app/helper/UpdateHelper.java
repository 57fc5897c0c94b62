// Stand-in for the Play in-app update screen (Play Core is not served): an Activity the update dialog finishes.
package app.helper;

public class UpdateHelper extends android.app.Activity {
}
