/*
 * Shows a quote share bottom sheet that opens tall and fully expanded, logs the opening and asks
 * the view model to load the quote by id and image URL. The view model's flows drive the view:
 * each quote value becomes the target of the image tap, share intents are launched as activities,
 * and any error closes the sheet. Every close reports a flag back as a navigation result.
 */
package com.veltelio.uniwell.presentation.share.dialog

import fragment.lifecycle.viewLifecycle
import analytics.Analytics
import com.veltelio.uniwell.presentation.share.viewmodel.QuoteShareViewModel
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui2.loadImage
import app.ui2.screenHeight
import uicommon.setNavigationResult
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.databinding.DShareQuoteBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuoteShareDialog(private val analytics: Analytics) :
    BaseBottomSheetFragment(R.layout.d_share_quote) {

    private val binding by viewBinding(DShareQuoteBinding::bind)
    private val viewModel by viewModels<QuoteShareViewModel>()

    private val args by navArgs<QuoteShareDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate, so it fires again whenever the fragment is re-created.
        analytics.track(Event.QuoteShareDialogOpened, mapOf("quoteID" to args.quoteId))
        viewModel.load(args.quoteId, args.imageUrl)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button, an error or a swipe.
        setNavigationResult(R.id.recipe_snackbar_anchor, "isQuoteDialogClosed", true)
    }

    override fun onResume() {
        super.onResume()

        // On a 2000 px screen this gives 1700 px, used for both the content view and the peek
        // height so the expanded sheet and its peek match.
        val height = (requireActivity().screenHeight * 0.85f).toInt()

        binding.dialogContentView.updateLayoutParams {
            this.height = height
        }

        (dialog as BottomSheetDialog).behavior.apply {
            this.peekHeight = height
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null URL skips this step.
        args.imageUrl?.let(binding.shareImageView::loadImage)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        with(viewModel) {
            // Each new quote replaces the tap listener, so a tap shares the latest value.
            quote.onEach { value ->
                binding.shareImageView.setOnClickListener { share(value) }
            }.launchIn(viewLifecycle)
            shareImage.onEach { image ->
                binding.shareImageView.setImageBitmap(image)
            }.launchIn(viewLifecycle)
            shareEvents.onEach { intent ->
                startActivity(intent)
            }.launchIn(viewLifecycle)
            errors.onEach {
                dismiss()
            }.launchIn(viewLifecycle)
        }
    }
}
