/*
 * Pairs a Picture with the Offset it is drawn at, with equality and hashing over both fields.
 */
package app.core

import android.graphics.Picture
import androidx.compose.ui.geometry.Offset

internal class PictureData(val picture: Picture, val offset: Offset) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureData) return false

        if (picture != other.picture) return false
        if (offset != other.offset) return false

        return true
    }

    /**
     * Mixes both field hashes with the usual multiplier of 31, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = picture.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        return "PictureData(picture=$picture, offset=$offset)"
    }
}
