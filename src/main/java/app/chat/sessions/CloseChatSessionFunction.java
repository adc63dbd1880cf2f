/*
 * Marks one consultation chat session as closed with a prepared SQLite UPDATE, run on the
 * connection passed to invoke and using the two values captured at construction. The close time is
 * written only while the row's close_time is still NULL, so a second close of the same session
 * keeps the first recorded time.
 */
package app.chat.sessions;

import app.callbacks.StatementFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseChatSessionFunction implements Function1 {

    public final long closeTime;
    public final long sessionId;

    public CloseChatSessionFunction(long closeTime, long sessionId) {
        this.closeTime = closeTime;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object connection) {
        long closeTime = this.closeTime;
        long sessionId = this.sessionId;
        androidx.sqlite.SQLiteStatement _stmt = StatementFactory.prepare(
                "\n        UPDATE consultation_chat_session\n        SET close_time = ?\n        WHERE session_id = ? AND close_time IS NULL\n    ",
                "$_sql", (androidx.sqlite.SQLiteConnection) connection, "_connection",
                "\n        UPDATE consultation_chat_session\n        SET close_time = ?\n        WHERE session_id = ? AND close_time IS NULL\n    ");
        try {
            // Parameter indexes are 1-based and follow the placeholder order: the close time
            // first, then the session id.
            _stmt.bindLong(1, closeTime);
            _stmt.bindLong(2, sessionId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or step throws. If no
            // row matches, Unit is still returned.
            _stmt.close();
        }
    }
}
