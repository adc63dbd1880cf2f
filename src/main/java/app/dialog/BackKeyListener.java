package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    // Consumes the back key (4) only when it is released (action 1).
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return false;
        }
        // The key-down event of back returns false, so only the release is reported as consumed.
        return event.getAction() == 1;
    }
}
