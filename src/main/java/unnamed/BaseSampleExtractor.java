/*
 * Reads a packet-based stream through a state machine. State 0 reads header packets, 1 passes the
 * saved start position to input.O000Oo, 2 emits samples and 3 marks the end of input. Subclasses
 * parse headers through readFrameHeader and give each packet's duration; this class picks a
 * StreamSeeker, sends the format and seek map once each, and writes each packet with a timestamp
 * in microseconds to the TrackOutput. init must run before read, which checks trackOutput, and
 * seek changes the state that later read calls resume in.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import unnamed.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

abstract class BaseSampleExtractor {
    /**
     * 0 reading headers, 1 after a partial reset, 2 reading samples, 3 ended; any other value
     * makes read throw IllegalStateException.
     */
    private int state;
    private TrackOutput trackOutput;
    private ExtractorOutput extractorOutput;

    /**
     * Units per second, taken from the header Format; toMicros divides by it, so it must be set
     * before samples are timed.
     */
    private int timescale;

    private StreamSeeker seeker;
    private final PacketReader frameReader = new PacketReader();
    private SampleHolder sampleHolder = new SampleHolder();
    private boolean formatSent;
    private long startPosition;

    /**
     * Running position in timescale units; each packet's duration is added to it after the packet
     * is handled.
     */
    private long currentGranule;
    /**
     * Set while headers are read; a value above zero lets state 2 use the packet already loaded
     * instead of reading a new one.
     */
    private long pendingPacketLength;
    private boolean seekMapSent;
    /**
     * Seek target in timescale units; -1 means no target, so any packet with a non-negative
     * duration passes the check once the granule is 0 or more.
     */
    private long seekTargetUs;

    static class SampleHolder {
        Format format;

        StreamSeeker seekMap;

        SampleHolder() {
        }
    }

    /**
     * Used when the header parser gave no seeker and input.ooOoo() returns -1. getPosition always
     * returns -1, so state 2 never asks the caller to reposition, and seek does nothing.
     */
    private static final class UnseekableSeekMap implements StreamSeeker {
        private UnseekableSeekMap() {
        }

        @Override
        public SeekMap getSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L, 0L);
        }

        @Override
        public long getPosition(ExtractorInput input) {
            return -1L;
        }

        @Override
        public void seek(long position) {
        }
    }

    public BaseSampleExtractor() {
    }

    // Returns false once the headers have been read and #3.format is set.
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    protected abstract boolean readFrameHeader(ParsableByteArray packet, long position, SampleHolder sampleHolder) throws IOException;

    protected abstract long getFrameDurationUs(ParsableByteArray packet);

    /**
     * A full reset clears the holder and start position and returns to header reading. A partial
     * reset goes to state 1 to resume from startPosition. Both clear the seek target and the
     * granule.
     */
    protected void reset(boolean resetAll) {
        if (resetAll) {
            this.sampleHolder = new SampleHolder();
            this.startPosition = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.seekTargetUs = -1;
        this.currentGranule = 0;
    }

    protected void setCurrentPosition(long granule) {
        this.currentGranule = granule;
    }

    /**
     * Multiplies before dividing. Example: at timescale 48000, 96000 units give
     * 1000000*96000/48000 = 2000000 µs.
     */
    protected long toMicros(long value) {
        return (1000000 * value) / this.timescale;
    }

    /**
     * Example: 500000 µs at timescale 48000 gives 500000*48000/1000000 = 24000 units.
     */
    protected long toUnits(long timeUs) {
        return (timeUs * this.timescale) / 1000000;
    }

    void init(ExtractorOutput extractorOutput, TrackOutput trackOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        reset(true);
    }

    final void seek(long position, long timeUs) {
        this.frameReader.reset();
        // Position 0 resets fully if the seek map was never sent, otherwise partially. A nonzero
        // position after the headers converts timeUs to units for the seeker and enters state 2;
        // in state 0 only the frame reader is reset.
        if (position == 0) {
            reset(!this.seekMapSent);
        } else if (this.state != 0) {
            this.seekTargetUs = (this.timescale * timeUs) / 1000000;
            int i = com.google.android.exoplayer2.util.o0O000Oo.o000O0;
            this.seeker.seek(this.seekTargetUs);
            this.state = 2;
        }
    }

    final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        NullChecks.checkStateNotNull(this.trackOutput);
        int i = com.google.android.exoplayer2.util.o0O000Oo.o000O0;
        switch (this.state) {
            case 0:
                boolean headersRead = false;
                while (true) {
                    if (!this.frameReader.readPacket(input)) {
                        this.state = 3;
                        break;
                    } else {
                        this.pendingPacketLength = input.o000O0() - this.startPosition;
                        // True means more header packets follow. startPosition then moves to
                        // input.o000O0(), the value state 1 later passes to input.O000Oo.
                        if (readFrameHeader(this.frameReader.getPayload(), this.startPosition, this.sampleHolder)) {
                            this.startPosition = input.o000O0();
                        } else {
                            headersRead = true;
                            break;
                        }
                    }
                }
                // If input ran out before the headers finished, state is already 3 and -1 is
                // returned.
                if (headersRead) {
                    Format format = this.sampleHolder.format;
                    this.timescale = format.ooOOO0oO;
                    if (!this.formatSent) {
                        this.trackOutput.format(format);
                        this.formatSent = true;
                    }
                    StreamSeeker seekMap = this.sampleHolder.seekMap;
                    // A seeker from the header parser comes first. Otherwise the stream is
                    // unseekable when input.ooOoo() is -1. Failing both, a DefaultStreamSeeker is
                    // built from the start position, ooOoo(), the last page's header plus body
                    // size, its granule position and flag bit 4.
                    if (seekMap != null) {
                        this.seeker = seekMap;
                    } else if (input.ooOoo() == -1) {
                        this.seeker = new UnseekableSeekMap();
                    } else {
                        PageHeader pageHeader = this.frameReader.getPageHeader();
                        this.seeker = new DefaultStreamSeeker(this, this.startPosition, input.ooOoo(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, (pageHeader.flags & 4) != 0);
                    }
                    this.state = 2;
                    // Returns 0 so the caller calls read again, now in state 2.
                    this.frameReader.trimPayload();
                    return 0;
                }
                return -1;
            case 1:
                input.O000Oo((int) this.startPosition);
                this.state = 2;
                return 0;
            case 2:
                // A position of 0 or more asks the caller to reposition and returns 1. Values
                // below -1 encode a granule as -(2+position), for example -7 gives 5, and -1 means
                // keep reading here.
                long position = this.seeker.getPosition(input);
                if (position >= 0) {
                    positionHolder.position = position;
                    return 1;
                }
                if (position < -1) {
                    setCurrentPosition(-(2 + position));
                }
                // The seek map is sent only on the first pass through state 2.
                if (!this.seekMapSent) {
                    SeekMap seekMap2 = this.seeker.getSeekMap();
                    NullChecks.checkStateNotNull(seekMap2);
                    this.extractorOutput.seekMap(seekMap2);
                    this.seekMapSent = true;
                }
                if (this.pendingPacketLength > 0 || this.frameReader.readPacket(input)) {
                    this.pendingPacketLength = 0;
                    ParsableByteArray packet = this.frameReader.getPayload();
                    long frameDurationUs = getFrameDurationUs(packet);
                    if (frameDurationUs >= 0) {
                        long granule = this.currentGranule;
                        // Packets ending before the target are skipped but still advance the
                        // granule. Example: target 1000, granule 900, duration 50 gives 950, which
                        // is skipped; the next packet gives 1000 and is written. The target is
                        // then cleared, so later packets are all written.
                        if (granule + frameDurationUs >= this.seekTargetUs) {
                            long timestamp = toMicros(granule);
                            this.trackOutput.sampleData(packet, packet.oO00O000());
                            // Each sample is written with flags 1 and no encryption data; its
                            // timestamp comes from the granule at the packet's start.
                            this.trackOutput.sampleMetadata(timestamp, 1, packet.oO00O000(), 0, null);
                            this.seekTargetUs = -1L;
                        }
                    }
                    this.currentGranule += frameDurationUs;
                    return 0;
                }
                // No packet left to read, so the stream is marked ended.
                this.state = 3;
                return -1;
            case 3:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }
}
