/*
 * Bottom sheet listing a slide's footnote links. onCreateDialog makes the sheet open fully
 * expanded, and onViewCreated adds one tappable TextView per link that navigates to a web
 * destination with that link's href.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.galdara.SlideFootnotesDialogArgs
import com.veltelio.uniwell.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DSlideFootnotesBinding
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding

class SlideFootnotesDialog : BaseBottomSheetFragment(R.layout.d_slide_footnotes) {

    private val binding by viewBinding(DSlideFootnotesBinding::bind)

    private val args: SlideFootnotesDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener is attached to the dialog the base class builds, so it runs each time that
        // dialog is shown.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(::onDialogShown)
        }
    }

    /**
     * If the dialog is not a BottomSheetDialog, the safe cast yields null and the sheet state is
     * left unchanged.
     */
    private fun onDialogShown(dialogInterface: DialogInterface) {
        (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty links list leaves the container with no children.
        val footnotes = args.footnotes.links
        footnotes.forEach { footnote ->
            val linksContainer = binding.linksContainer
            // attachToRoot is false, so the container's layout params are used without adding the
            // view. The addView call below adds it, once per link.
            val textView = LayoutInflater.from(linksContainer.context)
                .inflate(R.layout.item_footnote_link, linksContainer, false) as TextView
            textView.text = footnote.title
            textView.setOnClickListener {
                // Each listener captures its own footnote, so a tap opens that link's href.
                findNavController().navigate(SlideFootnotesDialogDirections.toWeb(footnote.href))
            }
            binding.linksContainer.addView(textView)
        }
    }
}
