/*
 * Packages one NavHostKt.NavHost call as a Kotlin Function2 that takes a Composer and an int. The
 * constructor stores eleven call arguments and three int masks in final fields. Each invoke
 * replays the same call with the Composer it is given, so the object can be invoked any number of
 * times without changing its state.
 */
package app.navigation.builders;

import androidx.navigation.compose.NavHostKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument for NavHostKt.NavHost so the same call can be repeated later with only a new Composer.
 */
public final class ComposableInvokerD implements Function2 {
    public final int defaults;
    public final int changed;
    public final int changed1;
    public final NavHostController holder;
    public final String label;
    public final Modifier modifier;
    public final Alignment alignment;
    public final String hint;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onKeyAction;
    public final Function1 onImeAction;
    public final Function1 onDone;
    public final Function1 onSubmit;

    /**
     * The three ints come last in the order changed, changed1, defaults, which differs from the
     * field order. Passing them swapped would send the wrong mask into each NavHost slot without
     * raising any error.
     */
    public ComposableInvokerD(NavHostController holder, String label, Modifier modifier, Alignment alignment, String hint, Function1 onValueChange, Function1 onFocusChange, Function1 onKeyAction, Function1 onImeAction, Function1 onDone, Function1 onSubmit, int changed, int changed1, int defaults) {
        this.holder = holder;
        this.label = label;
        this.modifier = modifier;
        this.alignment = alignment;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onKeyAction = onKeyAction;
        this.onImeAction = onImeAction;
        this.onDone = onDone;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The second argument is unboxed as a Number and its value is dropped. A null there throws
     * NullPointerException and a non-Number throws ClassCastException, both before NavHost runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Only the first mask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 5 stays 5. changed1
        // goes in without it, and defaults goes in as given.
        NavHostKt.NavHost(this.holder, this.label, this.modifier, this.alignment, this.hint, this.onValueChange, this.onFocusChange, this.onKeyAction, this.onImeAction, this.onDone, this.onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
