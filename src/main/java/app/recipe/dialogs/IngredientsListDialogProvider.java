/*
 * Builds a fresh IngredientsListDialog on each get call, resolving the lazily held UnitFormatter
 * at that moment and assigning the shared ArticleHolder as the dialog's viewModelFactory. The
 * factory is set after the constructor returns, so the dialog's constructor cannot rely on it.
 */
package app.recipe.dialogs;

import app.viewmodel.factory.ArticleHolder;

import com.veltelio.uniwell.presentation.recipe.dialog.IngredientsListDialog;

import app.amounts.UnitFormatter;

import javax.inject.Provider;

import dagger.Lazy;

import app.dialog.BaseBottomSheetFragment;

/**
 * Provides an {@link IngredientsListDialog} with its view-model factory set.
 */
public final class IngredientsListDialogProvider implements Provider {
    public final Lazy<UnitFormatter> unitFormatter;
    public final ArticleHolder factory;

    public IngredientsListDialogProvider(Lazy<UnitFormatter> unitFormatter,
                                         ArticleHolder factory) {
        this.unitFormatter = unitFormatter;
        this.factory = factory;
    }

    @Override
    public Object get() {
        BaseBottomSheetFragment d = new IngredientsListDialog(unitFormatter.get());
        d.viewModelFactory = factory;
        return d;
    }
}
