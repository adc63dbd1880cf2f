package com.fitness.app.presentation.di.module

import android.app.Activity

/**
 * The activity an activity-scoped component is built for.
 */
class ActivityModule(val activity: Activity)
