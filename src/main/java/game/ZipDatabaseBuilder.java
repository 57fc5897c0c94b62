/*
 * Streams each file entry of the zip through one 8 KB buffer into a file under getFilesDir(),
 * replacing any file already there. Directory entries are skipped, and an IOException stops the
 * whole unpack.
 */
package game;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Game data comes as a zip; its files are unpacked into the app's files folder.
 */
public class ZipDatabaseBuilder {
    public static void build(Context context, File zip) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory()) continue;
                // Only the last path segment of the entry name is kept, so same-named entries from
                // different folders overwrite each other and the later one wins.
                try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), new File(entry.getName()).getName()))) {
                    // read returns -1 at the end of the current entry, which ends this copy;
                    // getNextEntry then moves to the next entry.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
    }
}
