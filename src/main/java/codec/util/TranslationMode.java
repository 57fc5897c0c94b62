/*
 * Two-value enum whose getNumber returns the stored code, 0 for UNKNOWN and 1 for TRANSLATE.
 */
package codec.util;

public enum TranslationMode implements ProtoEnum {
    UNKNOWN(0),
    TRANSLATE(1);

    public final int code;

    TranslationMode(int code2) {
        this.code = code2;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
