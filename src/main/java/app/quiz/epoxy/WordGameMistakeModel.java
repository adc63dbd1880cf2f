/*
 * Epoxy model for the word-game state after a wrong answer. It carries the same four fields as the
 * guessed state: clues, an available-letters map, guessed letters and a current letter. The
 * constructor starts the collections empty. Setters call onMutation before assigning so that the
 * bind-time checks can catch late changes. equals, hashCode and toString all cover the four fields
 * on top of the superclass's own data.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class WordGameMistakeModel
        extends WordGameMistakeModelBase
        implements GeneratedModel<WordGameMistakeModelBase.WordGameMistakeHolder> {

    /**
     * currentLetter is left null, while the three collections start empty so comparisons work on a
     * fresh model.
     */
    public WordGameMistakeModel() {
        this.clues = EmptyList.INSTANCE;
        this.availableLetters = MapsKt.emptyMap();
        this.guessedLetters = EmptyList.INSTANCE;
    }

    @Override
    public final WordGameMistakeHolder createNewHolder(android.view.ViewParent parent) {
        return new WordGameMistakeHolder();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * The last comparison's result is returned directly, so the model is equal only when all four
     * fields, and the superclass, match.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordGameMistakeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        var that = (WordGameMistakeModel) o;
        that.getClass();
        if (this.clues != null ? !this.clues.equals(that.clues) : that.clues != null) {
            return false;
        }
        if (this.availableLetters != null ? !this.availableLetters.equals(that.availableLetters) : that.availableLetters != null) {
            return false;
        }
        if (this.guessedLetters != null ? !this.guessedLetters.equals(that.guessedLetters) : that.guessedLetters != null) {
            return false;
        }
        return this.currentLetter != null ? this.currentLetter.equals(that.currentLetter) : that.currentLetter == null;
    }

    /**
     * Example with super.hashCode() of 0, clues hashing to 5, empty letters and a null
     * currentLetter: (0+5)*31 = 155, then 155*31 = 4805, then (4805+1)*31 = 148986, then + 0 =
     * 148986.
     */
    @Override
    public final int hashCode() {
        int latter = 0;

        int n2 = super.hashCode();
        int n = n2 * 28629151;
        n = (n + (this.clues != null ? this.clues.hashCode() : 0)) * 31;
        n = (n + (this.availableLetters != null ? this.availableLetters.hashCode() : 0)) * 31;
        n = (n + (this.guessedLetters != null ? this.guessedLetters.hashCode() : 0)) * 31;
        if (this.currentLetter != null) {
            latter = this.currentLetter.hashCode();
        }
        return n + latter;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * question labels clues and extraLetter labels currentLetter. The superclass string follows
     * the closing brace.
     */
    @Override
    public final String toString() {
        String object2 = super.toString();
        return new StringBuilder()
                .append("WordGameMistakeEpoxyModel_{")
                .append("question=")
                .append(this.clues)
                .append(", availableLetters=")
                .append(this.availableLetters)
                .append(", guessedLetters=")
                .append(this.guessedLetters)
                .append(", extraLetter=")
                .append(this.currentLetter)
                .append("}")
                .append(object2)
                .toString();
    }

    @Override
    public final WordGameMistakeModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Every setter goes through onMutation first, so a change after the model was added shows up
     * in the next validateStateHasNotChangedSinceAdded call.
     */
    public final WordGameMistakeModel clues(java.util.List<article.ArticleBlock> clues) {
        onMutation();
        this.clues = clues;
        return this;
    }

    public final WordGameMistakeModel availableLetters(java.util.Map<Character, app.model.quiz.Slide.WordGame.LetterCardState> availableLetters) {
        onMutation();
        this.availableLetters = availableLetters;
        return this;
    }

    /**
     * The wildcard list is assigned through a raw cast without checking its elements.
     */
    public final WordGameMistakeModel guessedLetters(java.util.List<? extends app.model.quiz.Slide.WordGame.Letter> guessedLetters) {
        onMutation();
        this.guessedLetters = (java.util.List) guessedLetters;
        return this;
    }

    public final WordGameMistakeModel currentLetter(app.model.quiz.Slide.WordGame.Letter currentLetter) {
        onMutation();
        this.currentLetter = currentLetter;
        return this;
    }

    /**
     * Before binding, Epoxy's recorded state for the model must still match. Otherwise the given
     * message is reported with the position.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, WordGameMistakeHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * After binding, the same check catches a change made inside the bind call.
     */
    @Override
    public final void handlePostBind(WordGameMistakeHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
