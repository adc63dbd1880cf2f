/*
 * Handles a dialog button press by starting the monetization coroutine on the fragment's view
 * model with its flag set to true.
 */
package app.monetization;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.veltelio.uniwell.presentation.monetization.MonetizationFragment;

import kotlinx.coroutines.BuildersKt;

public final class MonetizationSecondClickListener implements DialogInterface.OnClickListener {
    public final MonetizationFragment fragment;

    public MonetizationSecondClickListener(MonetizationFragment monetizationFragment) {
        this.fragment = monetizationFragment;
    }

    /**
     * The dialog and the button index are both ignored, so any button wired to this listener acts
     * the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonetizationViewModel viewModel = this.fragment.getViewModel();
        // getClass() throws NullPointerException if getViewModel returned null; the launched Job
        // then replaces the reference held in viewModel.job.
        viewModel.getClass();
        // Launches the view model's block with the flag on
        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MonetizationLaunchBlock(viewModel, true, null));
    }
}
