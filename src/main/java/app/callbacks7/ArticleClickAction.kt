package app.callbacks7

import android.widget.ImageView

/** Tap on a trending article: the article id and its cover view. */
typealias ArticleClickAction = (String, ImageView) -> Unit
