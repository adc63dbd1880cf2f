/*
 * A content block wrapping one video action; its toString prints it as Video.
 */
package app.content

data class VideoItem(val video: ActionKind) : ContentBlock {
    override fun toString(): String {
        return "Video(video=$video)"
    }
}
