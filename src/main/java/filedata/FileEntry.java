package filedata;

import java.io.File;

/**
 * One row of the file chooser: the file, the label shown (its name unless given) and whether it
 * can be picked.
 */
public final class FileEntry {
    public final File file;
    public final String label;
    public boolean selectable = true;

    public FileEntry(File file) {
        this(file, file.getName());
    }

    public FileEntry(File file, String label) {
        this.file = file;
        this.label = label;
    }
}
