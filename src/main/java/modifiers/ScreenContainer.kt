package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A whole screen's container: its content keeps clear of the status and navigation bars (the background drawn before it fills under them). */
fun Modifier.screenContainer(): Modifier = systemBarsPadding()
