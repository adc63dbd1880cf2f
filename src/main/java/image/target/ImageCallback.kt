/*
 * Load-state callbacks with empty default bodies, so implementers override only what they need.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageCallback {
    fun onStart(placeholder: Drawable?) {}
    fun onSuccess(result: Drawable) {}
    fun onError(error: Drawable?) {}
}
