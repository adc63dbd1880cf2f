package app.mapper3

import mapping.Mapper
import app.model2.Exercise2
import app.voiceover.entity.VoiceOver

/**
 * [Mapper] from [VoiceOver] into [Exercise2]
 *
 * Calls [VoiceOver.id], [VoiceOver.name], [VoiceOver.asset] and
 * new [Exercise2.VoiceOverExtra] with [VoiceOver.index] as nullable through safe let and
 * new [Exercise2.VoiceOverType] from [VoiceOver.type]
 *
 * @return [Exercise2]
 */
class VoiceOverEntityMapper : Mapper<VoiceOver, Exercise2>() {
    /**
     * A VoiceOver with a null asset cannot become an Exercise2 and throws here. A null index
     * leaves extra null rather than wrapping it.
     */
    override fun map(source: VoiceOver): Exercise2 {
        return Exercise2(
            id = source.id,
            name = source.name,
            asset = source.audioUrl ?: throw IllegalStateException("Asset couldn't be null"),
            type = source.type.toVoiceOverCueType(),
            extra = source.extraIndex?.let { Exercise2.VoiceOverExtra(it) },
        )
    }
}

/** The two enums list the same entries, so the cue type is found by name. */
private fun VoiceOver.VoiceOverType.toVoiceOverCueType(): Exercise2.VoiceOverType =
    Exercise2.VoiceOverType.valueOf(name)
