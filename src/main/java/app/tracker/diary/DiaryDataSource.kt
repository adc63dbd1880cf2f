package app.tracker.diary

import app.model5.Language
import app.remoteconfig.PromoAccessConfig
import app.remoteconfig.RateUsConfig
import app.remoteconfig.ReviewDialogUseCase
import app.remoteconfig.ZalnoVoPopupConfig
import kotlinx.coroutines.flow.Flow

interface DiaryDataSource {
    val languages: List<Language>
    val rateUsConfig: RateUsConfig
    suspend fun loadFoodEntries()
    val zalnoVoPopupConfig: ZalnoVoPopupConfig
    suspend fun saveFoodEntry()
    /**
     * Null means no update time is recorded; callers must handle that case.
     */
    val lastUpdatedAt: Long?
    val reviewDialogUseCase: ReviewDialogUseCase
    val promoAccessConfig: PromoAccessConfig

    val isPremium: Boolean
    val isOnboardingCompleted: Boolean
    val isSyncing: Boolean
    /**
     * Flow is used as it stands here.
     */
    val updates: Flow<*>
    suspend fun syncDiary()
    /**
     * Star-projected list, so callers cannot add to it without a cast.
     */
    val favorites: ArrayList<*>
}
