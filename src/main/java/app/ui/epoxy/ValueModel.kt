/*
 * Concrete title-and-time model with chaining setters that call onMutation before writing.
 * Validation state is recorded on addTo and re-checked around bind, so all setters must run before
 * the model is added. equals and hashCode use title and value, but only whether clickListener is
 * set.
 */
package app.ui.epoxy

import android.view.ViewParent
import app.base.UiText
import app.ui.epoxy.BaseValueModel.ValueHolder
import app.ui.callbacks.FastingActionThunk
import java.time.LocalTime
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class ValueModel : BaseValueModel(), GeneratedModel<ValueHolder> {
    init {
        // Initializing the lateinit title lets equals, hashCode and toString run even when
        // title(...) is never called.
        title = UiText.Simple()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ValueHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ValueHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ValueHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: ValueHolder, position: Int) {
        // Catches a change to the model made during its own bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Follows super.addTo so the stored hash matches the model as it was added.
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ValueModel {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ValueModel {
        super.id(key)
        return this
    }

    fun title(title: UiText): ValueModel {
        onMutation()
        this.title = title
        return this
    }

    fun value(value: LocalTime?): ValueModel {
        // A null value is allowed here; bind then shows an empty subtitle.
        onMutation()
        this.value = value
        return this
    }

    fun clickListener(clickListener: FastingActionThunk?): ValueModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): ValueHolder {
        return ValueHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValueModel) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (value != other.value) return false
        // Only the presence of clickListener is compared, so replacing one non-null listener with
        // another leaves the models equal.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + title.hashCode()) * 31
        // A null value adds 0. Example: with super.hashCode() 0, a title hash of 3, a null value
        // and a set clickListener, this gives (0 + 3) * 31 = 93, then 93 * 31 = 2883, and the
        // return is 2884.
        result = (result + (value?.hashCode() ?: 0)) * 31
        return result + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "ValueEpoxyModel_{title=$title, value=$value}" + super.toString()
    }
}
