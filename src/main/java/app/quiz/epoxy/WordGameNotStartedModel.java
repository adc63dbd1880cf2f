/*
 * Epoxy model for the word game before it starts, holding only the clues and the available-letter
 * map. The constructor starts both empty. Fluent setters call onMutation before assigning. equals
 * and hashCode cover the two fields on top of the superclass. The bind hooks check that neither
 * the fields nor the superclass state changed after adding or during binding.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class WordGameNotStartedModel
        extends WordGameNotStartedModelBase
        implements GeneratedModel<WordGameNotStartedModelBase.WordGameNotStartedHolder> {

    /**
     * Both fields start as empty collections, so a model built without setters is equal to any
     * other unconfigured one whose superclass state matches.
     */
    public WordGameNotStartedModel() {
        this.clues = EmptyList.INSTANCE;
        this.availableLetters = MapsKt.emptyMap();
    }

    @Override
    public final WordGameNotStartedHolder createNewHolder(android.view.ViewParent parent) {
        return new WordGameNotStartedHolder();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * The clues are compared first, null-safely, and then the map's comparison result is returned.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordGameNotStartedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        var that = (WordGameNotStartedModel) o;
        that.getClass();
        if (this.clues != null ? !this.clues.equals(that.clues) : that.clues != null) {
            return false;
        }
        return this.availableLetters != null ? this.availableLetters.equals(that.availableLetters) : that.availableLetters == null;
    }

    /**
     * With default values and super.hashCode() of 0, the empty clues list adds 1 and the multiply
     * by 31 gives 31. The empty map adds 0, so the result is 31.
     */
    @Override
    public final int hashCode() {
        int latter = 0;

        int n2 = super.hashCode();
        int n = n2 * 28629151;
        n = (n + (this.clues != null ? this.clues.hashCode() : 0)) * 31;
        if (this.availableLetters != null) {
            latter = this.availableLetters.hashCode();
        }
        return n + latter;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * clues prints under the label question. The superclass string is appended after the closing
     * brace.
     */
    @Override
    public final String toString() {
        String object2 = super.toString();
        return new StringBuilder()
                .append("WordGameNotStartedEpoxyModel_{")
                .append("question=")
                .append(this.clues)
                .append(", availableLetters=")
                .append(this.availableLetters)
                .append("}")
                .append(object2)
                .toString();
    }

    @Override
    public final WordGameNotStartedModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before the assignment so that a change to an already added model can be
     * detected.
     */
    public final WordGameNotStartedModel clues(java.util.List<article.ArticleBlock> clues) {
        onMutation();
        this.clues = clues;
        return this;
    }

    public final WordGameNotStartedModel availableLetters(java.util.Map<Character, app.model.quiz.Slide.WordGame.LetterCardState> availableLetters) {
        onMutation();
        this.availableLetters = availableLetters;
        return this;
    }

    /**
     * Before binding, this reports a change made after the model was added, using position to
     * identify it.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, WordGameNotStartedHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(WordGameNotStartedHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
