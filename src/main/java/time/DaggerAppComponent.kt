package time

import app.domain.usecase.GetFirstLaunchDateUseCase
import app.domain.usecase.GetLastSavedDateUseCase
import app.domain.usecase.SaveFirstLaunchDateUseCase
import app.fasting6.FetchFastingOnboardPrimaryPlansIfNeededUseCase
import app.splash2.BuildConfiguration
import app.cylarex.viewmodel.TrackersSatisfactionViewModel
import app.domain.trackers.AddToFavoritesUseCase
import app.domain.trackers.CylaRexDialogShownUseCase
import app.mealplan.custom.CustomRecipeDetailFlowUseCase
import app.mealplan.custom.FetchCustomRecipeDetailUseCase
import app.mealplan.swap.FetchAllSwapWithGroupsUseCase
import app.mealplan.swap.FetchCourseSwapUseCase
import app.mealplan.swap.ObserveCourseSwapUseCase
import app.mealplan.swap.SwapByDaysUseCase
import app.mealplan.usecase.SwapRecipeUseCase
import app.mealplan.usecase.SwapSearchUseCase
import app.rating.IsFirstTrackAnimationUseCase
import app.rating.IsNeedToShowRateDishesUseCase
import app.survey.usecase.IncrementRecipeShownUseCase
import app.swap.SwapGroupViewModel
import app.swap.SwapSearchViewModel
import app.swap.SwapSelectDishViewModel
import app.usecase.mealplan.ChangePortionUseCase
import app.usecase.mealplan.FetchCourseStatusUseCase
import app.usecase.mealplan.FetchRecipeDetailUseCase
import app.usecase.mealplan.IncrementRecipeScreenShowCounterUseCase
import app.usecase.mealplan.SendCourseFeedbackUseCase
import app.usecases.mealplan.GetMealPlanConfigUseCase
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeConfirmAlertDialog
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import guidance2.FavoriteQuariRixGuidanceHelper
import mealplan.favorites.usecase.FetchFavoriteQuariRixDetailUseCase
import mealplan.favorites.usecase.ObserveFavoriteQuariRixDetailUseCase
import recipe.viewmodel.RecipeViewModel
import achievements.usecases.FetchProfileRecentAchievementsUseCase
import achievements.usecases.ObserveAchievementFlagsUseCase
import app.injection.presenter.SubscribeWeightChartDataUseCase
import app.injection.presenter.UpdateWeightChartDataUseCase
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import profile.viewmodel.ProfileFragmentViewModel
import app.injection.presenter.DeleteAccountUseCase
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import com.veltelio.uniwell.presentation.web.fragment.WebViewFragment
import profile.viewmodel.DeleteAccountViewModel
import user.datamanagement.remote.PersonalDataRemoteDataSource
import user.personaldata.api.PersonalDataApi
import usecase.RequestPersonalDataUseCase
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import presentation.workout.viewmodel.DailyWorkoutViewModel
import app.workouts.WorkoutByIdUseCase
import app.injection.WorkoutDataUseCase
import app.workouts.SetWorkoutCompletedUseCase
import app.workouts.WorkoutCountUseCase
import app.workout.sets.WorkoutSetIterator
import player.ExercisePlaylistPlayer
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import app.paywall.consultations.ConsultationsPaywallViewModel
import app.products.billing.GetConsultationsBillingProductUseCase
import paywall.viewmodel.LockedContentViewModel
import com.veltelio.uniwell.presentation.fasting.history.fragment.SolriNexFragment
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.EvmeViaFragment
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.EvmeViaTimeBottomDialog
import app.mealplan.waiter.WaitCreationMealPlanViewModel
import com.veltelio.uniwell.presentation.home.waiter.WaitCreationMealPlanDialog
import mealplan.AsyncMealPlanProcessReloadUseCase
import app.injection.presenter.AchievementUseCase
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog
import profile.viewmodel.GoalDescriptionViewModel
import app.mealplan.viewmodel.MealPlanSettingsViewModel
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
import app.data.local.mapper.CustomRecipeDetailsMapper
import app.data.local.mapper.FavoriteQuariRixDetailsMapper
import app.data.mapper.CourseSummaryMapper
import app.data.mapper.MealNameMapper
import app.data.repository.MealPlanRepositoryImpl
import app.api.service.MealService
import app.database.PreparationStepDao
import app.mapper3.CategoryMapper
import app.mapper3.CourseFeedbackMapper
import app.mapper3.EatingGroupMapper
import app.mapper3.IngredientApiToModelMapper
import app.mapper3.MealDetailsMapper
import app.mapper3.MealLabelMapper
import app.mapper3.MealLabelMapper2
import app.mapper3.QuariRixMapper
import app.mapper3.RecipeChangeIngredientListMapper
import app.mapper3.RecipeChangeIngredientMapper
import app.mapper3.RecipeIngredientPortionMapper
import app.mapper3.SwapMealCoursesMapper
import app.mapper3.SwapSearchCourseMapper
import app.mapper3.SwapSearchListMapper
import app.mapper3.SwapSearchPopularRequestMapper
import app.mapper3.TagMapper
import app.mealplan6.IxbeLorAdapter
import app.mealplan6.MealPlanLocalDataSource
import app.notifications3.OnboardingNotificationRequestViewModel
import app.notifications3.StartMealPlanViewModel
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import com.veltelio.uniwell.presentation.onboarding.fragments.WorkoutScheduleInfoFragment
import viewmodel.WorkoutScheduleInfoViewModel
import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import monetization.usecase.SetDisabledScreensUseCase
import app.config.usecase.IsOptionEnabledUseCase
import app.user.UserProfileFlow
import app.data.repository.ArticlesRepositoryImpl
import app.learn.mapper.ArticleBlockItemMapper
import app.learn.mapper.ArticleMapper
import app.mapper3.ChunkArticleBlockMapper
import app.data.repository.TrackerRepositoryImpl
import app.diary2.DiaryLocalDataSource
import app.mapper3.FoodInfoMapper
import app.tracker.api.FoodRecordDataSource
import app.tracker.mapper.CustomFoodMapper
import app.tracker.mapper.TrackedFoodItemMapper
import app.tracker.mapper.TrackedFoodRecordMapper
import app.tracker.mapper.TrackedItemApiMapper
import app.tracker.mapper.TrackerFoodDetailsMapper
import app.tracker.mapper.TrackerFoodFromApiMapper
import app.tracker.mapper.TrackerFoodListMapper
import app.tracker.repository.TrackerRemoteRepository
import app.tracker.repository.DiaryLocalRepository as TrackerRecordsLocalRepository
import app.data.mapper.Workout2ExerciseApiMapper
import app.mapper3.ExerciseMapper
import app.mapper3.ExerciseSetMapper
import app.mapper3.VoiceOverEntityMapper
import app.mapper3.WorkoutEquipmentMapper
import app.mapper3.WorkoutExerciseMapper
import app.mapper3.WorkoutIdsMapper
import app.mapper3.WorkoutMapper
import app.mapper3.WorkoutProgramElementMapper
import app.mapper3.WorkoutRestMapper
import app.mapper3.WorkoutSetMapper
import app.mapper3.WorkoutSuperSetMapper
import app.workout.data.WorkoutApiAdapter
import app.listener.ItemsCallback
import app.zendesk.ZendeskTicketService
import com.veltelio.uniwell.presentation.contactus.fragments.ContactUsFragment
import supportconfig.ZendeskConfig
import viewmodel.ContactUsViewModel
import achievement.data.AchievementRepositoryImpl
import achievements2.AchievementsApi
import app.achievements.repository.AchievementsRepositoryImpl
import app.achievements5.AchievementsLocalDataSource
import androidx.room.Room
import app.analytics.datasource.AnalyticsLocalDataSource
import app.data.repository.ReviewRepositoryImpl
import app.repository.combined.CombinedDataRepository
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import weltenex.WelteNexConfig
import app.learn.datasource.LearnRepositoryImpl as LearnContentStore
import app.learn.mapper.ChunkContentMapper
import app.learn.mapper.LearnContentItemMapper
import com.veltelio.uniwell.presentation.login.fragments.LoginFragment
import com.veltelio.uniwell.presentation.login.fragments.SignUpFragment
import com.veltelio.uniwell.presentation.login.viewmodel.SignUpViewModel
import app.mapper.Workout2ApiMapper
import app.mapper3.VoiceOverApiMapper
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallResolverFragment
import viewmodels.PaywallResolverViewModel
import paywall.viewmodel.PaywallViewModel
import feature.factory.SubscribeProductAccessUseCase
import feature.factory.GetProductAccessUseCase
import quiz.GetSavedQuizResultUseCase
import purchase.BuyProductUseCase
import purchase.RegisterAndAcknowledgeAnonymousPurchaseUseCase
import purchase.RegisterAndAcknowledgePurchaseUseCase
import app.products.billing.FetchBillingProductsUseCase
import app.injection.presenter.UpdateProfileUseCase
import billing.usecases.PurchaseProductUseCase
import billing.usecases.SavePurchaseUseCase
import billing.usecases.ConsumeProductUseCase
import billing.usecases.AcknowledgePurchaseUseCase
import billing.usecases.GetBillingProductsUseCase
import payment.registration.usecases.GetPurchaseIdUseCase
import payment.registration.usecases.RegisterAnonymousPurchaseUseCase
import payment.registration.usecases.RegisterAnonymousUpsellPurchaseUseCase
import payment.registration.usecases.RegisterPurchaseUseCase
import app.payment.registration.PaymentRegistrationRepositoryImpl
import payment.registration.data.PaymentRegistrationRepository
import app.payment.api.PurchaseApi
import payment.utm.UtmParamsMapper
import app.products.repository.ProductsRepositoryImpl
import products.api.InAppProductsApi
import app.consultation.remote.ConversationRemoteSource
import achievements.repository.AchievementsRepository
import achievements.usecases.ObserveRecentAchievementsUseCase
import achievements.usecases.SetShowNewAchievementsUseCase
import app.analytics6.AppsFlyerSetup
import app.analytics6.ProfileManagerImpl
import app.assets.AssetCacheImpl
import app.assets.DownloadManager
import app.assets.DownloadManagerNew
import app.assets.DownloadRouter
import app.binding.FastingRepositoryHolder
import app.binding.SubscribeCurrentFastingInfoUseCase
import app.callbacks4.ResultHandler
import app.asynctask.SuspendTaskAdapter
import app.di.factories.AsyncTaskRepositoryImpl
import app.di.factories.TaskRunnerImpl
import app.network.service.ServiceProviderApi
import app.callbacks6.DiaryDaoImpl
import app.config.usecase.GetConfigUseCase
import app.config.usecase.GetRemoteSettingsUseCase
import app.config.usecase.GetSettingsUseCase
import app.consultation.GetConversationListUseCase
import app.data.calendar.CalendarRepository
import app.data.source.UserDataSource
import app.di.wiring.GetConsultationsCoachUseCase
import app.diary.domain.FetchDiaryFlowUseCase
import app.diary.domain.FetchDiaryUseCase
import app.diary.local.DiaryRepository as DiaryLocalRepository
import app.diary.mapper.DiaryDayMapper
import app.diary.repository.DiaryRepositoryImpl
import app.diary.viewmodel.DiaryViewModel
import app.domain.repository.MealPlanRepository
import app.domain.trackers.TrackWaterUseCase
import app.download.tracing.CompositeDownloadLifecycle
import app.download.tracing.FirebaseDownloadTracer
import app.fasting.api.UserSource
import app.fasting.status.GetCurrentFastingEatingStatus
import app.fasting6.FetchLanneMexUseCase
import app.home.HomeViewModel
import app.injection.DownloadDataNewUseCase
import app.injection.DownloadDataOldUseCase
import app.injection.DownloadDataUseCase
import app.injection.presenter.DaysSinceStartUseCase
import app.injection.presenter.GetUserInfoUseCase
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.MarkProfileGuidanceShownUseCase
import app.injection.presenter.ObserveUserProfileUseCase
import app.injection.presenter.ProfileSettingUseCase
import app.injection.presenter.SetGuidanceShownUseCase
import app.map.score.DraveBexRepositoryImpl
import app.mapper3.ProductMapper
import app.mapper3.WorkoutMapper2
import app.mapscore.DraveBexUseCase
import app.modules.FastingCurrentRemoteDataSource
import app.rating.GetDaysSinceFirstLaunchOrNullUseCase
import app.rating.GetLoginDayPeriodicallyRateUsUseCase
import app.rating.GetLoginDayRateUsIfNotShownUseCase
import app.rating.GetNumberOfDaysAfterFirstLaunchUseCase
import app.rating.GetStartFastRateUsUseCase
import app.rating.GetTrackTimesRateUsIfNotShownUseCase
import app.rating.GetWeightUpdatedTimesRateUsIfNotShownUseCase
import app.rating.IsRateUsShownUseCase
import app.split.usecase.GetSplitGroupUseCase
import app.survey.state.SurveyGate
import app.tracked.remote.TrackedGroupDataSource
import app.tracker.dao.DiaryDao as ChatRemoteDiaryDao
import app.tracker.mapper.CalculatedServingMapper
import app.tracker.mapper.TrackedFoodEntityMapper
import app.tracker.mapper.TrackerFoodMapper
import app.usecase.mealplan.IsRecipeScreenShowedUseCase
import app.usecase.mealplan.IsRecipeScreenSuppressedUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase
import app.usecase.promo.IsPromoAccessAvailableUseCase
import app.usecases.mealplan.GetMealPlanRangeUseCase
import app.usecases.mealplan.HasMealsOnDatesUseCase
import app.wiring.simple.FastingCurrentLocalDataSource
import app.workout.data.WorkoutRemoteApi
import achievements.data.DateRangeAchievementsDataSource
import calendar.CalendarViewModel
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import component.factory.FastingCurrentRepository
import component.factory.FastingCurrentRepositoryImpl
import diary.api.DiaryApi
import fasting.plan.usecase.GetCurrentFastingFullPlanUseCase
import fasting.timer.usecase.FastingTimerUseCase
import fasting4.LanneMexExpirationCheck
import feature.async.task.SendUserVisitActivityUseCase
import feature.factory.HasProductAccessAsyncUseCase
import feature.factory.HasProductAccessUseCase
import lanterel.ObserveLanteRelOnboardingUseCase
import learn.CompleteLessonUseCase
import learn.FetchLessonUseCase
import learn.FetchLessonsByCourseUseCase
import learn.GetCourseUseCase
import learn.GetLastAudioPositionUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.GetLastSlideIdUseCase
import learn.GetLearnOverviewUseCase
import learn.GetLessonUseCase
import learn.IsLearnTabAvailableUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn.RemoveLessonAudioPositionUseCase
import learn.RemoveLessonLastSlideIdUseCase
import learn.SaveLastOpenedLessonIdUseCase
import learn.SaveLessonAudioPositionUseCase
import learn.SaveLessonTypeUseCase
import learn.StartLessonUseCase
import mealplan.MealPlanProcessesUseCase
import preferences.PreferencesRepository
import privevex.ClearCurrentLanneMexUseCase
import privevex.FetchCurrentLanneMexIfNeededUseCase
import privevex.GetCurrentLanneMexUseCase
import remote.RemoteDataSource
import zalnovo.IsZalnoVoUseCase
import zalnovo.ShouldShowZalnoVoPopupUseCase
import fastingviewmodel.FastingViewModel
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.binding.StartFastingUseCase
import app.binding.CompleteFastingUseCase
import app.binding.ClearFastingUseCase
import app.provider.RepositoryHolder
import app.provider.RepositoryProvider
import app.rating.IncrementStartFastCounterUseCase
import app.rating.GetRateUsLocaleUseCase
import app.rating2.IncrementEndFastCounterUseCase
import app.rating2.GetEndFastReviewUseCase
import app.config.usecase.GetStartupConfigUseCase
import app.di.factories2.ChatRepositoryFactory
import app.di.factories2.ActivityRepositoryFactory
import app.di.factories2.AnalyticsRepositoryFactory
import app.di.factories2.CoachRepositoryFactory
import app.di.factories2.ProfileRepositoryFactory
import app.fasting.onboard.FastingOnboardViewModel
import app.fasting.onboard2.FastingOnboardRepository
import app.fasting.onboard2.FastingOnboardRepositoryImpl
import app.fasting6.FastingRepositoryWrapper
import app.fasting6.FastingRepositoryHolder2
import app.fasting6.GetOrFetchFastingOnboardPrimaryPlansUseCase
import app.fasting.changeplantime.EvmeViaTimeViewModel
import app.fasting.history.SolriNexViewModel
import app.fasting.data.SolriNexRepositoryImpl as SolriNexRemoteDataSource
import app.factory.RecordStore
import evmevia.EvmeViaViewModel
import fasting.history.api.SolriNexApi
import fasting.repository.FastingRepositoryImpl
import fasting.result3.PellaBexViewModel
import fasting4.AdjustFastingStartUseCase
import fasting4.GetRecommendedLanneMexIdUseCase
import fasting4.LanneMexUseCase
import history.SolriNexRepositoryImpl
import me.UpdateCurrentFastingWholePlanUseCase
import me.UpdateCurrentLanneMexIdUseCase
import me.UpdateCurrentLanneMexStartUseCase
import reminder.ReminderRepository
import reminders.GetRemindersUseCase
import com.veltelio.uniwell.presentation.workout.DailyWorkoutActivity
import com.veltelio.uniwell.presentation.workout.WorkoutDetailsActivity
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import com.veltelio.uniwell.presentation.workout.fragment.ExerciseDetailsFragment
import com.veltelio.uniwell.presentation.home.screens.workout.fragments.NorreLorFragment
import norrelor.NorreLorViewModel
import explore.FetchNorreLorUseCase
import explore.ObserveNorreLorUseCase
import data.api.services.WorkoutApi
import presentation.workout.viewmodel.WorkoutDetailsViewModel
import presentation.workout.viewmodel.ExerciseDetailsViewModel
import app.workouts.FetchWorkoutDetailsUseCase
import app.workouts.WorkoutDetailsFlowUseCase
import app.workouts.FetchExerciseDetailsUseCase
import app.workouts.ExerciseDetailsFlowUseCase
import app.localization.TranslationSourceWithState
import app.domain.trackers.TrackMealPlanCourseUseCase
import app.mealplan.viewmodel.FavoritesViewModel
import app.mealplan.viewmodel.IngredientDetailsViewModel
import app.mealplan.viewmodel.MealPlanViewModel
import app.mealplan.viewmodel.MealsViewModel
import app.mealplan.viewmodel.MyRecipeViewModel
import app.mealplan.viewmodel.ShoppingListViewModel
import app.mealplan2.MealPlanDayFragment
import app.profile.ProfileManager
import app.rating.DecrementTrackCounterUseCase
import app.survey.repository.SurveyRepositoryImpl
import app.survey.usecase.GetSurveyToShowUseCase
import app.survey.usecase.IncreaseSurveyTargetActionCountUseCase
import app.usecases.mealplan.FetchCustomRecipesMealsUseCase
import app.usecases.mealplan.FetchFavoriteMealsUseCase
import app.usecases.mealplan.GetMealPlanStatusUseCase
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.usecases.mealplan.ObserveFavoriteMealsUseCase
import app.usecases.mealplan.ObserveMealPlanSummaryUseCase
import app.usecases.mealplan.ObserveMealPlansUseCase
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import common.appbar.AppBarWithTabsAppearanceAdjuster
import cylarex.IsNeedToShowMealPlanSatisfactionDialogUseCase
import meal.logging.MealLogger
import mealplanpagerfactory.MealPlanViewPagerAdapterFactory
import schedule.repository.ScheduleRepository
import shoppinglist.FetchShoppingListUseCase
import shoppinglist.SaveIngredientCheckUseCase
import shoppinglist.SubscribeShoppingListIngredientsUseCase
import survey.SurveyManager
import survey.SurveyMonkey
import analytics.AnalyticsRepository
import analytics.AnalyticsRepositoryImpl
import analytics.usecases.TrackUserAnalyticsIdsUseCase
import analytics.usecases.UpdateUserPropertiesUseCase
import app.analytics.datasource.AnalyticsRemoteDataSource
import app.auth.usecase.ConfigureUserAnalyticsUseCase
import app.auth.usecase.EmailSignUpUseCase
import app.auth.usecase.IsUserAnonymousOrTempUseCase
import app.auth.usecase.IsUserAnonymousUseCase
import app.auth.usecase.IsUserTempUseCase
import app.auth.usecase.PinVerificationUseCase
import app.auth.usecase.SocialSignInUseCase
import app.auth.usecase.SocialSignUpUseCase
import app.auth.usecase.UpdateEmailUseCase
import app.config.usecase.IsFacebookLoginEnabledUseCase
import app.domain.usecase.SaveLastLaunchDateUseCase
import app.injection.presenter.GenerateProfileUseCase
import app.language.LanguageViewModel
import app.login4.LoginViewModel
import app.login4.PinVerificationViewModel
import app.login4.WelcomeLoginViewModel
import app.quizresults.PurchaseSyncViewModel
import app.result.ResultSource
import app.split.usecase.InsertSplitsUseCase
import app.split.usecase.TrackSplitsUseCase
import app.splits2.SplitsInteractor
import app.usecase.promo.CreatePromoAccessUserUseCase
import billing.usecases.ConnectBillingUseCase
import billing.usecases.GetAllPurchasesUseCase
import billing.usecases.GetBillingStateUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.veltelio.uniwell.presentation.localization.fragment.LanguageFragment
import com.veltelio.uniwell.presentation.login.fragments.PinVerificationFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import data.api.AnalyticsApi
import feature.auth.usecase.IsFreeUserOrCreateUseCase
import feature.auth.usecase.TryCreateFreeUserForUkraineUseCase
import feature.factory.SubscribePromoAccessStateUseCase
import purchase.GetProductsUseCase
import purchase.RegisterPurchasesOnSignUp
import purchase.RegisterPurchasesOnSignUpUseCase
import purchase.UpdatePurchasesUseCase
import quiz.results.BmiResultsFragment
import quiz.results.QuizBenefitsFragment
import quiz.DeleteSavedQuizResultUseCase
import registration.RegistrationApi
import zalnovo.FetchRiskGroupStateUseCase
import app.api.service.LearnService
import app.injection.presenter.SaveGuidanceShownUseCase
import app.learn.mapper.ArticleCategoryMapper
import app.learn.mapper.ArticleSummaryMapper
import app.learn.mapper2.ArticleContentMapper
import app.learn.mapper2.AudioTimingMapper
import app.learn.mapper2.BottomButtonMapper
import app.learn.mapper2.CourseEntityMapper
import app.learn.mapper2.CourseMapper
import app.learn.mapper2.LessonEntityMapper
import app.learn.mapper2.LessonMapper
import app.learn.mapper2.LessonShortMapper
import app.learn.mapper2.LessonSortInfoMapper
import app.learn.mapper2.MetadataMapper
import app.learn.mapper2.SlideMapper
import app.learn.mapper2.WordGameMapper
import app.learn.remote.RemoteLearnService
import app.learn.remote2.LearnRemoteDataSource
import app.learn.search.LearnViewModel
import app.learn.search.SearchViewModel
import app.mapper3.AttributesApiMapper
import app.mapper3.EmptyListMapper
import app.signup.mapping.ChallengeMapper
import app.wiring.ArticleDetailsViewModel
import app.wiring.providers.ArticleDetailsFlowUseCase
import app.wiring.providers.FetchArticleDetailsUseCase
import app.wiring.providers.UpdateArticleReadStatusUseCase
import articlemapper.ArticleBlockContentMapper
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import data.api.services.ProfileApi
import guidance2.DefaultGuidanceHelper
import learn.DeleteOpenItemsFromSearchHistoryUseCase
import learn.DeleteQueriesFromSearchHistoryUseCase
import learn.DiscoverLearnUseCase
import learn.FetchLearnArticlesUseCase
import learn.FetchLearnChallengesUseCase
import learn.FetchLearnCoursesUseCase
import learn.FetchLearnGroupsUseCase
import learn.FetchLearnLessonsUseCase
import learn.FetchSearchHistoryUseCase
import learn.FetchTrendingContentUseCase
import learn.GetLearnCategoriesUseCase
import learn.GetLearnCategoryUseCase
import learn.GetPopularLearnCategoriesUseCase
import learn.GetRecentLearnCategoriesUseCase
import learn.ObserveLearnArticlesUseCase
import learn.ObserveLearnCategoriesUseCase
import learn.ObserveLearnCategoriesUseCase2
import learn.ObserveLearnItemsUseCase
import learn.ObserveLearnLessonsUseCase
import learn.ObserveLearnTopicsUseCase
import learn.SaveOpenItemToSearchHistoryUseCase
import learn.SearchLearnUseCase
import learn.search.mapping.FormattedTextApiMapper
import learn.search.mapping.FoundItemApiMapper
import learn.search.mapping.FoundItemListApiMapper
import learn.search.mapping.LearnItemApiMapper
import learn.search.mapping.LearnItemSummaryApiMapper
import learn.search.mapping.ProgressApiMapper
import learn.search.mapping.SearchItemMapper
import app.auth.usecase.LogoutUseCase
import app.injection.ClearCacheUseCase
import app.injection.presenter.SetUnitSystemUseCase
import app.notification.BitmapLoader
import app.notification.CustomNotificationManagerImpl
import app.notification.factory.ConversationNotificationFactory
import app.notification.factory.DefaultNotificationFactory
import app.notifications3.ReminderSetupViewModel
import app.split.usecase.IsSplitEnabledUseCase
import app.token.DefaultTokenProvider
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.AccountFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import profile.viewmodel.AccountViewModel
import profile.viewmodel.LanguageSelectViewModel
import profile.viewmodel.ProfileDetailsViewModel
import profile.viewmodel.ProfileGoalsViewModel
import profile.viewmodel.SelectUnitSystemViewModel
import profile.viewmodel.SettingsViewModel
import reminders.SyncReminderUseCase
import app.monetization.data.MonetizationRepositoryImpl
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import app.ui.insets.QuizBodyMeasurementFragment
import app.ui.insets.QuizCommonStepFragment
import app.ui.insets.QuizTargetWeightFragment
import app.quizresults.QuizViewModel
import app.user.UserItemsFlow
import quiz.SaveQuizResultUseCase
import units.UnitSystemManager
import providers.UnitSystemConverter
import app.units.DefaultUnitConverter
import app.domain.repository.UserRepository
import app.data.repository.UserRepositoryImpl
import app.auth.datasource.LocalDataSourceImpl
import app.auth.datasource.RemoteDataSourceImpl
import app.database.dao.WeightHistoryDaoImpl
import app.database.dao.ReminderDaoImpl
import app.api.service.AuthService
import app.mapper4.UserMapper
import app.mapper4.WeightEntryMapper
import app.mapper3.DateRangeMapper
import app.mapper3.WeightGoalMapper
import app.mapper3.AchievementEntityMapper
import app.mapper3.MealMapper
import app.mapper3.AlteTorMapper
import app.mapper3.WeightHistoryEntityMapper
import app.mapper3.WeightHistoryRecordMapper
import app.mapper3.ReminderWithContentMapper
import app.mapper3.WeightPreferencesMapper
import app.data.mapper.MealPlanItemMapper
import app.data.mapper.NutritionRestrictionDomainMapper
import app.analytics.mapping.EventModelMapper
import app.mapper.weight.PageMapper
import app.model2.WeightHistoryRecord
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import app.quiz.mapping.StepMapper
import app.quiz.mapping.StepGroupMapper
import app.quiz.mapping.StepGroupItemMapper
import app.quiz.mapping.ExtraMapper
import app.quiz.mapping.SignupQuizMapper
import app.split.SplitProvider
import mapping.Mapper
import analytics.Analytics
import adapters.ApiCallAdapterFactory
import apiconfig.ApiConfig
import app.asyncprocess.AsyncProcessRepositoryImpl
import app.di.factories2.MultiModeProviderFactory
import app.display.DisplayDensityProvider
import app.fasting.repository.LanneMexRepository
import app.fasting.repository.LanneMexRepositoryImpl
import app.json.moshi.MoshiConfig
import fasting4.GetLanneMexHoursUseCase
import network.InterceptorsProvider
import network.MoshiModule
import network.NetworkModule
import network.async.managers.MealPlanAsyncProcessManagerImpl
import network.interceptors.AuthHeaderInterceptor
import network.interceptors.CommonRequestInterceptor
import network.interceptors.MealPlanSyncInterceptor
import network.interceptors.NetworkErrorInterceptor
import network.interceptors.ServiceProviderInterceptor
import network.pin.PinApi
import okhttp3.OkHttpClient
import plan.state.PlanStateHolder
import privevex.DeleteCurrentLanneMexUseCase
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import analytics.bridge.FirebaseAnalyticsTracker
import analytics2.AnalyticsImpl
import analytics2.CommonEventDataProviderImpl
import app.analytics5.ProductPairMapper
import app.factory.prefs.SettingsRepositoryImpl
import app.model5.BuildInfo
import app.preferences.AppPreferences
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.concurrency.DefaultDispatcherProvider
import app.config.usecase.InitializeFirebaseConfigUseCase
import app.config.usecase.ObserveConfigUseCase
import app.crashreporting.CrashlyticsReporter
import attribution.AppsFlyerConfig
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.forceupdate.fragment.ForceUpdateFragment
import usecase.SuspendAction
import app.deeplink.DeepLinkResolver
import app.dialog.BaseFragment
import app.deeplink3.AppsFlyerManager
import app.factory.main.IterableDeepLinkActionHandler
import app.factory.main.IterableManager
import app.factory.main.UniMealIterableAuthHandler
import com.iterable.iterableapi.IterableApi
import app.fragments.MapFragmentFactory
import com.fitness.app.domain.download.Downloader
import com.fitness.app.domain.timer.TimerController
import com.fitness.app.presentation.di.component.ActivityComponent
import com.fitness.app.presentation.di.module.ActivityModule
import app.intercom3.ChatSessionLifecycleTracker
import app.intercom3.IntercomChatHelper
import app.intercom3.IntercomChatSessionLifecycleTrackerImpl
import app.intercom.IntercomManager
import app.intercom.api.IntercomPropertiesApi
import app.intercom2.IntercomPropertiesRepositoryImpl
import app.intercom5.IntercomClientImpl
import app.chat.api.ChatTimeSpentApi
import app.chat.data.ChatSessionRepositoryImpl
import app.chat.session.ChatSessionLocalDataSource
import app.chat.session.ChatSessionRemoteDataSource
import app.consultation.ConversationInitUseCase
import app.consultation.GetLastConversationIdUseCase
import app.conversation.data.ConversationLocalDataSource
import app.conversation.data.ConversationRemoteDataSource
import app.data.sync.SyncDataSource
import app.di.factories2.AnalyticsProviderFactory
import app.session.SessionManager2
import app.split.usecase.GetAllSplitsUseCase
import app.split.usecase.GetLocalSplitsUseCase
import app.split.usecase.GetRemoteSplitsUseCase
import app.split.usecase.GetSplitsUseCase
import app.survey.data.SurveyLocalRepositoryImpl
import app.usecase.LoadContentUseCase
import chat.onboarding.ChatOnboardingStore
import chat.session.usecase.CloseLastChatSessionUseCase
import chat.session.usecase.OpenChatSessionUseCase
import com.veltelio.uniwell.app.AppDatabase_Impl
import consultation.config.ConsultationConfigProviderImpl
import conversation.ConversationApi
import conversationdomain.ConversationRepository
import conversations.ConversationRepositoryImpl
import diary.datasource.DiaryDataSourceImpl
import intercom.auth.api.IntercomAuthApi
import intercom.model.IntercomConfig
import intercom.properties2.UpdateIntercomPropertiesUseCase
import intercomauth.IntercomAuthRepository
import lanterel.SetLanteRelOnboardingCompleteUseCase
import app.locale.LocalizationProvider
import app.localization2.LokaliseLocalizationProvider
import app.config.usecase.UpdateConfigurationUseCase
import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import app.settings3.AppSettings
import auth.AuthManagerImpl
import config.ConfigProviderImpl
import data.api.services.AccountApi
import app.events2.ParametersRepositoryImpl
import app.parameters.ParameterHolder
import app.payment.registration.SharedPreferencesUtmStorage
import deeplink.DeepLinkManager
import app.provider3.Providers
import app.split.usecase.SubscribeSplitsUseCase
import app.splash2.SplashViewModel
import app.home.LearnItemViewTracker
import com.veltelio.uniwell.presentation.info.fragment.BmiInfoFragment
import app.analytics7.ReviewViewModel
import profile.viewmodel.MealsPerDayAnalyticsViewModel
import com.veltelio.uniwell.data.notifications.worker.LocalNotificationWorker
import com.veltelio.uniwell.data.notifications.worker.ReminderNotificationWorker
import com.veltelio.uniwell.presentation.home.HomeFragment
import app.lanvanor.camera.LanvaNorCameraViewModel
import app.core.contract.DataContract
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.presentation.maintenance.fragment.MaintenanceFragment
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment
import update.UpdateManager
import app.config.ConfigurationRepositoryImpl
import app.remote.RemoteSource
import app.remote2.LocaleRemoteSource
import app.splits2.SplitsRemoteAdapter
import app.tracker.diary.DiaryDataSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import config.FirebaseConfigSource
import datasource.CachedConfigurationSource
import datasource.RemoteConfigConfigurationSource
import app.viewmodel.factory.ViewModelFactoryImpl
import app.work.MapWorkerFactory
import app.worker.factory.WorkerFactory
import auth.AuthManager
import auth.PreferencesAuthManager
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.presentation.base.fragments.DaggerNavHostFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import app.logmeal.LogMealViewModel
import app.amounts.UnitFormatter
import data.api.services.FoodLogApi
import app.domain.trackers.TrackFoodUseCase
import app.domain.trackers.SearchFoodUseCase
import app.domain.trackers.RemoveTrackedFoodUseCase2
import app.domain.trackers.FetchTrackedFoodUseCase
import app.factories.GetTrackerFoodsUseCase
import app.domain.trackers.ObserveTrackedFoodsByMealUseCase
import lanvanor.onboarding.usecase.IsLanvaNorAiOnboardedUseCase
import app.rating.IncrementTrackCounterUseCase
import app.events.ChannelEventSource
import com.veltelio.uniwell.presentation.splash.SplashActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import app.auth.usecase.RegisterTempUserUseCase
import app.domain.usecase.IsPremiumUserUseCase
import billing.usecases.IsProductOwnedUseCase
import feature.factory.GetProductAccessStatusUseCase
import monetization.usecase.GetQuizTypeUseCase
import com.veltelio.uniwell.presentation.quiz.QuizActivity
import com.veltelio.uniwell.presentation.article.ArticleActivity
import dependencies.QuizDependencies
import app.di4.ProviderFactory
import com.veltelio.uniwell.app.AppDatabase
import app.config.usecase.ConfigProvider
import app.di4.ModuleRegistry
import app.di4.AppModuleHolder
import app.di4.SplitDaoProvider
import app.context.ContextProvider
import app.splits.SplitDao
import app.split.data.SplitLocalDataSource
import splits.SplitsRepositoryImpl
import com.veltelio.uniwell.presentation.home.HomeActivity
import app.notifications2.InnerNotificationManager
import app.mapscore.RateManager
import app.ratemanager.RateManagerImpl
import app.module.AudioPlayerManager
import navigation.Navigator
import state.Reducer
import chat.sync.ChatSessionSyncManager
import popup.UserFlowCoordinator
import app.home.ResearchDialogFactory
import app.home.TermsDialogFactory
import app.injection.presenter.AgreeWithTermsUseCase
import logging.Logger
import app.base.BaseActivity
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.presentation.learnonboarding.LearnOnboardingActivity
import com.veltelio.uniwell.presentation.onboarding2.Onboarding2Activity
import com.veltelio.uniwell.presentation.recipe.RecipeActivity
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import guidance.GuidanceManager
import connectivity.ConnectivityProvider
import fasting.plan.usecase.SubscribeCurrentFastingFullPlanUseCase
import features.FeatureToggles
import user.LocalUserRepository
import billing.BillingRepository
import app.billing.repository.BillingRepositoryImpl
import app.billing3.PlayBillingClient
import app.billing3.LocalBillingDataSource
import app.wiring.nutrition.ProductAccessRepositoryImpl
import productaccess.local.ProductAccessLocalDataSource
import app.productaccess.ProductAccessApi
import app.productaccess.ProductAccessRemoteDataSource
import app.network.errors.ApiErrorResponseMapper
import app.config3.ConfigStore
import app.push.GetUserIdUseCase
import app.push.PushNotificationsAllowedUseCase
import app.push.repository.PushRepository
import app.push.repository.PushRepositoryImpl
import app.push2.PushNotificationsRepositoryImpl
import app.api.service.MobileApi
import monetization.usecase.GetSavedDeepLinkUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.PreferenceStore
import push.PushTokenRegistrar
import research.ResearchTool
import session.SessionTracker
import sync.SyncManager
import tracking.SessionAnalytics
import workers.WorkerManagersFactory

