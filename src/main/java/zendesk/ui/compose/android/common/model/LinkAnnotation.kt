package zendesk.ui.compose.android.common.model

/**
 * Describes how a string is styled and formatted.
 *
 * [LinkAnnotation.None] is a normal piece of text.
 *
 * [LinkAnnotation.Url] is a url.
 *
 * [LinkAnnotation.Email] is an email address.
 *
 * [LinkAnnotation.Phone] is a phone number.
 */
internal sealed class LinkAnnotation(val text: String) {

    /**
     * Each subclass passes its own value up as text, so callers can read text without checking the
     * variant.
     */
    data class Url(val url: String): LinkAnnotation(url)

    data class Phone(val phoneNumber: String): LinkAnnotation(phoneNumber)

    data class Email(val emailAddress: String): LinkAnnotation(emailAddress)

    data class None(val normalText: String): LinkAnnotation(normalText)
}
