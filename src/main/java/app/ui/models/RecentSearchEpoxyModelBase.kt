/*
 * Binds one recent-search row. The query text goes into the title, and a row click goes through
 * DialogClickListener kind 0, which calls onItemClick with the query. An image click is handed to
 * ViewClickListener kind 1 along with this model. Both listeners receive the model itself, so they
 * read its callbacks when clicked rather than when the row is bound.
 */
package app.ui.models

import app.callbacks7.SearchOrImageDecodeAction
import app.epoxy.ViewBindingHolder
import app.login3.ViewClickListener
import app.meals.ui.SearchFieldLambda
import app.ui.binding.ImageTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass(layout = R.layout.item_search_recent)
abstract class RecentSearchEpoxyModelBase : EpoxyModelWithHolder<RecentSearchEpoxyModelBase.RecentSearchHolder>() {
    @EpoxyAttribute
    lateinit var queryText: String

    @EpoxyAttribute
    @JvmField
    var onItemClick: SearchFieldLambda? = null

    @EpoxyAttribute
    @JvmField
    var searchItem: SearchOrImageDecodeAction? = null

    final override fun bind(holder: RecentSearchHolder) {
        val binding = holder.binding
        binding.root.setOnClickListener(DialogClickListener(this@RecentSearchEpoxyModelBase, 0))
        binding.imageView.setOnClickListener(ViewClickListener(this@RecentSearchEpoxyModelBase, 1))
        // queryText is lateinit, so binding a model whose query was never set throws.
        binding.titleText.text = queryText
    }

    final override fun getDefaultLayout(): Int = R.layout.item_search_recent

    class RecentSearchHolder : ViewBindingHolder<ImageTextBinding>(ImageTextBinding::bind)
}
