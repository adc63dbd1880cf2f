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
        // "close_time IS NULL" makes closing idempotent: a session already closed keeps its first
        // close time, and an unknown id updates nothing.
        i5.d_2 _stmt = StatementFactory.prepare(
                "\n        UPDATE consultation_chat_session\n        SET close_time = ?\n        WHERE session_id = ? AND close_time IS NULL\n    ",
                "$_sql", (i5.b_2) connection, "_connection",
                "\n        UPDATE consultation_chat_session\n        SET close_time = ?\n        WHERE session_id = ? AND close_time IS NULL\n    ");
        try {
            // Parameter indices are 1-based and follow the order of the placeholders: close time
            // first, then session id.
            _stmt.h(1, closeTime);
            _stmt.h(2, sessionId);
            _stmt.h1();
            return Unit.INSTANCE;
        } finally {
            // The statement is closed on every path, including when the update throws.
            _stmt.close();
        }
    }
}
