/*
 * Picks one of three Ogg-style stream readers by peeking at the first packet, then hands all
 * reading to that reader. sniffBitstreamType reads page metadata, peeks up to eight body bytes and
 * tries FLAC, Vorbis and Opus in that order, storing the matching reader in a field. read sniffs
 * lazily if sniff was never called, then creates one track and initialises the reader once before
 * each read is passed through. seek is forwarded only after a reader exists.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class BitstreamSniffingExtractor implements Extractor {
    static {
        ExtractorFactory factory = ExtractorFactory.INSTANCE;
    }

    /**
     * Set after the single track has been created and the reader initialised, so that setup runs
     * only on the first read.
     */
    private boolean started;
    private ExtractorOutput output;
    private StreamReader reader;

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    private boolean sniffBitstreamType(ExtractorInput input) throws IOException {
        SampleMetadata sampleMetadata = new SampleMetadata();
        // Only pages whose type has bit 2 set qualify; a failed or non-matching header gives false
        // with no reader set.
        if (sampleMetadata.populate(input, true) && (sampleMetadata.type & 2) == 2) {
            // Peeks at most eight bytes, fewer when the page body is shorter, so short bodies
            // cannot overrun the page.
            int min = Math.min(sampleMetadata.bodySize, 8);
            ParsableByteArray scratch = new ParsableByteArray(min);
            input.peekFully(scratch.getData(), 0, min);
            scratch.setPosition(0);
            // A FLAC match needs at least five bytes: one marker byte followed by a four-byte
            // signature.
            if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563) {
                this.reader = new FlacReader();
            } else {
                scratch.setPosition(0);
                boolean headerMatched = false;
                try {
                    // Each check rewinds the scratch buffer first, because the earlier check moved
                    // its read position.
                    headerMatched = VorbisUtil.verifyVorbisHeaderCapturePattern(1, scratch, true);
                } catch (ParserException e) {
                    // a malformed header just means this reader does not apply
                }
                if (headerMatched) {
                    this.reader = new VorbisReader();
                } else {
                    scratch.setPosition(0);
                    // Opus is the last candidate; if it fails too, no reader is stored and the
                    // stream is rejected.
                    if (!OpusReader.verifyBitstreamType(scratch)) {
                        return false;
                    }
                    this.reader = new OpusReader();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Malformed data while sniffing counts as "not this format" instead of an error.
        try {
            return sniffBitstreamType(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        StreamReader streamReader = this.reader;
        if (streamReader != null) {
            streamReader.seek(position, timeUs);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        CheckUtils.requireNotNull(this.output);
        if (this.reader == null) {
            // Resetting the peek position after a lazy sniff makes the chosen reader start from
            // the bytes that were only peeked.
            if (sniffBitstreamType(input)) {
                input.resetPeekPosition();
            } else {
                throw new ParserException("Failed to determine bitstream type");
            }
        }
        if (!this.started) {
            // Track id 0 with type 1; tracks are closed right away because these streams carry a
            // single track.
            TrackOutput trackOutput = this.output.track(0, 1);
            this.output.endTracks();
            this.reader.init(this.output, trackOutput);
            this.started = true;
        }
        return this.reader.read(input, positionHolder);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public void release() {
    }
}
