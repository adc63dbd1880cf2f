/*
 * Epoxy model that renders a level-one header from rich text chunks into the secondText view.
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
import com.veltelio.uniwell.databinding.VAdapterHeader1Binding

@EpoxyModelClass
abstract class Header1Model : EpoxyModelWithHolder<Header1Model.Header1Holder>() {

    @EpoxyAttribute
    var items: ArrayList<ChunkArticleBlockContent>? = null

    override fun bind(holder: Header1Holder) {
        val context = holder.binding.secondText.context
        val chunkFormatter = ChunkFormatter(context, null)
        // All chunks are wrapped in one ArticleBlockContent, so they form a single spannable. The
        // formatter gets no link listener and is rebuilt on every bind, and a null items reaches
        // toSpannable as null.
        holder.binding.secondText.text = chunkFormatter.toSpannable(items?.let { arrayListOf(ArticleBlockContent(it)) })
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_header1

    class Header1Holder : ViewBindingHolder<VAdapterHeader1Binding>(VAdapterHeader1Binding::bind)
}
