package update.ui.confirm;


import presenter.FotaTask;

/**
 * ConfirmController uses this as the helper for kind 0 and casts its helper to this type for that
 * kind.
 */
public final class MessageFormatter extends FotaTask {
    public static final MessageFormatter INSTANCE = new MessageFormatter();

    // Returns the string resource on a new line, or an empty string for -1.
    public static String resourceLine(int resId) {
        // Callers chain the result onto a title, so -1 drops the line entirely. For example,
        // "Title" + resourceLine(-1) stays "Title", and a set id gives "Title\nText".
        if (resId == -1) {
            return "";
        }
        return "\n" + com.samsung.accessory.obsato.Application.instance.getString(resId);
    }
}
