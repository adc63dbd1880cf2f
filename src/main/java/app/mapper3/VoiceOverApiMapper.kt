package app.mapper3

import mapping.Mapper
import voiceover.VoiceOver
import com.veltelio.uniwell.data.api.models.workout.VoiceOverApiModel

/**
 * [Mapper] from [VoiceOverApiModel] into [VoiceOver]
 *
 * Calls [VoiceOverApiModel.id], [VoiceOverApiModel.name], [VoiceOverApiModel.media]`["voiceOver"]`
 * with converted [VoiceOverApiModel.type] to [VoiceOver.VoiceOverType] and
 * [VoiceOverApiModel.extra]?.index as [Int] from [source] param
 *
 * @return [VoiceOver]
 */
class VoiceOverApiMapper : Mapper<VoiceOverApiModel, VoiceOver>() {
    /**
     * The id is turned into a String. The asset is null when media has no "voiceOver" key, and
     * index stays null when extra is absent.
     */
    override fun map(source: VoiceOverApiModel): VoiceOver {
        return VoiceOver(
            id = source.id.toString(),
            name = source.name,
            asset = source.media["voiceOver"],
            type = source.type.toVoiceOverType(),
            index = source.extra?.index,
        )
    }
}
