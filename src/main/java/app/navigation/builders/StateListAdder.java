/*
 * Adds entry to entries each time it is invoked, ignoring obj, and returns the onDispose object
 * built from host, entry and entries.
 */
package app.navigation.builders;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.compose.DialogHostKt$DialogHost$1$2$invoke$lambda$2$lambda$1$$inlined$onDispose$1;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.compose.DialogNavigator;

import kotlin.jvm.functions.Function1;

public final class StateListAdder implements Function1 {
    public final SnapshotStateList entries;
    public final NavBackStackEntry entry;
    public final DialogNavigator host;

    public StateListAdder(NavBackStackEntry entry, DialogNavigator host, SnapshotStateList entries) {
        this.entries = entries;
        this.entry = entry;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no contains check here, so a second invoke puts entry in the list twice.
        this.entries.add(this.entry);
        return new DialogHostKt$DialogHost$1$2$invoke$lambda$2$lambda$1$$inlined$onDispose$1(this.host, this.entry, this.entries);
    }
}
