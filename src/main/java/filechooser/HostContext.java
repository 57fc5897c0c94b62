/*
 * Drives the file chooser screen. It holds the picker options, the current directory and the
 * adapter, lists directories into the RecyclerView and turns a selection into an activity result.
 * The constructor wires the add, OK and cancel buttons and each row to ButtonClickListener codes 0
 * to 3. Row clicks call navigateTo for directories and completeSelection for files.
 * completeSelection either asks for confirmation through ResultConfirmListener or acts at once,
 * and then notifies each ChooserHolder. lastDirectory is static, so the last listed directory
 * carries over between instances.
 */
package filechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.SortComparator;
import com.solrivo.android.main.filepicker.FileChooserActivity;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

import filedata.FileEntry;

public final class HostContext {

    /**
     * Shared by all instances. navigateTo writes it after each successful listing and falls back
     * to it when the requested file is null or missing.
     */
    public static File lastDirectory;
    /**
     * Starts true, so navigateTo returns at once until something clears it.
     */
    public boolean suspended = true;
    public final FileChooserActivity activity;
    /**
     * Every holder's activity receives the result when a selection completes.
     */
    public final LinkedList<ChooserHolder> listeners = new LinkedList<>();
    public final LinkedList<ChooserEntry> entries = new LinkedList<>();
    /**
     * A file name must fully match this regex to be selectable; null accepts every file.
     */
    public String filterPattern = null;
    /**
     * When set, unselectable files are left out of the list instead of being shown grey.
     */
    public boolean hideNonMatching = false;
    public boolean showAddButton = false;
    /**
     * In folder mode only directories are selectable, the OK button shows, and a new name creates
     * a directory.
     */
    public boolean folderMode = false;
    public File currentDir;
    /**
     * createOnly puts a confirm dialog before creating a name, and selectOnly puts one before
     * selecting an existing file.
     */
    public boolean createOnly = false;
    public boolean selectOnly = false;
    public boolean showFullPath = false;
    public boolean showCancel = false;
    public final RecyclerView recyclerView;
    public final FileListAdapter adapter;

