package com.veltelio.uniwell.presentation.tooltip

import androidx.annotation.IntDef

/** Where the tooltip bubble sits: 0 above the target point, 1 below it. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class BubbleVerticalPosition
