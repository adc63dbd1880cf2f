/*
 * Defines a closed set of lesson events: sharing, choosing a lesson, dismissing.
 */
package app.learn2

sealed class LessonEvent {
    /**
     * sharingItem defaults to null, so a share can be requested without one.
     */
    class ShareRequested(val sharingItem: SharingItem? = null): LessonEvent()
    class LessonSelected(val lesson: LessonShort) : LessonEvent()
    object Dismissed: LessonEvent()
}
