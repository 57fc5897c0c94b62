/*
 * Robolectric tests drive FileChooserActivity two ways: through the intent the settings screen
 * starts from its backup row, and built directly with intent extras for a regex filter,
 * confirmation dialogs, folder mode and folder creation. Helpers read the chooser's RecyclerView
 * by binding fresh view holders against its adapter and turning each row into "label:icon" text,
 * so a whole listing compares as one string. tap finds a row by its label in that string and
 * clicks the bound view. Most tests first build a "run" folder with folder(), and outcomes are
 * read from the shadow's result code and result intent.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.filepicker.FileChooserActivity;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import filechooser.FileListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file chooser, opened where the app takes the backup folder from the user and with the options a caller can give. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {

    /** Row position of the chooser's list, bound as the list would. */
    private static View row(FileChooserActivity chooser, int position) {
        // A new holder is made in a throwaway FrameLayout parent with view type 0 and then bound,
        // so its click goes through whatever listener the adapter sets while binding.
        FileListAdapter adapter = (FileListAdapter) ((RecyclerView) chooser.findViewById(R.id.linearLayoutFiles)).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(chooser), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each row as label:icon, in order. */
    private static String shown(FileChooserActivity chooser) {
        StringBuilder rows = new StringBuilder();
        FileListAdapter adapter = (FileListAdapter) ((RecyclerView) chooser.findViewById(R.id.linearLayoutFiles)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = row(chooser, i);
            // The shadow reports which drawable resource the icon was created from, and its entry
            // name, such as folder_icon, goes into the text.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
            rows.append(((TextView) row.findViewById(R.id.label)).getText()).append(':')
                    .append(chooser.getResources().getResourceEntryName(icon)).append(' ');
        }
        // trim drops the single space left after the last row.
        return rows.toString().trim();
    }

    /** Taps the row showing label. */
    private static void tap(FileChooserActivity chooser, String label) {
        // Index i in the split matches adapter position i, which holds because every label used in
        // these tests is one word.
        String[] rows = shown(chooser).split(" ");
        for (int i = 0; i < rows.length; i++) {
            // The ":" suffix makes "run" match only a row labelled exactly run, and not a label
            // that merely starts with it.
            if (rows[i].startsWith(label + ":")) row(chooser, i).performClick();
        }
    }

    private static int visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** A folder made for the run, holding a folder and two files. */
    private static File folder(File parent) throws Exception {
        File folder = new File(parent, "run");
        // mkdirs creates both run and zeta, so the two files below have a folder to go in.
        new File(folder, "zeta").mkdirs();
        new File(folder, "backup.db").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        return folder;
    }

    @Test
    public void theBackupFolderIsBrowsedMadeAndPickedFromSettingsAndTheExportGoesThere() throws Exception {
        DictionaryActivity main = AppDriver.startDictionary();
        // run is made in the folder that holds the current export file, which is where the chooser
        // is expected to open.
        File start = folder(new File(PrefUtils.getExportPath(main)).getParentFile());
        DictionaryActivityTest.tapDrawerRow(main, "Settings");
        ActivitySettings settings = (ActivitySettings) AppDriver.openNext();
        // The settings pager is moved to page 2, and the wait lasts until that page's fragment has
        // built its root view.
        settings.pager.setCurrentItem(2);
        AppDriver.waitFor(() -> settings.appFragment != null && settings.appFragment.rootView != null);
        ((View) DictionaryActivityTest.find(settings.appFragment.rootView, "Auto backup to storage").getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        // Robolectric does not launch the requested activity, so the recorded intent is replayed
        // into a chooser built here.
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, request.intent).setup().get();
        assertEquals(start.getParentFile().getName(), chooser.getTitle().toString());

        tap(chooser, "run");
        assertEquals("run", chooser.getTitle().toString());
        // Without a filter, the parent entry comes first, then the folder, then both files with
        // the grey document icon.
        assertEquals("..:parent_folder_icon zeta:folder_icon backup.db:document_gray notes.txt:document_gray", shown(chooser));
        assertEquals(View.VISIBLE, visible(chooser, R.id.buttonAdd));
        assertEquals(View.VISIBLE, visible(chooser, R.id.buttonOk));

        chooser.findViewById(R.id.buttonAdd).performClick();
        AppDriver.waitFor(() -> true);
        DictionaryActivityTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Backups");
        // Accepting the name makes the folder inside the folder being shown, which is run.
        DictionaryActivityTest.choose(null, "Accept");
        assertTrue(new File(start, "Backups").isDirectory());
        assertTrue(shown(chooser).endsWith("Backups:folder_icon"));

        tap(chooser, "Backups");
        assertEquals("Backups", chooser.getTitle().toString());
        chooser.findViewById(R.id.buttonOk).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chooser's result is handed back to settings by hand, and the export path then
        // becomes the picked folder plus dictionary_backup.db.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(new File(start, "Backups/dictionary_backup.db").getPath(), PrefUtils.getExportPath(settings));
    }

    @Test
    public void aMatchingFileIsReturnedOnceConfirmedAndOthersAreGreyed() throws Exception {
        File start = folder(RuntimeEnvironment.getApplication().getFilesDir());
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, new Intent()
                .putExtra("input_start_folder", start.getPath()).putExtra("input_regex_filter", ".*\\.db")
                .putExtra("input_show_confirmation_on_select", true)).setup().get();
        // With the ".*\.db" filter, only backup.db gets file_icon, while notes.txt stays grey; no
        // folder_mode or create flag is given, and Add and Ok are hidden.
        assertEquals("..:parent_folder_icon zeta:folder_icon backup.db:file_icon notes.txt:document_gray", shown(chooser));
        assertEquals(View.GONE, visible(chooser, R.id.buttonAdd));
        assertEquals(View.GONE, visible(chooser, R.id.buttonOk));
        assertEquals(View.VISIBLE, visible(chooser, R.id.buttonCancel));

        tap(chooser, "backup.db");
        assertEquals("Select the file backup.db?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Answering No leaves the chooser open, and tapping the file again brings back the same
        // question.
        DictionaryActivityTest.choose(null, "No");
        assertFalse(chooser.isFinishing());
        tap(chooser, "backup.db");
        DictionaryActivityTest.choose(null, "Yes");
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The picked file comes back as the absolute path in the "path" extra.
        assertEquals(new File(start, "backup.db").getAbsolutePath(), shadowOf(chooser).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void cancelClosesTheChooserWithNothingPicked() throws Exception {
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, new Intent()
                .putExtra("input_start_folder", folder(RuntimeEnvironment.getApplication().getFilesDir()).getPath())).setup().get();
        chooser.findViewById(R.id.buttonCancel).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    @Test
    public void aNewFolderIsMadeAndListedOnceConfirmed() throws Exception {
        File start = folder(RuntimeEnvironment.getApplication().getFilesDir());
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, new Intent().putExtra("input_start_folder", start.getPath())
                .putExtra("input_folder_mode", true).putExtra("input_can_create_files", true).putExtra("input_show_confirmation_on_create", true)).setup().get();
        chooser.findViewById(R.id.buttonAdd).performClick();
        AppDriver.waitFor(() -> true);
        DictionaryActivityTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Made");
        DictionaryActivityTest.choose(null, "Accept");
        // With input_show_confirmation_on_create set, Accept is followed by a second Yes prompt
        // before the folder is made.
        DictionaryActivityTest.choose(null, "Yes");
        assertTrue(new File(start, "Made").isDirectory());
        assertTrue(shown(chooser).endsWith("Made:folder_icon"));
    }

    @Test
    public void withTheLastFolderDeletedTheChooserOpensDownloads() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone");
        gone.mkdirs();
        // This first chooser is opened on gone only so that gone is the last folder visited, and
        // it is never read again.
        Robolectric.buildActivity(FileChooserActivity.class, new Intent().putExtra("input_start_folder", gone.getPath())).setup();
        gone.delete();
        // With the remembered folder deleted and no start folder given, the chooser opens in
        // Downloads, whose directory name becomes the title.
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, new Intent()).setup().get();
        assertEquals(Environment.DIRECTORY_DOWNLOADS, chooser.getTitle().toString());
    }
}
