/*
 * Dialog button listener that ends the wrapped DialogFragment through its dismiss method, which
 * removes the fragment along with its dialog.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final DialogFragment owner;

    public RetryDialogListener(DialogFragment dialog) {
        this.owner = dialog;
    }

    /**
     * Any button closes the owner.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.dismiss();
    }
}
