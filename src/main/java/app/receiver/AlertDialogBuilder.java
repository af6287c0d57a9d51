/*
 * Collects a dialog's parts in an AlertDialogParams and turns them into an AlertDialog2. Each
 * setter stores into params and returns this for chaining. The resource-id overloads resolve the
 * text through the context and hand it to the CharSequence overload. create reads params only when
 * called, so a later setter call changes the next dialog made, not one already made; show is
 * create followed by show.
 */
package app.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

/**
 * Builds an AppCompat alert dialog (one that can be anchored, {@link AlertDialog2}) from the parts
 * in {@link #params}: theme, title, message or view, up to three buttons, dismiss, cancel and key
 * listeners and cancelability.
 */
public class AlertDialogBuilder {
    /**
     * Public so callers can fill fields that have no setter here, such as view, cancelable and the
     * dismiss, cancel and key listeners.
     */
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertDialogParams(context);
    }

    /** A builder for a dialog in the given theme (a style resource). */
    public AlertDialogBuilder(Context context, int theme) {
        this.params = new AlertDialogParams(context, theme);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        // Context.getText keeps any styling spans of the string resource.
        return setTitle(params.context.getText(titleId));
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        return setMessage(params.context.getText(messageId));
    }

    /**
     * Text and listener are stored together; the listener may be null.
     */
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textId), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textId), listener);
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.neutralButtonText = text;
        params.neutralButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        return setNeutralButton(params.context.getText(textId), listener);
    }

    public AlertDialog2 create() {
        // The application's context has no screen theme: the dialog takes the app's, as its screens do.
        Context context = params.context instanceof android.app.Application
                ? new ContextThemeWrapper(params.context, params.context.getApplicationInfo().theme) : params.context;
        AlertDialog2 dialog = new AlertDialog2(context, params.theme);
        // The title is set even when null, unlike message and view, which are applied only when
        // present.
        dialog.setTitle(params.title);
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        // Each button is added only when its text was set, so a builder with no button texts makes
        // a dialog without buttons.
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
        }
        // One flag governs both back-key cancel and cancel on touch outside; it is true unless a
        // caller clears it in params.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        // Null listeners are skipped rather than passed to the dialog.
        if (params.onDismissListener != null) {
            dialog.setOnDismissListener(params.onDismissListener);
        }
        if (params.onCancelListener != null) {
            dialog.setOnCancelListener(params.onCancelListener);
        }
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener);
        }
        return dialog;
    }

    /**
     * Returns the shown dialog so the caller can dismiss it or reach its buttons later.
     */
    public AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
