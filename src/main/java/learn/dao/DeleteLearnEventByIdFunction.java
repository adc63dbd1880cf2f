/*
 * Deletes the learn_event row whose id equals the int given at construction, using the
 * SQLiteConnection passed to invoke, and returns Unit. If no row matches, the table is left as it
 * was.
 */
package learn.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callbacks.StatementFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteLearnEventByIdFunction implements Function1 {
    public final int eventId;

    public DeleteLearnEventByIdFunction(final int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Object invoke(Object connectionObj) {
        final int eventId = this.eventId;
        final String sql = "DELETE FROM learn_event WHERE id=?";
        final SQLiteStatement statement = StatementFactory.prepare(sql, "$_sql", (SQLiteConnection) connectionObj, "_connection", sql);
        try {
            // SQLite parameters are numbered from 1, so 1 binds the single placeholder.
            final int index = 1;
            // The int id is widened to long for binding, so every int value binds exactly.
            statement.bindLong(index, (long) eventId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
