package app.stats;

import app.serial.ConfigInitializer;

import F0.SampleComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A sliding window of value samples, each tagged with an integer weight, that computes the
 * weighted median of values currently in the window. Samples are pooled/recycled: up to 5
 * {@link Sample} instances are kept in an internal cache and reused on {@link #add} to limit
 * allocations. The window total weight does not exceed 2000 — exceeding it trims samples from
 * the head of the sample list, partially decrementing the head sample's weight when needed.
 *
 * <p>Sort-mode tracking: {@code sortMode == 1} when samples are ordered by insertion sequence
 * (ascending), {@code sortMode == 0} when ordered by value (ascending). {@link #add} sorts by
 * sequence if needed before appending, and {@link #median} sorts by value if needed before
 * scanning. Only one of the two orderings is maintained at a time.
 */
public final class WeightedMedianWindow {

    // Samples sorted ascending by sequence number (insertion order).
    public static final SampleComparator bySequence = new SampleComparator(1);
    // Samples sorted ascending by value.
    public static final CoachFetchContinuation byValue = new CoachFetchContinuation();

    // Internal pool of recycled samples, capped at 5.
    public final Sample[] pool = new Sample[5];
    /**
     * Number of recycled samples in pool; entries at indices below this are available for reuse,
     * and add pops from the top.
     */
    public int poolSize;

    /**
     * Holds every sample in the window; its order follows sortMode, so callers must not assume
     * either ordering.
     */
    public final ArrayList<Sample> samples = new ArrayList<>();

    // -1 means the list is unsorted, 0 = sorted by value, 1 = sorted by sequence.
    public int sortMode = -1;

    // Running total of weights for every sample currently in the window.
    public int totalWeight;

    // Incrementing sequence number assigned to each newly added sample.
    public int nextSequence;

    /**
     * Adds a new sample to the window. The sample is pulled from the internal pool when one is
     * available, otherwise a new instance is allocated. After insertion, the window is trimmed
     * so that {@link #totalWeight} does not exceed 2000:
     * <ul>
     *   <li>If the oldest sample (the head of the sequence-sorted list) fits entirely within the
     *       overflow budget, it is removed whole and returned to the pool.</li>
     *   <li>Otherwise its weight is decremented by the overflow amount and {@link #totalWeight}
     *       is reduced accordingly.</li>
     * </ul>
     *
     * @param value  the sample's value
     * @param weight the sample's integer weight
     */
    public final void add(float value, int weight) {
        // Trimming drops samples from index 0, so the list must be in sequence order first or the
        // wrong (non-oldest) sample would be removed.
        if (sortMode != 1) {
            Collections.sort(samples, bySequence);
            sortMode = 1;
        }
        // Reused samples keep stale fields, so every field is overwritten below.
        Sample sample = (poolSize > 0) ? pool[poolSize -= 1] : new Sample();
        sample.sequence = nextSequence++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;

        // Example: total 1990, add weight 30 gives 2020, overflow 20; a head of weight 15 is
        // removed (total 2005), then the next head loses 5, leaving exactly 2000.
        while (totalWeight > 2000) {
            int overflow = totalWeight - 2000;
            Sample oldest = samples.get(0);
            int oldestWeight = oldest.weight;
            // A head weight equal to the overflow is removed whole rather than left with weight
            // zero.
            if (oldestWeight <= overflow) {
                totalWeight -= oldestWeight;
                samples.remove(0);
                // Samples beyond the five pool slots are dropped for garbage collection.
                if (poolSize < 5) {
                    pool[poolSize++] = oldest;
                }
            } else {
                // Partial trim keeps the sample but shrinks its weight, so the oldest data fades
                // gradually instead of vanishing in steps.
                oldest.weight = oldestWeight - overflow;
                totalWeight -= overflow;
            }
        }
    }

    /**
     * Returns the weighted median of the current window contents — the smallest sample value
     * such that the cumulative weight reaches at least 50% of {@link #totalWeight}. Sorts
     * samples by value first if they are not already so, and walks them in ascending order
     * accumulating weights.
     *
     * @return the weighted median, or {@link Float#NaN} when the window is empty
     */
    public final float median() {
        if (sortMode != 0) {
            Collections.sort(samples, byValue);
            sortMode = 0;
        }
        // Half the total as a float so an odd total compares exactly; e.g. total 5 gives 2.5,
        // reached by the sample whose running weight first hits 3.
        float targetWeight = 0.5F * totalWeight;
        int cumulative = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample sample = samples.get(i);
            cumulative += sample.weight;
            if (cumulative >= targetWeight) {
                return sample.value;
            }
        }
        // Reached only when the window is empty or the weights never reach half the total, such as
        // when negative weights were added.
        return samples.isEmpty() ? Float.NaN : ((Sample) ConfigInitializer.getFromEnd(samples, 1)).value;
    }

    public static final class Sample {
        public float value;
        public int weight;
        // Insertion order, assigned anew each time the sample is added.
        public int sequence;
    }
}
