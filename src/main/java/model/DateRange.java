package model;

/**
 * A time range, start to end (AppUtils.dateRange).
 */
public final class DateRange {
    public final long start;
    public final long end;

    public DateRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
