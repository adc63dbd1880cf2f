/*
 * TextView helpers: set compound drawables by resource id or by Drawable, and show a UiText either
 * as literal text or as a formatted string resource.
 */
package app.ui2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.base.UiText

fun TextView.setCompoundDrawableResources(
  @DrawableRes start: Int = Resources.ID_NULL,
  @DrawableRes top: Int = Resources.ID_NULL,
  @DrawableRes end: Int = Resources.ID_NULL
) {
    // Start and end follow the layout direction. ID_NULL leaves that side empty, and the bottom
    // drawable is never set here.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, Resources.ID_NULL)
}

fun TextView.setCompoundDrawables(
  left: Drawable? = null,
  top: Drawable? = null,
  right: Drawable? = null,
  bottom: Drawable? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}


fun TextView.setUiText(uiText: UiText) {
    text = resolveText(uiText)
}

fun View.resolveText(uiText: UiText): String = when (uiText) {
    is UiText.Simple -> uiText.text
    is UiText.Resource -> context.getString(uiText.resId, *uiText.args.toTypedArray())
}
