/*
 * Opens the given web address with an ACTION_VIEW intent when the attached view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.samplestickerapp.StickerPackInfoActivity;

public final class WebsiteClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String url;

    public WebsiteClickListener(StickerPackInfoActivity stickerPackInfoActivity, String url) {
        this.activity = stickerPackInfoActivity;
        this.url = url;
    }

    public final void onClick(View view) {
        Uri uri = Uri.parse(this.url);
        // Uri.parse does not check that the string is a well-formed address, and the system picks
        // which app opens it.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
