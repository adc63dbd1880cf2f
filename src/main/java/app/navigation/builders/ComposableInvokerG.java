package app.navigation.builders;

import G4.a0_2;
import G4.e0_2;
import I4.S_2;

import E.x_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Same shape and call as ComposableInvokerE, repeating S_2.a with the captured arguments.
 */
public final class ComposableInvokerG implements Function2 {
    public final int changed;
    public final e0_2 holder;
    public final a0_2 colors;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 onTap;
    public final Function1 onLongTap;
    public final Function1 onSwipe;
    public final Function1 onPageChanged;
    public final Function1 onClose;

    /**
     * changed is the only int and comes last. The callbacks keep the S_2.a parameter order.
     */
    public ComposableInvokerG(e0_2 holder, a0_2 colors, Modifier modifier, Alignment alignment, Function1 onTap, Function1 onLongTap, Function1 onSwipe, Function1 onPageChanged, Function1 onClose, int changed) {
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
        // Bit 0 of changed is set before x_2.d, so 2 becomes 3. The int argument plays no part in
        // the call.
        S_2.a(this.holder, this.colors, this.modifier, this.alignment, this.onTap, this.onLongTap, this.onSwipe, this.onPageChanged, this.onClose, composer, x_2.d(this.changed | 1));
        return Unit.INSTANCE;
    }
}
