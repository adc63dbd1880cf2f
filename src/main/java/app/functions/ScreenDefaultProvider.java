/*
 * Returns a value chosen by the kind fixed at construction. 0 gives Boolean.TRUE, 1 gives
 * HomeContentScreenKt.d(), and any other value gives ErrorComponentKt.d(), computed again on each
 * call.
 */
package app.functions;

import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;

import kotlin.jvm.functions.Function0;

public final class ScreenDefaultProvider implements Function0 {

    public final int kind;

    public ScreenDefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Boolean.TRUE;
            case 1: return HomeContentScreenKt.d();
            default: return ErrorComponentKt.d();
        }
    }
}
