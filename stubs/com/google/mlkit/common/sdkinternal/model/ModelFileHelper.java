// Stand-in for ML Kit ModelFileHelper (not served).
package com.google.mlkit.common.sdkinternal.model;

public class ModelFileHelper {
    public ModelFileHelper(Object mlKitContext) {
    }
}
