// Stand-in for a Play Asset Delivery internal (not served): asset pack storage: c(name) = pack folder, h(folder) = delete it.
package com.google.android.play.core.assetpacks;

import java.io.File;

public class r {
    public File root;

    public File c(String packName) {
        return new File(root, packName);
    }

    public static boolean h(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        return file.delete();
    }
}
