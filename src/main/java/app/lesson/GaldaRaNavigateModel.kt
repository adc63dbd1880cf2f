/*
 * Holds a lesson id together with a playWhenReady flag as one immutable value.
 */
package app.lesson

data class GaldaRaNavigateModel(
    val lessonId: String,
    val playWhenReady: Boolean
)
