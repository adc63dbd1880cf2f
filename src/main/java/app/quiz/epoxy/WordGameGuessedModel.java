/*
 * Epoxy model for the word-game state where the word has been guessed. It holds the clues, a
 * letter-to-card-state map, the guessed letters and a current letter. The constructor starts the
 * collections as empty instances. Each fluent setter calls onMutation before writing, and the bind
 * hooks verify that the state did not change after the model was added or during the bind. equals
 * and hashCode cover all four fields, so Epoxy rebinds only when one of them differs.
 */
package app.quiz.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class WordGameGuessedModel
        extends WordGameGuessedModelBase
        implements GeneratedModel<WordGameGuessedModelBase.WordGameGuessedHolder> {

    /**
     * Starting with empty collections rather than null means a model left unconfigured still
     * compares and hashes by content. currentLetter stays null.
     */
    public WordGameGuessedModel() {
        this.clues = EmptyList.INSTANCE;
        this.availableLetters = MapsKt.emptyMap();
        this.guessedLetters = EmptyList.INSTANCE;
    }

    @Override
    public final WordGameGuessedHolder createNewHolder(android.view.ViewParent parent) {
        return new WordGameGuessedHolder();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Each of the four fields is compared with equals, null-safely, after the superclass
     * comparison. Any mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordGameGuessedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        var that = (WordGameGuessedModel) o;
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
        if (this.currentLetter != null ? !this.currentLetter.equals(that.currentLetter) : that.currentLetter != null) {
            return false;
        }
        return true;
    }

    /**
     * Each step adds a field's hash and then multiplies by 31. With defaults and super.hashCode()
     * of 0: the empty clues list adds 1 to give 31, the empty map adds 0 to give 961, the empty
     * guessed list adds 1 to give 29822, and a null currentLetter adds 0, for 29822.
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
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The labels differ from the field names: clues prints as question and currentLetter as
     * extraLetter.
     */
    @Override
    public final String toString() {
        String object2 = super.toString();
        return new StringBuilder()
                .append("WordGameGuessedEpoxyModel_{")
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
    public final WordGameGuessedModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it made outside the model are
     * not caught by onMutation.
     */
    public final WordGameGuessedModel clues(java.util.List<article.ArticleBlock> clues) {
        onMutation();
        this.clues = clues;
        return this;
    }

    public final WordGameGuessedModel availableLetters(java.util.Map<Character, app.model.quiz.Slide.WordGame.LetterCardState> availableLetters) {
        onMutation();
        this.availableLetters = availableLetters;
        return this;
    }

    /**
     * The wildcard list is stored through a raw cast, so its elements are not checked here.
     */
    public final WordGameGuessedModel guessedLetters(java.util.List<? extends app.model.quiz.Slide.WordGame.Letter> guessedLetters) {
        onMutation();
        this.guessedLetters = (java.util.List) guessedLetters;
        return this;
    }

    public final WordGameGuessedModel currentLetter(app.model.quiz.Slide.WordGame.Letter currentLetter) {
        onMutation();
        this.currentLetter = currentLetter;
        return this;
    }

    /**
     * Runs before binding and reports a change made after the model was added to a controller.
     * position identifies the item.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, WordGameGuessedHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(WordGameGuessedHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
