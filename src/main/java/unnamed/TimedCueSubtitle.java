/*
 * Subtitle with one cue per event time, where the cue at index i is active from timesUs[i] until
 * the next time. timesUs must be sorted ascending and match cues in length. For example, with
 * times {0, 1000, 2000} and a query of 1500, the floor search gives index 1, so the second cue is
 * returned.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

final class TimedCueSubtitle implements Subtitle {
    private final Cue[] cues;
    private final long[] timesUs;

    public TimedCueSubtitle(Cue[] cueArr, long[] jArr) {
        this.cues = cueArr;
        this.timesUs = jArr;
    }

    @Override
    public List<Cue> getCues(long j) {
        // Finds the last time at or before j; a time before the first entry gives -1 and so no
        // cues.
        int index = Util.binarySearchFloor(this.timesUs, j, true, false);
        if (index != -1) {
            Cue[] cueArr = this.cues;
            // An empty cue marks a gap in which nothing is shown.
            if (cueArr[index] != Cue.EMPTY) {
                return Collections.singletonList(cueArr[index]);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int i) {
        boolean z = true;
        // The index must lie in [0, length); a value outside that range fails the check.
        CheckUtils.checkArgument(i >= 0);
        if (i >= this.timesUs.length) {
            z = false;
        }
        CheckUtils.checkArgument(z);
        return this.timesUs[i];
    }

    @Override
    public int getEventTimeCount() {
        return this.timesUs.length;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // Finds the first time strictly after j; with times {0, 1000, 2000}, j = 1000 gives 2, and
        // j = 2000 runs past the end, so -1 is returned.
        int index = Util.binarySearchCeil(this.timesUs, j, false, false);
        if (index < this.timesUs.length) {
            return index;
        }
        return -1;
    }
}
