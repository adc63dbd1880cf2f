/*
 * Runs a query chosen by a selector fixed at construction. Selector 0 reads the most recently
 * opened consultation chat session, the one with the largest open_time, from the SQLite connection
 * passed to invoke. It maps that row to a ChatSessionEntity, or returns null when the table is
 * empty. Every other selector value throws IllegalStateException without touching the argument.
 */
package app.chat.sessions;

import app.callbacks.StatementFactory;
import app.chat2.ChatSessionEntity;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;

public final class SessionQueryFunction implements Function1 {

    /**
     * Picks the branch in invoke. Only 0 does work, and that branch expects the argument to be an
     * SQLiteConnection.
     */
    public final int selector;

    public SessionQueryFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0: {
                androidx.sqlite.SQLiteStatement _stmt = StatementFactory.prepare(
                        "\n    SELECT * FROM consultation_chat_session\n    ORDER BY open_time DESC\n    LIMIT 1\n    ",
                        "$_sql", (androidx.sqlite.SQLiteConnection) o, "_connection",
                        "\n    SELECT * FROM consultation_chat_session\n    ORDER BY open_time DESC\n    LIMIT 1\n    ");
                try {
                    // Column positions are looked up by name rather than assumed, so the mapping
                    // holds even if the column order changes. A missing column throws before any
                    // row is read.
                    int _columnIndexOfSessionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
                    int _columnIndexOfOpenTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_time");
                    int _columnIndexOfCloseTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "close_time");
                    ChatSessionEntity _result;
                    // step returns false when the query yields no row, which means the table is
                    // empty and the result is null. Because of LIMIT 1, at most one row is ever
                    // read.
                    if (_stmt.step()) {
                        long _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
                        long _tmpOpenTime = _stmt.getLong(_columnIndexOfOpenTime);
                        // Checking isNull first stops a still-open session, whose close_time is
                        // NULL, from being read by getLong as 0. It becomes a null Long instead.
                        Long _tmpCloseTime = _stmt.isNull(_columnIndexOfCloseTime) ? null : _stmt.getLong(_columnIndexOfCloseTime);
                        _result = new ChatSessionEntity(_tmpSessionId, _tmpOpenTime, _tmpCloseTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on both the return path and the exception path, so the statement is
                    // always closed.
                    _stmt.close();
                }
            }
            // Intercom's own lambdas, merged here by the optimizer; the served SDK keeps its copies.
            case 1: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (ConversationScreenKt.h, private)");
            case 2: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (ConversationTopAppBarKt.d, private)");
            case 3: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (HelpCenterCollectionDetailsScreenKt.b, private)");
            case 4: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (HelpCenterDestinationKt.f, private)");
            case 5: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (TicketDetailDestinationKt.h, private)");
            default: throw new IllegalStateException("Intercom lambda: the served SDK keeps it (TicketsScreenKt.e, private)");
        }
    }
}
