/*
 * Declares how a plan is reached: as a flow, through a suspending fetch by request, and as an
 * optional serializable snapshot.
 */
package fasting.repository2

import app.conversation.StartConversationModel
import conversations.ConversationsFlow
import java.io.Serializable

interface LanneMexRepository {
    fun getPlanFlow(): ConversationsFlow
    suspend fun fetchPlan(request: StartConversationModel)
    suspend fun fetchPlanSnapshot(): Serializable?
}
