/*
 * Epoxy model that renders a level-three header from rich text chunks into the secondText view.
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
import com.veltelio.uniwell.databinding.VAdapterHeader3Binding

@EpoxyModelClass
abstract class Header3Model : EpoxyModelWithHolder<Header3Model.Header3Holder>() {

    @EpoxyAttribute
    var items: ArrayList<ChunkArticleBlockContent>? = null

    override fun bind(holder: Header3Holder) {
        val context = holder.binding.secondText.context
        val chunkFormatter = ChunkFormatter(context, null)
        // All chunks are wrapped in one ArticleBlockContent, so they form a single spannable. The
        // formatter gets no link listener and is rebuilt on every bind, and a null items reaches
        // toSpannable as null.
        holder.binding.secondText.text = chunkFormatter.toSpannable(items?.let { arrayListOf(ArticleBlockContent(it)) })
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_header3

    class Header3Holder : ViewBindingHolder<VAdapterHeader3Binding>(VAdapterHeader3Binding::bind)
}
