/*
 * Abstract Epoxy model for a trending article card. bind sets a per-article transition name on the
 * cover, attaches a TrendingArticleClickListener, loads the image when one is present, and fills
 * in the title and label.
 */
package app.ui.models

import androidx.core.view.isVisible
import app.callbacks7.ArticleClickAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLearnTrendingArticleItemBinding
import app.epoxy.ViewBindingHolder
import app.ui2.loadImage

@EpoxyModelClass
abstract class TrendingArticleModelBase : EpoxyModelWithHolder<TrendingArticleModelBase.TrendingArticleHolder>() {
    @EpoxyAttribute
    lateinit var itemId: String

    @EpoxyAttribute
    @JvmField
    var image: String? = null

    @EpoxyAttribute
    lateinit var titleText: String

    @EpoxyAttribute
    lateinit var labelText: String

    @EpoxyAttribute
    @JvmField
    var onClick: ArticleClickAction? = null

    override fun bind(holder: TrendingArticleHolder) {
        val binding = holder.binding
        // For itemId 42 this gives article_42, so each card's cover gets a distinct transition
        // name as long as the ids are unique.
        binding.cover.transitionName = "article_${itemId}"
        binding.root.setOnClickListener(TrendingArticleClickListener(this, binding))

        // When image is null nothing is loaded here; the subclass's unbind is what clears the
        // cover between uses.
        image?.let {
            binding.cover.loadImage(it)
        }

        binding.title.text = titleText
        binding.label.text = labelText
        // An empty label hides the view instead of leaving a blank line.
        binding.label.isVisible = labelText.isNotEmpty()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.trending_article_item
    }

    class TrendingArticleHolder :
        ViewBindingHolder<VAdapterLearnTrendingArticleItemBinding>(VAdapterLearnTrendingArticleItemBinding::bind)
}
