/*
 * Deletes one consultation chat session row by id on the connection handed to invoke, then returns
 * Unit. If no row has that id, the DELETE affects nothing and no error is raised.
 */
package app.chat.sessions;

import app.callbacks.StatementFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteChatSessionFunction implements Function1 {

    public final long sessionId;

    public DeleteChatSessionFunction(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object connection) {
        long sessionId = this.sessionId;
        androidx.sqlite.SQLiteStatement _stmt = StatementFactory.prepare(
                "DELETE FROM consultation_chat_session WHERE session_id = ?",
                "$_sql", (androidx.sqlite.SQLiteConnection) connection, "_connection",
                "DELETE FROM consultation_chat_session WHERE session_id = ?");
        // The finally block closes the statement even if step fails, so the prepared statement
        // does not outlive this call.
        try {
            _stmt.bindLong(1, sessionId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
