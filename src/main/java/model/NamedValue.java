/*
 * Adds nothing to NamedTask; the constructor only forwards the name.
 */
package model;

import app.tasks.NamedTask;

public final class NamedValue extends NamedTask {
    public NamedValue(String name) {
        super(name);
    }
}
