/*
 * Builds checkable answer cards for Epoxy lists. The model holds the card's data, and the Holder
 * looks up the card's three views once per inflated layout. The builder and the ModelCollector
 * extension let a controller declare a card in a block. The builder's id sets both the Epoxy id
 * and itemId, so the id a tap reports is the one the list diffs by.
 */
package cards

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.ModelCollector
import com.google.android.material.card.MaterialCardView
import com.veltelio.uniwell.R

/**
 * Checkable answer card: a title, a "recommended" label when isRecommended, and the checked state;
 * a tap reports the card's id with the inverted checked state.
 */
class CardItemModel : EpoxyModelWithHolder<CardItemModel.Holder>() {

    var itemId: String? = null
    var isRecommended: Boolean = false
    var title: String = ""
    var checked: Boolean = false
    var onCheckedChange: ((String?, Boolean?) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.v_adapter_card_item

    override fun createNewHolder(parent: android.view.ViewParent) = Holder()

    override fun bind(holder: Holder) {
        holder.title.text = title
        holder.recommended.visibility = if (isRecommended) View.VISIBLE else View.GONE
        holder.card.isChecked = checked
        // The click reports the opposite of the checked value this model was bound with. A card
        // bound unchecked reports (itemId, true).
        holder.card.setOnClickListener { onCheckedChange?.invoke(itemId, !checked) }
    }

    override fun unbind(holder: Holder) {
        // Removes the click listener so that a recycled card does not keep calling this model's
        // callback.
        holder.card.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        // onCheckedChange is not compared. A model that differs only in its callback counts as
        // unchanged, so its card is not rebound.
        if (!super.equals(other) || other !is CardItemModel) return false
        return itemId == other.itemId && isRecommended == other.isRecommended &&
            title == other.title && checked == other.checked
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + isRecommended.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    class Holder : EpoxyHolder() {
        lateinit var card: MaterialCardView
        lateinit var title: TextView
        lateinit var recommended: TextView

        override fun bindView(itemView: View) {
            card = itemView.findViewById<MaterialCardView>(R.id.card_item_card) as MaterialCardView
            title = itemView.findViewById<TextView>(R.id.card_item_title) as TextView
            recommended = itemView.findViewById<TextView>(R.id.card_item_recommended) as TextView
        }
    }
}

class CardItemModelBuilder(val model: CardItemModel) {
    /**
     * Writes itemId too, because bind reports itemId on a tap, and itemId would otherwise stay
     * null.
     */
    fun id(id: String): CardItemModelBuilder = apply {
        model.id(id)
        model.itemId = id
    }
    fun isRecommended(isRecommended: Boolean): CardItemModelBuilder = apply { model.isRecommended = isRecommended }
    fun title(title: String): CardItemModelBuilder = apply { model.title = title }
    fun checked(checked: Boolean): CardItemModelBuilder = apply { model.checked = checked }
    fun onCheckedChange(onCheckedChange: ((String?, Boolean?) -> Unit)?): CardItemModelBuilder =
        apply { model.onCheckedChange = onCheckedChange }
}

inline fun ModelCollector.cardItemModel(modelInitializer: CardItemModelBuilder.() -> Unit) {
    add(CardItemModelBuilder(CardItemModel()).apply { modelInitializer() }.model)
}
