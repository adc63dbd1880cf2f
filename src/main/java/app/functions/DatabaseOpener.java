package app.functions;

import kotlin.jvm.functions.Function0;

public final class DatabaseOpener implements Function0 {

    public final X4.s_2 database;
    public final X4.c_2.a_2 openHelper;
    public final String databaseName;

    public DatabaseOpener(X4.s_2 database, X4.c_2.a_2 openHelper, String databaseName) {
        this.database = database;
        this.openHelper = openHelper;
        this.databaseName = databaseName;
    }

    @Override
    public final Object invoke() {
        X4.s_2 db = database;
        // A set flag means this opener is already running for the same database, so re-entry fails
        // fast instead of recursing.
        if (db.b) {
            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
        }
        androidx.sqlite.SQLiteConnection connection = openHelper.a.a(databaseName);
        if (!db.a) {
            try {
                // The flag stays set only while the first-time setup runs, and finally clears it
                // even if setup throws.
                db.b = true;
                X4.c_2.a(db, connection);
                return connection;
            } finally {
                db.b = false;
            }
        }
        // Write-ahead logging pairs with synchronous NORMAL; every other journal mode uses FULL.
        if (db.d().g == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
            androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = NORMAL");
        } else {
            androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = FULL");
        }
        X4.c_2.b(connection);
        db.d.d(connection);
        return connection;
    }
}
