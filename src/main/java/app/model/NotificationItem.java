package app.model;

/**
 * A word-of-the-day notification time ("HH:mm") and whether it is on.
 */
public class NotificationItem {
    public String time;
    public boolean checked;

    public NotificationItem(String time, boolean checked) {
        this.time = time;
        this.checked = checked;
    }
}