/**
 * Hand-written graph (no Dagger processing runs): singletons are created on first use and held
 * once. The fragment, ViewModel and worker maps are filled as the parts register their classes.
 */
class DaggerAppComponent private constructor(private val application: Application) : AppComponent {

    // Main dispatcher: the application's collectors restart activities and touch the UI.
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    private val researchTool by lazy { ResearchTool() }
    private val connectivityProvider by lazy { ConnectivityProvider(application) }
    private val preferenceStore by lazy { PreferenceStore(application) }
    private val pushTokenRegistrar by lazy { PushTokenRegistrar() }
    private val dispatcherProvider: Providers by lazy { DefaultDispatcherProvider() }

    // The access token store ("token"); the settings repository reads and writes the same file.
    private val securedPreferences: SharedPreferences by lazy {
        application.getSharedPreferences(SECURED_PREFERENCES, Context.MODE_PRIVATE)
    }
    private val authManager: AuthManager by lazy { PreferencesAuthManager(securedPreferences) }
    private val featureToggles by lazy { FeatureToggles() }

    // One reporter serves as the crash reporter and as the exception logger of the logging tree.
    private val crashlyticsReporter by lazy { CrashlyticsReporter() }
    private val appsFlyerManager by lazy {
        AppsFlyerManager(application, AppsFlyerConfig(application.getString(R.string.appsflyer_dev_key)))
    }

