package app.functions;

import kotlin.jvm.functions.Function0;

public final class DatabaseOpener implements Function0 {

    public final androidx.room.RoomConnectionManager database;
    public final androidx.room.BaseRoomConnectionManager.DriverWrapper openHelper;
    public final String databaseName;

    public DatabaseOpener(androidx.room.RoomConnectionManager database, androidx.room.BaseRoomConnectionManager.DriverWrapper openHelper, String databaseName) {
        this.database = database;
        this.openHelper = openHelper;
        this.databaseName = databaseName;
    }

    @Override
    public final Object invoke() {
        androidx.room.RoomConnectionManager db = database;
        // A nested open issued from code running inside configureDatabase finds this flag set and
        // stops here.
        if (db.isInitializing) {
            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
        }
        androidx.sqlite.SQLiteConnection connection = openHelper.actual.open(databaseName);
        if (!db.isConfigured) {
            try {
                db.isInitializing = true;
                androidx.room.BaseRoomConnectionManager.access$configureDatabase(db, connection);
                return connection;
            } finally {
                // Resetting the flag in finally means a configuration that throws does not leave
                // it set, which would make every later open fail with the recursion error.
                db.isInitializing = false;
            }
        }
        // WAL journal mode gets synchronous NORMAL; any other journal mode gets FULL.
        if (db.getConfiguration().journalMode == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
            androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = NORMAL");
        } else {
            androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = FULL");
        }
        androidx.room.BaseRoomConnectionManager.configureBusyTimeout(connection);
        db.openDelegate.onOpen(connection);
        return connection;
    }
}
