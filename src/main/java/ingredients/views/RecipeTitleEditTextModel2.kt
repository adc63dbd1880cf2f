/*
 * Adds chainable setters to RecipeTitleEditTextModel, along with the equality, hashing and
 * bind-time checks an Epoxy controller uses to diff and bind the recipe title editor. Each setter
 * calls onMutation before it assigns. The same fields then drive equals and hashCode, which the
 * pre-bind and post-bind checks compare against the state recorded when the model was added.
 */
package ingredients.views

import app.base.UiText
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

class RecipeTitleEditTextModel2 : RecipeTitleEditTextModel(),
    GeneratedModel<RecipeTitleEditTextModel.RecipeTitleEditTextHolder> {

    /**
     * Gives hint and title starting values, so a model built without those setters still has
     * values to compare and hash.
     */
    init {
        hint = UiText.Simple()
        title = UiText.Simple()
    }

    /**
     * onMutation runs before the field changes, so Epoxy can check that the model may still be
     * modified.
     */
    fun hint(hint: UiText): RecipeTitleEditTextModel2 = apply { onMutation(); this.hint = hint }

    fun title(title: UiText.Simple): RecipeTitleEditTextModel2 = apply { onMutation(); this.title = title }

    fun error(error: UiText?): RecipeTitleEditTextModel2 = apply { onMutation(); this.error = error }

    fun onTextChanged(onTextChanged: ((String) -> Unit)?): RecipeTitleEditTextModel2 =
        apply { onMutation(); this.onTextChanged = onTextChanged }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder
    ) {
    }

    override fun unbind(holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder) {
        // Detaches the holder's watcher when the view is unbound, so the input in a recycled view
        // no longer calls it.
        holder.binding.titleInputView.removeTextChangedListener(holder.textWatcher)
    }

    override fun onViewAttachedToWindow(holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder) {
    }

    override fun handlePostBind(
        holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder,
        position: Int
    ) {
        // Runs after bind, so a setter called from inside bind changes the compared state and
        // fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder,
        holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Adds the model first, then turns on the Epoxy debug checks that onMutation and the bind
        // hooks rely on.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecipeTitleEditTextModel2) return false
        if (!super.equals(other)) return false
        if (hint != other.hint) return false
        if (title != other.title) return false
        if (error != other.error) return false
        // onTextChanged is compared only by whether it is set, so swapping one non-null lambda for
        // another leaves two models equal.
        if ((onTextChanged == null) != (other.onTextChanged == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = 31 * (result + (hint?.hashCode() ?: 0))
        result = 31 * (result + (title?.hashCode() ?: 0))
        result = 961 * (result + (error?.hashCode() ?: 0))
        result += if (onTextChanged != null) 1 else 0
        return result
    }

    override fun id(id: Long): EpoxyModel<RecipeTitleEditTextModel.RecipeTitleEditTextHolder> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "RecipeTitleEditTextEpoxyModel_{defaultHint=$hint, defaultValue=$title, textError=$error" +
                ", useOwnPadding=false}" + super.toString()
    }

    override fun onVisibilityStateChanged(
        position: Int,
        holder: RecipeTitleEditTextModel.RecipeTitleEditTextHolder
    ) {
    }

    override fun createNewHolder(parent: android.view.ViewParent): RecipeTitleEditTextModel.RecipeTitleEditTextHolder {
        return RecipeTitleEditTextModel.RecipeTitleEditTextHolder()
    }
}
