/*
 * An abstract timeline that presents a sequence of child timelines as one. It maps global window
 * and period indexes to a child plus a local index through cumulative offset arrays, and pairs
 * child uids with local uids to build composite Pair uids. Every method casts this to
 * SupportLinkAction to reach timelines, windowOffsets, periodOffsets, uids and indexByUid, so any
 * subclass must be or extend SupportLinkAction. Moving between children follows the PlaybackOrder
 * when shuffled and natural order otherwise, and empty children are skipped.
 */
package app.callbacks;

import android.util.Pair;

import androidx.media3.common.Timeline;
import app.source.PlaybackOrder;
import app.util.SearchUtils;

/** Timeline that concatenates child timelines and walks them in a playback order. */
public abstract class WrappingTimeline extends Timeline {

    public static final int defaultIndex = 0;

    /**
     * This holds the number of children, taken from the order's length, not the total number of
     * windows; getNextWindowIndex and getPreviousWindowIndex use it as the bound for unshuffled
     * stepping.
     */
    public final int windowCount;

    public final PlaybackOrder shuffleOrder;

    public WrappingTimeline(PlaybackOrder shuffleOrder) {
        super();
        this.shuffleOrder = shuffleOrder;
        this.windowCount = shuffleOrder.getLength();
    }

    @Override
    public final int firstWindowIndex(boolean shuffled) {
        // With no children there is no first window, so -1 is returned before the order is
        // consulted.
        if (this.windowCount == 0) {
            return -1;
        }
        // Unshuffled navigation starts from child 0 and shuffled navigation from the order's first
        // child. The child's first window plus its offset gives the global index; for example, if
        // the order's first child is 1 with windowOffsets[1] = 3, the result is 3 + 0 = 3.
        int childIndex = 0;
        if (shuffled) {
            PlaybackOrder order = this.shuffleOrder;
            childIndex = order.firstIndex();
        }
        while (true) {
            SupportLinkAction timeline = (SupportLinkAction) this;
            if (!timeline.timelines[childIndex].isEmpty()) {
                return timeline.timelines[childIndex].firstWindowIndex(shuffled) +
                        timeline.windowOffsets[childIndex];
            } else {
                childIndex = getNextWindowIndex(childIndex, shuffled);
                if (childIndex == -1) {
                    return -1;
                }
            }
        }
    }

    @Override
    public final int periodIndexOf(Object uid) {
        // A uid that is not a Pair cannot have been built by this timeline, so -1 is returned.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        SupportLinkAction timeline = (SupportLinkAction) this;
        Integer storedIndex = (Integer) timeline.indexByUid.get(childUid);
        // An unknown child uid maps to -1 through this null check instead of failing on unboxing.
        if (storedIndex == null) {
            storedIndex = -1;
        }
        int childIndex = storedIndex;
        if (childIndex == -1) {
            return -1;
        }
        int periodIndex = timeline.timelines[childIndex].periodIndexOf(periodUid);
        if (periodIndex == -1) {
            return -1;
        }
        // For example, a child with periodOffsets = 5 whose own index for periodUid is 1 gives a
        // global index of 6.
        int periodOffset = timeline.periodOffsets[childIndex];
        return periodOffset + periodIndex;
    }

    @Override
    public final int lastWindowIndex(boolean shuffled) {
        // At first this holds the child count, used only for the empty check. Unshuffled
        // navigation then starts at count - 1, and shuffled navigation at the order's last child.
        int childIndex = this.windowCount;
        if (childIndex == 0) {
            return -1;
        }
        if (shuffled) {
            PlaybackOrder order = this.shuffleOrder;
            childIndex = order.lastIndex();
        } else {
            childIndex--;
        }
        while (true) {
            SupportLinkAction timeline = (SupportLinkAction) this;
            if (!timeline.timelines[childIndex].isEmpty()) {
                return timeline.timelines[childIndex].lastWindowIndex(shuffled) +
                        timeline.windowOffsets[childIndex];
            } else {
                // Empty children are skipped backwards; -1 means no earlier child has a window.
                childIndex = getPreviousWindowIndex(childIndex, shuffled);
                if (childIndex == -1) {
                    return -1;
                }
            }
        }
    }

