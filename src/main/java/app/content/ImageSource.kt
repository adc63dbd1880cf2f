package app.content

/**
 * Sealed, so a `when` over image sources is exhaustive with no else branch.
 */
sealed interface ImageSource {

    class ResourceImage(val resName: String) : ImageSource

    class UrlImage(val url: String) : ImageSource
}
