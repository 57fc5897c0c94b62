// Stand-in for a repackaged menu class (rey 1.3.1 has no com.rey.material.ui; library internal): d = state, b = show it.
package com.rey.material.ui;

public class RoundMenu {
    public State d = new State();
    public Object shown;

    public static class State {
        public Object a;
        public Object b;
    }

    public void b(Object item) {
        shown = item;
    }
}
