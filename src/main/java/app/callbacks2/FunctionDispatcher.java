/*
 * Acts as a one-argument callback that, for kinds 0 to 2, clears one database table through the
 * connection passed in, and otherwise does nothing. For the clearing kinds the argument must be an
 * SQLiteConnection. Every kind returns Unit.
 */
package app.callbacks2;

import app.callbacks.StatementFactory;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
    /**
     * Fixed at construction; decides which table, if any, invoke clears.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Prepares the DELETE on the given connection. A non-connection argument fails
                    // at this cast with a ClassCastException.
                    SQLiteStatement statement = StatementFactory.prepare("DELETE FROM languages", "$_sql",
                            (SQLiteConnection) obj, "_connection", "DELETE FROM languages");
                    // step runs the DELETE, which has no WHERE clause and so removes every row.
                    // close in finally releases the statement even if step throws, and the
                    // exception still reaches the caller.
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same prepare, step and close sequence as kind 0, applied to the voice_over
                    // table.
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
                    // Same sequence again for the eating_groups table.
                    SQLiteStatement statement = StatementFactory.prepare("DELETE FROM eating_groups", "$_sql",
                            (SQLiteConnection) obj, "_connection", "DELETE FROM eating_groups");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 3 to 7 and the default are the chat SDK's own callbacks (internal to the SDK):
            // nothing to run here.
            default:
                return Unit.INSTANCE;
        }
    }
}
