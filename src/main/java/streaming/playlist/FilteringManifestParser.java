package streaming.playlist;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.util.List;

import u3.C_2;

import z3.i_2;

/**
 * Wraps another manifest parser and, when stream keys are given, narrows the parsed result to
 * those keys.
 */
public final class FilteringManifestParser<T extends Filterable2<T>> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> parser;
    public final List<C_2> streamKeys;

    public FilteringManifestParser(ParsingLoadable.Parser<? extends T> parser, List<C_2> list) {
        this.parser = parser;
        this.streamKeys = list;
    }

    @Override
    public final T a(Uri uri, i_2 inputStream) throws IOException {
        T object = this.parser.a(uri, inputStream);
        List<C_2> keys = this.streamKeys;
        // A null or empty key list means no filtering, so the parsed object is returned unchanged.
        if (keys != null && !keys.isEmpty()) {
            object = object.filterStreams(keys);
        }
        return object;
    }
}
