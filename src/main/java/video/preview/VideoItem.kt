/*
 * Pairs a video id with its video string, compared by value.
 */
package video.preview

data class VideoItem(val id: String, val video: String)
