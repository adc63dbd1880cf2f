/*
 * Builds an Epoxy list row for an exercise with chainable setters, and adds change checks, cleanup
 * on unbind and value equality on top of the binding in ExerciseModelBase. Each setter calls
 * onMutation before it writes. addTo registers the model with debug validation, and handlePreBind
 * and handlePostBind then check that the model's state has not changed since it was added. equals
 * and hashCode cover the three strings but only whether onClick is set, so replacing one lambda
 * with another does not count as a change.
 */
package app.exercise.list

import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import app.exercise.list.ExerciseModelBase.ExerciseViewHolder
import app.ui2.clearImage

class ExerciseEpoxyModel : ExerciseModelBase(), GeneratedModel<ExerciseViewHolder> {

    /**
     * Gives the lateinit strings a value up front, so equals, hashCode, toString and bind never
     * hit an uninitialized property when a setter was skipped.
     */
    init {
        imageUrl = ""
        title = ""
        subtitle = ""
    }

    fun imageUrl(imageUrl: String): ExerciseEpoxyModel {
        // Runs before the write so Epoxy can reject a change to a model that is already added to a
        // controller; the other setters follow the same order.
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun title(title: String): ExerciseEpoxyModel {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String): ExerciseEpoxyModel {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun onClick(onClick: (() -> Unit)?): ExerciseEpoxyModel {
        onMutation()
        this.onClick = onClick
        return this
    }

    override fun onViewAttachedToWindow(holder: ExerciseViewHolder) {
    }

    /**
     * Clears the image and both texts so a recycled row shows nothing stale before it is bound
     * again.
     */
    override fun unbind(holder: ExerciseViewHolder) {
        holder.binding.apply {
            imageView.clearImage()
            subtitleView.text = ""
            titleView.text = ""
        }
    }

    override fun handlePostBind(holder: ExerciseViewHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
    }

    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: ExerciseViewHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ExerciseEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        // Lambdas have no useful equality, so only their presence is compared; hashCode mirrors
        // this by adding 1 or 0.
        return (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result += imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + if (onClick != null) 1 else 0
        return result
    }

    override fun id(j: Long): ExerciseEpoxyModel {
        super.id(j)
        return this
    }

    override fun onVisibilityChanged(f: Float, f2: Float, i: Int, i2: Int, holder: ExerciseViewHolder) {
    }

    override fun toString(): String {
        return "ExerciseEpoxyModel_{" +
            "imageUrl=" + imageUrl +
            ", title=" + title +
            ", subtitle=" + subtitle +
            "}" + super.toString()
    }

    override fun onVisibilityStateChanged(i: Int, holder: ExerciseViewHolder) {
    }

    override fun createNewHolder(parent: android.view.ViewParent): ExerciseViewHolder =
        ExerciseViewHolder()
}
