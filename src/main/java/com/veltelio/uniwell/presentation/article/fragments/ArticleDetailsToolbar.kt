package com.veltelio.uniwell.presentation.article.fragments

import android.graphics.drawable.Drawable
import app.ui.provider.ArticleDetailsInitToolbarContinuation
import drawable.ProgressDrawable
import kotlinx.coroutines.coroutineScope

/** The back button follows the app bar's collapse while the screen is resumed. */
internal suspend fun ArticleDetailsFragment.initToolbar(state: ProgressDrawable.ProgressState?, navIcon: Drawable?) =
    coroutineScope { ArticleDetailsInitToolbarContinuation(this@initToolbar, state, navIcon?.let(::ProgressDrawable))(this) }
