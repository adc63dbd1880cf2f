package swap.preview

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment

/** Reports that the preview was closed and leaves the screen. */
internal fun SwapDishPreviewFragment.onCloseEvent() {
	// Sent before popping so the listener registered for this key gets it while the back stack
	// changes.
	setFragmentResult("com.veltelio.uniwell.swap.dish.preview.fragment.closed", bundleOf())
	findNavController().popBackStack()
}
