/*
 * A parsed result that can return a version of itself restricted to a list of stream keys, which
 * FilteringManifestParser applies after parsing.
 */
package streaming.playlist;

import java.util.List;

import androidx.media3.common.StreamKey;

public interface Filterable2<T> {
    public abstract T filterStreams(List<StreamKey> list);
}
