package app.mapper3

import mapping.Mapper
import app.voiceover.entity.VoiceOver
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
            audioUrl = source.media["voiceOver"],
            type = source.type.toVoiceOverType(),
            extraIndex = source.extra?.index,
        )
    }
}

/** Matches the type's id against the API cue values; the two enums list the same entries. */
private fun VoiceOverApiModel.VoiceOverApiType.toVoiceOverType(): VoiceOver.VoiceOverType =
    VoiceOverApiModel.VoiceOverCue.entries.firstOrNull { it.apiValue == id }
        ?.let { VoiceOver.VoiceOverType.valueOf(it.name) } ?: VoiceOver.VoiceOverType.Unknown
