/*
 * Base for subtitle decoders that hold input until playback reaches it. Callers take one input
 * buffer at a time from a pool of ten, fill it and queue it; queued buffers wait in a priority
 * queue ordered by time and then queueing sequence. dequeueOutputBuffer decodes due buffers
 * through the subclass's decode, hasSubtitleData and createSubtitle, filling one of two pooled
 * output buffers that return to the pool when the caller releases them. setPositionUs sets the
 * time that decides which buffers are due, and flush discards all pending input.
 */
package subtitle.decode;

import androidx.media3.extractor.text.SubtitleDecoderException;

import androidx.media3.decoder.DecoderOutputBuffer;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class AbstractSubtitleDecoder implements SubtitleDecoder {
    private final ArrayDeque<SequencedBuffer> availableInputBuffers;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * The one buffer handed out by dequeueInputBuffer and not yet queued; null when none is out.
     */
    private SequencedBuffer currentInputBuffer;
    /**
     * Stamped on each queued buffer to break ties between equal times; reset to 0 by flush.
     */
    private long nextSequence;
    private long playbackTimeUs;
    private final PriorityQueue<SequencedBuffer> queuedInputBuffers;

    public AbstractSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        // Fixed pools: once ten input buffers are out or queued, or two outputs are held by the
        // caller, the matching dequeue returns null.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new SequencedBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int i2 = 0; i2 < 2; i2++) {
            // Releasing an output buffer calls back into releaseOutputBuffer, which clears it and
            // returns it to this pool.
            this.availableOutputBuffers.add(new OutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue();
    }

    private void releaseBuffer(SequencedBuffer inputBuffer) {
        // Cleared before pooling so a reused buffer carries no stale data or flags.
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.playbackTimeUs = positionUs;
    }

    protected abstract Subtitle createSubtitle();

    @Override
    public void flush() {
        // Output buffers held by the caller are not reclaimed here; they come back only through
        // their own release.
        this.nextSequence = 0L;
        this.playbackTimeUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            releaseBuffer(Util.castNonNull(this.queuedInputBuffers.poll()));
        }
        SequencedBuffer sequencedBuffer = this.currentInputBuffer;
        if (sequencedBuffer != null) {
            releaseBuffer(sequencedBuffer);
            this.currentInputBuffer = null;
        }
    }

    protected abstract void decode(SubtitleInputBuffer inputBuffer);

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input buffer may be out at a time; a second dequeue before queueing fails this
        // check.
        Assertions.checkState(this.currentInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        SequencedBuffer inputBuffer = this.availableInputBuffers.pollFirst();
        this.currentInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked first so a due input buffer is never consumed when no output buffer could take
        // its result.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only input buffers whose time has been reached by the playback position are decoded.
        while (!this.queuedInputBuffers.isEmpty() && Util.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.playbackTimeUs) {
            SequencedBuffer inputBuffer = Util.castNonNull(this.queuedInputBuffers.poll());
            // The end-of-stream buffer sorts last, so it is reached only after every earlier due
            // buffer; it yields a flagged output without being decoded.
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                outputBuffer.addFlag(4);
                releaseBuffer(inputBuffer);
                return outputBuffer;
            }
            // decode leaves its result in subclass state; if hasSubtitleData reports nothing, the
            // buffer is released and the loop tries the next due one.
            decode(inputBuffer);
            if (hasSubtitleData()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseBuffer(inputBuffer);
                return outputBuffer;
            }
            releaseBuffer(inputBuffer);
        }
        // Nothing is due yet, or every due buffer produced no data.
        return null;
    }

    /**
     * Takes from the same pool dequeueOutputBuffer draws on.
     */
    protected final SubtitleOutputBuffer takeAvailableOutputBuffer() {
        return this.availableOutputBuffers.pollFirst();
    }

    protected final long getPlaybackTimeUs() {
        return this.playbackTimeUs;
    }

    protected abstract boolean hasSubtitleData();

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        Assertions.checkArgument(inputBuffer == this.currentInputBuffer);
        SequencedBuffer sequencedBuffer = (SequencedBuffer) inputBuffer;
        // Decode-only buffers go straight back to the pool and are never decoded.
        if (sequencedBuffer.isDecodeOnly()) {
            releaseBuffer(sequencedBuffer);
        } else {
            // Example: after flush the first queued buffer gets sequence 0 and the next 1, so two
            // buffers at the same time leave in queueing order.
            long j = this.nextSequence;
            this.nextSequence = 1 + j;
            sequencedBuffer.sequence = j;
            this.queuedInputBuffers.add(sequencedBuffer);
        }
        this.currentInputBuffer = null;
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.availableOutputBuffers.add(outputBuffer);
    }

    /**
     * Does nothing; pooled and queued buffers are left as they are.
     */
    @Override
    public void release() {
    }

    private static final class SequencedBuffer extends SubtitleInputBuffer implements Comparable<SequencedBuffer> {
        private long sequence;

        private SequencedBuffer() {
        }

        // End-of-stream buffers sort last; others by time, then by queueing order.
        @Override
        public int compareTo(SequencedBuffer sequencedBuffer) {
            if (isEndOfStream() != sequencedBuffer.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            // Example: both times 1000 with sequences 3 and 5 give j = -2, so the sequence-3
            // buffer sorts first; 0 is returned only for equal time and sequence.
            long j = this.timeUs - sequencedBuffer.timeUs;
            if (j == 0) {
                j = this.sequence - sequencedBuffer.sequence;
                if (j == 0) {
                    return 0;
                }
            }
            return j > 0 ? 1 : -1;
        }
    }

    private static final class OutputBuffer extends SubtitleOutputBuffer {
        /**
         * Receives the buffer on release, which in this decoder is releaseOutputBuffer.
         */
        private DecoderOutputBuffer.Owner<OutputBuffer> releaser;

        public OutputBuffer(DecoderOutputBuffer.Owner<OutputBuffer> releaser) {
            this.releaser = releaser;
        }

        @Override
        public final void release() {
            this.releaser.releaseOutputBuffer(this);
        }
    }
}
