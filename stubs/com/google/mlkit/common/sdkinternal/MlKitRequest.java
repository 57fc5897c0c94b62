// Stand-in for an ML Kit task request (not served).
package com.google.mlkit.common.sdkinternal;

public class MlKitRequest {
    public Object options;
}
