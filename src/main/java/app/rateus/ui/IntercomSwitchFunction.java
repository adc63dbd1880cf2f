/*
 * Chooses among seven one-argument functions by the int given at construction: negating an
 * Integer, running one of two statements on a SQLite connection passed as the argument, or casting
 * into static Intercom SDK functions. Each database branch prepares its statement, steps it and
 * closes it in a finally block before it returns. Any throwable, checked ones included, leaves
 * invoke unchanged through the rethrow helper.
 */
package app.rateus.ui;

import app.callbacks.StatementFactory;

import app.chat2.ChatSessionEntity;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavArgumentBuilder;
import androidx.compose.animation.AnimatedContentTransitionScope;

public final class IntercomSwitchFunction implements Function1 {
    /**
     * Values 0 to 5 have their own case, and every other value runs the last branch.
     */
    public final int kind;

    public IntercomSwitchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        try {
            switch (this.kind) {
                case 0:
                    return -((Integer) p0).intValue();
                case 1:
                    {
                        // Kind 1 expects the argument to be a connection. One step() runs the
                        // delete, which removes every row of learn_search_history_items, and the
                        // result is Unit.
                        androidx.sqlite.SQLiteStatement statement = StatementFactory.prepare("DELETE FROM learn_search_history_items", "$_sql", (androidx.sqlite.SQLiteConnection) p0, "_connection", "DELETE FROM learn_search_history_items");
                        try {
                            statement.step();
                        } finally {
                            // Closing in finally releases the statement even when step() throws.
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        androidx.sqlite.SQLiteStatement statement = StatementFactory.prepare("SELECT * FROM consultation_chat_session WHERE close_time IS NOT NULL", "$_sql", (androidx.sqlite.SQLiteConnection) p0, "_connection", "SELECT * FROM consultation_chat_session WHERE close_time IS NOT NULL");
                        ArrayList<ChatSessionEntity> sessions;
                        try {
                            // The column indexes are looked up once, before the loop; a missing
                            // column throws before any row is read.
                            int sessionIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
                            int openTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "open_time");
                            int closeTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "close_time");
                            sessions = new ArrayList<>();
                            // step() returns false after the last row, so a query with no matching
                            // rows yields an empty list, never null.
                            while (statement.step()) {
                                long sessionId = statement.getLong(sessionIdIndex);
                                long openTime = statement.getLong(openTimeIndex);
                                // The query already leaves out null close times, but the column is
                                // still read through isNull. Example: a row of 4, 100 and 250
                                // becomes ChatSessionEntity(4, 100, 250L).
                                Long closeTime = statement.isNull(closeTimeIndex) ? null : Long.valueOf(statement.getLong(closeTimeIndex));
                                sessions.add(new ChatSessionEntity(sessionId, openTime, closeTime));
                            }
                        } finally {
                            statement.close();
                        }
                        return sessions;
                    }
                case 3:
                    return ConversationScreenKt.i((String) p0);
                case 4:
                    return MessageListKt.k((String) p0);
                case 5:
                    return HelpCenterDestinationKt.d((NavArgumentBuilder) p0);
                default:
                    return TicketDetailDestinationKt.g((AnimatedContentTransitionScope) p0);
            }
        } catch (Throwable th) {
            // The throwable is not wrapped, so a caller sees the same exception that the branch
            // raised.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
