/*
 * Builds the learn screen view model. Each get call pulls one value from each of eighteen injected
 * sources, casts it to the type the LearnScreenViewModel constructor takes in that position, and
 * constructs a fresh view model from them. The dependencies cover a risk-user check, course,
 * challenge, article, lesson and group fetches, category lookups, last-opened lesson handling,
 * diet types, a survey manager and product access. The casts in get, not the field names, fix
 * which source supplies which value.
 */
package app.learn.search;

import app.injection.presenter.PresenterFactoryLo;
import app.injection.presenter.ProfileUpdateFactory;
import app.usecases.mealplan.Dispatcher;
import app.wiring.providers.QuadProviderFactory;
import feature.factory.GetProductAccessUseCase;
import feature.factory.ModelProviderFactory;
import feature.factory.SubscribeProductAccessUseCase;
import learn.BadgeRepo;
import learn.FetchLearnArticlesUseCase;
import learn.FetchLearnChallengesUseCase;
import learn.FetchLearnCoursesUseCase;
import learn.FetchLearnGroupsUseCase;
import learn.FetchLearnLessonsUseCase;
import learn.FetchLessonsByCourseUseCase;
import learn.GetDietTypesUseCase;
import learn.GetLearnCategoriesUseCase;
import learn.GetPopularLearnCategoriesUseCase;
import learn.GetRecentLearnCategoriesUseCase;
import learn.NotesRepo;
import learn.ObserveLearnCategoriesUseCase;
import learn.ObserveLearnItemsUseCase;
import learn.RemoveLastOpenedLessonIdUseCase;
import learn.ScoreLoader;
import learn.SwitchProviderC;
import learn.SwitchProviderD;
import learn.SwitchProviderFactoryA1;
import learn.SwitchProviderFactoryE1;
import learn.SwitchProviderFactoryG1;
import learn.SwitchProviderFactoryN;
import learn.SwitchProviderFactoryW0;
import learn.SwitchProviderG;
import learn.TripleProviderFactory;
import learn.GetLastOpenedLessonIdUseCase;
import profile.viewmodel.SurveyManagerFactory;
import javax.inject.Provider;
import riskuser.IsRiskUserUseCase;
import survey.SurveyManager;

