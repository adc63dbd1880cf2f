/*
 * Dagger provider that builds a new MealPlanRepositoryImpl on every get() call from sixteen
 * arguments. Five come from Lazy handles. Seven come from injected provider objects and are cast
 * to concrete mapper types. Four mappers are created fresh inline. The constructor stores most
 * parameters under differently named fields, so the wiring has to be read through the assignments.
 */
package app.data.repository;

import app.analytics6.AppsFlyerSetup;
import app.data.mapper.CourseSummaryMapper;
import app.data.mapper.FavoriteQuariRixMapper;
import app.data.mapper.MealDetailsMapper;
import app.data.mapper.MealNameMapper;
import app.data.mealplan.FeedbackRemoteSource;
import app.data.mealplan.MealPlanDao;
import app.di.repository.RepositoryProvider;
import app.di4.DatabaseDaoSwitchProvider;
import app.di4.GoalDaoProvider;
import app.di4.RetrofitServiceProvider;
import app.chart.ValueMapper;
import app.fasting6.MealDetailsMapperProvider;
import app.mapper3.CourseFeedbackMapper;
import app.mapper3.RecipeChangeIngredientListMapper;
import app.mapper3.RecipeChangeIngredientMapper;
import app.mapper3.SwapMealCoursesMapper;
import app.mapper3.SwapSearchListMapper;
import app.mapper3.SwapSearchPopularRequestMapper;
import app.swap.ServiceProvider;
import favorites.FavoriteMealCourseMapperProvider;
import units.UnitSystemManager;
import dagger.Lazy;

public final class ProfileViewModelProvider implements javax.inject.Provider {
    public final MealDetailsMapperProvider settingsProvider;
    public final Lazy<UnitSystemManager> cacheProvider;
    public final GoalDaoProvider unitsProvider;
    public final Lazy<FeedbackRemoteSource> achievementsProvider;
    public final Lazy<ValueMapper> statsProvider;
    public final FavoriteMealCourseMapperProvider goalsProvider;
    public final RepositoryProvider trainingProvider;
    public final DatabaseDaoSwitchProvider recipesProvider;
    public final Lazy<AppsFlyerSetup> analyticsProvider;
    public final ServiceProvider tracker;
    public final RetrofitServiceProvider dietProvider;
    public final Lazy<MealPlanDao> mealPlanDaoProvider;

    /**
     * The mapping is: statsProvider to mealPlanDaoProvider, goalDaoProvider to unitsProvider,
     * favoriteMapperProvider to goalsProvider, serviceProvider to tracker, retrofitServiceProvider
     * to dietProvider, daoSwitchProvider to recipesProvider, repositoryProvider to
     * trainingProvider, mealDetailsMapperProvider to settingsProvider, settingsProvider to
     * statsProvider, and unitsProvider to cacheProvider. Follow this mapping when changing any of
     * them.
     */
    public ProfileViewModelProvider(Lazy achievementsProvider, Lazy statsProvider, GoalDaoProvider goalDaoProvider,
        FavoriteMealCourseMapperProvider favoriteMapperProvider, ServiceProvider serviceProvider, RetrofitServiceProvider retrofitServiceProvider,
        DatabaseDaoSwitchProvider daoSwitchProvider, RepositoryProvider repositoryProvider, MealDetailsMapperProvider mealDetailsMapperProvider,
        Lazy appsFlyerProvider, Lazy settingsProvider, Lazy unitsProvider) {
        super();
        this.achievementsProvider = achievementsProvider;
        this.mealPlanDaoProvider = statsProvider;
        this.unitsProvider = goalDaoProvider;
        this.goalsProvider = favoriteMapperProvider;
        this.tracker = serviceProvider;
        this.dietProvider = retrofitServiceProvider;
        this.recipesProvider = daoSwitchProvider;
        this.trainingProvider = repositoryProvider;
        this.settingsProvider = mealDetailsMapperProvider;
        this.analyticsProvider = appsFlyerProvider;
        this.statsProvider = settingsProvider;
        this.cacheProvider = unitsProvider;
    }

    @Override
    public final Object get() {
        // Two different MealDetailsMapper types are passed: one cast from tracker and the fully
        // qualified one cast from settingsProvider. Each cast throws if its provider returns
        // another type.
        return new MealPlanRepositoryImpl(this.achievementsProvider.get(), this.mealPlanDaoProvider.get(),
                ((RecipeChangeIngredientMapper) this.unitsProvider.get()), ((FavoriteQuariRixMapper) this.goalsProvider.get()),
                ((MealDetailsMapper) this.tracker.get()), new SwapSearchPopularRequestMapper(), ((SwapMealCoursesMapper) this.dietProvider.get()),
                ((SwapSearchListMapper) this.recipesProvider.get()), ((RecipeChangeIngredientListMapper) this.trainingProvider.get()),
                (app.mapper3.MealDetailsMapper) this.settingsProvider.get(), this.analyticsProvider.get(), new CourseFeedbackMapper(),
                this.statsProvider.get(), new CourseSummaryMapper(), new MealNameMapper(),
                this.cacheProvider.get());
    }
}
