package model;

/**
 * A device found on the local network for sharing, with the counts of its shared tables. Devices
 * are the same when their ids are.
 */
public class DeviceEntry {
    public String name;
    public int deviceId;
    public String host;
    public int history;
    public int favorite;
    public int logView;
    public long lastSeen;
    /** The last sending to it went through. */
    public boolean isDone;

    public DeviceEntry() {
    }

    public DeviceEntry(String name, int deviceId, String host, int history, int favorite, int logView) {
        this.name = name;
        this.deviceId = deviceId;
        this.host = host;
        this.history = history;
        this.favorite = favorite;
        this.logView = logView;
        this.lastSeen = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceEntry && ((DeviceEntry) other).deviceId == deviceId;
    }

    @Override
    public int hashCode() {
        return deviceId;
    }
}
