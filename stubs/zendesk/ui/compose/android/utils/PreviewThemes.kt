// Stand-in: Zendesk UI's preview annotation (the Zendesk SDK isn't served); marks light/dark preview composables.
package zendesk.ui.compose.android.utils

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class PreviewThemes
