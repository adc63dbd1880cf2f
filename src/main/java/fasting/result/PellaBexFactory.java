package fasting.result;

import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment;
import js.b_2;
import js.d_2;
import popup.UserFlowCoordinator;
import xs.a_2;

public final class PellaBexFactory implements d_2 {

    public final ArticleHolder presenterHelper;
    public final b_2 imageLoaderProvider;
    public final a_2<UserFlowCoordinator> tracker;
    public final ArticleHolder dataSource;

    public PellaBexFactory(ArticleHolder dataSource, ArticleHolder presenterHelper, b_2 imageLoaderProvider, a_2 tracker) {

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
