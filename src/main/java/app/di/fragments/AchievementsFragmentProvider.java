package app.di.fragments;

import achievements.AchievementsDependency;

import analytics.Analytics;

import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import dagger.Lazy;

import app.locale.LocaleController;

import screens.InjectedFragment;

import viewmodels.ViewModelFactory;

public final class AchievementsFragmentProvider implements Provider
{
    public final Lazy<Analytics> userProvider;
    public final AchievementsDependency dependency;
    public final ViewModelFactory adapterFactory;
    public final InstanceFactory settingsProvider;

    public AchievementsFragmentProvider(Lazy userProvider, AchievementsDependency dependency, ViewModelFactory adapterFactory, InstanceFactory settingsProvider) {
        this.userProvider = userProvider;
        this.dependency = dependency;
        this.adapterFactory = adapterFactory;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // The fragment is built first, then its view model factory and locale controller are set
        // as fields. They are not ready until get() returns.
        final InjectedFragment object = new AchievementsFragment(this.userProvider.get(), this.dependency);
        object.viewModelFactory = this.adapterFactory;
        // settingsProvider is read again on every call, so each fragment gets whatever instance
        // that provider returns.
        object.localeController = (LocaleController) this.settingsProvider.get();
        return object;
    }
}
