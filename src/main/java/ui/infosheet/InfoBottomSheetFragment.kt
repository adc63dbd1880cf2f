/*
 * Shows a bottom sheet with a fixed subtitle and a title rendered from an HTML-formatted string
 * resource. The layout is bound in onViewCreated after the base class setup, the sheet height is
 * capped, and then both texts are filled.
 */
package ui.infosheet

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui2.setMaxHeightPercent
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DDefinitionInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class InfoBottomSheetFragment : BaseBottomSheetFragment(R.layout.d_definition_info) {

    private val binding by viewBinding(DDefinitionInfoBinding::bind)

    /**
     * Casts the dialog to BottomSheetDialog, so a dialog of another type would throw here; its
     * height is then limited to 95% relative to the activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).setMaxHeightPercent(.95f, activity = requireActivity())

        binding.subtitleText.text = getString(R.string.quiz_results_attention_subtitle)

        // Newlines become <br> because HTML parsing treats raw line breaks as spaces.
        val source =
            getString(R.string.quiz_results_attention_title).replace("\n", "<br>")
        binding.titleText.text = source.parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
