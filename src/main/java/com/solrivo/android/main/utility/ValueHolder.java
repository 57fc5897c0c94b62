package com.solrivo.android.main.utility;

import java.util.ArrayList;

/** Installed module names (primary) and languages (secondary) of a split-install state. */
public class ValueHolder {
    public ArrayList<String> primary = new ArrayList<>();
    public ArrayList<String> secondary = new ArrayList<>();
}
