/*
 * Contract for sending chat time spent remotely, with a Boolean result.
 */
package app.chat.session

interface RemoteChatSessionDataSource {

    suspend fun sendChatTimeSpent(timeSpent: Int): Boolean

}
