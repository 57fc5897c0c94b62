package com.solrivo.android.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filterable;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, under Robolectric: the manifest's launcher activity, or the
 * activity named by -Dactivity (with -Dextras=key=value,...), and prints what its screen shows.
 * -Dsteps=... then plays a user's steps, separated by ';': "share:TEXT" shares TEXT from another app, "tap:TEXT" taps the view showing
 * TEXT ("tap:@NAME" the view with id NAME; a text field is focused), "hold:TEXT" long-presses it, "type:TEXT" types into the focused
 * text field, else the first (of the dialog shown, if any), "enter" presses its keyboard's search key, "say:TEXT" lets the screen's
 * recognizer hear TEXT (the microphone allowed), "back" presses back: the popup or dialog on top gets it, else the screen. A screen
 * the app starts is opened as the system would, over the one below, which comes back with the result when it closes; each screen is
 * printed after each step, with a toast shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The screens opened, the current one first, and the starts that opened them. */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final ArrayDeque<IntentForResult> starts = new ArrayDeque<>();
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
        open(new IntentForResult(intent, -1));
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("-- " + step);
            int toasts = ShadowToast.shownToastCount();
            if (step.startsWith("share:")) {
                // Another app shares the text to this one.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, step.substring(6))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                open(new IntentForResult(share, -1));
                continue;
            } else if (step.startsWith("tap:") || step.startsWith("hold:")) {
                String text = step.substring(step.indexOf(':') + 1);
                // A text box's open list of suggestions is on top.
                boolean picked = false;
                for (View root : roots()) picked = picked || pick(root, text);
                if (!picked) press(reach(text), step.startsWith("hold:"));
            } else if (step.startsWith("type:")) {
                EditText field = field();
                field.requestFocus();
                field.setText(step.substring(5));
                idle();
                // Robolectric's windows stay hidden to the app, so a text box with suggestions drops its list down as it would on screen.
                if (field instanceof AutoCompleteTextView && ((AutoCompleteTextView) field).enoughToFilter() && !((AutoCompleteTextView) field).isPopupShowing()
                        && ((AutoCompleteTextView) field).getAdapter() != null && ((AutoCompleteTextView) field).getAdapter().getCount() > 0) {
                    ((AutoCompleteTextView) field).showDropDown();
                }
            } else if (step.equals("enter")) {
                field().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else if (step.startsWith("say:")) {
                // The user allows the microphone where the screen asks for it; its recognizer hears the text.
                if (current().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
                    if (shadowOf(current()).getLastRequestedPermission() != null) {
                        current().onRequestPermissionsResult(shadowOf(current()).getLastRequestedPermission().requestCode,
                                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
                    }
                }
                ShadowLooper.idleMainLooper();
                ShadowSpeechRecognizer speech = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
                speech.triggerOnReadyForSpeech(new Bundle());
                Bundle heard = new Bundle();
                heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(step.substring(4))));
                speech.triggerOnResults(heard);
            } else if (step.equals("back")) {
                // Back goes to the window on top: a popup menu or a text box's list is dismissed, a dialog cancelled if it may be.
                View top = null;
                Dialog dialog = ShadowDialog.getLatestDialog();
                for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
                    if (view.isShown() && (view.getClass().getName().endsWith("PopupDecorView") || dialog != null && view == dialog.getWindow().getDecorView())) top = view;
                }
                if (top == null) current().onBackPressed();
                else for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            settle(toasts);
        }
    }

    private Activity current() {
        return screens.peek().get();
    }

    /** The focused text field of the newest window that holds one, else its first. */
    private EditText field() {
        for (View root : roots()) {
            if (root.findFocus() instanceof EditText) return (EditText) root.findFocus();
            if (first(root) != null) return first(root);
        }
        return null;
    }

    /** The view showing text in the newest window that shows it, or in a list or scrolling view scrolled to it, as a user would. */
    private View reach(String text) throws Exception {
        View view = null;
        for (View root : roots()) if (view == null) view = find(root, text);
        if (view == null) view = scrollTo(current().getWindow().getDecorView(), text);
        View hidden = view == null ? find(current().getWindow().getDecorView(), text, true) : null;
        if (hidden != null) {
            // What lies past the edge of a scrolling view is scrolled into sight.
            hidden.requestRectangleOnScreen(new Rect(0, 0, hidden.getWidth(), hidden.getHeight()), true);
            idle();
            if (onScreen(hidden)) view = hidden;
        }
        if (view == null) throw new AssertionError("nothing shows " + text);
        return view;
    }

    /** Taps (or long-presses) the view as a finger would: the view holding it that takes the touch, or its row as its list's item; a text field is focused. */
    private static void press(View view, boolean hold) {
        while (!(hold ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view instanceof EditText) view.requestFocus();
        if (!(hold ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            if (hold) list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
            else list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (hold) view.performLongClick();
        else view.performClick();
    }

    /** Opens the screen the intent names or resolves to over the current one, which stops (or closes, if it finished), as the system would. */
    private void open(IntentForResult start) throws Exception {
        // A chooser offers the apps that take its intent: here this app alone, which the user picks.
        Intent intent = new Intent(Intent.ACTION_CHOOSER.equals(start.intent.getAction()) ? start.intent.getParcelableExtra(Intent.EXTRA_INTENT) : start.intent);
        ComponentName screen = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (screen == null) return;
        if (!screens.isEmpty() && current().isFinishing()) close(false);
        else if (!screens.isEmpty()) screens.peek().windowFocusChanged(false).pause().stop();
        Class<? extends Activity> type = Class.forName(screen.getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent.setComponent(screen)).setup().windowFocusChanged(true));
        starts.push(start);
        settle(ShadowToast.shownToastCount());
    }

    /** Runs what the step set going, closes the screens it finished, prints the screen and opens the one it started. */
    private void settle(int toasts) throws Exception {
        idle();
        while (screens.size() > 1 && current().isFinishing()) {
            close(true);
            idle();
        }
        show();
        if (ShadowToast.shownToastCount() > toasts) System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        // The screen the app started, as the application's list of starts records it.
        IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && ++opened < 12) open(next);
    }

    /** Closes the current screen: the one below gets the result it was started for, and comes back if asked. */
    private void close(boolean back) {
        ActivityController<? extends Activity> closed = screens.pop();
        IntentForResult start = starts.pop();
        closed.windowFocusChanged(false).pause().stop().destroy();
        if (screens.isEmpty()) return;
        if (back) screens.peek().restart();
        if (start.requestCode >= 0) shadowOf(current()).receiveResult(start.intent, shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
        if (back) screens.peek().resume().windowFocusChanged(true);
    }

    /** Runs what the app posted, its worker threads included, and its views' scrolls (a drawer) as frames would. */
    private void idle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            scroll(current().getWindow().getDecorView());
        }
    }

    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    private void show() {
        System.out.println("== " + current().getClass().getSimpleName() + ": " + current().getTitle() + (current().isFinishing() ? " (closed)" : ""));
        print(current().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        for (View window : windows()) {
            System.out.println("== window");
            print(window);
        }
        for (View menu : menus()) {
            System.out.println("== menu");
            print(menu);
        }
    }

    /** The windows on screen, the newest first: popup menus, the dialog shown, the current screen, floating windows. */
    private List<View> roots() {
        List<View> roots = menus();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(current().getWindow().getDecorView());
        roots.addAll(windows());
        return roots;
    }

    /** The floating windows the app shows over other screens (the scan window). */
    static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (!view.getClass().getName().contains("Decor") && view.isShown()) windows.add(view);
        }
        return windows;
    }

    /** The popup menus shown, the newest first (a text box's list of suggestions is printed with the box). */
    static List<View> menus() {
        List<View> menus = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getName().endsWith("PopupDecorView") && view.isShown() && (AppDriver.listIn(view) == null || !(AppDriver.listIn(view).getAdapter() instanceof Filterable))) menus.add(0, view);
        }
        return menus;
    }

    /** Picks the suggestion showing text from the open drop-down list of a text box under view, as a user's tap would. */
    private static boolean pick(View view, String text) {
        if (view instanceof AutoCompleteTextView && ((AutoCompleteTextView) view).isPopupShowing()) {
            ListAdapter items = ((AutoCompleteTextView) view).getAdapter();
            for (int i = 0; i < items.getCount(); i++) {
                if (!String.valueOf(items.getItem(i)).equals(text)) continue;
                ((AutoCompleteTextView) view).setListSelection(i);
                ((AutoCompleteTextView) view).performCompletion();
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pick(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** True when some of the view is on screen: not scrolled or paged out of its window. */
    private static boolean onScreen(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    /** The open drawer of a DrawerLayout, which is all that shows of it. */
    private static View drawer(View view) {
        for (int i = 1; view instanceof DrawerLayout && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((DrawerLayout) view).isDrawerOpen(((ViewGroup) view).getChildAt(i))) return ((ViewGroup) view).getChildAt(i);
        }
        return null;
    }

    /** Scrolls each list on screen, as a user would, until a row of it shows text. */
    private static View scrollTo(View view, String text) {
        if (drawer(view) != null) return scrollTo(drawer(view), text);
        if (view instanceof RecyclerView && onScreen(view)) {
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
        return find(view, text, false);
    }

    /** The view under view showing text (or named by "@" and its id); only on screen, unless all. */
    private static View find(View view, String text, boolean all) {
        if (all ? view.getVisibility() != View.VISIBLE : !onScreen(view)) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text.trim())) return view;
        if (text.equals(view.getContentDescription())) return view;
        if (text.startsWith("@") && view.getId() > 0 && text.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, all);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText first(View view) {
        if (view instanceof EditText && onScreen(view)) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        // A page that Robolectric does not lay out (no height) is still shown
        if (!onScreen(view) && !(view instanceof WebView && view.isShown())) return;
        if (drawer(view) != null) {
            System.out.println("== drawer");
            print(drawer(view));
            return;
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
        } else if (view.getClass() == View.class && view.getBackground() != null) {
            // A plain shape, such as a marker of the lives left
            System.out.println("■");
        }
    }
}
