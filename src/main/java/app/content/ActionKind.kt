/*
 * Sealed action type, either a resource name or a URL, so a when over it can be exhaustive.
 */
package app.content

sealed interface ActionKind {

    class PrimaryAction(val resName: String) : ActionKind

    class SecondaryAction(val url: String) : ActionKind
}
