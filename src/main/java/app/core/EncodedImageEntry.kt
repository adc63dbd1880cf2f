/*
 * Pairs an encoded image with the CSS class name under which nodes refer to it.
 */
package app.core

import av.EncodedImage

internal class EncodedImageEntry(val image: EncodedImage, val id: String)
