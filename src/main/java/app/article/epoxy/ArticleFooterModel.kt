/*
 * Epoxy model for the article footer: it inflates v_adapter_article_footer and exposes it through
 * a view-binding holder, and with no attributes every instance binds identically.
 */
package app.article.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterArticleFooterBinding

@EpoxyModelClass
abstract class ArticleFooterModel : EpoxyModelWithHolder<ArticleFooterModel.ArticleFooterHolder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_article_footer

    class ArticleFooterHolder : ViewBindingHolder<VAdapterArticleFooterBinding>(VAdapterArticleFooterBinding::bind)
}
