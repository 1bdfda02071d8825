/*
 * Wraps an optional Kotlin callback as a dialog button listener: onClick runs the callback if one
 * was given and ignores both the dialog and the pressed button.
 */
package agregator.taxi.base.common;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Function0<Unit> callback;

    public DialogButtonListener(Function0<Unit> callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both mode branches do the same thing, so every mode value ends in the same callback
        // call.
        switch (mode) {
            case 0:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                if (callback != null)
                    callback.invoke();
                break;
            default:
                dialogUtils = DialogUtils.INSTANCE;
                if (callback != null)
                    callback.invoke();
                break;
        }
    }
}
