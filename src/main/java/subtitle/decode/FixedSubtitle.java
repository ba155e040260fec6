/*
 * Holds one fixed list of cues, active from time 0 onward, with a single event at 0; earlier times
 * get no cues.
 */
package subtitle.decode;

import androidx.media3.common.text.Cue;

import androidx.media3.extractor.text.Subtitle;

import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.List;

final class FixedSubtitle implements Subtitle {
    private final List<Cue> cues;

    public FixedSubtitle(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before 0 the next event is index 0; from 0 on there is none, shown by -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }
}
