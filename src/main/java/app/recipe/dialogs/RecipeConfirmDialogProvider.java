/*
 * Creates a new RecipeConfirmAlertDialog on each get call, passing it the Analytics taken from the
 * Lazy holder and then assigning the shared ArticleHolder as viewModelFactory. A dagger.Lazy
 * yields the same Analytics on every call, so all dialogs from this provider share it.
 */
package app.recipe.dialogs;

import app.viewmodel.factory.ArticleHolder;

import com.veltelio.uniwell.presentation.recipe.dialog.RecipeConfirmAlertDialog;

import app.dialog.BaseDialogFragment;

import analytics.Analytics;

import javax.inject.Provider;

import dagger.Lazy;

/**
 * Provides a {@link RecipeConfirmAlertDialog} with its view-model factory set.
 */
public final class RecipeConfirmDialogProvider implements Provider {
    public final Lazy<Analytics> analytics;
    public final ArticleHolder factory;

    public RecipeConfirmDialogProvider(Lazy<Analytics> analytics,
                                       ArticleHolder factory) {
        this.analytics = analytics;
        this.factory = factory;
    }

    @Override
    public Object get() {
        BaseDialogFragment d = new RecipeConfirmAlertDialog(analytics.get());
        d.viewModelFactory = factory;
        return d;
    }
}
