/*
 * Dagger provider that assembles a new TrackerRepositoryImpl on each get() call from eleven
 * dependencies. Three come from Lazy handles, which return the same instance on every get. The
 * other eight come from injected provider objects whose untyped results are cast to the data
 * source and mapper types that the repository constructor expects. Nothing is cached here, so
 * every call yields a distinct repository.
 */
package app.data.repository;

import app.chart.ValueMapper;
import app.consultation.data.TrackerFoodListMapperProvider;
import app.di4.PlanDaoProvider;
import app.di4.ProgressRepositoryProvider;
import app.di.ProviderFactory;
import app.fasting.onboarding.TrackedFoodItemMapperProvider;
import app.mapper3.FoodInfoMapper;
import app.modules.RepositoryFactory;
import app.products.repository.DataSource;
import app.data.mealplan.MealPlanDao;
import app.tracked.remote.TrackedGroupDataSource;
import app.tracker.api.FoodDataSource;
import app.tracker.api.FoodRecordDataSource;
import app.tracker.mapper.TrackedFoodEntityMapper;
import app.tracker.mapper.TrackedFoodItemMapper;
import app.tracker.mapper.TrackerFoodFromApiMapper;
import app.tracker.mapper.TrackerFoodListMapper;
import app.tracker.mapper.TrackerFoodMapper;
import app.tracker.repository.FoodRecordDataSourceProvider;
import dagger.Lazy;

public final class NutritionProvider implements javax.inject.Provider {
    public final Lazy<MealPlanDao> cacheProvider;
    public final DataSource summaryProvider;
    public final Lazy<ValueMapper> recordsProvider;
    public final FoodRecordDataSourceProvider foodProvider;
    public final RepositoryFactory targetProvider;
    public final Lazy<TrackedGroupDataSource> nutritionProvider;
    public final PlanDaoProvider mealProvider;
    public final TrackerFoodListMapperProvider dayProvider;
    public final ProgressRepositoryProvider configProvider;
    public final TrackedFoodItemMapperProvider loggerProvider;
    public final ProviderFactory mapperProvider;

    /**
     * Not every parameter goes into the field with the same name: dataSource is stored in
     * summaryProvider, and the summaryProvider Lazy is stored in cacheProvider. This assignment,
     * not the names, decides which object reaches each repository slot.
     */
    public NutritionProvider(FoodRecordDataSourceProvider foodProvider, PlanDaoProvider mealProvider,
            Lazy nutritionProvider, TrackerFoodListMapperProvider dayProvider,
            RepositoryFactory targetProvider, DataSource dataSource, Lazy summaryProvider, Lazy recordsProvider,
            ProgressRepositoryProvider configProvider, TrackedFoodItemMapperProvider loggerProvider, ProviderFactory mapperProvider) {
        super();
        this.foodProvider = foodProvider;
        this.mealProvider = mealProvider;
        this.nutritionProvider = nutritionProvider;
        this.dayProvider = dayProvider;
        this.targetProvider = targetProvider;
        this.summaryProvider = dataSource;
        this.cacheProvider = summaryProvider;
        this.recordsProvider = recordsProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the repository constructor's order, and each cast throws
        // ClassCastException if its provider yields an object of another type.
        return new TrackerRepositoryImpl((FoodRecordDataSource) this.foodProvider.get(), (FoodDataSource) this.mealProvider.get(),
                this.nutritionProvider.get(), (TrackerFoodListMapper) this.dayProvider.get(),
                (TrackedFoodEntityMapper) this.targetProvider.get(), (TrackerFoodMapper) this.summaryProvider.get(),
                this.cacheProvider.get(), this.recordsProvider.get(),
                (FoodInfoMapper) this.configProvider.get(), (TrackedFoodItemMapper) this.loggerProvider.get(),
                (TrackerFoodFromApiMapper) this.mapperProvider.get());
    }
}
