/*
 * Value holder that carries one conversation identifier string.
 */
package app.conversation

data class ConversationDomainModel(val conversationId: String)
