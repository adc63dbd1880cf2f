/*
 * Provider that creates a new AchievementsFragment on each get and then fills in two of its
 * fields. The Analytics Lazy is resolved while the fragment is built, but the second Lazy is
 * passed on unresolved, so its value is built only if the fragment asks for it. The ArticleHolder
 * and the LocaleController from settingsProvider are assigned after the constructor returns, so
 * they are not set while the constructor runs.
 */
package app.di.fragments;

import analytics.Analytics;

import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import dagger.Lazy;

import app.locale.LocaleController;

import app.dialog.BaseFragment;

import app.viewmodel.factory.ArticleHolder;

public final class AchievementsFragmentProvider implements Provider
{
    public final Lazy<Analytics> userProvider;
    public final Lazy dependency;
    public final ArticleHolder adapterFactory;
    public final InstanceFactory settingsProvider;

    public AchievementsFragmentProvider(Lazy userProvider, Lazy dependency, ArticleHolder adapterFactory, InstanceFactory settingsProvider) {
        this.userProvider = userProvider;
        this.dependency = dependency;
        this.adapterFactory = adapterFactory;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        final BaseFragment object = new AchievementsFragment(this.userProvider.get(), this.dependency);
        object.viewModelFactoryProvider = this.adapterFactory;
        object.localizationProvider = (LocaleController) this.settingsProvider.get();
        return object;
    }
}
