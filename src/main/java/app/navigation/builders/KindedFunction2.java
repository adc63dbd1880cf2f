package app.navigation.builders;

import androidx.navigation.NavHostController;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource;

import kotlin.jvm.functions.Function2;

public final class KindedFunction2 implements Function2 {
    public final int kind;

    public KindedFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 ignores the first argument and expects an NavHostController second. Any other kind expects a
        // String and a TextInputSource.
        switch (this.kind) {
            case 0:
                return ((NavHostController) obj2).n();
            default:
                return MessageComposerKt.c((String) obj, (TextInputSource) obj2);
        }
    }
}
