/*
 * An ImageCallback bound to a View of type T, exposed as view.
 */
package image.target

import android.view.View

interface ViewTarget<T : View> : ImageCallback {
    val view: T
}
