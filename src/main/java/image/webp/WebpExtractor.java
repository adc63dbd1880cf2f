package image.webp;

import extractor.CheckReminderTimesContinuation;
import extractor.ComposableContent;
import extractor.EntityDao;
import extractor.InputBufferCompat;
import extractor.MealPlanRepositoryImpl;
import extractor.ObserveRemindersFunction;

import java.io.IOException;

import util.ExerciseMapper;

/**
 * Only detects the WebP container; reading, seeking and init are all passed to a single image
 * track.
 */
public final class WebpExtractor implements CheckReminderTimesContinuation {
    public final ExerciseMapper scratch;
    public final EntityDao track;

    public WebpExtractor() {
        this.scratch = new ExerciseMapper(4);
        this.track = new EntityDao(-1, -1, "image/webp");
    }

    @Override // extractor.CheckReminderTimesContinuation
    public final void seek(long j, long j8) {
        this.track.seek(j, j8);
    }

    @Override // extractor.CheckReminderTimesContinuation
    public final void init(InputBufferCompat inputBufferCompat) {
        this.track.init(inputBufferCompat);
    }

    @Override // extractor.CheckReminderTimesContinuation
    public final int read(ObserveRemindersFunction observeRemindersFunction, MealPlanRepositoryImpl mealPlanRepositoryImpl) throws IOException {
        return this.track.read(observeRemindersFunction, mealPlanRepositoryImpl);
    }

    @Override // extractor.CheckReminderTimesContinuation
    public final boolean sniff(ObserveRemindersFunction observeRemindersFunction) {
        // The four-byte buffer is reset before each peek so readUnsignedInt starts at offset 0.
        this.scratch.reset(4);
        ComposableContent peekable = (ComposableContent) observeRemindersFunction;
        peekable.peekFully(this.scratch.data, 0, 4, false);
        // "RIFF"
        if (this.scratch.readUnsignedInt() != 1380533830) {
            return false;
        }
        // Skips the four-byte RIFF size field so the next peek lands on the form type.
        peekable.advancePeekPosition(4, false);
        this.scratch.reset(4);
        peekable.peekFully(this.scratch.data, 0, 4, false);
        // "WEBP"
        return this.scratch.readUnsignedInt() == 1464156752;
    }

    @Override // extractor.CheckReminderTimesContinuation
    public final void release() {
    }
}
