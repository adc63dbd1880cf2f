/*
 * Concrete settings row model that connects SettingsItemBaseModel to Epoxy's lifecycle. addTo
 * registers it for debug validation, and the pre-bind and post-bind hooks check that its state is
 * unchanged since it was added. equals and hashCode let the controller detect changed rows. unbind
 * resets the icon and the click listener, so a recycled view carries neither over from the
 * previous row.
 */
package epoxy.models

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import epoxy.models.SettingsItemBaseModel.SettingsItemHolder

public class SettingsItemModel : SettingsItemBaseModel(), GeneratedModel<SettingsItemHolder> {
    override fun createNewHolder(parent: android.view.ViewParent): SettingsItemHolder {
        return SettingsItemHolder()
    }

    override fun onViewAttachedToWindow(holder: SettingsItemHolder) {
    }

    override fun handlePostBind(viewHolder: SettingsItemHolder, position: Int) {
        // Fails when the model's state after bind differs from what was recorded when it was
        // added, which means bind changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, viewHolder: SettingsItemHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        addWithDebugValidation(modelCollector)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SettingsItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (iconRes != other.iconRes) {
            return false
        }
        if (titleRes != other.titleRes) {
            return false
        }
        if (subTitleRes != other.subTitleRes) {
            return false
        }
        if (subTitle != other.subTitle) {
            return false
        }
        if (currentValue != other.currentValue) {
            return false
        }
        if (showNavigationIcon != other.showNavigationIcon) {
            return false
        }
        if (showDivider != other.showDivider) {
            return false
        }
        // Only the presence of a delegate is compared. Swapping one non-null delegate for another
        // leaves the models equal, so the row keeps the listener from its last bind.
        if ((optionalDelegate == null) != (other.optionalDelegate == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 is 31^5
        result = 28629151 * result + iconRes
        result = 31 * result + titleRes
        result = 31 * result + subTitleRes
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + currentValue.hashCode()
        result = 31 * result + (if (showNavigationIcon) 1 else 0)
        result = 31 * result + (if (showDivider) 1 else 0)
        // Mirrors equals: the delegate adds only 1 or 0, so which delegate it is does not change
        // the hash.
        result = 31 * result + (if (optionalDelegate != null) 1 else 0)
        return result
    }

    override fun id(id: Long): SettingsItemModel {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "SettingsItemEpoxyModel_{" +
            "iconRes=" + iconRes +
            ", titleRes=" + titleRes +
            ", subTitleRes=" + subTitleRes +
            ", subTitle=" + subTitle +
            ", currentValue=" + currentValue +
            ", showNavigationIcon=" + showNavigationIcon +
            ", showDivider=" + showDivider +
            "}" +
            super.toString()
    }

    override fun onVisibilityStateChanged(position: Int, viewHolder: SettingsItemHolder) {
    }

    override fun unbind(viewHolder: SettingsItemHolder) {
        // bind only sets an icon when iconRes is positive. Without this reset, a reused view could
        // still show the previous row's icon.
        viewHolder.binding.icon.setImageDrawable(null)
        viewHolder.binding.rootView.setOnClickListener(null)
    }

    override fun onVisibilityChanged(
        x: Float,
        y: Float,
        first: Int,
        last: Int,
        holder: SettingsItemHolder
    ) {
    }
}
