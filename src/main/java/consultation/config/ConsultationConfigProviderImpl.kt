package consultation.config

import app.tracker.diary.DiaryDataSource
import consultation.domain.ConsultationConfigProvider

internal class ConsultationConfigProviderImpl(
    private val configurationRepository: DiaryDataSource
) : ConsultationConfigProvider {

    override suspend fun getRemoteConfigSplits(): List<String> {
        // The split list is whatever cursor the loaded food entries carry.
        return configurationRepository.loadFoodEntries().cursor
    }

    override suspend fun fetchByRequest() {
        // Fetching here is delegated to saving a food entry with no arguments.
        configurationRepository.saveFoodEntry()
    }

}
