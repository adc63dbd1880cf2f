/*
 * Value holder for a starting message with an optional tip identifier.
 */
package app.conversation

data class StartConversationModel(val message:String, val tipId: Int?)
