package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Comparator that compares objects using multiple keys.
 * Keys are compared in the order they are provided in the array; the first key
 * that tells the two objects apart decides the result.
 */
public final class MultiKeyComparator implements Comparator {
    public final Function1[] selectors;

    public MultiKeyComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        Function1[] keys = this.selectors;
        int r = 0;
        Function1[] remaining = keys;
        int count = keys.length;

        // Selectors are tried in array order, and the first nonzero comparison decides. An empty
        // array never enters the loop and returns 0, so all objects compare equal.
        for (int index = 0; index < count; ++index) {
            Function1 selector = remaining[index];
            r = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (r != 0) {
                break;
            }
        }

        return r;
    }
}
