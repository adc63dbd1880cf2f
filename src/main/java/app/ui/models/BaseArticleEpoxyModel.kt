/*
 * Epoxy model that binds one article search-result row: the image and its transition name, a
 * category line, a secondary tag line and a toggled extra view. The category line is built from
 * tags through the formatter, or from a fallback string when there are no tags. The secondary line
 * comes from the first tag group. A tap on the row calls the image callback with the image view.
 * The view toggled by showDivider calls the card callback through ArticleClickListener2 type 0.
 */
package app.ui.models

import app.search.FormattedText
import android.view.View
import android.widget.ImageView
import app.epoxy.ViewBindingHolder
import app.text.ChunkFormatter
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLearnSearchFoundArticleItemBinding
import kotlin.collections.emptyList

@EpoxyModelClass
abstract class BaseArticleEpoxyModel : EpoxyModelWithHolder<BaseArticleEpoxyModel.ArticleHolder>() {

    @EpoxyAttribute
    lateinit var articleId: String

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    lateinit var tags: List<FormattedText>

    @EpoxyAttribute
    var fallbackText: String? = null

    @EpoxyAttribute
    lateinit var tagGroups: List<List<FormattedText>>

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute
    var formatter: ChunkFormatter? = null

    @EpoxyAttribute
    open var onImageClick: ((ImageView) -> Unit)? = null

    @EpoxyAttribute
    open var onCardClick: (() -> Unit)? = null

    override fun bind(holder: ArticleHolder) {
        with(holder.binding) {
            // The name is unique per article, for example article_42, so a transition can match
            // this image by name.
            image.transitionName = "article_$articleId"
            val onImageClickListener = View.OnClickListener { _ ->
                onImageClick?.invoke(image)
            }
            // The whole row triggers the image callback, not the card callback.
            root.setOnClickListener(onImageClickListener)

            imageUrl?.apply {
                image.loadImage(this)
            }

            // When tags exist but formatter is null, the text becomes null; when tags are empty,
            // the fallback text is used as is.
            val categoryText = if (tags.isNotEmpty()) formatter?.buildChunks(tags, true)
            else fallbackText

            // The line is hidden only when there are no tags and no fallback text.
            val isVisible = !(tags.isEmpty() && fallbackText == null)

            textView2.visibility = if (isVisible) View.VISIBLE else View.GONE
            textView2.text = categoryText

            // Only the first inner list is shown. An empty outer list yields an empty list, so the
            // line is hidden.
            val secondaryTags = tagGroups.firstOrNull() ?: emptyList()

            textView.visibility = if (secondaryTags.isNotEmpty()) View.VISIBLE else View.GONE
            textView.text = formatter?.buildChunks(secondaryTags, false)

            imageView.visibility = if (showDivider) View.VISIBLE else View.GONE
            imageView.setOnClickListener(ArticleClickListener2(this@BaseArticleEpoxyModel, 0))
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_learn_search_found_article_item
    }

    class ArticleHolder : ViewBindingHolder<VAdapterLearnSearchFoundArticleItemBinding>(VAdapterLearnSearchFoundArticleItemBinding::bind)
}
