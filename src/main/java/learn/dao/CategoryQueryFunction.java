package learn.dao;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callbacks.StatementFactory;
import app.splits.model.SplitsEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentTransitionScope;

public final class CategoryQueryFunction implements Function1 {
    public final int queryIndex;

    public CategoryQueryFunction(final int queryIndex) {
        this.queryIndex = queryIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        // Index 0 and 1 run deletes, 2 reads, 3 to 5 forward the argument; every index above 5
        // lands in the default branch and expects a List.
        switch (this.queryIndex) {
            case 0: {
                final SQLiteConnection connection = (SQLiteConnection) p0;
                // Deletes every row with no WHERE clause and returns Unit whether or not the table
                // held rows.
                final String sql = "DELETE FROM learn_categories";
                final SQLiteStatement statement = StatementFactory.prepare(sql, "$_sql", connection, "_connection", sql);
                try {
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
                    // All three column indices are resolved before stepping, so a missing column
                    // throws before any row is read.
                    final int splitsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitsId");
                    final int splitKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitKey");
                    final int splitValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "splitValue");
                    final ArrayList<SplitsEntity> result = new ArrayList<>();
                    while (statement.step()) {
                        // splitsId is read as long, while key and value are read as text in the
                        // order the entity constructor takes them.
                        final long id = statement.getLong(splitsIdIndex);
                        final String splitKey = statement.getText(splitKeyIndex);
                        final String splitValue = statement.getText(splitValueIndex);
                        final SplitsEntity entity =
                                new SplitsEntity(id, splitKey, splitValue);
                        result.add(entity);
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                final List ids = (List) p0;
                return ConversationScreenKt.u(ids);
            }
            case 4: {
                final Part part = (Part) p0;
                return MessageListKt.j(part);
            }
            case 5: {
                final AnimatedContentTransitionScope animVisibilityState = (AnimatedContentTransitionScope) p0;
                return TicketDetailDestinationKt.i(animVisibilityState);
            }
            default: {
                // The default branch casts without checking, so a non-List argument fails here
                // with a ClassCastException.
                final List imageUrls = (List) p0;
                return PreviewRootScreenKt.c(imageUrls);
            }
        }
    }
}
