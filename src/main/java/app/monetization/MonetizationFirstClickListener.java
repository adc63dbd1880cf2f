/*
 * Handles a dialog button press by starting the monetization coroutine on the fragment's view
 * model with its flag set to false.
 */
package app.monetization;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.veltelio.uniwell.presentation.monetization.MonetizationFragment;

import kotlinx.coroutines.BuildersKt;

public final class MonetizationFirstClickListener implements DialogInterface.OnClickListener {
    public final MonetizationFragment fragment;

    public MonetizationFirstClickListener(MonetizationFragment monetizationFragment) {
        this.fragment = monetizationFragment;
    }

    /**
     * The dialog and the button index are both ignored, so any button wired to this listener acts
     * the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonetizationViewModel viewModel = this.fragment.getViewModel();
        // The view model is looked up at click time; getClass() throws NullPointerException if
        // that lookup returned null, before anything launches.
        viewModel.getClass();
        // Launches the view model's block with the flag off
        viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MonetizationLaunchBlock(viewModel, false, null));
    }
}
