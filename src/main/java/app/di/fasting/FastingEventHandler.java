/*
 * Turns a time and date picked in a dialog into a DateAndTimeSelectedFromDialog event for the
 * fasting view model, attaching the payload held by the dialog model given at construction.
 */
package app.di.fasting;

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment;

import fasting.FastingScreenEvent;
import app.fasting.FastingDateAndTimePickerDialogModel;
import app.fasting.FastingDateDialogInputModel;
import app.fasting.FastingTimeDialogInputModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FastingEventHandler implements Function2 {
    public final FastingFragment fragment;
    public final FastingDateAndTimePickerDialogModel sheetHandler;

    public FastingEventHandler(FastingFragment fragment, FastingDateAndTimePickerDialogModel fastingDateAndTimePickerDialogModel) {
        this.fragment = fragment;
        this.sheetHandler = fastingDateAndTimePickerDialogModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object selectedTime, Object selectedDate) {
        FastingTimeDialogInputModel time = (FastingTimeDialogInputModel) selectedTime;
        FastingDateDialogInputModel date = (FastingDateDialogInputModel) selectedDate;
        // The arguments arrive untyped, so the casts above throw ClassCastException unless the
        // caller passes a time model first and a date model second; the payload is read from the
        // dialog model at call time.
        this.fragment.getViewModel().onEvent(new FastingScreenEvent.DateAndTimeSelectedFromDialog(time, date, this.sheetHandler.getPayload()));
        return Unit.INSTANCE;
    }
}
