// Stand-in for a Play Asset Delivery internal (not served): local-testing asset pack service: pack files, progress, version, hash.
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class w0_2 {
    public static final AtomicInteger i = new AtomicInteger(1);
    public File root;
    public Progress c;
    public Version d;
    public Hash e;

    public interface Progress {
        double a(String packName);
    }

    public interface Version {
        Object a();
    }

    public interface Hash {
        String a(String packName);
    }

    public File[] k(String packName) {
        File[] files = new File(root, packName).listFiles();
        return files != null ? files : new File[0];
    }

    public void j(int sessionId, int status, String packName) {
    }
}
