/*
 * Wraps another manifest parser and, after it parses, narrows the result to the configured stream
 * keys through Filterable2. A null or empty key list leaves the parsed result unchanged.
 */
package streaming.playlist;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import androidx.media3.common.StreamKey;


public final class FilteringManifestParser<T extends Filterable2<T>> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> parser;
    public final List<StreamKey> streamKeys;

    public FilteringManifestParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> list) {
        this.parser = parser;
        this.streamKeys = list;
    }

    /**
     * The inner parser runs first, and any IOException it throws propagates. filterStreams is
     * called only for a non-null, non-empty key list, and its return value replaces the parsed
     * object.
     */
    @Override
    public final T parse(Uri uri, InputStream inputStream) throws IOException {
        T object = this.parser.parse(uri, inputStream);
        List<StreamKey> keys = this.streamKeys;
        if (keys != null && !keys.isEmpty()) {
            object = object.filterStreams(keys);
        }
        return object;
    }
}
