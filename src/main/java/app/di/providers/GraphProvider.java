/*
 * Provider that builds either a LearnRepositoryImpl (mode 0) or a FastingOnboardViewModel (mode 1)
 * on each get call, depending on which constructor created it. Both constructors fill the same ten
 * fields with different dependencies, so field names do not match their contents. The casts in get
 * fix each field's type for its mode. Each call returns a new instance; the mode 0 branch also
 * creates five new mapper objects every time.
 */
package app.di.providers;

import app.di4.AppModuleProvider;
import app.di4.DatabaseDaoProvider;
import app.di4.ErrorMessageProvider;
import app.di4.PlanDaoProvider;
import app.di4.ExerciseDaoProvider;

import analytics.Analytics;

import android.content.Context;

import app.di2.ApiFactory;

import providers.AppProviderFactory;

import articles.ArticleSummaryMapperProvider;

import app.signup.mapping.ChallengeMapper;

import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel;

import app.context.ContextProvider;

import coursemap.CourseMapperProvider;

import app.user.datasource.DataSourceProvider;

import app.fasting.onboard.FastingOnboardViewModel;

import flows.FlowUseCase;

import itemmap.ItemMapperProvider;

import learn.search.mapping.LearnItemApiMapper;
import learn.search.mapping.LearnItemSummaryApiMapper;
import learn.search.mapping.ProgressApiMapper;

import learnrepo.LearnRepositoryProvider;

import app.learn.remote.RemoteLearnDataSource;
import app.learn.remote.RemoteLearnService;

import app.mapper3.EmptyListMapper;

import profile.viewmodel.LessonMapperProvider;

import reminders.GetRemindersUseCase;

import app.settings.SwitchingProvider;

import app.chart.ValueMapper;

import javax.inject.Provider;
import dagger.Lazy;

public final class GraphProvider implements Provider
{
    /**
     * Set to 0 by the repository constructor and to 1 by the view model constructor; get treats
     * any non-zero value as the view model case.
     */
    public final int mode;
    public final Lazy appProvider;
    public final Lazy contextProvider;
    public final Provider dispatcherProvider;
    public final Provider repositoryProvider;
    public final Provider apiProvider;
    public final Provider storeProvider;
    public final Lazy accountProvider;
    public final Provider analyticsProvider;
    public final Provider navigatorProvider;
    public final Provider settingsProvider;

    /**
     * Ten of LearnRepositoryImpl's fifteen arguments come from these parameters; get creates the
     * other five itself.
     */
    public GraphProvider(Lazy appProvider, Lazy contextProvider, AppModuleProvider dispatcherProvider, LessonMapperProvider repositoryProvider, DataSourceProvider apiProvider, CourseMapperProvider storeProvider, Lazy accountProvider, LearnRepositoryProvider analyticsProvider,
                         ArticleSummaryMapperProvider navigatorProvider, ItemMapperProvider settingsProvider) {
        this.mode = 0;
        this.appProvider = appProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Parameters land in different fields than in the first constructor: for example, the
     * FlowUseCase goes into accountProvider and the AppProviderFactory into dispatcherProvider.
     */
    public GraphProvider(Lazy appProvider, ContextProvider contextProvider,
                         FlowUseCase accountProvider, AppProviderFactory dispatcherProvider, ErrorMessageProvider repositoryProvider, DatabaseDaoProvider apiProvider,
                         ExerciseDaoProvider storeProvider, SwitchingProvider analyticsProvider, PlanDaoProvider navigatorProvider, ApiFactory settingsProvider) {
        this.mode = 1;
        this.appProvider = appProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 0: {
                // Argument order must match LearnRepositoryImpl's constructor. accountProvider is
                // a Lazy cast to ValueMapper here, and a Dagger Lazy returns the same instance on
                // repeated get calls, so that mapper is shared by every repository this provider
                // builds.
                return new LearnRepositoryImpl(
                        (RemoteLearnService) this.appProvider.get(),
                        (RemoteLearnDataSource) this.contextProvider.get(),
                        ((AppModuleProvider) this.dispatcherProvider).get(),
                        new EmptyListMapper<DiscoverItemApiModel>(),
                        ((LessonMapperProvider) this.repositoryProvider).get(),
                        ((DataSourceProvider) this.apiProvider).get(),
                        ((CourseMapperProvider) this.storeProvider).get(),
                        (ValueMapper) this.accountProvider.get(),
                        ((LearnRepositoryProvider) this.analyticsProvider).get(),
                        new ProgressApiMapper(),
                        new ChallengeMapper(),
                        ((ArticleSummaryMapperProvider) this.navigatorProvider).get(),
                        ((ItemMapperProvider) this.settingsProvider).get(),
                        new LearnItemApiMapper(),
                        new LearnItemSummaryApiMapper()
                );
            }
            default: {
                // Each dependency is fetched through its concrete provider type; the Context comes
                // from ContextProvider and the reminders use case from FlowUseCase, even though
                // both sit in fields typed as Lazy.
                return new FastingOnboardViewModel(
                        (Analytics) this.appProvider.get(),
                        (Context) ((ContextProvider) this.contextProvider).get(),
                        (GetRemindersUseCase) ((FlowUseCase) this.accountProvider).get(),
                        ((AppProviderFactory) this.dispatcherProvider).get(),
                        ((ErrorMessageProvider) this.repositoryProvider).get(),
                        ((DatabaseDaoProvider) this.apiProvider).get(),
                        ((ExerciseDaoProvider) this.storeProvider).get(),
                        ((SwitchingProvider) this.analyticsProvider).get(),
                        ((PlanDaoProvider) this.navigatorProvider).get(),
                        ((ApiFactory) this.settingsProvider).get()
                );
            }
        }
    }
}
