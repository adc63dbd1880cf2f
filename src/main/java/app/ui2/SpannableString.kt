/*
 * Attaches spans to the first occurrence of a substring, either on an existing spannable or on a
 * new one built from a string. If the substring is absent, no span is set.
 */
package app.ui2

import android.text.SpannableString
import android.text.Spanned

fun SpannableString.setSpanOnText(textToSpan: String, vararg spans: Any) {
    // If textToSpan is absent, startIndex is -1 and nothing is spanned.
    val startIndex = this.indexOf(textToSpan)
    if (startIndex < 0) return
    // For "Hello world" and "world", start is 6 and end is 11. With INCLUSIVE_EXCLUSIVE, text
    // inserted at 6 joins the span and text inserted at 11 does not.
    val endIndex = startIndex + textToSpan.length
    spans.forEach { setSpan(it, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
}

fun String.buildSpannable(textToSpan: String, vararg spans: Any): SpannableString {
    val startIndex = this.indexOf(textToSpan)
    val endIndex = startIndex + textToSpan.length
    val spannableString = SpannableString(this)
    if (startIndex < 0) return spannableString
    spans.forEach { spannableString.setSpan(it, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    return spannableString
}
