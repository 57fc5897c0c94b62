package com.solrivo.android.main.utility;

import java.util.ArrayList;

/** Installed module names and languages of a split-install state. */
public class ValueHolder {
    public ArrayList<String> modules = new ArrayList<>();
    public ArrayList<String> languages = new ArrayList<>();
}
