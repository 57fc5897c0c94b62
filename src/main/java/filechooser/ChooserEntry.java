package filechooser;

import com.solrivo.android.main.filepicker.FileChooserActivity;

/**
 * The chooser screen told when the user cancels.
 */
public final class ChooserEntry {
    public final FileChooserActivity item;

    public ChooserEntry(FileChooserActivity item) {
        this.item = item;
    }
}