public final class ScreenFactory
  implements Provider {
  /**
   * Yields IsRiskUserUseCase, the first constructor argument.
   */
  public final PresenterFactoryLo repository;

  public final QuadProviderFactory cache;

  public final SwitchProviderG store;

  public final SwitchProviderC session;

  /**
   * Yields FetchLearnLessonsUseCase, as ScoreLoader also does in the search view model's factory.
   */
  public final ScoreLoader preferences;

  public final SwitchProviderFactoryG1 router;

  public final SwitchProviderFactoryE1 navigator;

  public final SwitchProviderFactoryA1 resources;

  public final NotesRepo clock;

  public final BadgeRepo logger;

  public final SwitchProviderFactoryW0 network;

  public final ProfileUpdateFactory dispatcher;

  public final TripleProviderFactory locale;

  public final SwitchProviderFactoryN formatter;

  public final SwitchProviderD bundles;

  public final SurveyManagerFactory images;

  public final Dispatcher tracker;

  public final ModelProviderFactory flags;

  /**
   * Stores all eighteen sources without calling them, so construction does no work and cannot fail
   * on a bad dependency.
   */
  public ScreenFactory(PresenterFactoryLo repository, QuadProviderFactory cache, SwitchProviderG store, SwitchProviderC session, ScoreLoader preferences, SwitchProviderFactoryG1 router, SwitchProviderFactoryE1 navigator, SwitchProviderFactoryA1 resources, NotesRepo clock, BadgeRepo logger, SwitchProviderFactoryW0 network, ProfileUpdateFactory dispatcher, TripleProviderFactory locale, SwitchProviderFactoryN formatter, SwitchProviderD bundles, SurveyManagerFactory images, Dispatcher tracker, ModelProviderFactory flags) {
    this.repository = repository;
    this.cache = cache;
    this.store = store;
    this.session = session;
    this.preferences = preferences;
    this.router = router;
    this.navigator = navigator;
    this.resources = resources;
    this.clock = clock;
    this.logger = logger;
    this.network = network;
    this.dispatcher = dispatcher;
    this.locale = locale;
    this.formatter = formatter;
    this.bundles = bundles;
    this.images = images;
    this.tracker = tracker;
    this.flags = flags;
  }

  /**
   * Raw Provider: the result is typed Object and must be cast to LearnScreenViewModel by the
   * caller.
   */
  @Override
  public final Object get() {
    // Sources are called one at a time in the view model's parameter order. One that throws, or
    // yields the wrong type and fails its cast with ClassCastException, stops get before the view
    // model is built, and the values fetched so far are discarded.
    Object value = repository.get();
    IsRiskUserUseCase isRiskUser = (IsRiskUserUseCase) value;
    value = cache.get();
    FetchLearnCoursesUseCase fetchLearnCourses = (FetchLearnCoursesUseCase) value;
    value = store.get();
    FetchLearnChallengesUseCase fetchLearnChallenges = (FetchLearnChallengesUseCase) value;
    value = session.get();
    FetchLearnArticlesUseCase fetchLearnArticles = (FetchLearnArticlesUseCase) value;
    value = preferences.get();
    FetchLearnLessonsUseCase fetchLearnLessons = (FetchLearnLessonsUseCase) value;
    value = router.get();
    GetRecentLearnCategoriesUseCase getRecentLearnCategories = (GetRecentLearnCategoriesUseCase) value;
    value = navigator.get();
    GetPopularLearnCategoriesUseCase getPopularLearnCategories = (GetPopularLearnCategoriesUseCase) value;
    value = resources.get();
    GetLearnCategoriesUseCase getLearnCategories = (GetLearnCategoriesUseCase) value;
    value = clock.get();
    ObserveLearnItemsUseCase observeLearnItems = (ObserveLearnItemsUseCase) value;
    value = logger.get();
    FetchLearnGroupsUseCase fetchLearnGroups = (FetchLearnGroupsUseCase) value;
    value = network.get();
    ObserveLearnCategoriesUseCase observeLearnCategories = (ObserveLearnCategoriesUseCase) value;
    // The dispatcher source supplies the getter for the last opened lesson id, and bundles further
    // down supplies the matching remover; both reach the same view model.
    value = dispatcher.get();
    GetLastOpenedLessonIdUseCase getLastOpenedLessonId = (GetLastOpenedLessonIdUseCase) value;
    value = locale.get();
    GetDietTypesUseCase getDietTypes = (GetDietTypesUseCase) value;
    value = formatter.get();
    FetchLessonsByCourseUseCase fetchLessonsByCourse = (FetchLessonsByCourseUseCase) value;
    value = bundles.get();
    RemoveLastOpenedLessonIdUseCase removeLastOpenedLessonId = (RemoveLastOpenedLessonIdUseCase) value;
    // SurveyManager is the one dependency here whose type is not a use case.
    value = images.get();
    SurveyManager surveyManager = (SurveyManager) value;
    // tracker and flags supply the product-access get and subscribe use cases, the final two
    // arguments.
    value = tracker.get();
    GetProductAccessUseCase getProductAccess = (GetProductAccessUseCase) value;
    value = flags.get();
    SubscribeProductAccessUseCase subscribeProductAccess = (SubscribeProductAccessUseCase) value;
    // A new LearnScreenViewModel on every call; nothing here keeps a reference, so each caller
    // owns its instance.
    LearnScreenViewModel viewModel = new LearnScreenViewModel(isRiskUser, fetchLearnCourses, fetchLearnChallenges, fetchLearnArticles, fetchLearnLessons, getRecentLearnCategories, getPopularLearnCategories, getLearnCategories, observeLearnItems, fetchLearnGroups, observeLearnCategories, getLastOpenedLessonId, getDietTypes, fetchLessonsByCourse, removeLastOpenedLessonId, surveyManager, getProductAccess, subscribeProductAccess);
    return viewModel;
  }
}
