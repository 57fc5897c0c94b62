// Stand-in for a named library value (library internal): its name.
package app.tasks;

public class NamedTask {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}
