/*
 * Epoxy model that renders a level-four header from rich text chunks into the secondaryText view,
 * unlike the other header models, which use secondText.
 */
package app.article.epoxy

import article.ArticleBlockContent
import article.ChunkArticleBlockContent
import app.epoxy.ViewBindingHolder
import app.text.ChunkFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterHeader4Binding

@EpoxyModelClass
abstract class Header4Model : EpoxyModelWithHolder<Header4Model.Header4Holder>() {

    @EpoxyAttribute
    var items: ArrayList<ChunkArticleBlockContent>? = null

    override fun bind(holder: Header4Holder) {
        val context = holder.binding.secondaryText.context
        val chunkFormatter = ChunkFormatter(context, null)
        // All chunks are wrapped in one ArticleBlockContent, so they form a single spannable. The
        // formatter gets no link listener and is rebuilt on every bind, and a null items reaches
        // toSpannable as null.
        holder.binding.secondaryText.text = chunkFormatter.toSpannable(items?.let { arrayListOf(ArticleBlockContent(it)) })
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_header4

    class Header4Holder : ViewBindingHolder<VAdapterHeader4Binding>(VAdapterHeader4Binding::bind)
}
