/*
 * Loader callback contract: onResult carries a result code with its data, and onFailed signals a
 * failure with no details.
 */
package app.device;

public interface LoaderCallback {
    void onResult(int code, Object data);
    void onFailed();
}
