/*
 * Implements ConsultationConfigProvider by passing both calls to a DiaryDataSource: fetchAll
 * returns the splits of the loaded food entries, and fetchByRequest saves a food entry and returns
 * nothing.
 */
package consultation.config

import app.tracker.diary.DiaryDataSource
import app.consultation.ConsultationConfigProvider

internal class ConsultationConfigProviderImpl(
    private val configurationRepository: DiaryDataSource
) : ConsultationConfigProvider {

    override suspend fun fetchAll(): Map<String, String> {
        // The splits of the loaded configuration.
        return configurationRepository.loadFoodEntries().splits
    }

    override suspend fun fetchByRequest() {
        configurationRepository.saveFoodEntry()
    }

}
