/*
 * Media3 extractor for BMP images that forwards init, sniff, read and seek to a
 * SingleSampleExtractor. That extractor recognizes the file by its leading signature and emits it
 * whole as one image/bmp sample. release() does nothing here.
 */
package image.bmp;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

public final class BmpExtractor implements Extractor {

    public final SingleSampleExtractor delegate;

    public BmpExtractor() {
        // The signature is the two bytes 'B' then 'M' packed into one int, with 'B' in the high
        // byte. The 2 is that signature's length in bytes.
        delegate = new SingleSampleExtractor(('B' << 8) | 'M', 2, "image/bmp");
    }

    @Override public final void init(ExtractorOutput output) { delegate.init(output); }
    @Override public final boolean sniff(ExtractorInput input) throws IOException { return delegate.sniff(input); }
    @Override public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException { return delegate.read(input, positionHolder); }
    @Override public final void seek(long position, long timeUs) { delegate.seek(position, timeUs); }
    @Override public final void release() {}
}
