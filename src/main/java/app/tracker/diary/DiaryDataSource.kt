package app.tracker.diary

import app.model5.ConsultationsCoach
import app.model5.Language
import app.remoteconfig.Config
import app.remoteconfig.PromoAccessConfig
import app.remoteconfig.RateUsConfig
import app.remoteconfig.ReviewDialogUseCase
import app.remoteconfig.RiskUserPopupConfig
import kotlinx.coroutines.flow.Flow

/**
 * The configuration repository: remote config values plus the cached backend configuration
 * (implemented by ConfigurationRepositoryImpl).
 */
interface DiaryDataSource {
    /** Languages of the cached backend configuration. */
    fun getFoodEntries(): List<Language>

    /** The rate-us popup config, null when unset or unreadable. */
    fun getNutritionSummary(): RateUsConfig?

    /** Builds the current [Config] from the cache and the active remote values. */
    suspend fun loadFoodEntries(): Config

    /** The risk-user popup config, null when unset. */
    fun getMealType(): RiskUserPopupConfig?

    /** Syncs the backend configuration and saves the split experiment. */
    suspend fun saveFoodEntry()

    /** Null means unset. */
    fun getLastUpdatedAt(): Long?

    /** The review request rules, null when unset, unreadable or disabled. */
    fun getUserGoal(): ReviewDialogUseCase?

    fun getUserProfile(): PromoAccessConfig?

    fun isPremium(): Boolean

    fun isOnboardingCompleted(): Boolean

    fun isSyncing(): Boolean

    /** The maintenance flag, emitted each time a remote config update changes it. */
    fun getRecommendations(): Flow<Boolean>

    /** Fetches and activates remote config; failures keep the last active values. */
    suspend fun syncDiary()

    /** The consultation coaches of remote config, null when unset or unreadable. */
    fun getFavorites(): List<ConsultationsCoach>?
}
