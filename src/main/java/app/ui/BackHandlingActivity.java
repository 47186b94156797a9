package app.ui;

import base.BaseActivity;

public abstract class BackHandlingActivity extends BaseActivity {
    @Override
    public final boolean handleNavigateUp() {
        // Up navigation behaves exactly like Back and always reports it as handled.
        onBackPressed();
        return true;
    }
}
