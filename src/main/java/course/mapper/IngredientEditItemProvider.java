/*
 * Each get returns a new LetterCardModelMapper wrapping a new LetterFrequencyMapper; nothing is
 * cached between calls.
 */
package course.mapper;

import javax.inject.Provider;

public final class IngredientEditItemProvider implements Provider {
    @Override
    public final Object get() {
        return new LetterCardModelMapper(new LetterFrequencyMapper());
    }
}
