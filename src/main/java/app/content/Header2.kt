/*
 * A content block that holds one heading text and prints it as Header2(text=...).
 */
package app.content

data class Header2(
  val text: String
) : ContentBlock {
  override fun toString(): String {
    return "Header2(text=$text)"
  }
}
