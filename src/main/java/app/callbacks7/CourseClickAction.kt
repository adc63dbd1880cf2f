package app.callbacks7

import android.widget.ImageView

/** Tap on a trending course: the course id and its cover view. */
typealias CourseClickAction = (String, ImageView) -> Unit
