/*
 * Contract for the on-device chat session store: insert, close by id, list all and close the last
 * one.
 */
package app.chat.session

import app.chat2.ChatSessionEntity

interface LocalChatSessionDataSource {

    suspend fun deleteSession(session: Long)
    suspend fun insertSession(session: ChatSessionEntity)
    suspend fun insertEvent(): List<ChatSessionEntity>
    suspend fun closeLastSession(sessionError:Long)
}
