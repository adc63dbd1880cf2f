/*
 * toString returns the lowercase value, so Negative prints as negative.
 */
package analytics3

enum class Polarity(private val value: String) {
  Positive("positive"),
  Negative("negative"),
  Unknown("unknown");

  override fun toString(): String {
    return this.value
  }
}
