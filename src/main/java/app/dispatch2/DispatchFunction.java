package app.dispatch2;

import androidx.compose.animation.AnimatedContentTransitionScope;

import app.callbacks.StatementFactory;

import app.model.quiz.Slide;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.intercom.android.sdk.m5.navigation.MessagesDestinationKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is picked by classId, so several small lambdas share a single
 * class. Any id other than 0, 1 or 2 takes the string branch.
 */
public final class DispatchFunction implements Function1 {
    public final int classId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The statement must be closed on every path, so step runs inside try and close
                // sits in finally; a failed step still frees it.
                SQLiteStatement compileStatement = StatementFactory.prepare("DELETE FROM analytics_events", "$_sql", connection, "_connection", "DELETE FROM analytics_events");
                try {
                    compileStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    compileStatement.close();
                }
            case 1:
                // Only tests the type; null gives false rather than throwing.
                return Boolean.valueOf(Slide.ScoreSummarySlide.class.isInstance(obj));
            case 2:
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                return MessagesDestinationKt.b(scope);
            default:
                // Casts without a check, so a non-String argument throws ClassCastException here.
                String str = (String) obj;
                return ChoicePillKt.c(str);
        }
    }

    public DispatchFunction(int classId) {
        this.classId = classId;
    }
}
