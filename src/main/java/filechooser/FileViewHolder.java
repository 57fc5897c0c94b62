/*
 * Caches the icon and the three text views of one files_item row so binding does not look them up
 * again. FileListAdapter fills the fields right after construction.
 */
package filechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ImageView icon;
    public TextView sizeLabel;
    public TextView countLabel;

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
