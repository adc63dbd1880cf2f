/*
 * Concrete row model for InfoItemBaseModel that takes part in Epoxy's model lifecycle. The chained
 * setters report mutations. addTo registers the model for debug checks. The pre-bind and post-bind
 * hooks check that its state is unchanged since it was added. equals and hashCode cover title,
 * value and onClick, and the controller uses them to decide whether a row needs rebinding.
 */
package epoxy.models

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import epoxy.models.InfoItemBaseModel.InfoItemHolder

public class InfoItemModel : InfoItemBaseModel(), GeneratedModel<InfoItemHolder> {
    init {
        // Giving the lateinit fields empty defaults means bind never meets an uninitialized title
        // or value, even if no setter is called.
        title = ""

        value = ""
    }

    override fun createNewHolder(parent: android.view.ViewParent): InfoItemHolder {
        return InfoItemHolder()
    }

    override fun onViewAttachedToWindow(holder: InfoItemHolder) {
    }

    public fun title(title: String): InfoItemModel {
        // onMutation runs before the write so that the base model can reject changes made after
        // the model was added to a controller.
        this.onMutation()
        this.title = title
        return this
    }

    public fun value(value: String): InfoItemModel {
        this.onMutation()
        this.value = value
        return this
    }

    override fun handlePostBind(viewHolder: InfoItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, viewHolder: InfoItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        // Records the model's state once it is in the controller, so the later pre-bind and
        // post-bind checks have something to compare against.
        addWithDebugValidation(modelCollector)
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
        // onClick is compared by equality, and lambdas compare by reference. A new lambda instance
        // on each build therefore makes otherwise identical models unequal.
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
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun id(id: Long): InfoItemModel {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "InfoItemEpoxyModel_{" +
            "title=" + title +
            ", value=" + value +
            "}" +
            super.toString()
    }

    override fun onVisibilityStateChanged(position: Int, viewHolder: InfoItemHolder) {
    }

    override fun unbind(viewHolder: InfoItemHolder) {
    }

    override fun onVisibilityChanged(
        x: Float,
        y: Float,
        first: Int,
        last: Int,
        holder: InfoItemHolder
    ) {
    }
}
