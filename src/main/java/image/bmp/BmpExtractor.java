package image.bmp;

import T3.B_2;
import T3.E_2;
import T3.n_2;
import T3.o_2;
import T3.p_2;

import java.io.IOException;

/**
 * Adapter that hands every extractor call to one configured delegate, so BMP detection and parsing
 * live entirely in that delegate.
 */
public final class BmpExtractor implements n_2 {

    public final E_2 delegate;

    public BmpExtractor() {
        // The signature is the two bytes 'B','M' packed big-endian: 0x42 << 8 | 0x4D = 0x424D,
        // with a length of 2.
        delegate = new E_2(('B' << 8) | 'M', 2, "image/bmp");
    }

    @Override public final void b(p_2 output) { delegate.b(output); }
    @Override public final boolean i(o_2 input) { return delegate.i(input); }
    @Override public final int f(o_2 input, B_2 positionHolder) throws IOException { return delegate.f(input, positionHolder); }
    @Override public final void a(long position, long timeUs) { delegate.a(position, timeUs); }
    /**
     * The delegate is never released here.
     */
    @Override public final void release() {}
}
