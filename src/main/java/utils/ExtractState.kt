package utils

import android.graphics.drawable.Drawable
import drawable.ProgressDrawable

/** The progress state of a toolbar icon, which the toolbar's offset collector moves. */
fun extractState(icon: Drawable): ProgressDrawable.ProgressState = ProgressDrawable.ProgressState(icon)
