package com.solrivo.android.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, under Robolectric: the manifest's launcher activity, or the
 * activity named by -Dactivity (with -Dextras=key=value,...), and prints what its screen shows.
 * -Dsteps=... then plays a user's steps, separated by ';': "share:TEXT" shares TEXT from another app, "tap:TEXT" taps the view showing
 * TEXT ("tap:@NAME" the view with id NAME), "type:TEXT" types into the first text field (of the dialog shown, if any), "enter" presses its keyboard's search key,
 * "back" presses back. A screen the app
 * starts is opened as the system would, and each screen is printed after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private Activity current;
    private int opened;

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) continue;
            if (pair[1].equals("true") || pair[1].equals("false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            else if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        // Share data announces to the address this setting names: this machine, in every run
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "share_address", "127.0.0.1");
        open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            if (step.startsWith("share:")) {
                // Another app shares the text to this one.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, step.substring(6))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                open(share.setComponent(share.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager())));
                continue;
            } else if (step.startsWith("tap:")) {
                // The dialog shown, if any, is on top of the screen
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), step.substring(4)) : null;
                if (view == null) view = find(current.getWindow().getDecorView(), step.substring(4));
                for (View window : windows()) if (view == null) view = find(window, step.substring(4));
                if (view == null) view = scrollTo(current.getWindow().getDecorView(), step.substring(4));
                while (view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (view == null) throw new AssertionError("nothing shows " + step.substring(4));
                // A row of a list or of a dialog's list is tapped as the list's item.
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), 0);
                } else view.performClick();
            } else if (step.startsWith("type:")) {
                EditText field = first(current.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) field = first(dialog.getWindow().getDecorView());
                for (View window : windows()) if (field == null) field = first(window);
                field.requestFocus();
                field.setText(step.substring(5));
            } else if (step.equals("enter")) {
                EditText field = first(current.getWindow().getDecorView());
                for (View window : windows()) if (field == null) field = first(window);
                field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else if (step.equals("back")) {
                current.onBackPressed();
            }
            idle();
            show();
            follow();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        show();
        if (++opened < 12) follow();
    }

    /** Runs what the app posted, its worker threads included, and its views' scrolls (a drawer) as frames would. */
    private void idle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            scroll(current.getWindow().getDecorView());
        }
    }

    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Opens the screen the app started, as the system would. */
    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) open(next);
    }

    private void show() {
        System.out.println("== " + current.getClass().getSimpleName() + ": " + current.getTitle() + (current.isFinishing() ? " (closed)" : ""));
        print(current.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        for (View window : windows()) {
            System.out.println("== window");
            print(window);
        }
    }

    /** The floating windows the app shows over other screens (the scan window). */
    static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (!view.getClass().getName().contains("Decor") && view.isShown()) windows.add(view);
        }
        return windows;
    }

    /** Scrolls each list on screen, as a user would, until a row of it shows text. */
    private static View scrollTo(View view, String text) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                View found = find(list, text);
                if (found != null) return found;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollTo(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text.trim())) return view;
        if (text.equals(view.getContentDescription())) return view;
        if (text.startsWith("@") && view.getId() > 0 && text.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText first(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof DrawerLayout) {
            for (int i = 1; i < ((ViewGroup) view).getChildCount(); i++) {
                View drawer = ((ViewGroup) view).getChildAt(i);
                if (((DrawerLayout) view).isDrawerOpen(drawer)) {
                    System.out.println("== drawer");
                    print(drawer);
                    return;
                }
            }
        }
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            System.out.println("[page] " + (page == null ? "" : page.data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof CompoundButton) {
            String kind = view instanceof CompoundButton ? "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] "
                    : view instanceof EditText ? "(input) " : view.hasOnClickListeners() ? "(button) " : "";
            System.out.println(kind + ((TextView) view).getText());
            if (view instanceof AutoCompleteTextView && ((AutoCompleteTextView) view).isPopupShowing()) {
                ListAdapter items = ((AutoCompleteTextView) view).getAdapter();
                for (int i = 0; i < items.getCount(); i++) System.out.println("  (suggestion) " + items.getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
