package epoxy.models

import com.airbnb.epoxy.F_2
import com.airbnb.epoxy.t_2
import epoxy.models.InfoItemBaseModel.InfoItemHolder

public class InfoItemModel : InfoItemBaseModel(), F_2<InfoItemHolder> {
    init {
        // Empty defaults keep the lateinit properties readable when this model is bound without
        // title() or value() being called.
        title = ""

        value = ""
    }

    override fun y(): InfoItemHolder {
        return InfoItemHolder()
    }

    override fun B(holder: InfoItemHolder) {
    }

    /**
     * Returns this so the setters and m can be chained on one model.
     */
    public fun title(title: String): InfoItemModel {
        this.q()
        this.title = title
        return this
    }

    public fun value(value: String): InfoItemModel {
        this.q()
        this.value = value
        return this
    }

    override fun a(position: Int, viewHolder: InfoItemHolder) {
        w(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, viewHolder: InfoItemHolder) {
        w(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(modelCollector: t_2) {
        modelCollector.addInternal(this)
        d(modelCollector)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is InfoItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (value != other.value) {
            return false
        }
        // Lambdas do not override equals, so only the same instance matches; a lambda recreated
        // for each build makes otherwise identical models unequal.
        if (onClick != other.onClick) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5
        result = 28629151 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        // A null onClick contributes 0, matching equals, which treats two null handlers as equal.
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun m(id: Long): InfoItemModel {
        super.m(id)
        return this
    }

    override fun toString(): String {
        // onClick is left out of the text even though equals and hashCode include it.
        return "InfoItemEpoxyModel_{" +
            "title=" + title +
            ", value=" + value +
            "}" +
            super.toString()
    }

    override fun u(position: Int, viewHolder: InfoItemHolder) {
    }

    override fun v(viewHolder: InfoItemHolder) {
    }

    override fun t(
        x: Float,
        y: Float,
        first: Int,
        last: Int,
        holder: InfoItemHolder
    ) {
    }
}
