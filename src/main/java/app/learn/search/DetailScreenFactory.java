/*
 * Builds a search view model for the learn section. Each get call asks fifteen injected sources
 * for one value each, casts it to the analytics or use-case type the view model constructor
 * expects in that position, and passes all fifteen to one constructor call. A new SearchViewModel
 * is created on every call; whether the dependencies are shared depends on the sources. The casts
 * in get, not the field names, show which value each source supplies.
 */
package app.learn.search;

import analytics.Analytics;
import app.mapscore.ContactBook;
import app.mapscore.MapScoreUseCase;
import app.swap.ServiceProvider;
import dagger.Lazy;
import learn.DeleteOpenItemsFromSearchHistoryUseCase;
import learn.DeleteQueriesFromSearchHistoryUseCase;
import learn.DiscoverLearnUseCase;
import learn.ExerciseFlow;
import learn.FetchLearnLessonsUseCase;
import learn.FetchSearchHistoryUseCase;
import learn.FetchTrendingContentUseCase;
import learn.SwitchProviderFactoryI1;
import learn.GetLearnCategoryUseCase;
import learn.MealRepo;
import learn.SwitchProviderB;
import learn.ObserveLearnArticlesUseCase;
import learn.ObserveLearnCategoriesUseCase2;
import learn.SaveOpenItemToSearchHistoryUseCase;
import learn.ScoreLoader;
import learn.SearchLearnProvider;
import learn.SearchLearnUseCase;
import learn.StreakRepo;
import learn.SwitchProviderE;
import learn.SwitchProviderFactoryI;
import learn.SwitchProviderFactoryL;
import learn.SwitchProviderFactoryM1;
import learn.ObserveLearnTopicsUseCase;
import learn.SwitchProviderFactoryY0;
import learn.ObserveLearnLessonsUseCase;
import javax.inject.Provider;

public final class DetailScreenFactory
  implements Provider {
  /**
   * Dagger Lazy: the Analytics instance is obtained on the first get call rather than at
   * construction.
   */
  public final Lazy<Analytics> cache;

  /**
   * Yields FetchTrendingContentUseCase, the first use case handed to the view model.
   */
  public final MealRepo recipeSource;

  public final SearchLearnProvider ingredientSource;

  public final SwitchProviderE nutritionSource;

  /**
   * Yields a FetchLearnLessonsUseCase, the same mapping ScoreLoader has in the learn screen
   * factory.
   */
  public final ScoreLoader favoriteSource;

  public final SwitchProviderFactoryY0 timeSource;

  public final SwitchProviderFactoryI1 stepSource;

  public final ExerciseFlow cookingSource;

  public final StreakRepo calorieSource;

  public final SwitchProviderFactoryM1 ratingSource;

  public final SwitchProviderB servingSource;

  public final SwitchProviderFactoryI imageSource;

  public final SwitchProviderFactoryL videoSource;

  public final ServiceProvider tagSource;

  /**
   * Last source; it yields a MapScoreUseCase.
   */
  public final ContactBook analyticsSource;

  /**
   * Only stores the sources; nothing is resolved until get, so building this object cannot fail on
   * a missing or wrong-typed dependency.
   */
  public DetailScreenFactory(Lazy cache, MealRepo recipeSource, SearchLearnProvider ingredientSource, SwitchProviderE nutritionSource, ScoreLoader favoriteSource, SwitchProviderFactoryY0 timeSource, SwitchProviderFactoryI1 stepSource, ExerciseFlow cookingSource, StreakRepo calorieSource, SwitchProviderFactoryM1 ratingSource, SwitchProviderB servingSource, SwitchProviderFactoryI imageSource, SwitchProviderFactoryL videoSource, ServiceProvider tagSource, ContactBook analyticsSource) {
    this.cache = cache;
    this.recipeSource = recipeSource;
    this.ingredientSource = ingredientSource;
    this.nutritionSource = nutritionSource;
    this.favoriteSource = favoriteSource;
    this.timeSource = timeSource;
    this.stepSource = stepSource;
    this.cookingSource = cookingSource;
    this.calorieSource = calorieSource;
    this.ratingSource = ratingSource;
    this.servingSource = servingSource;
    this.imageSource = imageSource;
    this.videoSource = videoSource;
    this.tagSource = tagSource;
    this.analyticsSource = analyticsSource;
  }

  /**
   * Raw Provider, so get returns Object and callers must cast the result to SearchViewModel.
   */
  @Override
  public final Object get() {
    // Sources are read in the view model's parameter order. A source that yields a different type
    // throws ClassCastException at its cast, and the values already fetched are dropped.
    Object value = cache.get();
    Analytics analytics = (Analytics) value;
    value = recipeSource.get();
    FetchTrendingContentUseCase fetchTrendingContent = (FetchTrendingContentUseCase) value;
    value = ingredientSource.get();
    SearchLearnUseCase searchLearn = (SearchLearnUseCase) value;
    value = nutritionSource.get();
    DiscoverLearnUseCase discoverLearn = (DiscoverLearnUseCase) value;
    value = favoriteSource.get();
    FetchLearnLessonsUseCase fetchLearnLessons = (FetchLearnLessonsUseCase) value;
    value = timeSource.get();
    GetLearnCategoryUseCase getLearnCategory = (GetLearnCategoryUseCase) value;
    value = stepSource.get();
    ObserveLearnArticlesUseCase observeLearnArticles = (ObserveLearnArticlesUseCase) value;
    value = cookingSource.get();
    ObserveLearnCategoriesUseCase2 observeLearnCategories = (ObserveLearnCategoriesUseCase2) value;
    value = calorieSource.get();
    FetchSearchHistoryUseCase fetchSearchHistory = (FetchSearchHistoryUseCase) value;
    value = ratingSource.get();
    ObserveLearnLessonsUseCase workouts = (ObserveLearnLessonsUseCase) value;
    value = servingSource.get();
    ObserveLearnTopicsUseCase workoutRepository = (ObserveLearnTopicsUseCase) value;
    value = imageSource.get();
    DeleteOpenItemsFromSearchHistoryUseCase deleteOpenItems = (DeleteOpenItemsFromSearchHistoryUseCase) value;
    value = videoSource.get();
    DeleteQueriesFromSearchHistoryUseCase deleteQueries = (DeleteQueriesFromSearchHistoryUseCase) value;
    value = tagSource.get();
    SaveOpenItemToSearchHistoryUseCase saveOpenItem = (SaveOpenItemToSearchHistoryUseCase) value;
    value = analyticsSource.get();
    MapScoreUseCase mapScore = (MapScoreUseCase) value;
    // Argument order must match SearchViewModel's constructor; the fresh instance is returned and
    // not kept here.
    SearchViewModel viewModel = new SearchViewModel(analytics, fetchTrendingContent, searchLearn, discoverLearn, fetchLearnLessons, getLearnCategory, observeLearnArticles, observeLearnCategories, fetchSearchHistory, workouts, workoutRepository, deleteOpenItems, deleteQueries, saveOpenItem, mapScore);
    return viewModel;
  }
}
