package app.ui;

import android.content.DialogInterface;

import dialog.BaseDialog;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final BaseDialog owner;

    public RetryDialogListener(BaseDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Any button closes the owner, passing false for both flags.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.close(false, false);
    }
}
