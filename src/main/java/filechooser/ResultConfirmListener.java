/*
 * Carries the choice made in completeSelection to the confirm dialog's positive button, so
 * creation and notification happen only after the user agrees. The picker is shared, so its
 * listeners, folderMode and adapter are read at click time, not when the dialog opened.
 */
package filechooser;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;

import filedata.FileEntry;

/**
 * Positive button of the confirm dialog. For each holder, a plain selection returns the absolute
 * path under "path" with RESULT_OK and finishes that activity. A confirmed new file or folder is
 * first made as completeSelection makes one without a dialog.
 */
public final class ResultConfirmListener implements DialogInterface.OnClickListener {

    public final HostContext picker;
    /**
     * True when fileName was non-empty; file is then the parent directory, otherwise it is the
     * selected file itself.
     */
    public final boolean creating;
    public final File file;
    public final String fileName;

    public ResultConfirmListener(HostContext picker, boolean creating, File file, String fileName) {
        this.picker = picker;
        this.creating = creating;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creating) {
            File newFile = new File(file, fileName);
            if (picker.folderMode) {
                // The new folder stays at the end of the current list, out of sorted order, until
                // the next navigateTo.
                newFile.mkdirs();
                FileEntry entry = new FileEntry(newFile, fileName);
                entry.selectable = true;
                picker.adapter.files.add(entry);
                picker.adapter.notifyItemRangeInserted(picker.adapter.files.size() - 1, 1);
            } else {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        for (ChooserHolder cl : picker.listeners) {
            if (creating) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("output_file_object", file);
                bundle.putString("output_new_file_name", fileName);
                intent.putExtras(bundle);
            } else {
                Intent intent = new Intent();
                // Example: choosing /sdcard/Download/a.txt sends that absolute path under "path"
                // to each holder's activity.
                intent.putExtra("path", file.getAbsolutePath());
                Activity activity = cl.activity;
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
