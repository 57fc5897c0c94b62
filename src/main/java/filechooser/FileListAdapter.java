/*
 * Binds the picker's list of FileEntry rows to a RecyclerView. HostContext sets files, context,
 * clickListener and active before use, and replaces files on every navigation. onCreateViewHolder
 * inflates files_item, attaches the one shared click listener and caches the child views in a
 * FileViewHolder. onBindViewHolder stores the entry as the row's tag so that listener can find the
 * file. The active flag chooses between two text colour sets, and HostContext sets it from the
 * light theme check.
 */
package filechooser;

import android.view.LayoutInflater;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.filepicker.FileChooserActivity;

import java.io.File;
import java.util.LinkedList;

import filedata.FileEntry;

public final class FileListAdapter extends RecyclerView.Adapter {
    public ButtonClickListener clickListener;
    public LinkedList<FileEntry> files;
    public FileChooserActivity context;
    public boolean active;

    @Override
    public int getItemCount() {
        // A null list, as before the first listing, shows no rows.
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileView = (FileViewHolder) holder;
        fileView.itemView.setTag(files.get(position));
        // The size and count labels are always hidden in this picker.
        fileView.sizeLabel.setVisibility(View.GONE);
        fileView.countLabel.setVisibility(View.GONE);
        TextView labelView = fileView.label;
        String label = files.get(position).label;
        if (label == null) label = "";
        labelView.setText(label);

        boolean selectable = files.get(position).selectable;

        final String name = files.get(position).label;
        final File mFile = files.get(position).file;

        ImageView iconView = fileView.icon;

        int iconId;
        // Only a first row labelled ".." gets the parent icon. Any other row, even one named "..",
        // is drawn as a file or folder.
        if (position != 0 || !name.equals("..")) {
            // Folder icon for directories, file icon otherwise
            if (selectable)
                iconId = mFile != null && mFile.isDirectory() ? 2131230951 : 2131231053;
            else
                iconId = R.drawable.document_gray;

            iconView.setImageDrawable(context.getResources().getDrawable(iconId));
            // A recycled ".." row leaves its grey filter on the view.
            iconView.clearColorFilter();
            // Selectable rows get the full colour and 15sp text. Greyed rows only get the dimmer
            // colour, and their text size is not set here.
            if (iconId != R.drawable.document_gray) {
                if (active)
                    labelView.setTextColor(context.getResources().getColor(R.color.daidalos_active_file));
                else
                    labelView.setTextColor(context.getResources().getColor(R.color.white5PercentColor));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else if (active)
                labelView.setTextColor(context.getResources().getColor(R.color.daidalos_inactive_file));
            else
                labelView.setTextColor(context.getResources().getColor(R.color.white50PercentColor));
        } else {
            // Icon of the entry leading to the parent directory
            iconView.setImageResource(2131231084);
            iconView.setColorFilter(context.getResources().getColor(R.color.gray));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.files_item, parent, false);
        view.setOnClickListener(clickListener);
        FileViewHolder holder = new FileViewHolder(view);
        holder.icon = view.findViewById(R.id.icon);
        holder.label = view.findViewById(R.id.label);
        holder.sizeLabel = view.findViewById(R.id.size);
        holder.countLabel = view.findViewById(R.id.entry_count);
        return holder;
    }
}
