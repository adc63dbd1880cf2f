package time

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
        SplashViewModel::class.java to Provider {
            SplashViewModel(authManager, updateManager, configProvider, analytics)
        },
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
