package media.heif;

import T3.B_2;
import T3.E_2;
import T3.i_2;
import T3.n_2;
import T3.o_2;
import T3.p_2;

import java.io.IOException;

import x3.u_2;

/**
 * Sniffs for an HEIF file itself, then hands extraction, seeking and output wiring to a delegate
 * built for the "image/heif" type.
 */
public final class HeifExtractor implements n_2 {
    public final u_2 scratch = new u_2(4);
    public final E_2 delegate = new E_2(-1, -1, "image/heif");

    @Override
    public final void b(p_2 output) {
        delegate.b(output);
    }

    @Override
    public final boolean i(o_2 input) {
        i_2 streamInput = (i_2) input;
        // Skips the 4-byte box size so the next read lands on the box type; reads are peeks, and
        // false means end of input throws instead of returning quietly.
        streamInput.l(4, false);
        u_2 scratch = this.scratch;
        scratch.E(4);
        streamInput.c(scratch.a, 0, 4, false);
        int brand = scratch.x();
        // 1718909296 is the "ftyp" box type
        if (brand != 1718909296) {
            return false;
        }
        // The brand comes right after the box type, so a second 4-byte read is enough.
        scratch.E(4);
        streamInput.c(scratch.a, 0, 4, false);
        // 1751476579 is the "heic" brand
        return scratch.x() == 1751476579;
    }

    @Override
    public final int f(o_2 input, B_2 positionHolder) throws IOException {
        return delegate.f(input, positionHolder);
    }

    @Override
    public final void a(long position, long timeUs) {
        delegate.a(position, timeUs);
    }

    @Override
    public final void release() {
    }
}
