/*
 * Renders article chunks as one numbered list in a single text view. Links inside the chunks are
 * tappable and are passed to onLinkClick through ChunkFormatter.
 */
package app.article.epoxy

import article.ArticleBlockContent
import article.ChunkArticleBlockContent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.epoxy.ViewBindingHolder
import app.text.ChunkFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterOrderedListBinding

@EpoxyModelClass
abstract class OrderedListEpoxyModel : EpoxyModelWithHolder<OrderedListEpoxyModel.OrderedListViewHolder>() {

    /**
     * DoNotHash: a new items list alone doesn't make Epoxy see the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var items: ArrayList<ChunkArticleBlockContent>

    @EpoxyAttribute(DoNotHash)
    var onLinkClick: ((String) -> Unit)? = null

    override fun bind(holder: OrderedListViewHolder) {
        with(holder.binding) {
            val context = firstText.context
            // Each chunk is wrapped as its own one-chunk block before formatting. firstText serves
            // only as the context source.
            val parsed = ChunkFormatter(context, onLinkClick).toSpannableList(items.mapTo(ArrayList()) { ArticleBlockContent(listOf(it)) })
            val spanned = SpannableStringBuilder()

            // Numbers start at 1 and each entry ends with a newline. Items a and b give "1. a" and
            // "2. b" on two lines plus a trailing line break, and an empty list gives empty text.
            parsed.forEachIndexed { index, content ->
                spanned.append("${index + 1}. ")
                spanned.append(content)
                spanned.append("\n")
            }

            with(secondText) {
                this.text = spanned
                // Without this movement method the link spans would not react to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_ordered_list

    class OrderedListViewHolder : ViewBindingHolder<VAdapterOrderedListBinding>(VAdapterOrderedListBinding::bind)
}
