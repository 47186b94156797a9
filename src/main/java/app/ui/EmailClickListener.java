/*
 * Opens an app chooser to write an email to the given address, with the prompt text from resources
 * as the chooser title.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.arabic.Stickers.WAStickerApps.R;
import com.example.samplestickerapp.StickerPackInfoActivity;

public final class EmailClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String email;

    public EmailClickListener(StickerPackInfoActivity stickerPackInfoActivity, String email) {
        this.activity = stickerPackInfoActivity;
        this.email = email;
    }

    public final void onClick(View view) {
        // The mailto URI targets apps that handle email; the address is also passed as
        // EXTRA_EMAIL, which takes an array, for apps that read the extra instead of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", this.email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.email});
        this.activity.startActivity(Intent.createChooser(intent, this.activity.getResources().getString(R.string.info_send_email_to_prompt)));
    }
}
