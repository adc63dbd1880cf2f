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

    public final int selector;

    public SessionQueryFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        // Only selector 0 runs SQL; every other selector casts its argument to the type its branch
        // needs, so a mismatched argument throws ClassCastException.
        switch (selector) {
            case 0: {
                // Returns only the session with the latest open_time. An empty table gives null
                // instead of throwing.
                androidx.sqlite.SQLiteStatement _stmt = StatementFactory.prepare(
                        "\n    SELECT * FROM consultation_chat_session\n    ORDER BY open_time DESC\n    LIMIT 1\n    ",
                        "$_sql", (androidx.sqlite.SQLiteConnection) o, "_connection",
                        "\n    SELECT * FROM consultation_chat_session\n    ORDER BY open_time DESC\n    LIMIT 1\n    ");
                try {
                    // Column indices are looked up by name once, before stepping, so the query
                    // does not depend on column order.
                    int _columnIndexOfSessionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
                    int _columnIndexOfOpenTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_time");
                    int _columnIndexOfCloseTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "close_time");
                    ChatSessionEntity _result;
                    if (_stmt.step()) {
                        long _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
                        long _tmpOpenTime = _stmt.getLong(_columnIndexOfOpenTime);
                        // A NULL close_time becomes a null Long, which keeps open sessions apart
                        // from a close time of 0.
                        Long _tmpCloseTime = _stmt.isNull(_columnIndexOfCloseTime) ? null : _stmt.getLong(_columnIndexOfCloseTime);
                        _result = new ChatSessionEntity(_tmpSessionId, _tmpOpenTime, _tmpCloseTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement is closed whether a row was found, none was, or reading
                    // failed.
                    _stmt.close();
                }
            }
            case 1: return ConversationScreenKt.h((String) o);
            case 2: return ConversationTopAppBarKt.d((HeaderMenuItem) o);
            case 3: return HelpCenterCollectionDetailsScreenKt.b((String) o);
            case 4: return HelpCenterDestinationKt.f((AnimatedContentTransitionScope) o);
            case 5: return TicketDetailDestinationKt.h((NavArgumentBuilder) o);
            default: return TicketsScreenKt.e((String) o);
        }
    }
}
