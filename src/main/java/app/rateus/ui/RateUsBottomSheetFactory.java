/*
 * Supplies a fresh RateUsBottomSheetDialog on each get(), passing the resolved provider value to
 * its constructor and then assigning the ArticleHolder to its viewModelFactory field.
 */
package app.rateus.ui;

import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.rateus.fragment.RateUsBottomSheetDialog;

public final class RateUsBottomSheetFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider presenterProvider;
    public final ArticleHolder navigatorProvider;

    public RateUsBottomSheetFactory(ArticleHolder id, dagger.internal.Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = id;
    }

    @Override
    public final Object get() {
        // The untyped provider's value is cast here, so anything but a LocalizationProvider throws
        // ClassCastException.
        RateUsBottomSheetDialog id = new RateUsBottomSheetDialog((LocalizationProvider) this.presenterProvider.get());
        id.viewModelFactory = this.navigatorProvider;
        return id;
    }
}