    /**
     * updateButtons runs with the default flags, and navigateTo returns at once because suspended
     * starts true, so nothing is listed here and currentDir ends up null.
     */
    public HostContext(final FileChooserActivity activity, final FileChooserActivity context) {
        this.activity = activity;
        updateButtons();
        folderMode = false;
        updateButtons();
        navigateTo(currentDir);
        currentDir = null;
        createOnly = false;
        selectOnly = false;
        showFullPath = false;
        showCancel = false;

        ViewGroup rootLayout = activity.findViewById(R.id.rootLayout);

        ((LinearLayout) rootLayout.findViewById(R.id.buttonAdd)).setOnClickListener(new ButtonClickListener(this, 0));
        ((LinearLayout) rootLayout.findViewById(R.id.buttonOk)).setOnClickListener(new ButtonClickListener(this, 1));
        ((LinearLayout) rootLayout.findViewById(R.id.buttonCancel)).setOnClickListener(new ButtonClickListener(this, 2));

        this.recyclerView = rootLayout.findViewById(R.id.linearLayoutFiles); // Recycler view

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RecyclerView.VERTICAL)); // Recycler view config

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new DividerItemDecoration(context, (AttributeSet) null));


        // Code 3 reaches the default branch of ButtonClickListener, which is the row handler.
        ButtonClickListener fileClickListener = new ButtonClickListener(this, 3);
        FileListAdapter fileAdapter = new FileListAdapter();
        fileAdapter.active = true;
        fileAdapter.context = context;
        fileAdapter.clickListener = fileClickListener;
        // This overrides the true set above, so active ends up following the light theme check.
        fileAdapter.active = AppUtils.isLightTheme(context);
        this.adapter = fileAdapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * A non-empty name means that name is created inside file; otherwise file itself is the
     * selection. Example: with createOnly true and the name notes, a dialog appears whose message
     * has $file_name replaced by notes.
     */
    public static void completeSelection(HostContext picker, File file, String name) {
        boolean creating = name != null && name.length() > 0;

        // && binds tighter than ||, so this reads as (creating && createOnly) || (!creating &&
        // selectOnly).
        if (creating && picker.createOnly || !creating && picker.selectOnly) {
            Context context = picker.activity;

            AlertDialog.Builder builder = AppUtils.createDialogBuilder(context);

            String message;
            if (picker.folderMode) {
                message = context.getString(creating ? R.string.daidalos_confirm_create_folder : R.string.daidalos_confirm_select_folder);
            } else {
                message = context.getString(creating ? R.string.daidalos_confirm_create_file : R.string.daidalos_confirm_select_file);
            }

            if (message != null)
                message = message.replace("$file_name", creating ? name : file.getName());

            String positive = context.getString(R.string.daidalos_yes),
                    negative = context.getString(R.string.daidalos_no);

            builder.setMessage(message);

            builder.setPositiveButton(positive, new ResultConfirmListener(picker, creating, file, name));
            builder.setNegativeButton(negative, new NoopClickListener(1));

            builder.show();
        } else {
            // A folder is made with mkdirs and appended as a selectable row at the end of the
            // list. A file is created empty with createNewFile, and an IOException is only
            // printed.
            if (creating) {
                File newFile = new File(file, name);
                if (picker.folderMode) {
                    newFile.mkdirs();
                    FileEntry entry = new FileEntry(newFile, name);
                    entry.selectable = true;
                    FileListAdapter adapter = picker.adapter;
                    adapter.files.add(entry);
                    int position = adapter.files.size() - 1;
                    adapter.notifyItemRangeInserted(position, 1);
                } else {
                    try {
                        newFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A selection sends the absolute path under "path" with RESULT_OK and finishes each
            // holder's activity. A creation packs the parent under output_file_object and the name
            // under output_new_file_name.
            for (ChooserHolder cl : picker.listeners) {
                if (creating) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("output_file_object", file);
                    bundle.putString("output_new_file_name", name);
                    intent.putExtras(bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getAbsolutePath());
                    Activity activity = cl.activity;
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }

    /**
     * A null or missing file falls back to lastDirectory if it still exists, else the public
     * Downloads directory.
     * Nothing is listed while suspended or before recyclerView is set.
     */
    public void navigateTo(File file) {
        if (suspended) return;

        if (file != null && file.exists()) {
            // Verify that directory exists, and if not,
            // try to navigate to the last known directory.
            currentDir = file;
        } else {
            if (lastDirectory != null && lastDirectory.exists()) {
                currentDir = lastDirectory;
            } else {
                currentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
        }

        // Even the fallback may not exist; then nothing is listed and lastDirectory keeps its old
        // value.
        if (!currentDir.exists() || recyclerView == null)
            return;

        LinkedList<FileEntry> fileList = new LinkedList<>();  // List that stores the files of the directory

        // The ".." row is added only when a parent exists, so a root directory has none.
        if (currentDir.getParent() != null) {
            File go_back = new File(currentDir.getParent());
            if (go_back.exists()) {
                fileList.add(new FileEntry(go_back, ".."));
            }
        }

        if (currentDir.isDirectory()) {
            File files[] = currentDir.listFiles();
            boolean selectable;

            if (files != null) {
                // The array is sorted with SortComparator(6) before rows are built, so the rows
                // keep that order.
                Arrays.sort(files, new SortComparator(6));
                for (int i = 0; i < files.length; i++) {
                    // Example: with folderMode off and filterPattern .*\.txt, a.txt and every
                    // directory are selectable but b.pdf is not; hideNonMatching decides whether
                    // b.pdf is shown grey or dropped.
                    selectable = files[i].isDirectory() || !folderMode && (filterPattern == null || files[i].getName().matches(filterPattern));
                    if (selectable || !hideNonMatching) {
                        FileEntry entry = new FileEntry(files[i]);
                        entry.selectable = selectable;
                        fileList.add(entry);
                    }
                }

            }
            String dirName;

            if (showFullPath) {
                dirName = currentDir.getPath();
            } else {
                dirName = currentDir.getName();
            }
            activity.setTitle(dirName);
        } else {
            // A path that is a file lists just that one entry and leaves the title unchanged.
            fileList.add(new FileEntry(currentDir));
        }

        // The whole list is replaced, so notifyDataSetChanged rebinds every row.
        adapter.files = fileList;
        adapter.notifyDataSetChanged();
        lastDirectory = currentDir;
    }


    /**
     * Visibility is set only here, so call this again after changing showAddButton, folderMode or
     * showCancel. The OK button appears only in folder mode.
     */
    public void updateButtons() {
        ViewGroup rootLayout = activity.findViewById(R.id.rootLayout);
        rootLayout.findViewById(R.id.buttonAdd).setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        rootLayout.findViewById(R.id.buttonOk).setVisibility(folderMode ? View.VISIBLE : View.GONE);
        rootLayout.findViewById(R.id.buttonCancel).setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }
}
