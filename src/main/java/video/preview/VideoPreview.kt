/*
 * Pairs a start video with a main video; equality compares both strings.
 */
package video.preview

data class VideoPreview(val startVideo: String, val mainVideo: String)
