/*
 * Plain value pair of a string key and its string value.
 */
package app.rive.input

data class TextRun(val stringKey: String, val stringValue: String)
