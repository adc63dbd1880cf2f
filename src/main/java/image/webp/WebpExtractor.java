/*
 * Recognizes WebP images and hands everything else to a single-sample extractor that emits the
 * whole file as one image/webp sample. sniff checks the RIFF and WEBP tags through a 4-byte
 * scratch buffer. seek, init and read forward directly to the wrapped track, and release holds
 * nothing to free.
 */
package image.webp;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

import androidx.media3.common.util.ParsableByteArray;

public final class WebpExtractor implements Extractor {
    public final ParsableByteArray scratch;
    public final SingleSampleExtractor track;

    public WebpExtractor() {
        // Four bytes hold one tag at a time, and reset(4) before each peek rewinds the buffer.
        this.scratch = new ParsableByteArray(4);
        this.track = new SingleSampleExtractor(-1, -1, "image/webp");
    }

    @Override // androidx.media3.extractor.Extractor
    public final void seek(long j, long j8) {
        this.track.seek(j, j8);
    }

    @Override // androidx.media3.extractor.Extractor
    public final void init(ExtractorOutput output) {
        this.track.init(output);
    }

    @Override // androidx.media3.extractor.Extractor
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return this.track.read(input, positionHolder);
    }

    @Override // androidx.media3.extractor.Extractor
    public final boolean sniff(ExtractorInput input) throws IOException {
        this.scratch.reset(4);
        // The cast assumes a DefaultExtractorInput. Peeking leaves the read position unchanged for
        // later reads.
        DefaultExtractorInput peekable = (DefaultExtractorInput) input;
        // With allowEndOfInput false, an input shorter than the tag throws EOFException rather
        // than returning false.
        peekable.peekFully(this.scratch.getData(), 0, 4, false);
        // "RIFF"
        if (this.scratch.readUnsignedInt() != 1380533830) {
            return false;
        }
        // Skips the 4-byte RIFF size field so the next peek lands on the form type at offset 8.
        peekable.advancePeekPosition(4, false);
        this.scratch.reset(4);
        peekable.peekFully(this.scratch.getData(), 0, 4, false);
        // "WEBP"
        return this.scratch.readUnsignedInt() == 1464156752;
    }

    @Override // androidx.media3.extractor.Extractor
    public final void release() {
    }
}