    /**
     * The actions run by each sync; SyncManagerImpl (learn events, needs UserDataSource) joins as
     * it enters the build.
     */
    private val syncActions: List<SuspendAction<*>> by lazy { listOf(chatSessionSyncManager) }
    private val syncManager by lazy { SyncManager(syncActions) }

    private val workerFactories: Map<Class<out ListenableWorker>, Provider<WorkerFactory>> = mapOf(
        ReminderNotificationWorker::class.java to Provider {
            object : WorkerFactory {
                override fun create(appContext: Context, workerParams: WorkerParameters): ListenableWorker =
                    ReminderNotificationWorker(appContext, workerParams)
            }
        },
        LocalNotificationWorker::class.java to Provider {
            object : WorkerFactory {
                override fun create(appContext: Context, workerParams: WorkerParameters): ListenableWorker =
                    LocalNotificationWorker(appContext, workerParams)
            }
        },
    )
    private val workerManagersFactory by lazy { WorkerManagersFactory(MapWorkerFactory(workerFactories)) }

    private val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ReviewViewModel::class.java to Provider { ReviewViewModel(analytics) },
        MealsPerDayAnalyticsViewModel::class.java to Provider { MealsPerDayAnalyticsViewModel(analytics) },
        LanvaNorCameraViewModel::class.java to Provider { LanvaNorCameraViewModel(analytics, application) },
        LearnItemViewTracker::class.java to Provider { LearnItemViewTracker(analytics) },
        QuizViewModel::class.java to Provider {
            QuizViewModel(
                fetchSignupQuizUseCase = UserItemsFlow(dispatcherProvider, accountApi),
                unitSystemManager = unitSystemManager,
                savedQuizUseCase = SaveQuizResultUseCase(dispatcherProvider, accountApi),
                dispatcherProvider = dispatcherProvider,
                analytics = analytics,
            )
        },
        PaywallResolverViewModel::class.java to Provider { PaywallResolverViewModel() },
        PaywallViewModel::class.java to Provider {
            val consumeProduct = ConsumeProductUseCase(billingRepository, dispatcherProvider)
            val acknowledgePurchase = AcknowledgePurchaseUseCase(billingRepository, dispatcherProvider)
            PaywallViewModel(
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                getSavedQuizUseCase = GetSavedQuizResultUseCase(dispatcherProvider, userRepository),
                buyProductUseCase = BuyProductUseCase(
                    PurchaseProductUseCase(billingRepository, dispatcherProvider),
                    SavePurchaseUseCase(billingRepository, dispatcherProvider),
                    GetPurchaseIdUseCase(paymentRegistrationRepository, dispatcherProvider),
                    dispatcherProvider,
                ),
                registerAnonymousPurchaseUseCase = RegisterAndAcknowledgeAnonymousPurchaseUseCase(
                    dispatcherProvider, appSettings, analytics, consumeProduct,
                    RegisterAnonymousPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
                    RegisterAnonymousUpsellPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
                    acknowledgePurchase,
                ),
                registerAndAcknowledgePurchaseUseCase = RegisterAndAcknowledgePurchaseUseCase(
                    consumeProduct, RegisterPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
                    acknowledgePurchase, appSettings, dispatcherProvider,
                ),
                fetchBillingProductsUseCase = FetchBillingProductsUseCase(
                    GetBillingProductsUseCase(billingRepository, dispatcherProvider), productsRepository, dispatcherProvider,
                ),
                updateProfileUseCase = UpdateProfileUseCase(dispatcherProvider, accountApi),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                analytics = analytics,
            )
        },
        HomeViewModel::class.java to Provider {
            val rateUsConfig = GetUserRateUsConfigUseCase(
                GetRemoteSettingsUseCase(dispatcherProvider, diaryDataSource),
                GetSettingsUseCase(dispatcherProvider, diaryDataSource),
                IsPromoAccessAvailableUseCase(dispatcherProvider, settingsRepository, diaryDataSource),
                dispatcherProvider,
            )
            val profileManager = bound(AppsFlyerSetup::class.java)
            HomeViewModel(
                rateManager = rateManager,
                subscribeNewAchievementUseCase = ObserveRecentAchievementsUseCase(dispatcherProvider, bound(AchievementsRepository::class.java)),
                setShowRecentAchievementsAnimationUseCase = SetShowNewAchievementsUseCase(dispatcherProvider, bound(RemoteDataSource::class.java)),
                getLoginDayRateUsIfNotShownUseCase = GetLoginDayRateUsIfNotShownUseCase(
                    dispatcherProvider, settingsRepository, rateUsConfig, profileManager,
                    DaysSinceStartUseCase(settingsRepository, dispatcherProvider),
                ),
                getLoginDayPeriodicallyRateUsUseCase = GetLoginDayPeriodicallyRateUsUseCase(
                    dispatcherProvider, rateUsConfig,
                    GetNumberOfDaysAfterFirstLaunchUseCase(settingsRepository, dispatcherProvider),
                    GetDaysSinceFirstLaunchOrNullUseCase(settingsRepository, dispatcherProvider),
                ),
                getTrackTimesRateUsIfNotShownUseCase = GetTrackTimesRateUsIfNotShownUseCase(dispatcherProvider, settingsRepository, rateUsConfig, profileManager),
                getWeightUpdatedTimesRateUsIfNotShownUseCase = GetWeightUpdatedTimesRateUsIfNotShownUseCase(dispatcherProvider, settingsRepository, rateUsConfig, profileManager),
                getStartFastRateUsUseCase = GetStartFastRateUsUseCase(dispatcherProvider, settingsRepository, rateUsConfig),
                rateUsManager = rateUsEvents,
                asyncMealPlanProcessStatusListenerUseCase = MealPlanProcessesUseCase(mealPlanProcessManager, dispatcherProvider),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                sendUserVisitActivityUseCase = SendUserVisitActivityUseCase(appSettings, bound(ResultHandler::class.java), dispatcherProvider),
                analytics = analytics,
                intercomChatHelper = intercomChatHelper,
                intercomChatIntegration = intercomManager,
                isLearnTabAvailableUseCase = isLearnTabAvailableUseCase(),
                userFlowCoordinator = userFlowCoordinator,
                shouldShowZalnoVoPopup = ShouldShowZalnoVoPopupUseCase(
                    IsZalnoVoUseCase(dispatcherProvider, accountApi), settingsRepository,
                    GetUserUseCase(dispatcherProvider, accountApi), diaryDataSource, dispatcherProvider,
                ),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                setOnBoardingShownUseCase = MarkProfileGuidanceShownUseCase(settingsRepository, dispatcherProvider),
                getProfileUseCase = GetUserUseCase(dispatcherProvider, accountApi),
                getOnBoardingShownUseCase = ProfileSettingUseCase(settingsRepository, dispatcherProvider),
                isRateUsDialogDailyLimitReached = IsRateUsShownUseCase(settingsRepository, dispatcherProvider),
                getTermsInfo = GetUserInfoUseCase(dispatcherProvider, accountApi),
                iterableManager = iterableManager,
                deepLinkManager = deepLinkManager,
            )
        },
        DiaryViewModel::class.java to Provider {
            val learn = bound(UserDataSource::class.java)
            val mealPlan = bound(MealPlanRepository::class.java)
            val calendar = bound(CalendarRepository::class.java)
            val fastingCurrent = bound(FastingCurrentRepository::class.java)
            DiaryViewModel(
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                asyncMealPlanProcessStatusListenerUseCase = MealPlanProcessesUseCase(mealPlanProcessManager, dispatcherProvider),
                analytics = analytics,
                converter = DefaultUnitConverter(),
                isZalnoVo = IsZalnoVoUseCase(dispatcherProvider, accountApi),
                context = application,
                intercomChatHelper = intercomChatHelper,
                intercomChatIntegration = intercomManager,
                draveBexUseCase = bound(DraveBexUseCase::class.java),
                getLessonUseCase = GetLessonUseCase(dispatcherProvider, learn),
                fetchDiaryUseCase = FetchDiaryUseCase(dispatcherProvider, calendar),
                trackWaterUseCase = TrackWaterUseCase(dispatcherProvider, bound(FoodLogApi::class.java)),
                fetchLessonUseCase = FetchLessonUseCase(dispatcherProvider, learn),
                dispatcherProvider = dispatcherProvider,
                fetchMealPlanUseCase = HasMealsOnDatesUseCase(dispatcherProvider, mealPlan),
                subscribeDiaryUseCase = FetchDiaryFlowUseCase(dispatcherProvider, calendar),
                fetchCourseInfoUseCase = FetchLessonsByCourseUseCase(dispatcherProvider, learn),
                isLearnTabAvailableUseCase = isLearnTabAvailableUseCase(),
                getCurrentChallengeUseCase = GetLearnOverviewUseCase(dispatcherProvider, learn),
                isRecipeScreenShowedUseCase = IsRecipeScreenShowedUseCase(settingsRepository, dispatcherProvider),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                isUserOnboardedInFasting = FetchLanneMexUseCase(fastingPlanRepository),
                subscribeFastingTimerUseCase = FastingTimerUseCase(GetCurrentFastingEatingStatus()),
                getLastOpenedLessonIdUseCase = GetLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                subscribeMealPlanDaysUseCase = GetMealPlanRangeUseCase(dispatcherProvider, mealPlan),
                isFakeChatDialogShownUseCase = IsRecipeScreenSuppressedUseCase(settingsRepository, dispatcherProvider),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribeCurrentFastingInfo = SubscribeCurrentFastingInfoUseCase(
                    fastingCurrent,
                    DeleteCurrentLanneMexUseCase(fastingPlanRepository),
                    FetchCurrentLanneMexIfNeededUseCase(fastingPlanRepository, LanneMexExpirationCheck(), ClearCurrentLanneMexUseCase(fastingPlanRepository)),
                ),
                subscribeConversationsUseCase = GetConversationListUseCase(dispatcherProvider, conversationRepository),
                fetchCurrentFastingIfNeeded = FastingRepositoryHolder(fastingCurrent),
                removeLastOpenedLessonIdUseCase = RemoveLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                getCurrentFastingFullPlanUseCase = GetCurrentFastingFullPlanUseCase(
                    GetCurrentLanneMexUseCase(fastingPlanRepository, LanneMexExpirationCheck()),
                    GetLanneMexHoursUseCase(fastingPlanRepository),
                ),
                getConsultationsCoachUseCase = GetConsultationsCoachUseCase(dispatcherProvider, GetConfigUseCase(dispatcherProvider, diaryDataSource)),
                // The one-to-one chat onboarding flag, read from the same store that sets it.
                subscribeToLanteRelOnboardingCompleteUseCase = ObserveLanteRelOnboardingUseCase(bound(SurveyGate::class.java), dispatcherProvider),
                hasConsultationsAccessUseCase = HasProductAccessAsyncUseCase(
                    HasProductAccessUseCase(productAccessRepository, dispatcherProvider), dispatcherProvider,
                ),
            )
        },
        CalendarViewModel::class.java to Provider { CalendarViewModel() },
        // FAST: the fasting tab, its onboarding, plan change, finished fast and history.
        FastingViewModel::class.java to Provider {
            FastingViewModel(
                analytics = analytics,
                diarySource = rateUsEvents,
                startFasting = StartFastingUseCase(dispatcherProvider, fastingCurrentRepository),
                context = application,
                completeFasting = CompleteFastingUseCase(dispatcherProvider, fastingCurrentRepository, ChatRepositoryFactory(fastingHistoryRepository)),
                clearFasting = ClearFastingUseCase(fastingCurrentRepository),
                getLanneMexHours = GetLanneMexHoursUseCase(fastingPlanRepository),
                fastingTimer = FastingTimerUseCase(GetCurrentFastingEatingStatus()),
                repositoryHolder = RepositoryHolder(fastingCurrentRepository),
                repositoryProvider = RepositoryProvider(fastingCurrentRepository),
                clearCurrentLanneMex = ClearCurrentLanneMexUseCase(fastingPlanRepository),
                currentFastingInfo = SubscribeCurrentFastingInfoUseCase(
                    fastingCurrentRepository,
                    DeleteCurrentLanneMexUseCase(fastingPlanRepository),
                    fetchCurrentLanneMexIfNeeded(),
                ),
                lanneMexUseCase = DeleteCurrentLanneMexUseCase(fastingPlanRepository),
                incrementStartFastCounter = IncrementStartFastCounterUseCase(settingsRepository, dispatcherProvider),
                updateCurrentLanneMexStart = UpdateCurrentLanneMexStartUseCase(
                    GetCurrentLanneMexUseCase(fastingPlanRepository, LanneMexExpirationCheck()),
                    UpdateCurrentFastingWholePlanUseCase(fastingPlanRepository),
                ),
                subscribeProductAccess = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                getProductAccess = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        FastingOnboardViewModel::class.java to Provider {
            FastingOnboardViewModel(
                analytics,
                application,
                GetRemindersUseCase(dispatcherProvider, accountApi),
                LanneMexUseCase(fastingPlanRepository),
                FastingRepositoryWrapper(fastingOnboardRepository),
                AdjustFastingStartUseCase(fastingPlanRepository),
                FastingRepositoryHolder2(fastingOnboardRepository),
                ClearCurrentLanneMexUseCase(fastingPlanRepository),
                app.fasting6.FastingRepositoryHolder(fastingOnboardRepository),
                GetOrFetchFastingOnboardPrimaryPlansUseCase(
                    LanneMexUseCase(fastingPlanRepository),
                    GetRecommendedLanneMexIdUseCase(fastingPlanRepository),
                ),
            )
        },
        EvmeViaViewModel::class.java to Provider {
            EvmeViaViewModel(
                analytics,
                LanneMexUseCase(fastingPlanRepository),
                GetCurrentLanneMexUseCase(fastingPlanRepository, LanneMexExpirationCheck()),
                ClearCurrentLanneMexUseCase(fastingPlanRepository),
                UpdateCurrentLanneMexIdUseCase(
                    fastingPlanRepository,
                    GetCurrentLanneMexUseCase(fastingPlanRepository, LanneMexExpirationCheck()),
                    UpdateCurrentFastingWholePlanUseCase(fastingPlanRepository),
                ),
            )
        },
        EvmeViaTimeViewModel::class.java to Provider {
            EvmeViaTimeViewModel(
                analytics,
                application,
                GetLanneMexHoursUseCase(fastingPlanRepository),
                GetCurrentLanneMexUseCase(fastingPlanRepository, LanneMexExpirationCheck()),
                ClearCurrentLanneMexUseCase(fastingPlanRepository),
                UpdateCurrentFastingWholePlanUseCase(fastingPlanRepository),
            )
        },
        PellaBexViewModel::class.java to Provider {
            PellaBexViewModel(
                analytics,
                application,
                dispatcherProvider,
                ProfileRepositoryFactory(fastingHistoryRepository),
                FastingTimerUseCase(GetCurrentFastingEatingStatus()),
                ActivityRepositoryFactory(fastingHistoryRepository),
                AnalyticsRepositoryFactory(fastingHistoryRepository),
                DeleteCurrentLanneMexUseCase(fastingPlanRepository),
                fetchCurrentLanneMexIfNeeded(),
            )
        },
        SolriNexViewModel::class.java to Provider {
            SolriNexViewModel(
                analytics,
                application,
                coroutineScope,
                GetLanneMexHoursUseCase(fastingPlanRepository),
                ActivityRepositoryFactory(fastingHistoryRepository),
                CoachRepositoryFactory(fastingHistoryRepository),
                IncrementEndFastCounterUseCase(settingsRepository, dispatcherProvider),
                GetEndFastReviewUseCase(dispatcherProvider, settingsRepository, GetStartupConfigUseCase(dispatcherProvider, diaryDataSource)),
                userFlowCoordinator,
                // The review link for the selected locale; the review repository's binding is asked
                // for only when the link is needed.
                GetRateUsLocaleUseCase(
                    dispatcherProvider,
                    object : data.api.services.ReminderApi {
                        override suspend fun fetchReminder(reminderId: String): Any? =
                            bound(data.api.services.ReminderApi::class.java).fetchReminder(reminderId)
                    },
                    localizationProvider,
                ),
            )
        },
        viewmodel.SolriNexEditRecordViewModel::class.java to Provider {
            viewmodel.SolriNexEditRecordViewModel(
                analytics,
                application,
                ActivityRepositoryFactory(fastingHistoryRepository),
                AnalyticsRepositoryFactory(fastingHistoryRepository),
            )
        },
        NorreLorViewModel::class.java to Provider {
            NorreLorViewModel(
                analytics = analytics,
                subscribeNorreLorUseCase = ObserveNorreLorUseCase(dispatcherProvider, workoutApi),
                fetchNorreLorUseCase = FetchNorreLorUseCase(dispatcherProvider, workoutApi),
                unitFormatter = unitFormatter,
            )
        },
        WorkoutDetailsViewModel::class.java to Provider {
            WorkoutDetailsViewModel(
                analytics = analytics,
                fetchWorkoutDetailsUseCase = FetchWorkoutDetailsUseCase(dispatcherProvider, workoutApi),
                subscribeWorkoutDetailsUseCase = WorkoutDetailsFlowUseCase(dispatcherProvider, workoutApi),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        ExerciseDetailsViewModel::class.java to Provider {
            ExerciseDetailsViewModel(
                analytics = analytics,
                fetchExerciseDetailsUseCase = FetchExerciseDetailsUseCase(dispatcherProvider, workoutApi),
                subscribeExerciseDetailsUseCase = ExerciseDetailsFlowUseCase(dispatcherProvider, workoutApi),
                downloadDataUseCase = downloadDataUseCase,
                downloadManager = downloadRouter,
            )
        },
        MealPlanViewModel::class.java to Provider {
            MealPlanViewModel(
                startMealPlanUseCase = GetWeekMealPlanUseCase(dispatcherProvider, mealPlanRepository),
                surveyManager = surveyManager,
                mealPlanManager = app.settings.DateRangeSettings(settingsRepository),
                showMealPlanSatisfactionUseCase = IsNeedToShowMealPlanSatisfactionDialogUseCase(
                    dispatcherProvider, settingsRepository, bound(repository.MealPlanRepository::class.java), bound(AppsFlyerSetup::class.java),
                ),
                analytics = analytics,
                subscribeMealPlanUpdatesUseCase = ObserveMealPlanSummaryUseCase(dispatcherProvider, mealPlanRepository),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                asyncMealPlanProcessStatusListenerUseCase = MealPlanProcessesUseCase(mealPlanProcessManager, dispatcherProvider),
            )
        },
        MealsViewModel::class.java to Provider {
            MealsViewModel(
                analytics = analytics,
                fetchMealPlanUseCase = HasMealsOnDatesUseCase(dispatcherProvider, mealPlanRepository),
                subscribeMealPlanDaysUseCase = GetMealPlanRangeUseCase(dispatcherProvider, mealPlanRepository),
                mealLogger = MealLogger(surveyManager, bound(DraveBexUseCase::class.java), analytics),
                isZalnoVo = IsZalnoVoUseCase(dispatcherProvider, accountApi),
                trackMealPlanCourseUseCase = TrackMealPlanCourseUseCase(
                    dispatcherProvider,
                    bound(FoodLogApi::class.java),
                    rateUsEvents,
                    IncrementTrackCounterUseCase(settingsRepository, dispatcherProvider),
                    DecrementTrackCounterUseCase(settingsRepository, dispatcherProvider),
                ),
                connectivityProvider = connectivityProvider,
            )
        },
        ShoppingListViewModel::class.java to Provider {
            ShoppingListViewModel(
                subscribeMealPlanUpdatesUseCase = ObserveMealPlanSummaryUseCase(dispatcherProvider, mealPlanRepository),
                fetchShoppingListUseCase = FetchShoppingListUseCase(dispatcherProvider, shoppingListRepository),
                subscribeShoppingListIngredientsUseCase = SubscribeShoppingListIngredientsUseCase(dispatcherProvider, shoppingListRepository),
                shoppingListManager = shoppingListDateRange,
                analytics = analytics,
                unitFormatter = unitFormatter,
                draveBexUseCase = bound(DraveBexUseCase::class.java),
                saveIngredientCheckUseCase = SaveIngredientCheckUseCase(dispatcherProvider, shoppingListRepository),
                asyncMealPlanProcessStatusListenerUseCase = MealPlanProcessesUseCase(mealPlanProcessManager, dispatcherProvider),
            )
        },
        IngredientDetailsViewModel::class.java to Provider {
            IngredientDetailsViewModel(
                getMealPlanUseCase = GetMealPlanStatusUseCase(dispatcherProvider, mealPlanRepository),
                subscribeShoppingListIngredientsUseCase = SubscribeShoppingListIngredientsUseCase(dispatcherProvider, shoppingListRepository),
                fetchShoppingListUseCase = FetchShoppingListUseCase(dispatcherProvider, shoppingListRepository),
                shoppingListManager = shoppingListDateRange,
            )
        },
        FavoritesViewModel::class.java to Provider {
            FavoritesViewModel(
                subscribeFavoriteMealsUseCase = ObserveFavoriteMealsUseCase(dispatcherProvider, mealPlanRepository),
                fetchFavoriteMealsUseCase = FetchFavoriteMealsUseCase(dispatcherProvider, mealPlanRepository),
                startMealPlanUseCase = GetWeekMealPlanUseCase(dispatcherProvider, mealPlanRepository),
                profileManager = ProfileManager(userRepository),
                analytics = analytics,
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        MyRecipeViewModel::class.java to Provider {
            MyRecipeViewModel(
                analytics = analytics,
                subscribeCustomRecipesUseCase = ObserveMealPlansUseCase(dispatcherProvider, mealPlanRepository),
                fetchCustomRecipesMealsUseCase = FetchCustomRecipesMealsUseCase(dispatcherProvider, mealPlanRepository),
            )
        },
        // Quiz results: the purchase and promo checks after the quiz (jobs.md's QuizResultsViewModel).
        PurchaseSyncViewModel::class.java to Provider {
            PurchaseSyncViewModel(
                isUserPaidUseCase = bound(IsProductOwnedUseCase::class.java),
                registerPurchasesOnSignUp = RegisterPurchasesOnSignUpUseCase(
                    billingRepository,
                    SavePurchaseUseCase(billingRepository, dispatcherProvider),
                    ConsumeProductUseCase(billingRepository, dispatcherProvider),
                    registerAndAcknowledgeAnonymousPurchaseUseCase,
                    GetProductsUseCase(productsRepository, dispatcherProvider),
                    dispatcherProvider,
                ),
                isFreeUserOrCreateUseCase = isFreeUserOrCreateUseCase,
                getAllPurchasesUseCase = GetAllPurchasesUseCase(billingRepository, dispatcherProvider),
                isPromoAccessAvailableUseCase = IsPromoAccessAvailableUseCase(dispatcherProvider, settingsRepository, diaryDataSource),
                createPromoAccessUserUseCase = CreatePromoAccessUserUseCase(
                    GetUserIdUseCase(settingsRepository, dispatcherProvider), accountApi, appSettings, pushRepository, dispatcherProvider,
                ),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribePromoAccessStateUseCase = SubscribePromoAccessStateUseCase(productAccessRepository, dispatcherProvider),
                analytics = analytics,
            )
        },
        // The PIN code step of email log-in and sign-up (jobs.md's VerifyPinViewModel).
        PinVerificationViewModel::class.java to Provider {
            PinVerificationViewModel(
                analytics,
                PinVerificationUseCase(
                    dispatcherProvider,
                    userRepository,
                    configureUserAnalyticsUseCase,
                    IsUserAnonymousUseCase(appSettings, dispatcherProvider),
                    IsUserTempUseCase(appSettings, dispatcherProvider),
                ),
            )
        },
        LoginViewModel::class.java to Provider {
            val isUserAnonymousOrTemp = IsUserAnonymousOrTempUseCase(appSettings, dispatcherProvider)
            LoginViewModel(
                checkEmailUseCase = UpdateEmailUseCase(dispatcherProvider, accountApi),
                analytics = analytics,
                signInUseCase = SocialSignInUseCase(dispatcherProvider, userRepository, configureUserAnalyticsUseCase),
                signUpUseCase = SocialSignUpUseCase(
                    dispatcherProvider, userRepository, analytics,
                    TrackUserAnalyticsIdsUseCase(dispatcherProvider, analyticsRepository),
                    isUserAnonymousOrTemp, configureUserAnalyticsUseCase,
                ),
                getProfileUseCase = GetUserUseCase(dispatcherProvider, accountApi),
                emailSignUpUseCase = EmailSignUpUseCase(dispatcherProvider, accountApi, isUserAnonymousOrTemp),
                getSavedQuizUseCase = GetSavedQuizResultUseCase(dispatcherProvider, userRepository),
                deleteSavedQuizResultUseCase = DeleteSavedQuizResultUseCase(dispatcherProvider, userRepository),
                generateProfileUseCase = GenerateProfileUseCase(dispatcherProvider, accountApi),
                updateTimeZoneAndFetchProfileUseCase = GetUserTimeZoneOffsetUseCase(dispatcherProvider, accountApi),
                registerPurchasesOnSignUp = registerPurchasesOnSignUp,
                updatePurchasesUseCase = UpdatePurchasesUseCase(
                    billingRepository,
                    productsRepository,
                    SavePurchaseUseCase(billingRepository, dispatcherProvider),
                    ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                    RegisterAndAcknowledgePurchaseUseCase(
                        ConsumeProductUseCase(billingRepository, dispatcherProvider),
                        RegisterPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
                        AcknowledgePurchaseUseCase(billingRepository, dispatcherProvider),
                        appSettings,
                        dispatcherProvider,
                    ),
                    dispatcherProvider,
                ),
                isFacebookLoginEnabledUseCase = IsFacebookLoginEnabledUseCase(dispatcherProvider, diaryDataSource),
                fetchCurrentLanneMex = ClearCurrentLanneMexUseCase(fastingPlanRepository),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                saveLogInDateUseCase = SaveLastLaunchDateUseCase(settingsRepository, dispatcherProvider),
                fetchRiskGroupStateUseCase = FetchRiskGroupStateUseCase(dispatcherProvider, accountApi, analytics),
                // The web client id comes from resources, as on the social log-in screen.
                googleSignInClient = GoogleSignIn.getClient(
                    application,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(application.getString(R.string.server_client_id))
                        .requestEmail()
                        .build(),
                ),
            )
        },
        WelcomeLoginViewModel::class.java to Provider {
            WelcomeLoginViewModel(
                SaveQuizResultUseCase(dispatcherProvider, accountApi),
                DeleteSavedQuizResultUseCase(dispatcherProvider, userRepository),
                registerPurchasesOnSignUp,
                bound(IsProductOwnedUseCase::class.java),
                isFreeUserOrCreateUseCase,
                ConnectBillingUseCase(billingRepository, dispatcherProvider),
            )
        },
        LanguageViewModel::class.java to Provider {
            LanguageViewModel(
                localizationProvider,
                FetchBillingProductsUseCase(GetBillingProductsUseCase(billingRepository, dispatcherProvider), productsRepository, dispatcherProvider),
                bound(GetQuizTypeUseCase::class.java),
                analytics,
            )
        },
        LearnViewModel::class.java to Provider {
            val learn = learnRepository
            LearnViewModel(
                isUserTempUseCase = IsZalnoVoUseCase(dispatcherProvider, accountApi),
                coursesUseCase = FetchLearnCoursesUseCase(dispatcherProvider, learn),
                challengesUseCase = FetchLearnChallengesUseCase(dispatcherProvider, learn),
                articlesUseCase = FetchLearnArticlesUseCase(dispatcherProvider, learn),
                lessonsUseCase = FetchLearnLessonsUseCase(dispatcherProvider, learn),
                getRecentLearnCategoriesUseCase = GetRecentLearnCategoriesUseCase(dispatcherProvider, learn),
                getPopularLearnCategoriesUseCase = GetPopularLearnCategoriesUseCase(dispatcherProvider, learn),
                getLearnCategoriesUseCase = GetLearnCategoriesUseCase(dispatcherProvider, learn),
                observeLearnItemsUseCase = ObserveLearnItemsUseCase(dispatcherProvider, learn),
                loadLearnUseCase = FetchLearnGroupsUseCase(dispatcherProvider, learn),
                observeLearnCategoriesUseCase = ObserveLearnCategoriesUseCase(dispatcherProvider, learn),
                getLastOpenedLessonIdUseCase = GetLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                fetchLessonsByCourseUseCase = FetchLessonsByCourseUseCase(dispatcherProvider, learn),
                removeLastOpenedLessonIdUseCase = RemoveLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                surveyManager = surveyManager,
                getProductAccessUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                guidanceHelper = DefaultGuidanceHelper(
                    SaveGuidanceShownUseCase(settingsRepository, dispatcherProvider, bound(AppsFlyerSetup::class.java)),
                    SetGuidanceShownUseCase(settingsRepository, dispatcherProvider, bound(AppsFlyerSetup::class.java)),
                ),
            )
        },
        SearchViewModel::class.java to Provider {
            val learn = learnRepository
            SearchViewModel(
                analytics,
                FetchTrendingContentUseCase(dispatcherProvider, learn),
                SearchLearnUseCase(dispatcherProvider, learn),
                DiscoverLearnUseCase(dispatcherProvider, learn),
                FetchLearnLessonsUseCase(dispatcherProvider, learn),
                GetLearnCategoryUseCase(dispatcherProvider, learn),
                ObserveLearnArticlesUseCase(dispatcherProvider, learn),
                ObserveLearnCategoriesUseCase2(dispatcherProvider, learn),
                FetchSearchHistoryUseCase(dispatcherProvider, learn),
                ObserveLearnLessonsUseCase(dispatcherProvider, learn),
                ObserveLearnTopicsUseCase(dispatcherProvider, learn),
                DeleteOpenItemsFromSearchHistoryUseCase(dispatcherProvider, learn),
                DeleteQueriesFromSearchHistoryUseCase(dispatcherProvider, learn),
                SaveOpenItemToSearchHistoryUseCase(dispatcherProvider, learn),
                bound(DraveBexUseCase::class.java),
            )
        },
        // The article screen's ViewModel (ArticleDetailsFragment is still left out; ProfileApi has no binding yet).
        ArticleDetailsViewModel::class.java to Provider {
            val articles = bound(ProfileApi::class.java)
            ArticleDetailsViewModel(
                FetchArticleDetailsUseCase(dispatcherProvider, articles),
                ArticleDetailsFlowUseCase(dispatcherProvider, articles),
                UpdateArticleReadStatusUseCase(dispatcherProvider, articles),
                analytics,
                bound(DraveBexUseCase::class.java),
                surveyManager,
            )
        },
        ProfileDetailsViewModel::class.java to Provider { ProfileDetailsViewModel(GetUserUseCase(dispatcherProvider, accountApi)) },
        AccountViewModel::class.java to Provider {
            AccountViewModel(
                localizationProvider = localizationProvider,
                clearCacheUseCase = ClearCacheUseCase(dispatcherProvider, bound(TranslationSourceWithState::class.java)),
                analytics = analytics,
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
            )
        },
        SelectUnitSystemViewModel::class.java to Provider {
            SelectUnitSystemViewModel(unitSystemManager, SetUnitSystemUseCase(dispatcherProvider, accountApi), analytics)
        },
        LanguageSelectViewModel::class.java to Provider { LanguageSelectViewModel(localizationProvider, analytics) },
        SettingsViewModel::class.java to Provider {
            SettingsViewModel(
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                logoutUseCase = bound(LogoutUseCase::class.java),
                isZalnoVo = IsZalnoVoUseCase(dispatcherProvider, accountApi),
                analytics = analytics,
                isSplitEnabled = IsSplitEnabledUseCase(
                    dispatcherProvider,
                    GetSplitGroupUseCase(
                        dispatcherProvider,
                        GetSplitsUseCase(splitsRepository, dispatcherProvider),
                        splitsRepository,
                        ConsultationConfigProviderImpl(diaryDataSource),
                    ),
                ),
            )
        },
        // The notification settings list (workout and meal reminder rows).
        ProfileGoalsViewModel::class.java to Provider { ProfileGoalsViewModel() },
        ReminderSetupViewModel::class.java to Provider {
            ReminderSetupViewModel(
                GetRemindersUseCase(dispatcherProvider, accountApi),
                SyncReminderUseCase(dispatcherProvider, accountApi),
                analytics,
            )
        },
        // The email sign-up form: saves the typed body data as the sign-up quiz, then signs the email up.
        SignUpViewModel::class.java to Provider {
            SignUpViewModel(
                saveQuizResultUseCase = SaveQuizResultUseCase(dispatcherProvider, accountApi),
                emailSignUpUseCase = EmailSignUpUseCase(
                    dispatcherProvider, accountApi, IsUserAnonymousOrTempUseCase(appSettings, dispatcherProvider),
                ),
            )
        },
        ContactUsViewModel::class.java to Provider { ContactUsViewModel(zendeskTicketService) },
        // Onboarding's last step: builds the first week's plan from the picked start date.
        StartMealPlanViewModel::class.java to Provider {
            StartMealPlanViewModel(GetWeekMealPlanUseCase(dispatcherProvider, mealPlanRepository), analytics)
        },
        // The notification permission request: on a grant it re-registers the push token and syncs the reminders.
        OnboardingNotificationRequestViewModel::class.java to Provider {
            OnboardingNotificationRequestViewModel(
                syncReminderUseCase = SyncReminderUseCase(dispatcherProvider, accountApi),
                updateUserPropertiesUseCase = UpdateUserPropertiesUseCase(dispatcherProvider, analytics, analyticsRepository),
                settingsRepository = settingsRepository,
                coroutineScope = coroutineScope,
                pushNotificationsAllowedUseCase = PushNotificationsAllowedUseCase(dispatcherProvider, pushRepository, appSettings),
                getPushTokenUseCase = GetUserIdUseCase(settingsRepository, dispatcherProvider),
                iterableManager = iterableManager,
                subscribeRemindersUseCase = GetRemindersUseCase(dispatcherProvider, accountApi),
            )
        },
        // The workout schedule intro: its skip is tracked as WorkoutScheduleSkipped.
        WorkoutScheduleInfoViewModel::class.java to Provider { WorkoutScheduleInfoViewModel(analytics) },
        // The server-driven funnel (MonetizationFragment): screens from the funnel's store (ConfigStore).
        MonetizationViewModel::class.java to Provider {
            MonetizationViewModel(
                setDisabledScreensUseCase = SetDisabledScreensUseCase(bound(ConfigStore::class.java), dispatcherProvider),
                isOptionEnabledUseCase = IsOptionEnabledUseCase(dispatcherProvider, diaryDataSource),
                localizationProvider = localizationProvider,
                saveQuizResultUseCase = SaveQuizResultUseCase(dispatcherProvider, accountApi),
                quizDataUseCase = UserProfileFlow(dispatcherProvider, accountApi),
                getQuizTypeUseCase = bound(GetQuizTypeUseCase::class.java),
                registerTempUserUseCase = bound(RegisterTempUserUseCase::class.java),
                isProductOwnedUseCase = bound(IsProductOwnedUseCase::class.java),
                registerPurchasesOnSignUpUseCase = RegisterPurchasesOnSignUpUseCase(
                    billingRepository,
                    SavePurchaseUseCase(billingRepository, dispatcherProvider),
                    ConsumeProductUseCase(billingRepository, dispatcherProvider),
                    registerAndAcknowledgeAnonymousPurchaseUseCase,
                    GetProductsUseCase(productsRepository, dispatcherProvider),
                    dispatcherProvider,
                ),
                analytics = analytics,
                appSettings = appSettings,
                isFreeUserOrCreateUseCase = isFreeUserOrCreateUseCase,
                connectBillingUseCase = ConnectBillingUseCase(billingRepository, dispatcherProvider),
                isPromoAccessAvailableUseCase = IsPromoAccessAvailableUseCase(dispatcherProvider, settingsRepository, diaryDataSource),
                createPromoAccessUserUseCase = CreatePromoAccessUserUseCase(
                    GetUserIdUseCase(settingsRepository, dispatcherProvider), accountApi, appSettings, pushRepository, dispatcherProvider,
                ),
                getProductAccessUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribePromoAccessStateUseCase = SubscribePromoAccessStateUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        // The meal-plan waiting popup: follows the meal plan's async process, retries it, refreshes the profile when done.
        WaitCreationMealPlanViewModel::class.java to Provider {
            WaitCreationMealPlanViewModel(
                updateProfileUseCase = UpdateProfileUseCase(dispatcherProvider, accountApi),
                asyncMealPlanProcessReloadUseCase = AsyncMealPlanProcessReloadUseCase(mealPlanProcessManager, dispatcherProvider),
                asyncMealPlanProcessStatusListener = MealPlanProcessesUseCase(mealPlanProcessManager, dispatcherProvider),
            )
        },
        // A goal's badge, title and text, read from the user's achievements.
        GoalDescriptionViewModel::class.java to Provider { GoalDescriptionViewModel(AchievementUseCase(dispatcherProvider, userRepository)) },
        // Meal plan settings: the profile's plan, the current fasting plan, a new start date.
        MealPlanSettingsViewModel::class.java to Provider {
            MealPlanSettingsViewModel(
                analytics = analytics,
                startMealPlanUseCase = GetWeekMealPlanUseCase(dispatcherProvider, mealPlanRepository),
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                subscribeCurrentFastingFullPlan = bound(SubscribeCurrentFastingFullPlanUseCase::class.java),
                fetchCurrentLanneMexIfNeeded = fetchCurrentLanneMexIfNeeded(),
            )
        },
        // The daily workout: loads the workout and its voice-overs, downloads the media, then
        // pages through its blocks (WorkoutSetIterator, one per screen).
        DailyWorkoutViewModel::class.java to Provider {
            DailyWorkoutViewModel(
                getWorkoutDetailsUseCase = WorkoutByIdUseCase(dispatcherProvider, workoutApi),
                getVoiceOverResourcesUseCase = WorkoutDataUseCase(dispatcherProvider, workoutApi),
                downloadDataUseCase = downloadDataUseCase,
                setWorkoutCompletedUseCase = SetWorkoutCompletedUseCase(dispatcherProvider, workoutApi),
                getCompletedWorkoutsCountUseCase = WorkoutCountUseCase(dispatcherProvider, workoutApi),
                workoutManager = WorkoutSetIterator(),
                analytics = analytics,
                draveBexUseCase = bound(DraveBexUseCase::class.java),
            )
        },
        // The 1:1 consultations paywall: the configured consultations product with its store details, bought through billing.
        ConsultationsPaywallViewModel::class.java to Provider {
            val consumeProduct = ConsumeProductUseCase(billingRepository, dispatcherProvider)
            val acknowledgePurchase = AcknowledgePurchaseUseCase(billingRepository, dispatcherProvider)
            ConsultationsPaywallViewModel(
                analytics = analytics,
                getConsultationsBillingProductUseCase = GetConsultationsBillingProductUseCase(billingRepository, productsRepository, dispatcherProvider),
                buyProductUseCase = BuyProductUseCase(
                    PurchaseProductUseCase(billingRepository, dispatcherProvider),
                    SavePurchaseUseCase(billingRepository, dispatcherProvider),
                    GetPurchaseIdUseCase(paymentRegistrationRepository, dispatcherProvider),
                    dispatcherProvider,
                ),
                registerAndAcknowledgePurchaseUseCase = RegisterAndAcknowledgePurchaseUseCase(
                    consumeProduct, RegisterPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
                    acknowledgePurchase, appSettings, dispatcherProvider,
                ),
                updateProfileUseCase = UpdateProfileUseCase(dispatcherProvider, accountApi),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        // The locked-content upsell (LockedContentFragment): product accesses, the Intercom unread count and chat.
        LockedContentViewModel::class.java to Provider {
            LockedContentViewModel(
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                subscribeToLanteRelOnboardingCompleteUseCase = ObserveLanteRelOnboardingUseCase(bound(SurveyGate::class.java), dispatcherProvider),
                intercomChatIntegration = intercomManager,
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                analytics = analytics,
                intercomChatHelper = intercomChatHelper,
                getConsultationsCoachUseCase = GetConsultationsCoachUseCase(dispatcherProvider, GetConfigUseCase(dispatcherProvider, diaryDataSource)),
            )
        },
        // The profile tab: profile, weight chart, recent achievements, promo access and the current course.
        ProfileFragmentViewModel::class.java to Provider {
            val learn = bound(UserDataSource::class.java)
            ProfileFragmentViewModel(
                subscribeProfileUpdatesUseCase = ObserveUserProfileUseCase(dispatcherProvider, accountApi),
                subscribeWeightChartDataUseCase = SubscribeWeightChartDataUseCase(dispatcherProvider, accountApi),
                subscribeProfileRecentAchievementsUseCase = ObserveAchievementFlagsUseCase(dispatcherProvider, bound(AchievementsRepository::class.java)),
                subscribePromoAccessStateUseCase = SubscribePromoAccessStateUseCase(productAccessRepository, dispatcherProvider),
                updateTimeZoneAndFetchProfileUseCase = GetUserTimeZoneOffsetUseCase(dispatcherProvider, accountApi),
                updateWeightChartDataUseCase = UpdateWeightChartDataUseCase(dispatcherProvider, accountApi),
                fetchProfileRecentAchievementsUseCase = FetchProfileRecentAchievementsUseCase(dispatcherProvider, bound(RemoteDataSource::class.java)),
                getCurrentChallengeUseCase = GetLearnOverviewUseCase(dispatcherProvider, learn),
                configProvider = configProvider,
                isZalnoVo = IsZalnoVoUseCase(dispatcherProvider, accountApi),
                analytics = analytics,
                draveBexUseCase = bound(DraveBexUseCase::class.java),
                isSplitEnabledUseCase = IsSplitEnabledUseCase(
                    dispatcherProvider,
                    GetSplitGroupUseCase(
                        dispatcherProvider,
                        GetSplitsUseCase(splitsRepository, dispatcherProvider),
                        splitsRepository,
                        ConsultationConfigProviderImpl(diaryDataSource),
                    ),
                ),
                fetchProductAccessesUseCase = GetProductAccessUseCase(productAccessRepository, dispatcherProvider),
                getLastOpenedLessonIdUseCase = GetLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                removeLastOpenedLessonIdUseCase = RemoveLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                fetchCourseInfoUseCase = FetchLessonsByCourseUseCase(dispatcherProvider, learn),
            )
        },
        DeleteAccountViewModel::class.java to Provider { DeleteAccountViewModel(DeleteAccountUseCase(dispatcherProvider, accountApi), appSettings) },
        // "Download my data": a request to the server, which mails the user their data.
        ManagePersonalDataViewModel::class.java to Provider {
            ManagePersonalDataViewModel(
                RequestPersonalDataUseCase(PersonalDataRemoteDataSource(retrofit.create(PersonalDataApi::class.java))),
                analytics,
            )
        },
        // MEALS: the recipe screen. Its recipe fetch, portion change and course lookups run on the meal plan
        // repository (MealPlanRepositoryImpl); favourites are posted through its remote source.
        RecipeViewModel::class.java to Provider {
            val profileManager = bound(AppsFlyerSetup::class.java)
            RecipeViewModel(
                context = application,
                fetchRecipeDetailUseCase = FetchRecipeDetailUseCase(dispatcherProvider, mealPlanRepositoryImpl),
                subscribeCourseDetailsUseCase = app.usecase.mealplan.GetCourseUseCase(dispatcherProvider, mealPlanRepository),
                sendCourseFeedbackUseCase = SendCourseFeedbackUseCase(dispatcherProvider, mealPlanRepository),
                trackMealPlanCourseUseCase = trackMealPlanCourseUseCase(),
                surveyManager = surveyManager,
                analytics = analytics,
                fetchTrackedFoodUseCase = FetchTrackedFoodUseCase(dispatcherProvider, bound(FoodLogApi::class.java)),
                profileManager = profileManager,
                incrementRecipeShownUseCase = IncrementRecipeShownUseCase(dispatcherProvider, bound(repository.MealPlanRepository::class.java)),
                isNeedToShowMealPlanSatisfactionDialogUseCase = IsNeedToShowMealPlanSatisfactionDialogUseCase(
                    dispatcherProvider, settingsRepository, bound(repository.MealPlanRepository::class.java), profileManager,
                ),
                isNeedToShowRateDishesUseCase = IsNeedToShowRateDishesUseCase(settingsRepository, dispatcherProvider),
                isFirstTrackAnimationUseCase = IsFirstTrackAnimationUseCase(
                    dispatcherProvider, settingsRepository, IncrementTrackCounterUseCase(settingsRepository, dispatcherProvider),
                ),
                addToFavoritesUseCase = AddToFavoritesUseCase(dispatcherProvider, mealPlanRepositoryImpl.remoteDataSource, settingsRepository, profileManager),
                recipeGuidanceHelper = DefaultGuidanceHelper(
                    SaveGuidanceShownUseCase(settingsRepository, dispatcherProvider, profileManager),
                    SetGuidanceShownUseCase(settingsRepository, dispatcherProvider, profileManager),
                ),
                draveBexUseCase = bound(DraveBexUseCase::class.java),
                fetchFavoriteQuariRixDetailUseCase = FetchFavoriteQuariRixDetailUseCase(dispatcherProvider, mealPlanRepository),
                fetchCustomRecipeDetailUseCase = FetchCustomRecipeDetailUseCase(dispatcherProvider, mealPlanRepository),
                subscribeFavoriteQuariRixDetailsUseCase = ObserveFavoriteQuariRixDetailUseCase(dispatcherProvider, mealPlanRepository),
                subscribeCustomRecipeDetailsUseCase = CustomRecipeDetailFlowUseCase(dispatcherProvider, mealPlanRepository),
                favoriteQuariRixGuidanceHelper = FavoriteQuariRixGuidanceHelper(
                    SaveGuidanceShownUseCase(settingsRepository, dispatcherProvider, profileManager),
                    SetGuidanceShownUseCase(settingsRepository, dispatcherProvider, profileManager),
                ),
                unitSystemManager = unitSystemManager,
                getMealPlanUseCase = GetMealPlanStatusUseCase(dispatcherProvider, mealPlanRepository),
                swapByDaysUseCase = SwapByDaysUseCase(dispatcherProvider, mealPlanRepository),
                getMealsUseCase = GetMealPlanConfigUseCase(dispatcherProvider, mealPlanRepository),
                changePortionUseCase = ChangePortionUseCase(dispatcherProvider, mealPlanRepositoryImpl),
                incrementRecipeScreenShowCounter = IncrementRecipeScreenShowCounterUseCase(settingsRepository, dispatcherProvider),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
            )
        },
        // MEALS: swap a dish of the plan (pick a dish, a swap group, search).
        SwapSelectDishViewModel::class.java to Provider {
            SwapSelectDishViewModel(
                getCourseUseCase = FetchCourseStatusUseCase(dispatcherProvider, mealPlanRepositoryImpl),
                fetchAllSwapCursesUseCase = FetchAllSwapWithGroupsUseCase(dispatcherProvider, mealPlanRepository),
                subscribeSwapMealGroupsWithFavoriteUseCase = ObserveCourseSwapUseCase(dispatcherProvider, mealPlanRepository),
                analytics = analytics,
                profileManager = bound(AppsFlyerSetup::class.java),
            )
        },
        SwapGroupViewModel::class.java to Provider {
            SwapGroupViewModel(
                getCourseUseCase = FetchCourseStatusUseCase(dispatcherProvider, mealPlanRepositoryImpl),
                getSwapMealGroupsWithFavoriteUseCase = FetchCourseSwapUseCase(dispatcherProvider, mealPlanRepository),
            )
        },
        SwapSearchViewModel::class.java to Provider {
            SwapSearchViewModel(
                analytics = analytics,
                getCourseUseCase = FetchCourseStatusUseCase(dispatcherProvider, mealPlanRepositoryImpl),
                popularRequestUseCase = SwapRecipeUseCase(dispatcherProvider, mealPlanRepository),
                swapSearchUseCase = SwapSearchUseCase(dispatcherProvider, mealPlanRepository),
            )
        },
        // MEALS: the feature satisfaction survey sheet (cylarex); it marks the survey shown for the profile.
        TrackersSatisfactionViewModel::class.java to Provider {
            TrackersSatisfactionViewModel(
                coroutineScope,
                analytics,
                CylaRexDialogShownUseCase(settingsRepository, dispatcherProvider, bound(AppsFlyerSetup::class.java)),
            )
        },
        SplashViewModel::class.java to Provider {
            SplashViewModel(
                authManager = authManager,
                updateManager = updateManager,
                configProvider = configProvider,
                analytics = analytics,
                preferences = settingsRepository,
                // The remote-config stand-in is there: the start waits for the version check.
                buildConfiguration = BuildConfiguration(isFirebaseEnabled = true),
                getFirstLaunchDateUseCase = GetFirstLaunchDateUseCase(settingsRepository, dispatcherProvider),
                saveFirstLaunchDateUseCase = SaveFirstLaunchDateUseCase(settingsRepository, dispatcherProvider),
                getLogInDateUseCase = GetLastSavedDateUseCase(settingsRepository, dispatcherProvider),
                saveLogInDateUseCase = SaveLastLaunchDateUseCase(settingsRepository, dispatcherProvider),
                fetchCurrentLanneMexIfNeeded = fetchCurrentLanneMexIfNeeded(),
                fetchFastingOnboardPlansIfNeeded = FetchFastingOnboardPrimaryPlansIfNeededUseCase(
                    FetchLanneMexUseCase(fastingPlanRepository),
                    GetOrFetchFastingOnboardPrimaryPlansUseCase(
                        LanneMexUseCase(fastingPlanRepository),
                        GetRecommendedLanneMexIdUseCase(fastingPlanRepository),
                    ),
                ),
                updateTimeZoneAndFetchProfileUseCase = GetUserTimeZoneOffsetUseCase(dispatcherProvider, accountApi),
                getProfileUseCase = GetUserUseCase(dispatcherProvider, accountApi),
                subscribeProductAccessUseCase = SubscribeProductAccessUseCase(productAccessRepository, dispatcherProvider),
                updateUserPropertiesUseCase = UpdateUserPropertiesUseCase(dispatcherProvider, analytics, analyticsRepository),
                trackUserAnalyticsIdsUseCase = TrackUserAnalyticsIdsUseCase(dispatcherProvider, analyticsRepository),
            )
        },
        LogMealViewModel::class.java to Provider {
            val foodLog = bound(FoodLogApi::class.java)
            LogMealViewModel(
                analytics = analytics,
                trackFood = TrackFoodUseCase(dispatcherProvider, foodLog, rateUsEvents, IncrementTrackCounterUseCase(settingsRepository, dispatcherProvider)),
                unitFormatter = unitFormatter,
                searchFood = SearchFoodUseCase(dispatcherProvider, foodLog),
                removeTrackedFood = RemoveTrackedFoodUseCase2(dispatcherProvider, foodLog),
                fetchTrackedFood = FetchTrackedFoodUseCase(dispatcherProvider, foodLog),
                getRecommendedMeals = GetTrackerFoodsUseCase(dispatcherProvider, foodLog),
                subscribeTrackedFoods = ObserveTrackedFoodsByMealUseCase(dispatcherProvider, foodLog),
                isUserOnboardedInLanvaNorAi = IsLanvaNorAiOnboardedUseCase(settingsRepository, dispatcherProvider),
            )
        },
    )
    private val unitFormatter by lazy { UnitFormatter(application) }
    /** The rate-us events that tracking sends (DiarySource); one stream for the process. */
    private val rateUsEvents by lazy { ChannelEventSource() }
    private val viewModelFactory by lazy { ViewModelFactoryImpl(viewModelCreators) }
    private val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> { viewModelFactory }

    private val fragmentCreators: Map<Class<out Fragment>, Provider<Fragment>> = mapOf(
        SplashFragment::class.java to Provider { SplashFragment().withViewModels() },
        MaintenanceFragment::class.java to Provider { MaintenanceFragment().withViewModels() },
        ForceUpdateFragment::class.java to Provider { ForceUpdateFragment().withViewModels() },
        HomeFragment::class.java to Provider { HomeFragment(analytics).withViewModels() },
        BmiInfoFragment::class.java to Provider { BmiInfoFragment(analytics) },
        LogMealFragment::class.java to Provider { LogMealFragment(unitFormatter).withViewModels() },
        QuizFragment::class.java to Provider { QuizFragment(fragmentFactory).withViewModels() },
        QuizBodyMeasurementFragment::class.java to Provider { QuizBodyMeasurementFragment(analytics).withViewModels() },
        QuizCommonStepFragment::class.java to Provider { QuizCommonStepFragment(analytics).withViewModels() },
        QuizTargetWeightFragment::class.java to Provider { QuizTargetWeightFragment(analytics).withViewModels() },
        // MEALS: the recipe screen; in-app notifications show over its bottom panel.
        RecipeFragment::class.java to Provider {
            RecipeFragment(analytics, innerNotificationManager, bound(GuidanceManager::class.java), unitFormatter).withViewModels()
        },
        RecipeConfirmAlertDialog::class.java to Provider {
            RecipeConfirmAlertDialog(analytics).apply { viewModelFactory = viewModelFactoryProvider }
        },
        // MEALS: the swap screens take the graph's ViewModel factory in their constructors.
        SwapSelectDishFragment::class.java to Provider { SwapSelectDishFragment(viewModelFactory, analytics).withViewModels() },
        SwapGroupFragment::class.java to Provider { SwapGroupFragment(viewModelFactory, analytics).withViewModels() },
        SwapSearchFragment::class.java to Provider { SwapSearchFragment(viewModelFactory, analytics).withViewModels() },
        CylaRexFragment::class.java to Provider {
            CylaRexFragment().apply { viewModelFactory = viewModelFactoryProvider }
        },
        ProfileFragment::class.java to Provider {
            ProfileFragment(
                viewModelFactory = viewModelFactory,
                audioPlayerManager = bound(AudioPlayerManager::class.java),
                analytics = analytics,
                guidanceManager = bound(GuidanceManager::class.java),
                deepLinkManager = deepLinkManager,
                unitFormatter = unitFormatter,
                converter = DefaultUnitConverter(),
            ).withViewModels()
        },
        DeleteAccountFragment::class.java to Provider { DeleteAccountFragment(analytics, ProfileManager(userRepository)).withViewModels() },
        ManagePersonalDataFragment::class.java to Provider { ManagePersonalDataFragment().withViewModels() },
        WebViewFragment::class.java to Provider { WebViewFragment().withViewModels() },
        // The daily workout's player screen (start destination of nav_daily_workout); its voice-over
        // player is its own and released with the fragment.
        DailyWorkoutFragment::class.java to Provider {
            DailyWorkoutFragment(viewModelFactory, ExercisePlaylistPlayer(application)).withViewModels()
        },
        // The terms/privacy links resolve their pages through BaseFragment.localizationProvider.
        ConsultationsPaywallFragment::class.java to Provider {
            ConsultationsPaywallFragment(analytics).withViewModels().apply { localizationProvider = this@DaggerAppComponent.localizationProvider }
        },
        // FAST: fasting history (its ViewModel comes from the constructor's factory) and the record edit sheet.
        SolriNexFragment::class.java to Provider { SolriNexFragment(viewModelFactory).withViewModels() },
        SolriNexEditRecordBottomDialog::class.java to Provider {
            SolriNexEditRecordBottomDialog().apply { viewModelFactory = viewModelFactoryProvider }
        },
        // FAST: change the fasting plan, and its eating-time sheet.
        EvmeViaFragment::class.java to Provider { EvmeViaFragment().withViewModels() },
        EvmeViaTimeBottomDialog::class.java to Provider {
            EvmeViaTimeBottomDialog().apply { viewModelFactory = viewModelFactoryProvider }
        },
        // It completes the coordinator's current destination when it goes away.
        WaitCreationMealPlanDialog::class.java to Provider {
            WaitCreationMealPlanDialog(userFlowCoordinator).apply { viewModelFactory = viewModelFactoryProvider }
        },
        GoalDescriptionDialog::class.java to Provider {
            GoalDescriptionDialog(analytics).apply { viewModelFactory = viewModelFactoryProvider }
        },
        MealPlanSettingsFragment::class.java to Provider { MealPlanSettingsFragment(analytics).withViewModels() },
        StartMealPlanFragment::class.java to Provider { StartMealPlanFragment(analytics).withViewModels() },
        // A dialog: its view models come through BaseDialogFragment.viewModelFactory; it tells the
        // coordinator when it closes.
        OnboardingNotificationRequestFragment::class.java to Provider {
            OnboardingNotificationRequestFragment(analytics, userFlowCoordinator).apply { viewModelFactory = viewModelFactoryProvider }
        },
        WorkoutScheduleInfoFragment::class.java to Provider { WorkoutScheduleInfoFragment(analytics).withViewModels() },
        // Contact us, opened from the login screen's support link.
        ContactUsFragment::class.java to Provider { ContactUsFragment(analytics).withViewModels() },
        // Email log-in (from the welcome pager and the paywall); its document links read BaseFragment's localizationProvider.
        LoginFragment::class.java to Provider {
            LoginFragment(viewModelFactory, analytics).withViewModels()
                .apply { localizationProvider = this@DaggerAppComponent.localizationProvider }
        },
        // The sign-up form's legal links read BaseFragment's localizationProvider.
        SignUpFragment::class.java to Provider {
            SignUpFragment(analytics).withViewModels()
                .apply { localizationProvider = this@DaggerAppComponent.localizationProvider }
        },
        PaywallResolverFragment::class.java to Provider { PaywallResolverFragment().withViewModels() },
        // The legal links resolve their pages through BaseFragment.localizationProvider.
        PaywallFragment::class.java to Provider {
            PaywallFragment(analytics).withViewModels().apply { localizationProvider = this@DaggerAppComponent.localizationProvider }
        },
        DiaryFragment::class.java to Provider {
            DiaryFragment(analytics, unitFormatter, unitSystemManager, deepLinkManager).withViewModels()
        },
        CalendarDialogFragment::class.java to Provider {
            CalendarDialogFragment().apply { viewModelFactory = viewModelFactoryProvider }
        },
        FastingFragment::class.java to Provider { FastingFragment().withViewModels() },
        NorreLorFragment::class.java to Provider { NorreLorFragment().withViewModels() },
        WorkoutDetailsFragment::class.java to Provider {
            WorkoutDetailsFragment(analytics, bound(AudioPlayerManager::class.java), unitFormatter).withViewModels()
        },
        ExerciseDetailsFragment::class.java to Provider { ExerciseDetailsFragment(analytics, viewModelFactory, dispatcherProvider) },
        MealPlanFragment::class.java to Provider {
            MealPlanFragment(
                deepLinkManager = deepLinkManager,
                surveyMonkey = surveyMonkey,
                analytics = analytics,
                mealPlanViewPagerAdapterFactory = MealPlanViewPagerAdapterFactory(analytics, bound(AudioPlayerManager::class.java)),
                appBarAppearanceAdjuster = AppBarWithTabsAppearanceAdjuster(),
                unitFormatter = unitFormatter,
            ).withViewModels()
        },
        // A day page that the pager's state restores (the pager itself builds the others).
        MealPlanDayFragment::class.java to Provider {
            MealPlanDayFragment(analytics, bound(AudioPlayerManager::class.java)).withViewModels()
        },
        IngredientDetailsDialog::class.java to Provider {
            IngredientDetailsDialog(unitFormatter, analytics).apply { viewModelFactory = viewModelFactoryProvider }
        },
        QuizResultsFragment::class.java to Provider { QuizResultsFragment(fragmentFactory).withViewModels() },
        // The quiz results pager's pages (QuizResultsPagerAdapter asks the fragment factory for them).
        BmiResultsFragment::class.java to Provider {
            BmiResultsFragment(unitFormatter, unitSystemManager, analytics, configProvider).withViewModels()
        },
        QuizBenefitsFragment::class.java to Provider { QuizBenefitsFragment(analytics).withViewModels() },
        // Its QuizViewModel is the activity's; the factory is set for any later lookup of its own.
        CreateUserAnimationDialog::class.java to Provider { CreateUserAnimationDialog().apply { viewModelFactory = viewModelFactoryProvider } },
        PinVerificationFragment::class.java to Provider { PinVerificationFragment().withViewModels() },
        SocialLoginFragment::class.java to Provider { SocialLoginFragment().withViewModels() },
        // The language screen reads BaseFragment's localizationProvider for its document links.
        LanguageFragment::class.java to Provider {
            LanguageFragment(analytics).withViewModels().also { it.localizationProvider = localizationProvider }
        },
        LearnFragment::class.java to Provider {
            LearnFragment(
                deepLinkManager = deepLinkManager,
                guidanceManager = bound(GuidanceManager::class.java),
                analytics = analytics,
                audioPlayerManager = bound(AudioPlayerManager::class.java),
                surveyMonkey = surveyMonkey,
                // One adjuster a fragment: it observes that fragment's view lifecycle.
                appBarAppearanceAdjuster = AppBarWithTabsAppearanceAdjuster(),
            ).withViewModels()
        },
        SearchFragment::class.java to Provider { SearchFragment(analytics).withViewModels() },
        ProfileDetailsFragment::class.java to Provider { ProfileDetailsFragment(analytics, unitFormatter).withViewModels() },
        SettingsFragment::class.java to Provider { SettingsFragment().withViewModels() },
        AccountFragment::class.java to Provider { AccountFragment(analytics).withViewModels() },
        SelectUnitSystemFragment::class.java to Provider { SelectUnitSystemFragment(analytics).withViewModels() },
        SelectLanguageFragment::class.java to Provider { SelectLanguageFragment(analytics).withViewModels() },
        NotificationsFragment::class.java to Provider { NotificationsFragment(analytics).withViewModels() },
        NotificationsSwitcherSetupFragment::class.java to Provider { NotificationsSwitcherSetupFragment().withViewModels() },
    )
    private val fragmentFactory by lazy { MapFragmentFactory(fragmentCreators) }

    /**
     * Providers of the types whose implementations are not in the build yet; each part adds its
     * entry (type to provider) when its implementation compiles. Asking for a type with no entry
     * fails with the type's name.
     */
    private val bindings: Map<Class<*>, Provider<*>> = mapOf(
        SubscribeSplitsUseCase::class.java to Provider { SubscribeSplitsUseCase(splitsRepository, dispatcherProvider, configProvider) },
        RemoteSource::class.java to Provider { splitsRepository },
        AccountApi::class.java to Provider { userRepository },
        DiaryDataSource::class.java to Provider { configurationRepository },
        ChatSessionLifecycleTracker::class.java to Provider {
            IntercomChatSessionLifecycleTrackerImpl(
                application = application,
                applicationScope = coroutineScope,
                openChatSessionUseCase = OpenChatSessionUseCase(dispatcherProvider, chatSessionRepository),
                closeLastChatSessionUseCase = CloseLastChatSessionUseCase(dispatcherProvider, chatSessionRepository),
                chatSessionSyncManager = chatSessionSyncManager,
                intercomManager = intercomManager,
                intercomChatHelper = intercomChatHelper,
            )
        },
        SubscribeCurrentFastingFullPlanUseCase::class.java to Provider {
            SubscribeCurrentFastingFullPlanUseCase(
                subscribeCurrentLanneMex = DeleteCurrentLanneMexUseCase(repository = fastingPlanRepository),
                getLanneMexHours = GetLanneMexHoursUseCase(repository = fastingPlanRepository),
            )
        },
        user.UserRepository::class.java to Provider { LocalUserRepository((appDatabase as AppDatabase_Impl)._profileDao.value) },
        IsProductOwnedUseCase::class.java to Provider { IsProductOwnedUseCase(billingRepository, dispatcherProvider) },
        GetProductAccessStatusUseCase::class.java to Provider { GetProductAccessStatusUseCase(dispatcherProvider, productAccessRepository) },
        // The home shell's audio lessons player (HomeActivity connects and releases its MediaController).
        AudioPlayerManager::class.java to Provider {
            val learn = bound(UserDataSource::class.java)
            val downloadManagerNew = DownloadManagerNew(application, okHttpClient, AssetCacheImpl(dispatcherProvider, application, coroutineScope))
            val downloadManager = DownloadManager(application, okHttpClient)
            val downloadLifecycle = CompositeDownloadLifecycle(listOf(FirebaseDownloadTracer()))
            AudioPlayerManager(
                RemoveLessonLastSlideIdUseCase(dispatcherProvider, accountApi, learn),
                RemoveLessonAudioPositionUseCase(dispatcherProvider, accountApi, learn),
                SaveLessonAudioPositionUseCase(dispatcherProvider, accountApi, learn),
                CompleteLessonUseCase(dispatcherProvider, learn),
                RemoveLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                GetCourseUseCase(dispatcherProvider, learn),
                bound(DraveBexUseCase::class.java),
                FetchLessonUseCase(dispatcherProvider, learn),
                GetLessonUseCase(dispatcherProvider, learn),
                StartLessonUseCase(dispatcherProvider, learn),
                DownloadDataUseCase(
                    dispatcherProvider, diaryDataSource,
                    DownloadDataNewUseCase(dispatcherProvider, downloadManagerNew, downloadLifecycle),
                    DownloadDataOldUseCase(dispatcherProvider, downloadManager, downloadLifecycle),
                ),
                GetLastAudioPositionUseCase(dispatcherProvider, accountApi, learn),
                GetLastSlideIdUseCase(dispatcherProvider, accountApi, learn),
                SaveLessonTypeUseCase(dispatcherProvider, accountApi, learn),
                SaveLastOpenedLessonIdUseCase(dispatcherProvider, accountApi, learn),
                DownloadRouter(diaryDataSource, downloadManagerNew, downloadManager),
                analytics,
                application,
                coroutineScope,
            )
        },
        AgreeWithTermsUseCase::class.java to Provider { AgreeWithTermsUseCase(dispatcherProvider, userRepository as UserRepositoryImpl) },
        GuidanceManager::class.java to Provider {
            GuidanceManager(SetGuidanceShownUseCase(settingsRepository, dispatcherProvider, bound(AppsFlyerSetup::class.java)))
        },
        // The home shell's visit report: marks the user active on the service provider backend.
        ResultHandler::class.java to Provider {
            AsyncTaskRepositoryImpl(TaskRunnerImpl(SuspendTaskAdapter(retrofit.create(ServiceProviderApi::class.java))))
        },
        AppsFlyerSetup::class.java to Provider { ProfileManagerImpl(accountApi, dispatcherProvider) },
        // The map-score flags (shown keys and date) sit in the feature survey preferences.
        PreferencesRepository::class.java to Provider {
            DraveBexRepositoryImpl(
                application.getSharedPreferences("feature_survey", Context.MODE_PRIVATE),
                (appDatabase as AppDatabase_Impl).lazyMapScoreDao.value,
                FirebaseRemoteConfig.getInstance(),
                moshi,
            )
        },
        DraveBexUseCase::class.java to Provider {
            DraveBexUseCase(dispatcherProvider, coroutineScope, bound(PreferencesRepository::class.java), rateManager)
        },
        // The diary's days: the local diary tables, refreshed from the diary and achievements services.
        CalendarRepository::class.java to Provider {
            val database = appDatabase as AppDatabase_Impl
            DiaryRepositoryImpl(
                DiaryLocalRepository(
                    appDatabase,
                    database._diaryDao.value,
                    bound(WorkoutRemoteApi::class.java),
                    ChatRemoteDiaryDao(appDatabase),
                    DiaryDayMapper(
                        WorkoutMapper2(unitSystemManager, ProductMapper()),
                        AchievementEntityMapper(),
                        unitSystemManager,
                        TrackedFoodEntityMapper(
                            TrackerFoodMapper(unitSystemManager, CalculatedServingMapper(unitSystemManager)),
                            CalculatedServingMapper(unitSystemManager),
                        ),
                    ),
                    bound(TrackedGroupDataSource::class.java),
                ),
                DateRangeAchievementsDataSource(retrofit.create(DiaryApi::class.java)),
            )
        },
        // The current fast: held in memory, fetched from the fasting service.
        FastingCurrentRepository::class.java to Provider {
            FastingCurrentRepositoryImpl(
                FastingCurrentLocalDataSource(),
                FastingCurrentRemoteDataSource(retrofit.create(UserSource::class.java), ApiErrorResponseMapper(moshi)),
            )
        },
        // The one-to-one chat onboarding store, over the same file as the graph's SetLanteRelOnboardingCompleteUseCase.
        SurveyGate::class.java to Provider {
            SurveyLocalRepositoryImpl(
                ChatOnboardingStore(application.getSharedPreferences("one_to_one_chat_preferences", Context.MODE_PRIVATE))
            )
        },
// None of its own: AppsFlyerSetup (ProfileManagerImpl) and DraveBexUseCase (over PreferencesRepository =
// DraveBexRepositoryImpl) are bound by HOME's snippet (HOME.kt.txt); the entries above read them through bound(...).
// Note: HOME opens DraveBexRepositoryImpl over "feature_survey"; the program names "feature_map_scores" for the
// map scores (di/prefs/PrefsAndApiProviderFactory kind 0) and "feature_survey" for the surveys (RateUsProvider),
// which SurveyRepositoryImpl above uses.
        // The learn content: the local learn tables (RemoteLearnService, still left out) and LearnService,
        // with the mappers in the order GraphProvider mode 0 passes them.
        UserDataSource::class.java to Provider {
            val lessonShortMapper = LessonShortMapper(unitSystemManager)
            val challengeMapper = ChallengeMapper()
            val articleSummaryMapper = ArticleSummaryMapper(ArticleCategoryMapper())
            app.di.providers.LearnRepositoryImpl(
                localDataSource = bound(RemoteLearnService::class.java),
                remoteDataSource = LearnRemoteDataSource(retrofit.create(LearnService::class.java)),
                courseInfoMapper = CourseEntityMapper(LessonEntityMapper(unitSystemManager)),
                pageMapper = EmptyListMapper(),
                lessonDetailsMapper = LessonMapper(
                    unitSystemManager,
                    SlideMapper(
                        WordGameMapper(ArticleContentMapper(ArticleBlockContentMapper(AttributesApiMapper()))),
                        MetadataMapper(),
                        BottomButtonMapper(),
                    ),
                    AudioTimingMapper(),
                    LessonSortInfoMapper(),
                ),
                lessonShortApiMapper = lessonShortMapper,
                courseInfoApiMapper = CourseMapper(lessonShortMapper),
                networkResponseApiErrorMapper = ApiErrorResponseMapper(moshi),
                foundItemPageMapper = FoundItemListApiMapper(FoundItemApiMapper(FormattedTextApiMapper())),
                learnCategoryEntityMapper = ProgressApiMapper(),
                learnCourseMapper = challengeMapper,
                articlesMapper = articleSummaryMapper,
                learnItemEntityMapper = SearchItemMapper(challengeMapper, articleSummaryMapper),
                searchHistoryItemEntityMapper = LearnItemApiMapper(),
                searchHistoryQueryEntityMapper = LearnItemSummaryApiMapper(),
            )
        },
        // Asset downloads and their cache: the new cache once onboarding is completed, else the old one.
        TranslationSourceWithState::class.java to Provider {
            DownloadRouter(
                diaryDataSource,
                DownloadManagerNew(application, okHttpClient, AssetCacheImpl(dispatcherProvider, application, coroutineScope)),
                DownloadManager(application, okHttpClient),
            )
        },
        // Log out: every step of the session's teardown. repository.MealPlanRepository (the analytics
        // store that logout clears) has no implementation in the build yet, so it is asked for here.
        LogoutUseCase::class.java to Provider {
            LogoutUseCase(
                dispatcherProvider = dispatcherProvider,
                authManager = appSettings,
                userRepository = accountApi,
                downloadManager = bound(TranslationSourceWithState::class.java),
                analyticsRepository = bound(repository.MealPlanRepository::class.java),
                configurationRepository = diaryDataSource,
                pushRepository = pushRepository,
                profileManager = bound(AppsFlyerSetup::class.java),
                appSpecificLogoutManager = DefaultTokenProvider(intercomManager),
                customNotificationManager = customNotificationManager,
            )
        },
        // The analytics store (LogoutUseCase clears its opened recipes, the meal plan's satisfaction check
        // counts them, IncrementRecipeShownUseCase adds one); its day sessions sit in the analytics database.
        repository.MealPlanRepository::class.java to Provider {
            CombinedDataRepository(
                AnalyticsLocalDataSource(analyticsDatabase, analyticsDatabase.daySessionDao(), analyticsDatabase.openedRecipeDao()),
                AnalyticsRemoteDataSource(retrofit.create(AnalyticsApi::class.java)),
            )
        },
        // The review link for a locale (ProviderFactory kind 0 in app/data/repository, still left out, builds the same).
        data.api.services.ReminderApi::class.java to Provider {
            ReviewRepositoryImpl(retrofit.create(MobileApi::class.java), WelteNexConfig())
        },
        // The local learn tables and the per-profile lesson settings (file "lesson_preferences", as
        // BindingProvider id 0 opens it).
        RemoteLearnService::class.java to Provider { learnContentStore },
// (none: both screens are built from existing services)
        // The workouts' local store: the workout, exercise, set, rest, equipment and property tables.
        WorkoutRemoteApi::class.java to Provider {
            val database = appDatabase as AppDatabase_Impl
            app.di.bindings.WorkoutRepositoryImpl(
                appDatabase,
                database._propertyQueryDao.value,
                database._workout2Dao.value,
                database._transactionRunner.value,
                database._workoutDao.value,
                database.contentDao.value,
                database.swapGroupDao.value,
                database._propertiesDao.value,
                database.equipmentDao.value,
                database._workoutSetDao.value,
                database._progressDao.value,
                database._workoutRestDao.value,
                VoiceOverApiMapper(),
                database._workoutCompleteDao.value,
                Workout2ApiMapper(),
                database.lazyContentItemRepository.value,
            )
        },
        AchievementsRepository::class.java to Provider { achievementsRepository },
        RemoteDataSource::class.java to Provider { achievementsRepository },
        // The food tracker: diary records in the local tables, foods and logging through the tracker service.
        FoodLogApi::class.java to Provider {
            val trackerFoodFromApiMapper = TrackerFoodFromApiMapper(unitSystemManager)
            val trackerFoodMapper = TrackerFoodMapper(unitSystemManager, CalculatedServingMapper(unitSystemManager))
            TrackerRepositoryImpl(
                localDataSource = trackerRecordsLocalDataSource,
                remoteDataSource = TrackerRemoteRepository(retrofit.create(MobileApi::class.java), TrackedItemApiMapper(), CustomFoodMapper()),
                diaryLocalDataSource = bound(TrackedGroupDataSource::class.java),
                trackedFoodPageMapper = TrackerFoodListMapper(trackerFoodFromApiMapper),
                trackedFoodRecordMapper = TrackedFoodEntityMapper(trackerFoodMapper, CalculatedServingMapper(unitSystemManager)),
                trackerFoodMapper = trackerFoodMapper,
                mealPlanLocalDataSource = (appDatabase as AppDatabase_Impl)._ingredientQueries.value,
                networkResponseApiErrorMapper = ApiErrorResponseMapper(moshi),
                cpfFoodInfoMapper = FoodInfoMapper(unitSystemManager),
                trackedFoodRecordFromApiMapper = TrackedFoodItemMapper(trackerFoodFromApiMapper, unitSystemManager),
                trackedFoodFromApiMapper = trackerFoodFromApiMapper,
            )
        },
        // The diary's meal groups, written into the tracker tables.
        TrackedGroupDataSource::class.java to Provider {
            DiaryLocalDataSource(
                appDatabase,
                (appDatabase as AppDatabase_Impl)._trackerFoodDao.value,
                trackerRecordsLocalDataSource,
                TrackedFoodRecordMapper(),
            )
        },
        // The workouts repository: the workouts' local store (WorkoutRemoteApi) filled from the workouts
        // service, with the mappers in the order ChartProvider (app/data/repository, still left out) passes them.
        WorkoutApi::class.java to Provider {
            val exerciseMapper = ExerciseMapper()
            val restMapper = WorkoutRestMapper()
            app.data.repository.WorkoutRepositoryImpl(
                bound(WorkoutRemoteApi::class.java),
                WorkoutApiAdapter(retrofit.create(app.workout.api.WorkoutApi::class.java)),
                WorkoutMapper(
                    unitSystemManager,
                    WorkoutSetMapper(
                        WorkoutExerciseMapper(restMapper, exerciseMapper),
                        WorkoutSuperSetMapper(ExerciseSetMapper(restMapper, exerciseMapper)),
                    ),
                    WorkoutProgramElementMapper(),
                    WorkoutEquipmentMapper(),
                ),
                exerciseMapper,
                VoiceOverEntityMapper(),
                WorkoutIdsMapper(),
                WorkoutMapper2(unitSystemManager, ProductMapper()),
                Workout2ExerciseApiMapper(),
            )
        },
        // Support tickets (the contact form, the rate-us feedback) go through Zendesk Support.
        ItemsCallback::class.java to Provider { zendeskTicketService },
        // The article screen's store: a new repository on every get(), as app/data/repository/ProgressProvider
        // (still left out) builds it, with the remote source first, then the local learn tables, then the mapper.
        ProfileApi::class.java to Provider {
            ArticlesRepositoryImpl(
                remote = LearnRemoteDataSource(retrofit.create(LearnService::class.java)),
                local = learnContentStore,
                articleDetailsMapper = ArticleMapper(
                    ArticleCategoryMapper(),
                    ArticleBlockItemMapper(app.mapper3.ArticleBlockContentMapper(ChunkArticleBlockMapper(AttributesApiMapper()))),
                ),
            )
        },
        // The meal plan's data (plan days, favourites, custom recipes, swaps, course details).
        MealPlanRepository::class.java to Provider { mealPlanRepositoryImpl },
        // The shopping list's store is the same repository (observeEntries/refresh/save).
        ScheduleRepository::class.java to Provider { mealPlanRepositoryImpl },
        // The funnel's store (deferred deep link and quiz type) sits in the general preferences file.
        ConfigStore::class.java to Provider {
            MonetizationRepositoryImpl(moshi, application, application.getSharedPreferences("preferences", Context.MODE_PRIVATE))
        },
        GetQuizTypeUseCase::class.java to Provider { GetQuizTypeUseCase(bound(ConfigStore::class.java), dispatcherProvider) },
        RegisterTempUserUseCase::class.java to Provider {
            RegisterTempUserUseCase(
                userRepository = accountApi,
                getQuizTypeUseCase = bound(GetQuizTypeUseCase::class.java),
                getPushTokenUseCase = GetUserIdUseCase(settingsRepository, dispatcherProvider),
                getDeferredDeepLinkUseCase = GetSavedDeepLinkUseCase(bound(ConfigStore::class.java), dispatcherProvider),
                pushNotificationsAllowedUseCase = PushNotificationsAllowedUseCase(dispatcherProvider, pushRepository, appSettings),
                dispatcherProvider = dispatcherProvider,
            )
        },
    )
    private val boundInstances = HashMap<Class<*>, Any>()

    private fun <T : Any> bound(type: Class<T>): T = synchronized(boundInstances) {
        type.cast(
            boundInstances.getOrPut(type) {
                val provider = checkNotNull(bindings[type]) { "No binding for ${type.name} in the graph" }
                checkNotNull(provider.get())
            }
        )
    }

    // The purchase registration on the server (purchase id, registered purchases), sent with the stored UTM values.
    private val paymentRegistrationRepository: ConversationRemoteSource by lazy {
        PaymentRegistrationRepositoryImpl(PaymentRegistrationRepository(retrofit.create(PurchaseApi::class.java)), utmManager, UtmParamsMapper())
    }
    // The products of the configured product group, from the server; their store prices come from billing.
    private val productsRepository by lazy {
        ProductsRepositoryImpl(products.data.ProductsRepositoryImpl(retrofit.create(InAppProductsApi::class.java)), diaryDataSource)
    }
    /** The learn tab's availability, from the learn split group. */
    private fun isLearnTabAvailableUseCase() = IsLearnTabAvailableUseCase(
        dispatcherProvider,
        GetSplitGroupUseCase(
            dispatcherProvider,
            GetSplitsUseCase(splitsRepository, dispatcherProvider),
            splitsRepository,
            ConsultationConfigProviderImpl(diaryDataSource),
        ),
    )
    // FAST: the running fast (one binding, shared with the diary), the fasting history and the
    // onboarding answers (fasting_onboard table).
    private val fastingCurrentRepository get() = bound(FastingCurrentRepository::class.java)
    private val fastingHistoryRepository: ReminderRepository by lazy {
        SolriNexRepositoryImpl(SolriNexRemoteDataSource(retrofit.create(SolriNexApi::class.java)), RecordStore())
    }
    private val fastingOnboardRepository: FastingOnboardRepository by lazy {
        FastingOnboardRepositoryImpl(FastingRepositoryImpl((appDatabase as AppDatabase_Impl).fastingOnboardDaoLazy.value))
    }
    private fun fetchCurrentLanneMexIfNeeded() = FetchCurrentLanneMexIfNeededUseCase(
        fastingPlanRepository, LanneMexExpirationCheck(), ClearCurrentLanneMexUseCase(fastingPlanRepository),
    )
    /** The workouts repository (data.api.services.WorkoutApi); its binding comes with app.data.repository.WorkoutRepositoryImpl. */
    private val workoutApi get() = bound(WorkoutApi::class.java)
    // Asset downloads (exercise videos, voice-overs): the new cache-backed manager once the
    // configuration says so, else the old one; one of each for the process.
    private val assetsHttpClient by lazy { OkHttpClient() }
    private val downloadManagerNew by lazy {
        DownloadManagerNew(application, assetsHttpClient, AssetCacheImpl(dispatcherProvider, application, coroutineScope))
    }
    private val downloadManagerOld by lazy { DownloadManager(application, assetsHttpClient) }
    private val downloadRouter: TranslationSourceWithState by lazy {
        DownloadRouter(diaryDataSource, downloadManagerNew, downloadManagerOld)
    }
    private val downloadLifecycle by lazy { CompositeDownloadLifecycle(listOf(FirebaseDownloadTracer())) }
    private val downloadDataUseCase by lazy {
        DownloadDataUseCase(
            dispatcherProvider,
            diaryDataSource,
            DownloadDataNewUseCase(dispatcherProvider, downloadManagerNew, downloadLifecycle),
            DownloadDataOldUseCase(dispatcherProvider, downloadManagerOld, downloadLifecycle),
        )
    }
    override fun injectWorkoutDetailsActivity(workoutDetailsActivity: WorkoutDetailsActivity) = injectBaseActivity(workoutDetailsActivity)
    override fun injectDailyWorkoutActivity(dailyWorkoutActivity: DailyWorkoutActivity) = injectBaseActivity(dailyWorkoutActivity)
    /** The meal plan's data; its entry in [bindings] comes with MealPlanRepositoryImpl. */
    private val mealPlanRepository get() = bound(MealPlanRepository::class.java)
    /** The shopping list's store (observeEntries/refresh/save); no class in the build implements it yet. */
    private val shoppingListRepository get() = bound(ScheduleRepository::class.java)
    // One date range for the shopping list and its ingredient details (kept in the settings).
    private val shoppingListDateRange by lazy { app.di.DateRangeSettings(settingsRepository) }
    // The surveys' counters sit in the "feature_survey" preferences file (RateUsProvider names it).
    private val surveyRepository by lazy {
        SurveyRepositoryImpl(
            application.getSharedPreferences("feature_survey", Context.MODE_PRIVATE),
            (appDatabase as AppDatabase_Impl)._surveyDao.value,
            FirebaseRemoteConfig.getInstance(),
            moshi,
        )
    }
    private val surveyManager by lazy {
        SurveyManager(
            IncreaseSurveyTargetActionCountUseCase(dispatcherProvider, surveyRepository),
            GetSurveyToShowUseCase(dispatcherProvider, surveyRepository, settingsRepository),
        )
    }
    private val surveyMonkey by lazy { SurveyMonkey() }
    private val analyticsRepository: AnalyticsRepository by lazy {
        AnalyticsRepositoryImpl(AnalyticsRemoteDataSource(retrofit.create(AnalyticsApi::class.java)))
    }
    // After sign-in: the analytics ids, user properties and splits of the signed-in user.
    private val configureUserAnalyticsUseCase by lazy {
        ConfigureUserAnalyticsUseCase(
            dispatcherProvider,
            diaryDataSource,
            analytics,
            TrackUserAnalyticsIdsUseCase(dispatcherProvider, analyticsRepository),
            UpdateUserPropertiesUseCase(dispatcherProvider, analytics, analyticsRepository),
            SplitsInteractor(
                InsertSplitsUseCase(splitsRepository, dispatcherProvider),
                TrackSplitsUseCase(
                    dispatcherProvider,
                    analytics,
                    GetSplitsUseCase(splitsRepository, dispatcherProvider),
                    GetRemoteSplitsUseCase(splitsRepository, dispatcherProvider, ConsultationConfigProviderImpl(diaryDataSource)),
                    GetLocalSplitsUseCase(splitsRepository, dispatcherProvider),
                ),
            ),
        )
    }
    private val registerAndAcknowledgeAnonymousPurchaseUseCase by lazy {
        RegisterAndAcknowledgeAnonymousPurchaseUseCase(
            dispatcherProvider,
            appSettings,
            analytics,
            ConsumeProductUseCase(billingRepository, dispatcherProvider),
            RegisterAnonymousPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
            RegisterAnonymousUpsellPurchaseUseCase(paymentRegistrationRepository, dispatcherProvider),
            AcknowledgePurchaseUseCase(billingRepository, dispatcherProvider),
        )
    }
    // The store purchases made before sign-up, handed to the new account.
    private val registerPurchasesOnSignUp by lazy {
        RegisterPurchasesOnSignUp(
            billingRepository,
            SavePurchaseUseCase(billingRepository, dispatcherProvider),
            ConsumeProductUseCase(billingRepository, dispatcherProvider),
            registerAndAcknowledgeAnonymousPurchaseUseCase,
            GetProductsUseCase(productsRepository, dispatcherProvider),
            dispatcherProvider,
        )
    }
    private val isFreeUserOrCreateUseCase by lazy {
        IsFreeUserOrCreateUseCase(
            IsPremiumUserUseCase(dispatcherProvider, accountApi),
            TryCreateFreeUserForUkraineUseCase(
                GetBillingStateUseCase(billingRepository, dispatcherProvider),
                GetUserIdUseCase(settingsRepository, dispatcherProvider),
                accountApi,
                appSettings,
                pushRepository,
                analytics,
                dispatcherProvider,
            ),
            dispatcherProvider,
        )
    }
    /** The learn content store (app.di.providers.LearnRepositoryImpl) that the learn use cases read. */
    private val learnRepository get() = bound(UserDataSource::class.java)
    // Posts and cancels the app's own notifications (chat conversations and plain ones).
    private val customNotificationManager by lazy {
        CustomNotificationManagerImpl(
            application,
            coroutineScope,
            ConversationNotificationFactory(application, BitmapLoader(application)),
            DefaultNotificationFactory(application),
        )
    }

    // The separate analytics database, as app/di4/AnalyticsDatabaseProvider (index 1, still left out) builds it.
    private val analyticsDatabase: AnalyticsDatabase by lazy {
        Room.databaseBuilder(application, AnalyticsDatabase::class.java, "analytics_database")
            .addMigrations(AnalyticsDatabase.MIGRATION_1_2)
            .build()
    }
    private val learnContentStore: RemoteLearnService by lazy {
        val database = appDatabase as AppDatabase_Impl
        LearnContentStore(
            database = appDatabase,
            learnDao = database._learnDao.value,
            articlesDao = database._articlesDao.value,
            articlesCategoriesDao = database._articleCategoryDao.value,
            // The article-to-category links sit in the relations DAO (RelationDaoImpl).
            relationsDao = database._workoutDao.value,
            learnEventsDao = database._learnEventDao.value,
            learnAvailabilityGroupsDao = database._learnGroupAvailabilityDao.value,
            articleContentJsonModelMapper = LearnContentItemMapper(ChunkContentMapper()),
            sharedPreferences = application.getSharedPreferences("lesson_preferences", Context.MODE_PRIVATE),
        )
    }

    // The achievements store: the user_achievements/recent_achievements tables and the flags in
    // "achievements_preferences", refreshed from the achievements service. One instance serves the
    // read side (AchievementsRepository) and the write side (RemoteDataSource).
    private val achievementsRepository: RemoteDataSource by lazy {
        AchievementsRepositoryImpl(
            AchievementsLocalDataSource(
                appDatabase,
                (appDatabase as AppDatabase_Impl)._achievementDao2.value,
                application.getSharedPreferences("achievements_preferences", Context.MODE_PRIVATE),
            ),
            AchievementRepositoryImpl(retrofit.create(AchievementsApi::class.java)),
        )
    }

    // The tracker's local food records (tracked_food_record, tracker_food, servings and their links),
    // shared by FoodLogApi and TrackedGroupDataSource.
    private val trackerRecordsLocalDataSource: FoodRecordDataSource by lazy {
        val database = appDatabase as AppDatabase_Impl
        TrackerRecordsLocalRepository(
            appDatabase,
            database._diaryDao.value,
            database._trackerFoodDao.value,
            DefaultUnitConverter(),
            TrackerFoodDetailsMapper(),
            TrackedFoodRecordMapper(),
            database._workoutDao.value,
        )
    }
    /** Zendesk Support tickets (a stand-in in stubs/zendesk here, see README); the account is read from resources. */
// (none: workoutApi, retrofit and unitSystemManager are already members)
    private val zendeskTicketService by lazy {
        ZendeskTicketService(
            application,
            ZendeskConfig(
                url = application.getString(R.string.zendesk_url),
                applicationId = application.getString(R.string.zendesk_app_id),
                clientId = application.getString(R.string.zendesk_client_id),
                ticketSubject = application.getString(R.string.zendesk_ticket_subject),
            ),
        )
    }



    // One meal plan repository for the plan and the shopping list, with the mappers in the order its
    // provider (app/data/repository/ProfileViewModelProvider) passes them.
    private val mealPlanRepositoryImpl by lazy {
        val database = appDatabase as AppDatabase_Impl
        val recipeChangeIngredientMapper = RecipeChangeIngredientMapper(RecipeIngredientPortionMapper(), unitSystemManager)
        MealPlanRepositoryImpl(
            remoteDataSource = IxbeLorAdapter(retrofit.create(MealService::class.java)),
            localDataSource = MealPlanLocalDataSource(
                database = appDatabase,
                quariRixDao = database._ingredientQueries.value,
                favoriteMealsDao = database._favoriteMealsDao.value,
                mealDao = database._mealDao.value,
                customRecipeDao = database._customRecipeDao.value,
                ingredientsDao = database._favoriteMealsQueries.value,
                mealPlanDayDao = database._mealPlanDao2.value,
                mealPlanDao = database._mealPlanDao.value,
                shoppingListDao = database._shoppingListDao.value,
                swapCourseDao = database._swapCourseDao.value,
                categoryDao = database._categoryDao.value,
                relationDao = database._workoutDao.value,
                preparationStepDao = PreparationStepDao(appDatabase),
                eatingGroupEntityMapper = EatingGroupMapper(),
            ),
            recipeChangeIngredientMapper = recipeChangeIngredientMapper,
            favoriteQuariRixDetailsMapper = FavoriteQuariRixDetailsMapper(unitSystemManager),
            customRecipeDetailsMapper = CustomRecipeDetailsMapper(unitSystemManager),
            swapSearchPopularRequestMapper = SwapSearchPopularRequestMapper(),
            swapGroupMapper = SwapMealCoursesMapper(QuariRixMapper(TagMapper())),
            swapSearchPageMapper = SwapSearchListMapper(SwapSearchCourseMapper(MealLabelMapper())),
            searchIngredientPageMapper = RecipeChangeIngredientListMapper(recipeChangeIngredientMapper),
            recipeDetailsApiMapper = MealDetailsMapper(unitSystemManager, IngredientApiToModelMapper(unitSystemManager, CategoryMapper()), MealLabelMapper2()),
            profileManager = ProfileManager(userRepository),
            courseFeedbackApiMapper = CourseFeedbackMapper(),
            networkResponseApiErrorMapper = ApiErrorResponseMapper(moshi),
            favoriteQuariRixMapper = CourseSummaryMapper(),
            customRecipeQuariRixMapper = MealNameMapper(),
            unitSystemManager = unitSystemManager,
        )
    }





    /** Tracks a plan course in the diary (the recipe screen's track button, cooking mode). */
    private fun trackMealPlanCourseUseCase() = TrackMealPlanCourseUseCase(
        dispatcherProvider,
        bound(FoodLogApi::class.java),
        rateUsEvents,
        IncrementTrackCounterUseCase(settingsRepository, dispatcherProvider),
        DecrementTrackCounterUseCase(settingsRepository, dispatcherProvider),
    )


    private val diaryDataSource get() = bound(DiaryDataSource::class.java)

    private val unitSystemManager: UnitSystemManager by lazy { UnitSystemConverter(DefaultUnitConverter()) }
    // The signed-in user's repository; the program's callers reach it as AccountApi.
    private val userRepository: UserRepository by lazy {
        val database = appDatabase as AppDatabase_Impl
        val weightHistoryEntityMapper = WeightHistoryEntityMapper(unitSystemManager)
        val weightHistoryRecordMapper = WeightHistoryRecordMapper()
        UserRepositoryImpl(
            database = appDatabase,
            localDataSource = LocalDataSourceImpl(
                appDatabase, settingsRepository, database._profileDao.value, database._weightChartDao.value,
                WeightHistoryDaoImpl(appDatabase), ReminderDaoImpl(appDatabase), database._achievementDao.value,
                weightHistoryRecordMapper,
            ),
            remoteDataSource = RemoteDataSourceImpl(retrofit.create(MobileApi::class.java), retrofit.create(AuthService::class.java), ApiErrorResponseMapper(moshi)),
            profileMapper = UserMapper(
                unitSystemManager, DateRangeMapper(), WeightGoalMapper(unitSystemManager, AchievementEntityMapper()),
                MealPlanItemMapper(MealMapper(AlteTorMapper()), NutritionRestrictionDomainMapper()),
            ),
            weightHistoryRecordMapper = weightHistoryEntityMapper,
            reminderMapper = ReminderWithContentMapper(EventModelMapper(1)),
            weightOptionsMapper = WeightPreferencesMapper(),
            achievementMapper = AchievementEntityMapper(),
            networkResponseApiErrorMapper = ApiErrorResponseMapper(moshi),
            chartPointMapper = WeightEntryMapper(unitSystemManager),
            // A history page's items are the stored entries' mapping of the API records.
            pageMapper = PageMapper(object : Mapper<WeightHistoryRecordApiModel, WeightHistoryRecord>() {
                override fun map(from: WeightHistoryRecordApiModel) = weightHistoryEntityMapper.map(weightHistoryRecordMapper.map(from))
            }),
            quizStepMapper = StepMapper(StepGroupMapper(StepGroupItemMapper(ExtraMapper()))),
            authManager = appSettings,
            sharedPreferences = application.getSharedPreferences("preferences", Context.MODE_PRIVATE),
            signupQuizApiMapper = SignupQuizMapper(),
            // No split in this program's configuration names the feature, so it stays unknown.
            splitProvider = object : SplitProvider {
                override suspend fun isFeatureEnabled(): Boolean? = null
            },
            moshi = moshi,
        )
    }

    // The Room database, built once (ConfigProvider type 1 builds it); the DAOs are read off it.
    private val appDatabase: AppDatabase by lazy {
        ConfigProvider(ModuleRegistry(), Provider { moshi }, ContextProvider(AppModuleHolder(application as App))).get() as AppDatabase
    }
    private val splitDao by lazy { SplitDaoProvider(null, Provider { appDatabase }, 0).get() as SplitDao }
    // The stored splits sit in the settings repository's general preferences file.
    private val splitsRepository: RemoteSource by lazy {
        SplitsRepositoryImpl(
            SplitLocalDataSource(splitDao, appDatabase, application.getSharedPreferences("preferences", Context.MODE_PRIVATE), moshi)
        )
    }

    private val apiConfig by lazy {
        ApiConfig(
            application.getString(R.string.api_base_url),
            application.getString(R.string.credentials_base_url),
            application.getString(R.string.content_lake_api_base_url),
            application.getString(R.string.device_service_api_base_url),
        )
    }
    // The app's whole JSON set-up (ProviderFactory key 0): adapters by type and the polymorphic factories.
    private val moshi: Moshi by lazy {
        MultiModeProviderFactory<Moshi>(MoshiModule(), Provider { ProviderFactory(null, 0).get() as MoshiConfig }).get()
    }
    private val mealPlanProcessManager by lazy {
        MealPlanAsyncProcessManagerImpl(coroutineScope, AsyncProcessRepositoryImpl(Provider { retrofit.create(PinApi::class.java) }), appSettings)
    }
    private val okHttpClient: OkHttpClient by lazy {
        val interceptors = InterceptorsProvider(
            NetworkModule(),
            Provider { buildInfo },
            Provider { CommonRequestInterceptor(DisplayDensityProvider(application), localizationProvider, appSettings, buildInfo) },
            Provider { AuthHeaderInterceptor(appSettings) },
            // The path segment is kept as the services name it.
            Provider { ServiceProviderInterceptor("service_provider") },
            Provider { NetworkErrorInterceptor() },
            Provider { MealPlanSyncInterceptor(mealPlanProcessManager, apiConfig.apiBaseUrl.trimEnd('/')) },
        ).get()
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build()
    }
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(ApiCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).baseUrl(apiConfig.apiBaseUrl).build()
    }

    // The fasting plan: the plan state is held once.
    private val fastingPlanRepository: LanneMexRepository by lazy {
        LanneMexRepositoryImpl(
            localDataSource = PlanStateHolder(),
            remoteDataSource = fasting2.LanneMexRepositoryImpl(retrofit.create(lannemex.LanneMexApi::class.java)),
        )
    }

    // The chat sessions: kept in the database until their time spent is reported.
    private val chatSessionRepository: SyncDataSource by lazy {
        ChatSessionRepositoryImpl(
            ChatSessionLocalDataSource(appDatabase, (appDatabase as AppDatabase_Impl)._consultationChatSessionDao.value),
            ChatSessionRemoteDataSource(retrofit.create(ChatTimeSpentApi::class.java)),
        )
    }
    private val chatSessionSyncManager by lazy { ChatSessionSyncManager(chatSessionRepository) }
    private val intercomManager: SessionManager2 by lazy {
        IntercomManager(
            application,
            IntercomClientImpl(),
            IntercomConfig(
                apiKey = application.getString(R.string.intercom_app_key),
                appId = application.getString(R.string.intercom_app_id),
            ),
        )
    }
    private val conversationRepository: ConversationRepository by lazy {
        ConversationRepositoryImpl(
            ConversationLocalDataSource(appDatabase, (appDatabase as AppDatabase_Impl)._conversationDao.value),
            ConversationRemoteDataSource(retrofit.create(ConversationApi::class.java)),
        )
    }
    private val intercomChatHelper by lazy {
        IntercomChatHelper(
            analytics = analytics,
            intercomChatIntegration = intercomManager,
            getAuthInfoUseCase = LoadContentUseCase(
                dispatcherProvider,
                // Mode 2 builds the Intercom auth repository.
                AnalyticsProviderFactory<IntercomAuthRepository>(
                    Provider { DiaryDataSourceImpl(retrofit.create(IntercomAuthApi::class.java)) }, 2,
                ).get(),
            ),
            getLastConversationIdUseCase = GetLastConversationIdUseCase(dispatcherProvider, conversationRepository),
            startNewConversationUseCase = ConversationInitUseCase(dispatcherProvider, conversationRepository),
            // The chat onboarding flag sits in the one-to-one chat preferences file.
            setLanteRelOnboardingCompleteUseCase = SetLanteRelOnboardingCompleteUseCase(
                SurveyLocalRepositoryImpl(
                    ChatOnboardingStore(application.getSharedPreferences("one_to_one_chat_preferences", Context.MODE_PRIVATE))
                ),
                dispatcherProvider,
            ),
            updateIntercomPropertiesUseCase = UpdateIntercomPropertiesUseCase(
                dispatcherProvider,
                IntercomPropertiesRepositoryImpl(
                    intercom.properties.IntercomPropertiesRepositoryImpl(retrofit.create(IntercomPropertiesApi::class.java))
                ),
            ),
            getAllSplitsUseCase = GetAllSplitsUseCase(
                GetSplitsUseCase(splitsRepository, dispatcherProvider),
                GetRemoteSplitsUseCase(splitsRepository, dispatcherProvider, ConsultationConfigProviderImpl(diaryDataSource)),
                GetLocalSplitsUseCase(splitsRepository, dispatcherProvider),
                dispatcherProvider,
            ),
        )
    }
    private val configRemoteSource by lazy { FirebaseConfigSource(FirebaseRemoteConfig.getInstance()) }

    // The splits repository (RemoteSource) is asked for when a split is first saved.
    private val splitsRemoteAdapter by lazy { SplitsRemoteAdapter(bound(RemoteSource::class.java)) }
    private val splitSaver = object : LocaleRemoteSource {
        override suspend fun fetchForLocale(localeTag: String, localeFallbackTag: String): Any =
            splitsRemoteAdapter.fetchForLocale(localeTag, localeFallbackTag)
    }
    private val configurationRepository by lazy {
        ConfigurationRepositoryImpl(
            remoteDataSource = RemoteConfigConfigurationSource(configRemoteSource, moshi),
            localDataSource = CachedConfigurationSource(),
            configProvider = lazy { configProvider },
            remoteConfig = configRemoteSource,
            splitSaver = splitSaver,
            moshi = moshi,
        )
    }
    private val configProvider: DataContract by lazy { ConfigProviderImpl(diaryDataSource) }

    // The session store that the localization and Iterable chains read (AuthManager is the token store).
    private val appSettings: AppSettings by lazy { AuthManagerImpl(settingsRepository, coroutineScope) }
    /** The Retrofit account service; its entry in [bindings] comes with the network graph. */
    private val accountApi get() = bound(AccountApi::class.java)
    private val iterableManager by lazy {
        val iterableApi = IterableApi.getInstance()
        IterableManager(
            context = application,
            authManager = appSettings,
            coroutineScope = coroutineScope,
            iterableApi = iterableApi,
            analytics = analytics,
            userRepository = accountApi,
            iterableCustomActionHandler = IterableDeepLinkActionHandler(
                application, iterableApi, analytics, deepLinkManager, deepLinkResolver,
            ),
            iterableAuthHandler = UniMealIterableAuthHandler(accountApi),
        )
    }
    private val localizationProvider: LocalizationProvider by lazy {
        LokaliseLocalizationProvider(
            applicationScope = coroutineScope,
            application = application,
            settingsRepository = settingsRepository,
            updateTimeZoneAndFetchProfileUseCase = Provider {
                GetUserTimeZoneOffsetUseCase(dispatcherProvider, accountApi)
            },
            updateConfigurationUseCase = Provider { UpdateConfigurationUseCase(dispatcherProvider, diaryDataSource) },
            configProvider = Provider { configProvider },
            authManager = appSettings,
        )
    }
    private val settingsRepository: AppPreferences by lazy {
        SettingsRepositoryImpl(
            application.getSharedPreferences("preferences", Context.MODE_PRIVATE),
            securedPreferences,
            application.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE),
            buildInfo,
        )
    }
    private val buildInfo by lazy {
        BuildInfo(
            applicationId = BuildConfig.APPLICATION_ID,
            applicationVersion = BuildConfig.VERSION_NAME,
            versionCode = BuildConfig.VERSION_CODE.toLong(),
            appName = application.applicationInfo.loadLabel(application.packageManager).toString(),
        )
    }

    /**
     * The analytics facade over the trackers in the build (Firebase); the Amplitude, AppsFlyer,
     * server and local trackers of AnalyticsProvider join as they enter the build.
     */
    private val analytics: Analytics by lazy {
        AnalyticsImpl(
            providers = listOf(FirebaseAnalyticsTracker(application)),
            settingsRepository = settingsRepository,
            commonEventDataProvider = CommonEventDataProviderImpl(settingsRepository, ProductPairMapper()),
            exceptionLogger = crashlyticsReporter,
        )
    }
    private val sessionTracker by lazy { SessionTracker(application, analytics) }
    private val sessionAnalytics by lazy { SessionAnalytics(analytics) }
    private val deepLinkResolver by lazy { DeepLinkResolver(analytics) }
    private val downloader by lazy { Downloader(application) }
    private val updateManager by lazy { UpdateManager(diaryDataSource, BuildConfig.VERSION_CODE) }
    // The launcher and sign-in screens keep a link in it; the home shell opens it from the same instance.
    private val deepLinkManager by lazy { DeepLinkManager() }
    private val utmManager: ParameterHolder by lazy {
        ParametersRepositoryImpl(
            SharedPreferencesUtmStorage(application.getSharedPreferences("utm_preferences", Context.MODE_PRIVATE))
        )
    }

    /** Fragments get their ViewModels from the graph's factory. */
    private fun <F : BaseFragment> F.withViewModels(): F = apply { viewModelFactoryProvider = this@DaggerAppComponent.viewModelFactoryProvider }

    override fun application(): Application = application
    override fun coroutineScope(): CoroutineScope = coroutineScope
    override fun researchTool(): ResearchTool = researchTool
    override fun connectivityProvider(): ConnectivityProvider = connectivityProvider
    override fun preferenceStore(): PreferenceStore = preferenceStore
    override fun pushTokenRegistrar(): PushTokenRegistrar = pushTokenRegistrar
    override fun workerManagersFactory(): WorkerManagersFactory = workerManagersFactory
    override fun fragmentFactory(): MapFragmentFactory = fragmentFactory
    override fun plus(activityModule: ActivityModule): ActivityComponent = object : ActivityComponent {
        override fun timer(): TimerController = TimerController()
        override fun downloader(): Downloader = downloader
        override fun analytics(): Analytics = analytics
        override fun context(): Context = activityModule.activity
        override fun localizationProvider(): LocalizationProvider = localizationProvider
    }

    override fun injectApp(app: App) {
        app.analytics = analytics
        app.authManager = authManager
        app.syncManager = syncManager
        app.workerManagersFactory = workerManagersFactory
        app.subscribeMaintenanceEnabledUseCase = ObserveConfigUseCase(dispatcherProvider, diaryDataSource)
        app.crashReporter = crashlyticsReporter
        app.researchTool = researchTool
        app.coroutineScope = coroutineScope
        app.subscribeSplitsUseCase = bound(SubscribeSplitsUseCase::class.java)
        app.subscribeCurrentFastingFullPlanUseCase = bound(SubscribeCurrentFastingFullPlanUseCase::class.java)
        app.exceptionLogger = crashlyticsReporter
        app.connectivityProvider = connectivityProvider
        app.iterableManager = iterableManager
        app.appsFlyerManager = appsFlyerManager
        app.pushTokenRegistrar = pushTokenRegistrar
        app.initializeFirebaseConfigUseCase = InitializeFirebaseConfigUseCase(dispatcherProvider, diaryDataSource)
        app.featureToggles = featureToggles
        app.intercomChatTracker = bound(ChatSessionLifecycleTracker::class.java)
        app.sessionTracker = sessionTracker
        app.sessionAnalytics = sessionAnalytics
        app.preferenceStore = preferenceStore
        app.localizationProvider = localizationProvider
    }

    override fun injectSplashActivity(splashActivity: SplashActivity) {
        splashActivity.viewModelFactoryProvider = viewModelFactoryProvider
        splashActivity.fragmentFactory = fragmentFactory
        splashActivity.localizationProvider = localizationProvider
        splashActivity.utmManager = utmManager
        splashActivity.deepLinkResolver = deepLinkResolver
        splashActivity.deepLinkManager = deepLinkManager
    }

    override fun injectOnboardingActivity(onboardingActivity: OnboardingActivity) = injectBaseActivity(onboardingActivity)
    override fun injectLearnOnboardingActivity(learnOnboardingActivity: LearnOnboardingActivity) = injectBaseActivity(learnOnboardingActivity)
    override fun injectOnboarding2Activity(onboarding2Activity: Onboarding2Activity) = injectBaseActivity(onboarding2Activity)
    override fun injectRecipeActivity(recipeActivity: RecipeActivity) = injectBaseActivity(recipeActivity)
    override fun injectArticleActivity(articleActivity: ArticleActivity) = injectBaseActivity(articleActivity)

    override fun injectQuizActivity(quizActivity: QuizActivity) {
        injectBaseActivity(quizActivity)
        quizActivity.quizDependencies = QuizDependencies()
        quizActivity.researchTool = researchTool
    }

    override fun injectLoginActivity(loginActivity: LoginActivity) {
        injectBaseActivity(loginActivity)
        loginActivity.userRepository = bound(user.UserRepository::class.java)
        loginActivity.isUserPaidUseCase = bound(IsProductOwnedUseCase::class.java)
        loginActivity.getProductAccessesUseCase = bound(GetProductAccessStatusUseCase::class.java)
        loginActivity.deepLinkManager = deepLinkManager
        loginActivity.getQuizTypeUseCase = bound(GetQuizTypeUseCase::class.java)
        loginActivity.coroutineScope = coroutineScope
        loginActivity.authManager = authManager
        loginActivity.registerTempUserUseCase = bound(RegisterTempUserUseCase::class.java)
        loginActivity.isFreeUserFlowEnabledUseCase = IsPremiumUserUseCase(dispatcherProvider, accountApi)
        loginActivity.researchTool = researchTool
        loginActivity.analytics = analytics
        loginActivity.featureFlags = featureToggles
    }

    // One coordinator for the process: the home popups and the dialogs that the home shell shows queue on it.
    private val userFlowCoordinator by lazy { UserFlowCoordinator(coroutineScope) }
    private val innerNotificationManager by lazy { InnerNotificationManager(coroutineScope) }
    private val rateManager: RateManager by lazy { RateManagerImpl() }
    // One Play billing client for the process; owned purchases are kept in the purchases table.
    private val billingRepository: BillingRepository by lazy {
        BillingRepositoryImpl(
            PlayBillingClient(application, dispatcherProvider),
            LocalBillingDataSource((appDatabase as AppDatabase_Impl)._purchaseDao.value),
        )
    }
    private val productAccessRepository by lazy {
        ProductAccessRepositoryImpl(
            ProductAccessLocalDataSource(appDatabase, (appDatabase as AppDatabase_Impl).lazyStateRepository.value),
            ProductAccessRemoteDataSource(retrofit.create(ProductAccessApi::class.java)),
            ApiErrorResponseMapper(moshi),
        )
    }
    private val pushRepository: PushRepository by lazy {
        PushRepositoryImpl(PushNotificationsRepositoryImpl(retrofit.create(MobileApi::class.java)), settingsRepository, application)
    }

    override fun injectHomeActivity(homeActivity: HomeActivity) {
        injectBaseActivity(homeActivity)
        homeActivity.deepLinkManager = deepLinkManager
        homeActivity.deepLinkHelper = deepLinkResolver
        homeActivity.analytics = analytics
        homeActivity.updateManager = updateManager
        homeActivity.innerNotificationManager = innerNotificationManager
        homeActivity.logger = Logger
        homeActivity.audioPlayerManager = bound(AudioPlayerManager::class.java)
        homeActivity.rateManager = rateManager
        homeActivity.navigator = Navigator()
        homeActivity.researchTool = researchTool
        homeActivity.reducer = Reducer()
        homeActivity.remoteConfig = configRemoteSource
        homeActivity.chatSessionSyncManager = chatSessionSyncManager
        homeActivity.authManager = authManager
        homeActivity.userFlowCoordinator = userFlowCoordinator
        homeActivity.researchDialogFactory = ResearchDialogFactory(analytics, userFlowCoordinator)
        homeActivity.termsDialogFactory = TermsDialogFactory(analytics, localizationProvider, userFlowCoordinator)
        homeActivity.agreeWithTerms = bound(AgreeWithTermsUseCase::class.java)
    }

    /** The members that BaseActivity reads before super.attachBaseContext. */
    private fun injectBaseActivity(activity: BaseActivity) {
        activity.viewModelFactoryProvider = viewModelFactoryProvider
        activity.fragmentFactory = fragmentFactory
        activity.localizationProvider = localizationProvider
    }

    override fun injectDaggerNavHostFragment(daggerNavHostFragment: DaggerNavHostFragment) {
        daggerNavHostFragment.fragmentFactory = fragmentFactory
    }

    // One GuidanceManager for the process; its profile source (AppsFlyerSetup) registers its binding when it lands.
    override fun injectUserGuidanceLayout(userGuidanceLayout: UserGuidanceLayout) {
        userGuidanceLayout.guidanceManager = bound(GuidanceManager::class.java)
    }

    private class Builder : AppComponent.Builder {
        private var application: Application? = null

        override fun application(application: Application): AppComponent.Builder = apply {
            this.application = application
        }

        override fun build(): AppComponent =
            DaggerAppComponent(checkNotNull(application) { "application must be set" })
    }

    companion object {
        private const val SECURED_PREFERENCES = "s_preferences_custom_alias"

        @JvmStatic
        fun builder(): AppComponent.Builder = Builder()
    }
}
