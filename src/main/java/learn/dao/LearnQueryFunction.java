/*
 * Runs one action in invoke, chosen by queryIndex. Index 0 empties learn_trending_entity, and
 * index 1 reads the id column of every um_conversation row into a list of EntityId. Index 2 and
 * index 3 return Unit, and any other index returns EnterTransition.None.
 */
package learn.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callbacks.StatementFactory;
import app.ids2.EntityId;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.EnterTransition;

public final class LearnQueryFunction implements Function1 {
    public final int queryIndex;

    public LearnQueryFunction(int i) {
        this.queryIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryIndex) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                String str = "DELETE FROM learn_trending_entity";
                SQLiteStatement prepare = StatementFactory.prepare(str, "$_sql", connection, "_connection", str);
                try {
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                String str2 = "SELECT * FROM um_conversation";
                SQLiteStatement prepare2 = StatementFactory.prepare(str2, "$_sql", connection2, "_connection", str2);
                // The list is declared outside the try so it can be returned after the finally
                // closes the statement. The return is reached only when the read completed without
                // throwing.
                ArrayList arrayList;
                try {
                    // Only the id column is looked up, so other columns in the table are ignored.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                    arrayList = new ArrayList();
                    while (prepare2.step()) {
                        // Each row's id text is wrapped in its own EntityId, in the order the
                        // query returns the rows.
                        EntityId entityId = new EntityId(prepare2.getText(columnIndexOrThrow));
                        arrayList.add(entityId);
                    }
                } finally {
                    prepare2.close();
                }
                return arrayList;
            }
            // 2 and 3 are the chat SDK's default callbacks (reply option, attribute): they do
            // nothing. The default is the SDK's screen transition: it runs no animation.
            case 2:
            case 3:
                return Unit.INSTANCE;
            default:
                return EnterTransition.Companion.getNone();
        }
    }
}
