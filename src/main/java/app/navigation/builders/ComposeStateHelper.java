/*
 * Creates or restores a NavHostController during composition and hands it the given navigators.
 * Its Saver saves through KindedFunction2 kind 0, which returns the controller's n() value. Its
 * init function is a remembered M_2 built on the LocalContext Context.
 */
package app.navigation.builders;

import G4.M_2;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import I4.z_2;

import androidx.compose.runtime.saveable.Saver;
import P0.q_2;
import androidx.compose.runtime.saveable.SaverKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.saveable.RememberSaveableKt;

public final class ComposeStateHelper {

    @NotNull
    public static final NavHostController rememberSurfaceState(@NotNull Navigator[] items, Composer composer) {
        Context context = (Context) composer.t(AndroidCompositionLocals_androidKt.getLocalContext());
        Saver defaultSaver = q_2.a_5;
        Saver saver = SaverKt.Saver(new KindedFunction2(0), new z_2(context, 0));
        boolean changed = composer.A(context);
        Object remembered = composer.y();
        // A new M_2 is made only when composer.A(context) is true or composer.y() returns the
        // Composer empty marker; otherwise the earlier one is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new M_2(context, 2);
            composer.q(remembered);
        }
        NavHostController holder = (NavHostController) RememberSaveableKt.rememberSaveable(Arrays.copyOf(items, items.length), saver, null, (Function0) remembered, composer, 0, 4);
        // This runs on every call, not only when the controller is first created, and an empty
        // array adds nothing.
        for (Navigator record : items) {
            holder.b.s.a(record);
        }
        return holder;
    }
}