    @Override
    public final int followingWindowIndex(int windowIndex, int mode, boolean shuffled) {
        SupportLinkAction timeline = (SupportLinkAction) this;
        // The child is looked up in windowOffsets using windowIndex + 1, and the child sees
        // windowIndex minus that child's offset as its local index.
        int childIndex = SearchUtils.floorIndex(timeline.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = timeline.windowOffsets[childIndex];
        // Mode 2 is passed to the child as 0 so the child does not wrap on its own; wrapping is
        // handled below once every later child is exhausted. Other modes pass through unchanged.
        int nextInChild = timeline.timelines[childIndex].followingWindowIndex(windowIndex - windowOffset,
                mode != 2 ? mode : 0, shuffled);
        // A hit inside the same child only needs the child's offset added back.
        if (nextInChild != -1) {
            return windowOffset + nextInChild;
        }
        int nextChild = getNextWindowIndex(childIndex, shuffled);
        // Empty following children are skipped. For example, with windowOffsets {0,2,2,5},
        // unshuffled windowIndex 1 ends child 0 and child 1 is empty, so child 2's offset 2 plus
        // its first window 0 gives 2.
        while (nextChild != -1 && timeline.timelines[nextChild].isEmpty()) {
            nextChild = getNextWindowIndex(nextChild, shuffled);
        }
        if (nextChild != -1) {
            return timeline.windowOffsets[nextChild] +
                    timeline.timelines[nextChild].firstWindowIndex(shuffled);
        } else if (mode == 2) {
            // Only mode 2 wraps to the first window of the whole timeline; other modes return -1
            // at the end.
            return firstWindowIndex(shuffled);
        } else {
            return -1;
        }
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        SupportLinkAction timeline = (SupportLinkAction) this;
        // The child comes from periodOffsets, but windowIndex is shifted by that child's window
        // offset, because the child reports windows in its own numbering.
        int childIndex = SearchUtils.floorIndex(timeline.periodOffsets, periodIndex + 1, false, false);
        int windowOffset = timeline.windowOffsets[childIndex];
        int periodOffset = timeline.periodOffsets[childIndex];
        timeline.timelines[childIndex].getPeriod(periodIndex - periodOffset, period, setIds);
        period.windowIndex += windowOffset;
        // When ids are requested, the child's period uid is paired with the child uid so that
        // periodIndexOf and getPeriodByUid can route it back; dest.getClass() throws if the child
        // left the uid null.
        if (setIds) {
            Object childUid = timeline.uids[childIndex];
            Object dest = period.uid;
            dest.getClass();
            period.uid = Pair.create(childUid, dest);
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        // Unlike periodIndexOf, this requires uid to be a Pair whose first element is a known
        // child uid; otherwise the cast or the index -1 array access throws.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        SupportLinkAction timeline = (SupportLinkAction) this;
        Integer storedIndex = (Integer) timeline.indexByUid.get(childUid);
        if (storedIndex == null) {
            storedIndex = -1;
        }
        int childIndex = storedIndex;
        int windowOffset = timeline.windowOffsets[childIndex];
        timeline.timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += windowOffset;
        // The composite uid passed in replaces the child's own period uid.
        period.uid = uid;
        return period;
    }

    /**
     * Unshuffled stepping moves to index + 1 and returns -1 past the last child; for example, with
     * windowCount 3, child 2 gives -1. Shuffled stepping defers to the order's nextIndex.
     */
    public final int getNextWindowIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            PlaybackOrder order = this.shuffleOrder;
            return order.nextIndex(childIndex);
        } else if (childIndex < this.windowCount - 1) {
            return childIndex + 1;
        } else {
            return -1;
        }
    }

    /**
     * Unshuffled stepping from child 0 gives -1, and shuffled stepping defers to the order's
     * previousIndex.
     */
    public final int getPreviousWindowIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            PlaybackOrder order = this.shuffleOrder;
            return order.previousIndex(childIndex);
        } else if (childIndex > 0) {
            return childIndex - 1;
        } else {
            return -1;
        }
    }

    @Override
    public final int precedingWindowIndex(int windowIndex, int mode, boolean shuffled) {
        SupportLinkAction timeline = (SupportLinkAction) this;
        int childIndex = SearchUtils.floorIndex(timeline.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = timeline.windowOffsets[childIndex];
        // As in followingWindowIndex, mode 2 is passed to the child as 0, and wrapping to the last
        // window happens only after every earlier child is exhausted.
        int previousInChild = timeline.timelines[childIndex].precedingWindowIndex(windowIndex - windowOffset,
                mode != 2 ? mode : 0, shuffled);
        if (previousInChild != -1) {
            return windowOffset + previousInChild;
        }
        int previousChild = getPreviousWindowIndex(childIndex, shuffled);
        // Empty earlier children are skipped, and the nearest non-empty one contributes its last
        // window plus its offset.
        while (previousChild != -1 && timeline.timelines[previousChild].isEmpty()) {
            previousChild = getPreviousWindowIndex(previousChild, shuffled);
        }
        if (previousChild != -1) {
            return timeline.windowOffsets[previousChild] +
                    timeline.timelines[previousChild].lastWindowIndex(shuffled);
        } else if (mode == 2) {
            return lastWindowIndex(shuffled);
        } else {
            return -1;
        }
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        SupportLinkAction timeline = (SupportLinkAction) this;
        // The child uid is paired with the child's own uid for the local period, the same form
        // getPeriod writes when ids are requested.
        int childIndex = SearchUtils.floorIndex(timeline.periodOffsets, periodIndex + 1, false, false);
        int periodOffset = timeline.periodOffsets[childIndex];
        return Pair.create(timeline.uids[childIndex], timeline.timelines[childIndex].getUidOfPeriod(periodIndex - periodOffset));
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long positionProjection) {
        SupportLinkAction timeline = (SupportLinkAction) this;
        int childIndex = SearchUtils.floorIndex(timeline.windowOffsets, windowIndex + 1, false, false);
        int windowOffset = timeline.windowOffsets[childIndex];
        int periodOffset = timeline.periodOffsets[childIndex];
        timeline.timelines[childIndex].getWindow(windowIndex - windowOffset, window, positionProjection);
        Object childUid = timeline.uids[childIndex];
        // A child window whose uid is SINGLE_WINDOW_UID is identified by the child uid alone; any
        // other uid is paired with the child uid so windows from different children stay distinct.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            childUid = Pair.create(childUid, window.uid);
        }
        window.uid = childUid;
        // Period indexes are shifted into global numbering; for example, with periodOffsets = 4, a
        // child window spanning periods 0 to 1 spans 4 to 5.
        window.firstPeriodIndex += periodOffset;
        window.lastPeriodIndex += periodOffset;
        return window;
    }
}
