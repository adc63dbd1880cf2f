/*
 * Each get call allocates a RecipePortionBottomSheet and assigns the captured ArticleHolder to its
 * viewModelFactory field before returning it, so callers receive a sheet whose factory is already
 * set. No sheet is cached or reused.
 */
package app.recipe.dialogs;

import app.viewmodel.factory.ArticleHolder;

import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet;

import app.dialog.BaseBottomSheetFragment;

import javax.inject.Provider;

/**
 * Provides a {@link RecipePortionBottomSheet} with its view-model factory set.
 */
public final class RecipePortionSheetProvider implements Provider {
    public final ArticleHolder factory;

    public RecipePortionSheetProvider(ArticleHolder factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        BaseBottomSheetFragment s = new RecipePortionBottomSheet();
        s.viewModelFactory = factory;
        return s;
    }
}
