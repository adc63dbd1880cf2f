/*
 * Same pattern as the larger help-screen dispatcher, but with three targets: $layout_id 0 runs the
 * help screen preview, and the other values go to two SDK functions.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;

import kotlin.jvm.functions.Function2;

public final class HelpScreenComposableDispatcherSmall implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public HelpScreenComposableDispatcherSmall(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 1 selects AvatarIconKt.b, and any other value that is not 0 or 1 selects
        // ErrorComponentKt.c, so 2 and -1 both end there.
        switch (this.$layout_id) {
            case 0:
                return HelpScreenKt.invokeHelpScreenPreview(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AvatarIconKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ErrorComponentKt.c(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
