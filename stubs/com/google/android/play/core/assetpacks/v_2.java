// Stand-in for Play Core AssetPackState (not served).
package com.google.android.play.core.assetpacks;

/**
 * Keeps each value in a public final field set by the constructor, unlike Play Core's
 * AssetPackState, which exposes its values through methods.
 */
public class v_2 {
    public final int status;
    public final int errorCode;
    public final int transferProgressPercentage;
    public final int updateAvailability;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final String name;
    public final String version;
    public final String hash;

    public v_2(int status, int errorCode, int percent, int updateAvailability, long bytesDownloaded, long totalBytes, String name, String version, String hash) {
        this.status = status;
        this.errorCode = errorCode;
        this.transferProgressPercentage = percent;
        this.updateAvailability = updateAvailability;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytes;
        this.name = name;
        this.version = version;
        this.hash = hash;
    }
}
