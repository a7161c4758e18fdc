/*
 * Selects which SdkManager subclass getInstance returns; each constant carries an integer code.
 */
package app.sdk.manager;

public enum SdkType {
    OPEN_SDK_TYPE(0),
    GLOBAL_SDK_TYPE(1);

    private int typeCode;

    SdkType(int typeCode) {
        this.typeCode = typeCode;
    }
}
