/*
 * Holds one open-answer quiz row's state and meets the controller's model contract. Setters record
 * every change through onMutation, addTo registers the model, and the pre- and post-bind hooks
 * check that its state has not changed since it was added. equals and hashCode decide whether a
 * row counts as changed and is rebound; binding itself comes from OpenAnswerModel.
 */
package app.quiz.epoxy

import android.view.ViewParent
import app.quiz.epoxy.OpenAnswerModel.OpenAnswerHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

// Concrete model: creates the holder, validates state around binding and implements equality.
class OpenAnswerEpoxyModel : OpenAnswerModel(), GeneratedModel<OpenAnswerHolder> {

    /**
     * question is lateinit in the parent, so giving it a value here lets equals, hashCode and
     * toString read it before any setter runs instead of throwing.
     */
    init {
        question = ""
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: OpenAnswerHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(
        objectToBind: OpenAnswerHolder,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
    }

    /**
     * Adds the model first and then runs the library's debug validation on that addition; the
     * checks in handlePreBind and handlePostBind compare against what is seen here.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: OpenAnswerHolder
    ) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalHeightPx: Int,
        totalWidthPx: Int,
        holder: OpenAnswerHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            totalHeightPx,
            totalWidthPx,
            holder
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is OpenAnswerEpoxyModel) {
            return false
        }
        val superEqual = super.equals(other)
        if (!superEqual) {
            return false
        }
        if (question != other.question) {
            return false
        }
        if (multiline != other.multiline) {
            return false
        }
        if (this.answer != other.answer) {
            return false
        }
        // The callback is compared only by presence, so replacing one lambda with another does not
        // make the models unequal and does not by itself cause a rebind.
        if ((onAnswerChanged == null) != (other.onAnswerChanged == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 28629151 == 31^5
        result = 28629151 * result + question.hashCode()
        // Example: with super.hashCode() 0, question "a" (hash 97), multiline true, answer null
        // and a callback set, the steps give 97, 3008, 93248 and 2890689.
        result = 31 * result + (if (multiline) 1 else 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (if (onAnswerChanged != null) 1 else 0)
        return result
    }

    override fun createNewHolder(parent: ViewParent): OpenAnswerHolder {
        return OpenAnswerHolder()
    }

    override fun toString(): String {
        return "OpenAnswerEpoxyModel_{" +
                "question=" + question +
                ", multiline=" + multiline +
                ", answer=" + answer +
                "}" +
                super.toString()
    }

    override fun id(id: Long): EpoxyModel<OpenAnswerHolder> {
        super.id(id)
        return this
    }

    /**
     * id(Long) returns the base model type, while this overload returns the concrete type, so only
     * this one can be followed by the setters below in a chain.
     */
    override fun id(id: CharSequence?): OpenAnswerEpoxyModel {
        super.id(id)
        return this
    }

    /**
     * Each setter calls onMutation before writing, so the library can reject changes made after
     * the model has been added, and returns this for chaining.
     */
    fun question(question: String): OpenAnswerEpoxyModel {
        onMutation()
        this.question = question
        return this
    }

    fun multiline(multiline: Boolean): OpenAnswerEpoxyModel {
        onMutation()
        this.multiline = multiline
        return this
    }

    fun answer(answer: String?): OpenAnswerEpoxyModel {
        onMutation()
        this.answer = answer
        return this
    }

    fun onAnswerChanged(onAnswerChanged: ((String) -> Unit)?): OpenAnswerEpoxyModel {
        onMutation()
        this.onAnswerChanged = onAnswerChanged
        return this
    }
}
