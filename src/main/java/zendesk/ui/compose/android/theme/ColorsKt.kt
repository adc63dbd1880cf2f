/*
 * Defines the fixed colors that the light and dark Material color schemes draw from.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.ui.graphics.Color

val Teal40 = Color(0xFF37666A)
val Teal80 = Color(0xFF9FCFD3)
val Anthracite40 = Color(0xFF566061)
val Anthracite80 = Color(0xFFBEC8C9)
val DarkBlueGray10 = Color(0xFF161D1D)

val DarkBlueGray99 = Color(0xFFF4FAFB)
