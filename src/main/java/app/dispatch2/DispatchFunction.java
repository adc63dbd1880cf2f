package app.dispatch2;

import app.callbacks.StatementFactory;

import app.model.quiz.Slide;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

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
                // Intercom's own lambda (MessagesDestinationKt.b: one of its transition lambdas), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (MessagesDestinationKt.b, private)");
            default:
                // Intercom's own lambda (ChoicePillKt.c), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (ChoicePillKt.c, private)");
        }
    }

    public DispatchFunction(int classId) {
        this.classId = classId;
    }
}
