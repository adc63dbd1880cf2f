package app.recipe.dialogs;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Used where a dialog button needs a listener but should only dismiss the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
