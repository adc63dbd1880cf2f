package quiz2

/**
 * Represents a link with a title and a URL.
 */
class Link(
  val title: String,
  val href: String,
)
