/*
 * Epoxy list model that shows a run of article text chunks as one styled text view with clickable
 * links. Epoxy sets items and onLinkClick before bind is called, and bind formats the chunks
 * through ChunkFormatter and routes link taps back to onLinkClick.
 */
package app.article.epoxy

import android.text.method.LinkMovementMethod
import app.epoxy.ViewBindingHolder
import app.text.ChunkFormatter
import app.ui.binding.TextTwinBinding
import article.ArticleBlockContent
import article.ChunkArticleBlockContent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class ClickableTextModel :
    EpoxyModelWithHolder<ClickableTextModel.TextHolder>() {

    @EpoxyAttribute
    lateinit var items: ArrayList<ChunkArticleBlockContent>

    @EpoxyAttribute
    lateinit var onLinkClick: (String) -> Unit

    override fun getDefaultLayout(): Int = R.layout.v_adapter_text

    override fun bind(holder: TextHolder) {
        // A new formatter is built on every bind, so it always uses the current callback and the
        // view's own context.
        val chunkFormatter = ChunkFormatter(holder.binding.root.context, onLinkClick)
        // The chunks are wrapped in a single ArticleBlockContent inside a one-element list, so
        // they are formatted as one block.
        holder.binding.valueText.text = chunkFormatter.toSpannable(arrayListOf(ArticleBlockContent(items)))
        // Without LinkMovementMethod, the clickable spans in the text would not receive taps.
        holder.binding.valueText.movementMethod = LinkMovementMethod.getInstance()
    }

    class TextHolder : ViewBindingHolder<TextTwinBinding>(TextTwinBinding::bind)
}
