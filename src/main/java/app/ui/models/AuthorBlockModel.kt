/*
 * Epoxy model for an author block. bind applies paddings, the author's name and short info, the
 * photo and a click handler to views the holder finds when the view is first created. The holder
 * also remembers the layout's own start and end padding. A recycled view can then go back to those
 * values when a model gives no padding resource.
 */
package app.ui.models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import learn2.AuthorInfo

/**
 * The author block of an article or course: photo, name and short info; a click opens the
 * author's profile. Paddings are dimension resources, -1 keeps the layout's own.
 */
@EpoxyModelClass(layout = R.layout.v_author_block)
abstract class AuthorBlockModel : EpoxyModelWithHolder<AuthorBlockModel.AuthorBlockHolder>() {

    @JvmField
    @EpoxyAttribute
    var author: AuthorInfo = AuthorInfo()

    @JvmField
    @EpoxyAttribute
    var startPaddingRes: Int = -1

    @JvmField
    @EpoxyAttribute
    var endPaddingRes: Int = -1

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_author_block

    override fun bind(holder: AuthorBlockHolder) {
        val view = holder.root
        val resources = view.resources
        // Start and end are chosen separately. For example, startPaddingRes -1 with a layout start
        // of 16px keeps 16px, and a real resource replaces it. Top and bottom stay as the view has
        // them.
        view.setPaddingRelative(
            if (startPaddingRes != -1) resources.getDimensionPixelSize(startPaddingRes) else holder.layoutPaddingStart,
            view.paddingTop,
            if (endPaddingRes != -1) resources.getDimensionPixelSize(endPaddingRes) else holder.layoutPaddingEnd,
            view.paddingBottom,
        )
        holder.name.text = author.name
        holder.shortInfo.text = author.shortInfo.asString(view.context)
        (author.photo as? Int)?.let(holder.photo::setImageResource)
        // onClick is read at tap time, so a null handler makes the tap do nothing.
        view.setOnClickListener { onClick?.invoke() }
    }

    class AuthorBlockHolder : EpoxyHolder() {
        lateinit var root: View
        lateinit var photo: ImageView
        lateinit var name: TextView
        lateinit var shortInfo: TextView
        var layoutPaddingStart: Int = 0
        var layoutPaddingEnd: Int = 0

        override fun bindView(itemView: View) {
            root = itemView
            // The layout's paddings are saved before any model has changed them, so bind can
            // restore them for models that pass -1.
            layoutPaddingStart = itemView.paddingStart
            layoutPaddingEnd = itemView.paddingEnd
            photo = itemView.requireViewById<ImageView>(R.id.author_photo)
            name = itemView.requireViewById<TextView>(R.id.author_name)
            shortInfo = itemView.requireViewById<TextView>(R.id.author_short_info)
        }
    }
}
