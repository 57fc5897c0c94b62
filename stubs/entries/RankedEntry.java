// Stand-in for a ranked library entry (library internal).
package entries;

public class RankedEntry {
    public int rank;
}
