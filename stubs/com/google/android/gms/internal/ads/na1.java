// Stand-in for a Google Mobile Ads internal (not served): split file storage (Play Core copy).
package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.IOException;

public class na1 {
    public File base;

    public File g() throws IOException {
        e(base);
        return base;
    }

    public void b() {
        File[] files = new File(base, "unverified-splits").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void e(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create directory: " + dir);
        }
    }

    public static File d(File dir, String name) {
        return new File(dir, name);
    }
}
