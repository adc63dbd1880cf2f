/*
 * Passes the dismissal of a dialog on the fasting screen to the FastingFragment's view model as
 * one OnStartFastingTimeDialogClosed event.
 */
package app.di.fasting;

import android.content.DialogInterface;

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment;

import fasting.FastingScreenEvent;

public final class FastingDismissListener implements DialogInterface.OnDismissListener {
    public final FastingFragment fragment;

    public FastingDismissListener(FastingFragment fastingFragment) {
        this.fragment = fastingFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // getViewModel() is called when the dialog is dismissed, not stored when the listener is
        // built.
        this.fragment.getViewModel().onEvent(FastingScreenEvent.OnStartFastingTimeDialogClosed.INSTANCE);
    }
}
