package app.ui;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;

    public DismissListener(androidx.appcompat.app.b_2 dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Dismisses the dialog given at construction on any click.
        this.dialog.dismiss();
    }
}
