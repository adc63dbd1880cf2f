/*
 * Builds a new PellaBexFragment on every get(), taking a ViewModelFactory from one ArticleHolder
 * and a UserFlowCoordinator from a provider, then filling two fields after construction. The
 * second ArticleHolder is stored on the fragment as it is, without being resolved, while the third
 * provider is resolved and cast to LocaleController.
 */
package fasting.result;

import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment;
import dagger.internal.Factory;
import popup.UserFlowCoordinator;
import javax.inject.Provider;

public final class FastingResultFactory implements Factory {

    public final ArticleHolder presenterHelper;
    public final dagger.internal.Provider imageLoaderProvider;
    public final Provider<UserFlowCoordinator> tracker;
    public final ArticleHolder dataSource;

    /**
     * The parameter order differs from the field order, and tracker arrives as a raw Provider
     * assigned to a typed field.
     */
    public FastingResultFactory(ArticleHolder dataSource, ArticleHolder presenterHelper, dagger.internal.Provider imageLoaderProvider, Provider tracker) {

        this.dataSource = dataSource;
        this.tracker = tracker;
        this.presenterHelper = presenterHelper;
        this.imageLoaderProvider = imageLoaderProvider;
    }


    @Override
    public final Object get() {

        final BaseFragment fragment = new PellaBexFragment((ViewModelFactory) this.dataSource.get(), this.tracker.get());

        fragment.viewModelFactoryProvider = this.presenterHelper;
        fragment.localizationProvider = (LocaleController) this.imageLoaderProvider.get();
        return fragment;
    }
}
