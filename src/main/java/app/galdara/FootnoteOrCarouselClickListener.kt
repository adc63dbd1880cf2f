/*
 * Runs one of two click actions chosen by type: type 0 opens a footnote link in a custom tab from
 * its dialog, and any other type passes an attachment callback, the item and the clicked view to
 * a.
 */
package app.galdara

import android.net.Uri
import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.SlideFootnotesDialog
import com.veltelio.uniwell.presentation.course.lesson.models.FootnotesModel
import app.ui2.openCustomTab
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselViewHolder
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentItem

class FootnoteOrCarouselClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Both arguments are cast on every click, so a mismatched pair throws ClassCastException.
        when (type) {
            0 -> {
                val link = first as FootnotesModel.Link
                val fragment = second as SlideFootnotesDialog
                val uri = Uri.parse(link.href)
                // requireContext throws if the dialog is not attached when the click arrives.
                val context = fragment.requireContext()
                context.openCustomTab(uri)
            }
            else -> ArticleAttachmentCarouselViewHolder.a(
                first as (ArticleAttachmentItem) -> Unit,
                second as ArticleAttachmentItem,
                view,
            )
        }
    }
}
