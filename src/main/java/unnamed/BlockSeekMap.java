/*
 * Maps playback time to byte offsets for a stream of equal-sized blocks that begin at a fixed data
 * offset, each lasting bitrate/stride seconds. The constructor fixes the block count and duration
 * once. getSeekPoints turns a time into a block start, and adds the next block when that start
 * lies before the requested time.
 */
package unnamed;

final class BlockSeekMap implements com.google.android.exoplayer2.extractor.SeekMap {
    private final AudioBlockHeader header;
    private final int bitrate;
    private final long dataStart;
    private final long frameCount;
    private final long durationUs;

    public BlockSeekMap(AudioBlockHeader aacHeader, int bitrate, long inputLength, long dataLimit) {
        this.header = aacHeader;
        this.bitrate = bitrate;
        this.dataStart = inputLength;
        // Integer division drops a trailing partial block: a range of 100 to 1105 with format 10
        // gives 100 blocks.
        this.frameCount = (dataLimit - inputLength) / aacHeader.format;
        this.durationUs = getTimeUs(this.frameCount);
    }

    private long getTimeUs(long frameCount) {
        return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(frameCount * this.bitrate, 1000000L, this.header.stride);
    }



    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Takes the floor of stride*timeUs/(bitrate*1e6) and clamps it to the last block; with
        // stride 44100, bitrate 1024 and timeUs 1,000,000 this gives block 43.
        long frameIndex = com.google.android.exoplayer2.util.Util.constrainValue(header.stride * timeUs / (bitrate * 1000000L), 0L, frameCount - 1L);
        long position = frameIndex * header.format + dataStart;
        long time = getTimeUs(frameIndex);
        com.google.android.exoplayer2.extractor.SeekPoint seekPoint = new com.google.android.exoplayer2.extractor.SeekPoint(time, position);
        // In that example block 43 starts at 998,458 us, which is before the request, so block 44
        // is returned as the second point.
        if (time >= timeUs || frameIndex == frameCount - 1) {
            return new com.google.android.exoplayer2.extractor.SeekMap.SeekPoints(seekPoint);
        }
        long frameIndex2 = frameIndex + 1;
        long position2 = dataStart + frameIndex2 * header.format;
        long time2 = getTimeUs(frameIndex2);
        com.google.android.exoplayer2.extractor.SeekPoint seekPoint2 = new com.google.android.exoplayer2.extractor.SeekPoint(time2, position2);
        return new com.google.android.exoplayer2.extractor.SeekMap.SeekPoints(seekPoint, seekPoint2);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
