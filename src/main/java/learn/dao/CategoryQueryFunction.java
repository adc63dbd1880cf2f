/*
 * Runs one action in invoke, chosen by queryIndex. Index 0 empties learn_categories, index 1
 * empties the custom recipe group relation table, and index 2 reads every splits row into a list
 * of SplitsEntity. Index 5 returns EnterTransition.None, and the remaining indexes return Unit.
 * Every database branch closes its statement in a finally block, so the statement is released even
 * when a step or read throws.
 */
package learn.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callbacks.StatementFactory;
import app.splits.model.SplitsEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryQueryFunction implements Function1 {
    /**
     * Fixed at construction. invoke casts its argument to SQLiteConnection only for indexes 0 to
     * 2, so the other indexes accept any argument, including null.
     */
    public final int queryIndex;

    public CategoryQueryFunction(final int queryIndex) {
        this.queryIndex = queryIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        // Index 0 and 1 run deletes, 2 reads; the others are the chat SDK's default callbacks.
        switch (this.queryIndex) {
            case 0: {
                final SQLiteConnection connection = (SQLiteConnection) p0;
                final String sql = "DELETE FROM learn_categories";
                final SQLiteStatement statement = StatementFactory.prepare(sql, "$_sql", connection, "_connection", sql);
                try {
                    // One step runs the whole DELETE. The finally closes the statement even if
                    // step throws, and the exception then propagates.
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final SQLiteConnection connection = (SQLiteConnection) p0;
                final String sql = "DELETE FROM custom_recipe_eating_group_to_custom_recipe_group_relation";
                final SQLiteStatement statement =
                        StatementFactory.prepare(sql, "$_sql", connection, "_connection", sql);
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final SQLiteConnection connection = (SQLiteConnection) p0;
                final String sql = "SELECT * FROM splits";
                final SQLiteStatement statement =
                        StatementFactory.prepare(sql, "$_sql", connection, "_connection", sql);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is absent from the result, and the
                    // statement is still closed.
                    final int splitsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitsId");
                    final int splitKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitKey");
                    final int splitValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitValue");
                    final ArrayList<SplitsEntity> result = new ArrayList<>();
                    // step returns true once per row. An empty table leaves the list empty rather
                    // than null.
                    while (statement.step()) {
                        final long id = statement.getLong(splitsIdIndex);
                        final String splitKey = statement.getText(splitKeyIndex);
                        final String splitValue = statement.getText(splitValueIndex);
                        final SplitsEntity entity =
                                new SplitsEntity(id, splitKey, splitValue);
                        result.add(entity);
                    }
                    // Returning from inside try still runs the finally, so the statement is closed
                    // before the list reaches the caller.
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                // The SDK's default callback for this slot does nothing.
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            // This index returns a transition object, not Unit, so callers cannot assume every
            // result is Unit.
            case 5: {
                return androidx.compose.animation.EnterTransition.Companion.getNone();
            }
            // Negative indexes and any index above 5 land here.
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
