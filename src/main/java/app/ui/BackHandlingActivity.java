/*
 * Base activity whose toolbar Up button acts exactly like the system Back button.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BackHandlingActivity extends AppCompatActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
