/*
 * Epoxy model for the word-game completion item, with chainable setters for question and
 * rightWord. Each setter calls onMutation before it writes. The pre-bind and post-bind hooks then
 * check that nothing changed after the model was added, so both attributes must be set before
 * addTo. equals and hashCode join the superclass's values with both attributes, so Epoxy's diffing
 * sees a change in either one.
 */
package app.quiz.epoxy

import android.view.ViewParent
import app.quiz.epoxy.WordGameCompleteModelBase.WordGameCompleteHolder
import article.ArticleBlock
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/** The model Epoxy's processor generates for [WordGameCompleteModel]: one builder method per attribute. */
class WordGameCompleteModel_ : WordGameCompleteModel(), GeneratedModel<WordGameCompleteHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after super.addTo, so the model is already added to the controller when the debug
        // check records its state.
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): WordGameCompleteHolder = WordGameCompleteHolder()

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: WordGameCompleteHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: WordGameCompleteHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Overridden only to return this type, so that id can be chained with the attribute setters.
     */
    override fun id(id: CharSequence?): WordGameCompleteModel_ {
        super.id(id)
        return this
    }

    /**
     * onMutation runs before the write, so a change to a model that has already been added is
     * caught before any state changes.
     */
    fun question(question: List<ArticleBlock>): WordGameCompleteModel_ { onMutation(); this.question = question; return this }

    fun rightWord(rightWord: String): WordGameCompleteModel_ { onMutation(); this.rightWord = rightWord; return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WordGameCompleteModel_ || !super.equals(other)) return false
        return question == other.question && rightWord == other.rightWord
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + rightWord.hashCode()
        return result
    }

    override fun toString(): String = "WordGameCompleteModel_{question=$question, rightWord=$rightWord}" + super.toString()
}
