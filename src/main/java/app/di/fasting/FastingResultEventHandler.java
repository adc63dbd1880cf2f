/*
 * Handles a picked time and date for one of two screens, chosen by an int given at construction:
 * the fasting screen's finish dialog or the fasting result screen's edit dialog. Each branch casts
 * the stored fragment and holder to the types it expects, reads the holder's payload, and sends
 * one event to that fragment's view model. The same class thus serves both dialogs, and the caller
 * must pair the kind with a matching fragment and holder.
 */
package app.di.fasting;

import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment;
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment;

import app.dialog.BaseFragment;
import app.fasting.FastingTimeDialogInputModel;
import app.fasting.FastingDateDialogInputModel;
import fasting.FastingFinishPickerDialogModel;
import fasting.FastingScreenEvent;
import fasting.payload.FastingStartEndTimePayload;
import fasting.payload.FastingDialogPayload;
import fasting.result2.FastingResultAction;
import fasting.result2.FastingResultsEditTimeDialogModel;
import fasting.result3.FastingResultViewModel;
import fastingviewmodel.FastingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FastingResultEventHandler implements Function2 {
    // 0: fasting screen finish dialog, otherwise: fasting result edit dialog
    public final int kind;
    public final BaseFragment fragment;
    /**
     * Typed as Object because its class depends on kind; the switch casts it to the matching
     * dialog model.
     */
    public final Object holder;

    public FastingResultEventHandler(BaseFragment fragment, Object holder, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object selectedTime, Object selectedDate) {
        // Example: kind 0 with a FastingFragment sends FinishFastingDialogInput, and kind 1 or any
        // other value with a PellaBexFragment sends OnEditDateDialogInput. A fragment or holder of
        // the wrong class for its kind throws ClassCastException.
        int kind = this.kind;
        FastingTimeDialogInputModel time = (FastingTimeDialogInputModel) selectedTime;
        FastingDateDialogInputModel date = (FastingDateDialogInputModel) selectedDate;
        // kind 0 means FastingFragment with a FastingFinishPickerDialogModel holder; any other
        // value means PellaBexFragment with a FastingResultsEditTimeDialogModel holder.
        switch (kind) {
            case 0:
                {
                    FastingViewModel viewModel = ((FastingFragment) this.fragment).getViewModel();
                    FastingStartEndTimePayload payload = ((FastingFinishPickerDialogModel) this.holder).getPayload();
                    viewModel.onEvent(new FastingScreenEvent.FinishFastingDialogInput(time, date, payload));
                    return Unit.INSTANCE;
                }
            default:
                {
                    FastingResultViewModel viewModel = ((PellaBexFragment) this.fragment).getViewModel();
                    // The edit event's constructor is given the date before the time, while invoke
                    // receives the time first and the date second.
                    FastingDialogPayload payload = ((FastingResultsEditTimeDialogModel) this.holder).getPayload();
                    // The edit event takes date, time, payload, in the same order as the callback.
                    viewModel.onEvent(new FastingResultAction.OnEditDateDialogInput(date, time, payload));
                    return Unit.INSTANCE;
                }
        }
    }
}
