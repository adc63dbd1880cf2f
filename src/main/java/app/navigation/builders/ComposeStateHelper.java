package app.navigation.builders;

import G4.M_2;
import G4.e0_2;
import G4.r0_2;
import I4.z_2;

import P0.f_2;
import P0.q_2;
import P0.r_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ComposeStateHelper {

    @NotNull
    public static final e0_2 rememberSurfaceState(@NotNull r0_2[] items, Composer composer) {
        Context context = (Context) composer.t(AndroidCompositionLocals_androidKt.b_5);
        r_2 defaultSaver = q_2.a_5;
        r_2 saver = new r_2(new KindedFunction2(0), new z_2(context, 0));
        // The M_2 factory is rebuilt only when context changes or nothing has been remembered yet.
        // Otherwise the stored one is reused.
        boolean changed = composer.A(context);
        Object remembered = composer.y();
        if (changed || remembered == Composer.a_2.a) {
            remembered = new M_2(context, 2);
            composer.q(remembered);
        }
        e0_2 holder = (e0_2) f_2.c(Arrays.copyOf(items, items.length), saver, null, (Function0) remembered, composer, 0, 4);
        // Runs on every call, including recompositions, not only when holder is first created. An
        // empty items array skips it.
        for (r0_2 record : items) {
            holder.b.s.a(record);
        }
        return holder;
    }
}
