/*
 * Checked exception that carries an error table name as its description, a numeric code to look up
 * in that table, and an extra payload object.
 */
package app.oblatix.stream;

public class StreamException extends Exception {
    private int errorCode;
    private String description;
    private Object payload;

    public StreamException(String description, int errorCode, Object object) {
        this.description = description;
        this.errorCode = errorCode;
        payload = object;
    }

    /** 获取错误码 */
    public int getErrorCode() {
        return errorCode;
    }

    /** 获取错误描述 */
    public String getDescription() {
        return description;
    }
}
