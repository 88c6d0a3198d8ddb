package app.nft;

import android.content.DialogInterface;

import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissListener INSTANCE = new DismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.UNSET;
        // Closes the dialog and does nothing else.
        dialogInterface.dismiss();
    }
}
