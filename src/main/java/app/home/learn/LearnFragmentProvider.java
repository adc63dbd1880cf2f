/*
 * Builds a new LearnFragment on each get. It resolves four lazily injected services, a Database
 * and an app bar adjuster singleton, and passes them to the constructor. It then sets the view
 * model factory and the localization provider as fields once the fragment exists.
 */
package app.home.learn;

import app.dialog.BaseFragment;
import app.di4.DatabaseProvider;
import app.locale.LocalizationProvider;
import app.module.AudioPlayerManager;
import app.preferences2.ValueHolder;
import app.viewmodel.factory.ArticleHolder;
import analytics.Analytics;
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment;
import common.appbar.AppBarAdjusterFactory;
import common.appbar.AppBarWithTabsAppearanceAdjuster;
import guidance.GuidanceManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;
import storage.Database;

public final class LearnFragmentProvider implements Provider {
    public final DatabaseProvider settingsProvider;
    /**
     * Supplies the AudioPlayerManager, the fourth constructor argument, whatever the field name
     * says.
     */
    public final Lazy<AudioPlayerManager> sessionProvider;
    public final ArticleHolder baseDependency;
    public final DoubleCheck hostProvider;
    public final Lazy<ValueHolder> courseProvider;
    public final Lazy<GuidanceManager> progressProvider;
    public final Lazy<Analytics> preferencesProvider;

    public LearnFragmentProvider(Lazy lazyCourse, Lazy lazyProgress, Lazy lazyPreferences, Lazy lazyFlow, DatabaseProvider contentProvider, ArticleHolder dependency, DoubleCheck hostFragmentProv) {
        this.courseProvider = lazyCourse;
        this.progressProvider = lazyProgress;
        this.preferencesProvider = lazyPreferences;
        this.sessionProvider = lazyFlow;
        this.settingsProvider = contentProvider;
        this.baseDependency = dependency;
        this.hostProvider = hostFragmentProv;
    }

    @Override
    public final Object get() {
        // A Dagger Lazy creates its value on the first get and returns that same instance
        // afterwards, so every fragment built here shares these services.
        ValueHolder holder = this.courseProvider.get();
        GuidanceManager manager = this.progressProvider.get();
        Analytics weekActivityFlow = this.preferencesProvider.get();
        AudioPlayerManager linkFlow = this.sessionProvider.get();
        // Whatever this provider returns is cast to Database, so any other type fails here with
        // ClassCastException.
        Database contentProvider = (Database) this.settingsProvider.get();
        AppBarWithTabsAppearanceAdjuster adjuster = (AppBarWithTabsAppearanceAdjuster) AppBarAdjusterFactory.InstanceHolder.INSTANCE.get();
        BaseFragment learnFragment = new LearnFragment(holder, manager, weekActivityFlow, linkFlow, contentProvider, adjuster);
        // Both fields are set after the constructor returns, so LearnFragment's constructor cannot
        // use them.
        learnFragment.viewModelFactoryProvider = this.baseDependency;
        // hostProvider is a Dagger DoubleCheck, which caches one instance, so all fragments built
        // here get the same LocalizationProvider.
        learnFragment.localizationProvider = (LocalizationProvider) this.hostProvider.get();
        return learnFragment;
    }
}
