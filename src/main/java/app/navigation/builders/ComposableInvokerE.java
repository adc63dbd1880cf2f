package app.navigation.builders;

import androidx.navigation.compose.NavHostKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavGraph;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument for NavHostKt.NavHost so the call can be repeated later with only a new Composer.
 */
public final class ComposableInvokerE implements Function2 {
    public final int changed;
    public final NavHostController holder;
    public final NavGraph colors;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 onTap;
    public final Function1 onLongTap;
    public final Function1 onSwipe;
    public final Function1 onPageChanged;
    public final Function1 onClose;

    /**
     * changed is the only int and comes last. The five callbacks must follow the order of the
     * NavHostKt.NavHost parameters.
     */
    public ComposableInvokerE(NavHostController holder, NavGraph colors, Modifier modifier, Alignment alignment, Function1 onTap, Function1 onLongTap, Function1 onSwipe, Function1 onPageChanged, Function1 onClose, int changed) {
        this.holder = holder;
        this.colors = colors;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.onSwipe = onSwipe;
        this.onPageChanged = onPageChanged;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Bit 0 of changed is set before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7. The int argument plays no part in
        // the call.
        NavHostKt.NavHost(this.holder, this.colors, this.modifier, this.alignment, this.onTap, this.onLongTap, this.onSwipe, this.onPageChanged, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
