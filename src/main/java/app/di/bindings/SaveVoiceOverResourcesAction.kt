/*
 * Replaces the stored voice-over rows with the given list, mapped to entities.
 */
package app.di.bindings

import mapping.Mapper
import com.veltelio.uniwell.data.api.models.workout.VoiceOverApiModel

class SaveVoiceOverResourcesAction(
    private val owner: WorkoutRepositoryImpl,
    private val voiceOvers: List<VoiceOverApiModel>
) {
    suspend operator fun invoke() {
        // Deleting first drops stale rows, so an empty list clears the table.
        owner.voiceOverDao.deleteAll()
        owner.voiceOverDao.insert(Mapper.mapAll(owner.voiceOverEntityMapper, voiceOvers))
    }
}
