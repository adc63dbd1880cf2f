/*
 * Epoxy model for a bulleted list: each chunk becomes its own formatted line, the lines are joined
 * with newlines into one spannable, and each line gets a bullet span before the text is set on
 * labelView. Link clicks inside the chunks go to linkClickListener through the formatter.
 */
package app.article.epoxy

import article.ArticleBlockContent
import article.ChunkArticleBlockContent
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.epoxy.ViewBindingHolder
import app.text.BulletLeadingMarginSpan
import app.text.BulletSpanFactory
import app.text.ChunkFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterUnorderedListBinding

@EpoxyModelClass
abstract class UnorderedListModel : EpoxyModelWithHolder<UnorderedListModel.UnorderedListHolder>() {

    @EpoxyAttribute
    var items: ArrayList<ChunkArticleBlockContent>? = null

    @EpoxyAttribute
    var linkClickListener: ((String) -> Unit)? = null

    override fun bind(holder: UnorderedListHolder) {
        val context = holder.binding.root.context
        val chunkFormatter = ChunkFormatter(context, linkClickListener)
        // Each chunk is wrapped in its own ArticleBlockContent, so toSpannableList gives one
        // spannable per list item.
        val spannableStrings = chunkFormatter.toSpannableList(items?.mapTo(ArrayList()) { ArticleBlockContent(listOf(it)) })

        val spannableBuilder = SpannableStringBuilder()
        spannableStrings.forEach {
            spannableBuilder.append(it)
            spannableBuilder.append("\n")
            // The span covers the item plus its newline: appending "Apple" to an empty builder
            // gives length 6, so start is 0 and end is 6; then "Kiwi" gives length 11, so start is
            // 6 and end is 11.
            val start = spannableBuilder.length - (it.length + 1)
            val end = spannableBuilder.length
            spannableBuilder.setSpan(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BulletSpanFactory.createBulletSpan(
                        chunkFormatter.bulletIndent,
                        chunkFormatter.accentColor,
                        chunkFormatter.gapWidth
                    )
                } else {
                    BulletLeadingMarginSpan(
                        chunkFormatter.bulletIndent,
                        chunkFormatter.accentColor,
                        chunkFormatter.gapWidth
                    )
                },
                start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.binding.labelView.apply {
            text = spannableBuilder
            // Without this movement method, ClickableSpans in the text do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_unordered_list

    class UnorderedListHolder : ViewBindingHolder<VAdapterUnorderedListBinding>(VAdapterUnorderedListBinding::bind)
}
