/*
 * Turns a start time chosen in an Android TimePickerDialog into a ConfirmStartFasting event for
 * the fasting view model, paired with the payload of the start picker model given at construction.
 */
package app.di.fasting;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment;

import app.fasting.FastingTimeDialogInputModel;
import fasting.FastingScreenEvent;
import fasting.FastingStartPickerDialogModel;

public final class FastingTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final FastingFragment fragment;
    public final FastingStartPickerDialogModel timeRequest;

    public FastingTimePickerListener(FastingFragment fastingFragment, FastingStartPickerDialogModel fastingStartPickerDialogModel) {
        this.fragment = fastingFragment;
        this.timeRequest = fastingStartPickerDialogModel;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // The two ints are the hour of day and the minute, so picking 7:30 builds
        // FastingTimeDialogInputModel(7, 30); the TimePicker view itself is not used.
        this.fragment.getViewModel().onEvent(new FastingScreenEvent.ConfirmStartFasting(new FastingTimeDialogInputModel(i, i2), this.timeRequest.getPayload()));
    }
}
