/*
 * Click listener that dismisses the AlertDialog given at construction, whichever view it is
 * attached to.
 */
package app.ui;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
