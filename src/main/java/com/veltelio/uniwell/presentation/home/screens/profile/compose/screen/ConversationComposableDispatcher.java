package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Despite its name, case 0 renders the Legal docs preview. Callers must pass 0 to get it.
 */
public final class ConversationComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public ConversationComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 to 6 and any other value fall to Intercom's own preview lambdas.
        switch (this.$layout_id) {
            case 0:
                return LegalDocsScreenKt.invokeLegalDocsScreenPreview(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Intercom's own lambda (ConversationEndedCardKt.a: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (ConversationEndedCardKt.a, private)");
            case 2:
                // Intercom's own lambda (IntercomPrimaryButtonKt.e: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (IntercomPrimaryButtonKt.e, private)");
            case 3:
                // Intercom's own lambda (AnswerInfoDialogKt.b: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (AnswerInfoDialogKt.b, private)");
            case 4:
                // Intercom's own lambda (MessageComposerKt.e: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (MessageComposerKt.e, private)");
            case 5:
                // Intercom's own lambda (ChoicePillKt.e: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (ChoicePillKt.e, private)");
            case 6:
                // Intercom's own lambda (FileActionSheetKt.g: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (FileActionSheetKt.g, private)");
            default:
                // Intercom's own lambda (CreateTicketContentScreenKt.f: a preview restart lambda), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (CreateTicketContentScreenKt.f, private)");
        }
    }
}
