/*
 * bind fills a holder whose three views bindView looked up once from the inflated layout of
 * getDefaultLayout. The holder's fields are lateinit, so bindView must run before bind. The three
 * attributes are read only inside bind.
 */
package app.ui.models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

/** A learn category card of the search screen's categories carousel: its picture and title; a tap runs onItemClickListener. */
@EpoxyModelClass
abstract class CategoryEpoxyModel : EpoxyModelWithHolder<CategoryEpoxyModel.CategoryHolder>() {
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var onItemClickListener: (() -> Unit)? = null

    override fun bind(holder: CategoryHolder) {
        holder.root.setOnClickListener { onItemClickListener?.invoke() }
        // With a null imageUrl the image view is left as it is; the subclass's unbind clears it
        // between uses.
        imageUrl?.let { holder.image.loadImage(it) }
        holder.title.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_learn_search_category_item

    class CategoryHolder : EpoxyHolder() {
        lateinit var root: View
        lateinit var image: ImageView
        lateinit var title: TextView

        override fun bindView(itemView: View) {
            root = itemView
            image = itemView.requireViewById(R.id.image)
            title = itemView.requireViewById(R.id.title)
        }
    }
}
