/*
 * Holds an audio track and its cover image, and timing ranges in milliseconds that tie each
 * playback span to a slide id.
 */
package app.learn2

data class GaldaRa(
    val audioUrl: String,
    val coverUrl: String,
    val timings: ArrayList<AudioTimings>,
) {

    data class AudioTimings(
        val fromInMillis: Long,
        val toInMillis: Long,
        val slideId: String,
    )
}
