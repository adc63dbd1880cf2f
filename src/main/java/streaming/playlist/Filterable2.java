package streaming.playlist;

import java.util.List;

import u3.C_2;

/**
 * Implemented by manifests that can be narrowed to a subset of their streams; returns the narrowed
 * result.
 */
public interface Filterable2<T> {
    public abstract T filterStreams(List<C_2> list);
}
