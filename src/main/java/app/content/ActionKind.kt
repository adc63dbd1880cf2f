package app.content

/**
 * These are plain classes, so two instances are never equal; match them with `is`.
 */
sealed interface ActionKind {

    class PrimaryAction : ActionKind

    class SecondaryAction : ActionKind
}
