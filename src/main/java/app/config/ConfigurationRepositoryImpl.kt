/*
 * Reads app configuration from remote config values and from the backend configuration cached in
 * localDataSource, and turns JSON strings into domain models with Moshi adapters built once per
 * instance. Most getters read one key per call, and an empty value or a failed parse becomes null
 * instead of an error. loadFoodEntries combines both sources into one Config, and registers split
 * experiments with splitSaver before returning. syncDiary fetches and activates new remote values,
 * and syncRemoteConfig refreshes the cached backend configuration that getCachedConfig later
 * returns. maintenanceEnabledFlow reacts to live updates that touch the maintenance key.
 */
package app.config

import app.core.contract.DataContract
import app.mapper.toDomain
import app.model5.ConsultationsCoach
import app.model5.Gender
import app.model5.Language
import app.remote2.LocaleRemoteSource
import app.remoteconfig.BmiOptions
import app.remoteconfig.Config
import app.remoteconfig.PromoAccessConfig
import app.remoteconfig.RateUsConfig
import app.remoteconfig.ReviewDialogUseCase
import app.remoteconfig.RiskUserPopupConfig
import app.tracker.diary.DiaryDataSource
import com.veltelio.uniwell.core.config.data.model.ConsultationCoachJsonModel
import com.veltelio.uniwell.core.config.data.model.PaywallDataApiModel
import com.veltelio.uniwell.core.config.data.model.PromoAccessConfigJsonModel
import com.veltelio.uniwell.core.config.data.model.RateUsConfigJsonModel
import com.veltelio.uniwell.core.config.data.model.ReviewConfigJsonModel
import com.veltelio.uniwell.core.config.data.model.ZalnoVoPopupJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.ConfigRemoteSource
import datasource.LocalDataSource
import datasource.RemoteDataSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import logging.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads configuration from Firebase Remote Config through [ConfigRemoteSource]
 * and from the cached backend configuration.
 *
 * `ANDROID_SPLIT_EXP` and the values of the keys listed under `ANDROID_EXPERIMENTS`
 * are `"languageCode_splitKey"` references that are handed to [splitSaver].
 */
class ConfigurationRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
    internal val configProvider: Lazy<DataContract>,
    private val remoteConfig: ConfigRemoteSource,
    private val splitSaver: LocaleRemoteSource,
    moshi: Moshi,
) : DiaryDataSource {

    companion object {
        private const val MINIMUM_SUPPORTED_VERSION_KEY = "ANDROID_MINIMUM_SUPPORTED_VERSION"
        private const val MAINTENANCE_ENABLED_KEY = "ANDROID_MAINTENANCE_ENABLED"
        private val experimentsKey = "" + "ANDROID_EXPERIMENTS"

        private const val splitExpKey = "ANDROID_SPLIT_EXP"

        /**
         * An empty string returns null without calling the adapter. Any throwable from fromJson is
         * logged and turned into null, and a JSON literal null also gives null, so callers see one
         * result for missing, malformed and null values.
         */
        private fun <T : Any> JsonAdapter<T>.parseOrNull(json: String): T? {
            return if (json.isEmpty()) null else kotlin.runCatching {
                fromJson(json)
            }.onFailure {
                ErrorLogger.log(it)
            }.getOrNull()
        }
    }

    /**
     * Accepts only a JSON object whose values are strings, such as {"a":"b"}; it is used for
     * ANDROID_SPLITS.
     */
    private val splitsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    private val rateUsConfigAdapter: JsonAdapter<RateUsConfigJsonModel> =
        moshi.adapter(RateUsConfigJsonModel::class.java)

    private val riskUserPopupAdapter: JsonAdapter<ZalnoVoPopupJsonModel> =
        moshi.adapter(ZalnoVoPopupJsonModel::class.java)
    private val consultationCoachesAdapter: JsonAdapter<List<ConsultationCoachJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConsultationCoachJsonModel::class.java))

    /**
     * Parses a JSON array of strings, each of which is itself the name of another remote config
     * key.
     */
    private val experimentsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private val subscriptionGroupIdV2Adapter =
        moshi.adapter(PaywallDataApiModel::class.java)

    private val promoAccessConfigAdapter =
        moshi.adapter(PromoAccessConfigJsonModel::class.java)

    private val reviewConfigAdapter =
        moshi.adapter(ReviewConfigJsonModel::class.java)

    // Emits the maintenance flag each time a remote config update touches it.
    private val maintenanceEnabledFlow =
        remoteConfig.observeConfig
            .onEach { Logger.debug("firebaseRemoteConfig updatedKeys: ${it.updatedKeys}") }
            .filter { it.updatedKeys.contains(MAINTENANCE_ENABLED_KEY) }
            .map {
                // Activating before the read makes the fetched update visible to getBoolean.
                // Without it, the previously active value would be emitted.
                remoteConfig.activate()
                remoteConfig.getBoolean(MAINTENANCE_ENABLED_KEY)
            }
            .onEach { enabled ->
                Logger.debug("Maintenance enabled: $enabled")
            }

    /**
     * For a value like "de_b", the pair is ("de", "b"). With no underscore, parts[1] throws and
     * the error is only logged, and parts after a second underscore are dropped. fetchForLocale
     * runs outside runCatching, so its own failures propagate to the caller.
     */
    internal suspend fun saveSplitExperiment() {
        val splitKeyLocale = remoteConfig.getString(splitExpKey)
        if (splitKeyLocale.isEmpty()) return
        kotlin.runCatching {
            val parts = splitKeyLocale.split("_")
            parts[0] to parts[1]
        }.onSuccess { (languageCode, splitKey) ->
            splitSaver.fetchForLocale(languageCode, splitKey)
        }.onFailure { Logger.exception(it) }
    }

    /**
     * Nothing here catches errors, so a failed fetch or save reaches the caller and the previous
     * cache stays as it was.
     */
    internal suspend fun syncRemoteConfig() {
        Logger.debug("Sync remote config")
        val configuration = remoteDataSource.fetch()
        Logger.debug("On remote config updated: $configuration")
        localDataSource.save(configuration)
    }

    private suspend fun saveExperiments() {
        try {
            val experimentsJson = remoteConfig.getString(experimentsKey)
            // A value that is not bracketed, including an empty one, is skipped silently before
            // any parsing is tried.
            if (!experimentsJson.startsWith("[") || !experimentsJson.endsWith("]")) return
            val experiments = experimentsAdapter.parseOrNull(experimentsJson) ?: return
            // Each listed name is looked up as a key, and blank values are dropped. Unlike
            // saveSplitExperiment, a value must split into exactly two parts: "fr_a" is kept,
            // while "fr" and "fr_a_b" are skipped.
            experiments
                .mapNotNull { splitKeyLocale -> remoteConfig.getString(splitKeyLocale).ifBlank { null } }
                .mapNotNull { it.split("_").takeIf { parts -> parts.size == 2 } }
                .forEach { (languageCode, splitKey) ->
                    splitSaver.fetchForLocale(languageCode, splitKey)
                }
        } catch (e: Throwable) {
            // The caught exception is not logged or rethrown, so a failure in any fetchForLocale
            // call also stops the calls for the remaining experiments.
            Logger.error("Error occurred while parsing experiments")
        }
    }

    override fun getFoodEntries(): List<Language> {
        return localDataSource.getFoodEntries()
    }

    override fun getNutritionSummary(): RateUsConfig? {
        return try {
            remoteConfig.getString("ANDROID_RATE_US_CONFIG").takeIf { it.isNotEmpty() }
                ?.let(rateUsConfigAdapter::fromJson)
                ?.toDomain()
        } catch (e: JsonDataException) {
            ErrorLogger.log(e)
            null
        } catch (e: JsonEncodingException) {
            ErrorLogger.log(e)
            null
        }
    }

    /**
     * The returned Config does not depend on whether saveExperiments succeeds. With no cached
     * backend config, languages is empty, id is empty and the BMI range falls back to 18 to 30.
     */
    override suspend fun loadFoodEntries(): Config {
        val configuration = localDataSource.getCachedConfig()
        val minimumSupportedVersion = remoteConfig.getLong(MINIMUM_SUPPORTED_VERSION_KEY)
        val splits = splitsAdapter.parseOrNull(remoteConfig.getString("ANDROID_SPLITS")) ?: emptyMap()
        val paywallData = subscriptionGroupIdV2Adapter.parseOrNull(remoteConfig.getString("ANDROID_PAYWALL_DATA"))
        // Once ANDROID_PAYWALL_DATA parses, its group id is used with no fallback. Otherwise the
        // long key counts only when positive: 42 gives 42, while 0 or -1 gives null.
        val productGroupId = if (paywallData != null) {
            paywallData.subscriptionGroupId
        } else {
            remoteConfig.getLong("ANDROID_NEW_SUBSCRIPTION_GROUP_ID")
                .takeIf { it > 0L }
        }
        val isMaintenanceEnabled = remoteConfig.getBoolean(MAINTENANCE_ENABLED_KEY)
        saveExperiments()
        return Config(
            minimumSupportedVersion = minimumSupportedVersion,
            languages = configuration?.locales?.map { Language.Parser.parse(it.isoCode) } ?: emptyList(),
            splits = splits,
            bmiOptions = BmiOptions(
                min = configuration?.config?.bmiMin ?: 18f,
                max = configuration?.config?.bmiMax ?: 30f,
            ),
            productGroupId = productGroupId,
            maintenanceEnabled = isMaintenanceEnabled,
            id = configuration?.config?.id.orEmpty(),
            facebookLoginEnabled = false,
            paywallConfigurationExp = paywallData?.analyticsValue.takeIf { !it.isNullOrEmpty() },
        )
    }

    /**
     * getOrElse catches every failure, but only JsonDataException is logged, so other parse errors
     * yield null silently.
     */
    override fun getMealType(): RiskUserPopupConfig? {
        return kotlin.runCatching {
            val jsonString = remoteConfig.getString("ANDROID_RISK_USER_POPUP_CONFIG")
                .takeIf { it.isNotEmpty() }
                ?: return@runCatching null
            val jsonModel = riskUserPopupAdapter.fromJson(jsonString) ?: return@runCatching null
            RiskUserPopupConfig(
                isEnabled = jsonModel.isEnabled,
                daysUntilSubscriptionFinish = jsonModel.daysUntilSubscriptionFinish,
            )
        }.getOrElse {
            if (it is JsonDataException) {
                ErrorLogger.log(it)
            }
            null
        }
    }

    override suspend fun saveFoodEntry() {
        // The split experiment and the backend configuration are saved, then the provider loads the
        // configuration from them (UpdateRemoteConfigAction); a failure in the sync propagates.
        UpdateRemoteConfigAction(this)()
    }

    /**
     * A non-positive value, including the 0 that remote config returns for an unset long, gives
     * null.
     */
    override fun getLastUpdatedAt(): Long? {
        return remoteConfig.getLong("ANDROID_CONSULTATIONS_GROUP_ID")
            .takeIf { it > 0L }
    }

    /**
     * A review config that parses but is disabled gives null, the same result as a missing one.
     */
    override fun getUserGoal(): ReviewDialogUseCase? {
        return try {
            remoteConfig.getString("ANDROID_REVIEW_CONFIG").takeIf { it.isNotEmpty() }
                ?.let(reviewConfigAdapter::fromJson)
                ?.toDomain()
                ?.takeIf { it.isEnabled }
        } catch (e: JsonDataException) {
            ErrorLogger.log(e)
            null
        } catch (e: JsonEncodingException) {
            ErrorLogger.log(e)
            null
        }
    }

    override fun getUserProfile(): PromoAccessConfig? {
        return remoteConfig.getString("ANDROID_PROMO_ACCESS_FEATURE")
            .let { promoAccessConfigAdapter.parseOrNull(it) }
            ?.let { config ->
                PromoAccessConfig(
                    isEnabled = config.isEnabled,
                    quizTypes = config.quizTypes,
                    rateUsType = config.rateUsType.toDomain(),
                )
            }
    }

    override fun isPremium(): Boolean {
        return remoteConfig.getBoolean("ANDROID_BLOOD_QUIZ_SCREEN_ENABLED")
    }

    override fun isOnboardingCompleted(): Boolean {
        return remoteConfig.getBoolean("ANDROID_NEW_ASSETS_CACHE_ENABLED")
    }

    override fun isSyncing(): Boolean {
        return remoteConfig.getBoolean("ANDROID_DOWNLOAD_PERSONAL_DATA_ENABLED")
    }

    /**
     * Because of the filter, collectors get no initial value and hear only about updates that list
     * the maintenance key.
     */
    override fun getRecommendations() = maintenanceEnabledFlow

    override suspend fun syncDiary() {
        Logger.debug("Updating firebaseRemoteConfig")
        try {
            remoteConfig.fetchAndActivate()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Other fetch failures are only
            // logged, and later reads use whatever values remoteConfig already has active.
            if (e is CancellationException) throw e
            Logger.failure(e, "Failed firebaseRemoteConfig")
        }
    }

    override fun getFavorites(): List<ConsultationsCoach>? {
        return remoteConfig.getString("ANDROID_UM_CONSULTATION_COACHES")
            .let { consultationCoachesAdapter.parseOrNull(it) }
            ?.map { item ->
                ConsultationsCoach(
                    id = item.id,
                    name = item.name,
                    imageUrl = item.imgUrl,
                    gender = when (item.gender) {
                        // The when has no else branch, so a gender constant added to the JSON
                        // model must be mapped here before the code compiles.
                        ConsultationCoachJsonModel.Gender.Unknown -> Gender.Unknown
                        ConsultationCoachJsonModel.Gender.Male -> Gender.Male
                        ConsultationCoachJsonModel.Gender.Female -> Gender.Female
                    },
                )
            }
    }
}
