/*
 * Detects HEIF images by peeking at the file header, and hands all actual reading to a
 * SingleSampleExtractor set up for the image/heif MIME type. sniff uses a shared four-byte scratch
 * buffer to check the box type and then the brand. init, read and seek forward to the delegate.
 */
package media.heif;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

import androidx.media3.common.util.ParsableByteArray;

public final class HeifExtractor implements Extractor {
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/heif");

    @Override
    public final void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Requires a DefaultExtractorInput; any other ExtractorInput fails this cast with a
        // ClassCastException.
        DefaultExtractorInput streamInput = (DefaultExtractorInput) input;
        // Skips the four-byte box size, so the next peek lands on the box type.
        streamInput.advancePeekPosition(4, false);
        ParsableByteArray scratch = this.scratch;
        // Resets the scratch buffer to four readable bytes so readInt starts at offset 0 each
        // time.
        scratch.reset(4);
        streamInput.peekFully(scratch.getData(), 0, 4, false);
        int brand = scratch.readInt();
        // 1718909296 is the "ftyp" box type
        if (brand != 1718909296) {
            return false;
        }
        // The second peek continues from the advanced peek position, so it reads the four bytes
        // right after the box type, which hold the major brand.
        scratch.reset(4);
        streamInput.peekFully(scratch.getData(), 0, 4, false);
        // 1751476579 is the "heic" brand
        return scratch.readInt() == 1751476579;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return delegate.read(input, positionHolder);
    }

    @Override
    public final void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public final void release() {
    }
}
