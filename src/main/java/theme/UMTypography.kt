/*
 * Defines the app's set of Compose text styles as one immutable value. Each of the 24 styles is a
 * constructor parameter with a default TextStyle. All of them share Fonts.fontFamily and differ in
 * size, weight, letter spacing and line height, from 10sp (captionSmall1, overline) up to 44sp
 * (heroHeadline). The alias getters at the end read those parameters on each access, so they
 * always follow whichever instance is in use.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * As a data class it yields variants through copy: for example, copy(h2 = h2.copy(fontSize =
 * 30.sp)) keeps the other 23 defaults, and equals compares every style. FontWeight(450) sits
 * between Normal (400) and Medium (500) and is used by body1Text, body2Text, the three caption
 * styles, linkRegular and cookingModeBodyRegular. Line height sets the row pitch: body1Text at
 * 18sp over 26sp leaves 8sp of leading, while captionSmall reuses 18sp at a 12sp size. Styles that
 * omit letterSpacing leave it unspecified, so it comes from TextStyle defaults or from merging.
 */
data class UMTypography(
    val heroHeadline: TextStyle = TextStyle(
        fontSize = 44.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = (-1.02).sp,
        lineHeight = 52.sp,
    ),
    val h1: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = (-1.02).sp,
        lineHeight = 42.sp,
    ),
    val h2: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = (-0.15).sp,
        lineHeight = 36.sp,
    ),
    val h3: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = (-0.1).sp,
        lineHeight = 28.sp,
    ),
    val h4: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = (-0.01).sp,
        lineHeight = 26.sp,
    ),
    val body1Bold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 26.sp,
    ),
    val body1SemiBold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 26.sp,
    ),
    val body1Text: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 26.sp,
    ),
    val body2SemiBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 22.sp,
    ),
    val body2Text: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 22.sp,
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 18.sp,
    ),
    val captionSmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 18.sp,
    ),
    val captionSmall1: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 15.sp,
    ),
    val buttonBig: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Fonts.fontFamily,
        letterSpacing = 0.14.sp,
        lineHeight = 28.sp,
    ),
    val buttonSmall: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Fonts.fontFamily,
        letterSpacing = 0.12.sp,
        lineHeight = 28.sp,
    ),
    val linkRegular: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 26.sp,
    ),
    val linkSemiBold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 26.sp,
    ),
    val linkSmall: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Fonts.fontFamily,
        letterSpacing = 0.12.sp,
        lineHeight = 20.sp,
    ),
    val overline: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 12.sp,
    ),
    val learnBodyBold: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 30.sp,
    ),
    val learnBodyRegular: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Fonts.fontFamily,
        lineHeight = 30.sp,
    ),
    val cookingModeBodyRegular: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(450),
        fontFamily = Fonts.fontFamily,
        lineHeight = 36.sp,
    ),
    val cardSemiBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 18.sp,
    ),
    val cardSmallSemiBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.fontFamily,
        lineHeight = 18.sp,
    ),
) {
    /** Role names for the styles above: card titles, labels, body text and captions. */
    val titleStyle: TextStyle get() = h4
    // These are getters, not stored values or constructor parameters, so copy and equals ignore
    // them and they re-read the stored style each time: after copy(body2SemiBold = x), labelStyle
    // returns x.
    val labelStyle: TextStyle get() = body2SemiBold
    // bodyStyle and body below both resolve to body1Text, so changing body1Text through copy
    // changes both.
    val bodyStyle: TextStyle get() = body1Text
    val captionStyle: TextStyle get() = caption
    // Same style as bodyStyle under a second name.
    val body: TextStyle get() = body1Text
    // title and titleStyle both read h4, which is 20sp Bold with -0.01sp letter spacing.
    val title: TextStyle get() = h4
}
