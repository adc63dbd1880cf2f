/*
 * Epoxy subclass of the welcome slide model. Each of its chained setters calls onMutation before
 * it writes. Debug checks run around bind, and equals, hashCode and toString cover the three
 * attributes plus the base model's state.
 */
package welcome

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class OnboardingItemModel_ : OnboardingItemModel(), GeneratedModel<OnboardingItemModel.Holder> {

    fun imageRes(imageRes: Int): OnboardingItemModel_ = apply {
        // onMutation runs before the write, so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation()
        this.imageRes = imageRes
    }

    fun subtitle(subtitle: Int): OnboardingItemModel_ = apply {
        onMutation()
        this.subtitle = subtitle
    }

    fun color(color: Int): OnboardingItemModel_ = apply {
        onMutation()
        this.color = color
    }

    override fun id(vararg ids: Number?): OnboardingItemModel_ = apply { super.id(*ids) }

    override fun id(id: CharSequence?): OnboardingItemModel_ = apply { super.id(id) }

    override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: OnboardingItemModel.Holder, position: Int) {
        // Fails when the attributes changed between add and bind, because the hash then no longer
        // matches the one recorded at add.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: OnboardingItemModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the hash that the pre- and post-bind checks compare against.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The base comparison covers what EpoxyModel tracks, such as the id, so models with
        // different ids are never equal.
        if (other !is OnboardingItemModel_ || !super.equals(other)) return false
        return imageRes == other.imageRes && subtitle == other.subtitle && color == other.color
    }

    /**
     * Example: with base hash h and imageRes 1, subtitle 2 and color 3, the hash is
     * ((h*31+1)*31+2)*31+3.
     */
    override fun hashCode(): Int = ((super.hashCode() * 31 + imageRes) * 31 + subtitle) * 31 + color

    override fun toString(): String =
        "OnboardingItemModel_{imageRes=$imageRes, subtitle=$subtitle, color=$color}" + super.toString()

    override fun createNewHolder(parent: android.view.ViewParent): OnboardingItemModel.Holder = OnboardingItemModel.Holder()
}
