// Stand-in for the Google native-templates NativeTemplateStyle (ads not served; R8 put it in okhttp3): default style.
package okhttp3;

public class n_2 {
}
