/*
 * Row holder for SessionListAdapter, whose onCreateViewHolder() fills these fields and whose
 * onBindViewHolder() tags the checkbox and delete button with the row position.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public CompoundButton currentCheckbox;
    public TextView date;
    public TextView count;
    public View deleteButton;
    public SessionViewHolder(View itemView) {
        super(itemView);
    }
}
