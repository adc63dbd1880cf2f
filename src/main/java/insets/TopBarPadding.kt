package insets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's top bar below the status bar. */
fun Modifier.topBarPadding(): Modifier = this.statusBarsPadding()
