// Stand-in for ML Kit MlKitException (not served).
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}
