package app.callbacks2;

import app.callbacks.StatementFactory;

import androidx.navigation.NavArgumentBuilder;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 implementation serves several unrelated callbacks; the kind fixed at construction
 * picks which one invoke runs.
 */
public final class FunctionDispatcher implements Function1 {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 expect a SQLiteConnection argument and return Unit; any kind above 7 falls
        // to the default branch, so an unknown value is not rejected.
        switch (this.kind) {
            case 0:
                {
                    // Deletes every row of the table; with no WHERE clause, an empty table is
                    // simply a no-op.
                    SQLiteStatement statement = StatementFactory.prepare("DELETE FROM languages", "$_sql",
                            (SQLiteConnection) obj, "_connection", "DELETE FROM languages");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SQLiteStatement statement = StatementFactory.prepare("DELETE FROM voice_over", "$_sql",
                            (SQLiteConnection) obj, "_connection", "DELETE FROM voice_over");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SQLiteStatement statement = StatementFactory.prepare("DELETE FROM eating_groups", "$_sql",
                            (SQLiteConnection) obj, "_connection", "DELETE FROM eating_groups");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 3 to 7 only cast the argument and delegate; a wrong argument type fails here
            // with ClassCastException.
            case 3:
                return LazyMessageListKt.g((PendingMessage.FailedImageUploadData) obj);
            case 4:
                return BubbleMessageRowKt.i((TicketType) obj);
            case 5:
                return QuickRepliesKt.b((Integer) obj);
            case 6:
                return HomeContentScreenKt.a((String) obj);
            case 7:
                return ConversationDestinationKt.g((NavArgumentBuilder) obj);
            default:
                return BlockViewKt.e((TextLayoutResult) obj);
        }
    }
}
