package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.arabic.Stickers.WAStickerApps.R;

/**
 * Sends a pack to WhatsApp and shows WhatsApp's reason when it refuses the pack.
 */
public abstract class BaseActivity extends BackHandlingActivity {
    public static final int ADD_PACK = 200;

    public void addStickerPack(String identifier, String stickerPackName) {
        if (!AddedPackChecker.isWhatsAppInstalled(this)) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_install_whatsapp, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerUriProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        startActivityForResult(intent, ADD_PACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && data != null) {
            String validationError = data.getStringExtra("validation_error");
            if (validationError != null) {
                MessageDialogFragment.newInstance(validationError).show(getSupportFragmentManager(), "validation error");
            }
        }
    }

    /**
     * WhatsApp's reason for refusing a pack, closed by its button.
     */
    public static final class MessageDialogFragment extends DialogFragment {
        public static MessageDialogFragment newInstance(String message) {
            MessageDialogFragment fragment = new MessageDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.add_pack_fail_title)
                    .setMessage(requireArguments().getString("message"))
                    .setPositiveButton(android.R.string.ok, new RetryDialogListener(this))
                    .create();
        }
    }
}
