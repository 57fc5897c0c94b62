/*
 * Holds one static PropertyAccessor that all callers share.
 */
package com.solrivo.android.main.core;

/** The shared PropertyAccessor. */
public class ViewProperties {
    public static final PropertyAccessor accessor = new PropertyAccessor();
}
