/*
 * Serializable image reference, either a resource name or a URL; each subtype is annotated too.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
sealed interface ImageSource {

    @Serializable
    class ResourceImage(val resName: String) : ImageSource

    @Serializable
    class UrlImage(val url: String) : ImageSource
}
