/*
 * Handles clicks in the file chooser, with the action code choosing the behaviour. Code 0 asks for
 * a new file or folder name, 1 confirms the current directory, 2 passes every entry's item to
 * FileChooserActivity.onCancelled, and any other code treats the clicked view as a list row.
 * HostContext wires codes 0 to 2 to its add, OK and cancel buttons and code 3 to every row through
 * the adapter. The picker is shared, so folderMode and currentDir are read at click time.
 */
package filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.filepicker.FileChooserActivity;
import com.solrivo.android.main.utility.AppUtils;

import java.io.File;

import filedata.FileEntry;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final HostContext picker;

    public ButtonClickListener(HostContext picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                final Context ctx = v.getContext();

                AlertDialog.Builder builder = AppUtils.createDialogBuilder(ctx);

                String title = ctx.getString(picker.folderMode ? R.string.daidalos_create_folder : R.string.daidalos_create_file),
                        message = ctx.getString(picker.folderMode ? R.string.daidalos_enter_folder_name : R.string.daidalos_enter_file_name),
                        positive = ctx.getString(R.string.daidalos_accept),
                        negative = ctx.getString(R.string.daidalos_cancel);

                builder.setTitle(title);
                builder.setMessage(message);

                final EditText input = new EditText(ctx);
                input.setSingleLine();
                builder.setView(input);

                // The typed name is read only when the positive button fires, through
                // DialogClickHandler mode 0.
                builder.setPositiveButton(positive, new DialogClickHandler(this, input));
                builder.setNegativeButton(negative, new NoopClickListener(0));

                builder.show();

                break;
            }
            case 1: {
                HostContext.completeSelection(picker, picker.currentDir, null);
                break;
            }
            case 2: {
                for (int i = 0; i < picker.entries.size(); ++i)
                    FileChooserActivity.onCancelled(picker.entries.get(i).item);
                break;
            }
            default: {
                // Rows carry their FileEntry as the view tag, set in onBindViewHolder. A directory
                // is navigated into, while a file goes to completeSelection with a null name,
                // which makes it a plain selection.
                File f = ((FileEntry) v.getTag()).file;

                if (f.isDirectory())
                    picker.navigateTo(f);
                else
                    HostContext.completeSelection(picker, f, null);
                break;
            }
        }
    }
}
