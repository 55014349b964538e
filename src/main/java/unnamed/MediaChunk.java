/*
 * Immutable holder for one block of image data with its width, height, row stride, format code,
 * flags and byte payload.
 */
package unnamed;

final class MediaChunk {
    public final int width;
    public final int height;
    public final int stride;
    public final int format;
    public final int flags;
    public final byte[] payload;

    public MediaChunk(int width, int height, int stride, int pixelSize, int format, int flags, byte[] payload) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.format = format;
        this.flags = flags;
        this.payload = payload;
    }
}
