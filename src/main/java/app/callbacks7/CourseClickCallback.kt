package app.callbacks7

import android.widget.ImageView

/** Tap on a course card: the course id and the image view used for the shared-element transition. */
typealias CourseClickCallback = (String, ImageView) -> Unit
