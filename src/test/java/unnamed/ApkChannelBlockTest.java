/*
 * Builds a minimal APK in memory and checks that DensityUtils.readChannelMap reads a channel map
 * from its signing block. zip() makes an archive with one entry. withChannelBlock splices a
 * signing block holding one id-value pair in front of the central directory and patches the end
 * record to point past it. write() puts the bytes in a temporary file for the reader. One test
 * expects the JSON keys back as a map, and the other expects null for a plain zip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The APK channel read from the signing block (id 0x71777777), as the channel reader uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkChannelBlockTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static byte[] withChannelBlock(byte[] zip, String json) {
        ByteBuffer apk = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // This assumes the archive has no comment, so its end-of-central-directory record is the
        // last 22 bytes. The central directory offset is the int at byte 16 of that record.
        int eocd = zip.length - 22;
        int cdOffset = apk.getInt(eocd + 16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // A pair is an 8-byte length, a 4-byte id and the value. For the 33-byte JSON in the test
        // that makes 45 bytes.
        int pairsSize = 8 + 4 + value.length;
        // The size counts the pairs, the repeated size (8) and the 16 closing bytes, but not the
        // leading size field, hence the extra 8 in the allocation: 45 + 24 = 69, and the buffer is
        // 77 bytes.
        long blockSize = pairsSize + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
        // The pair length (4 + value) covers the id and the value but not the length field itself.
        // The block size is written again before the two closing longs.
        block.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(blockSize).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);
        ByteBuffer result = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block goes between the entries and the central directory, which is where a signing
        // block sits.
        result.put(zip, 0, cdOffset).put(block.array()).put(zip, cdOffset, zip.length - cdOffset);
        // Everything after the insert has moved by the block's capacity. So the offset field, now
        // at eocd + capacity + 16, is rewritten to cdOffset + capacity (for example, offset + 77).
        result.putInt(eocd + block.capacity() + 16, cdOffset + block.capacity());
        return result.array();
    }

    private File write(byte[] bytes) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void channelJsonInTheSigningBlockIsRead() throws Exception {
        Map<String, String> map = DensityUtils.readChannelMap(
                write(withChannelBlock(zip(), "{\"channel\":\"huawei\",\"agent\":\"x1\"}")));
        assertEquals("huawei", map.get("channel"));
        assertEquals("x1", map.get("agent"));
    }

    @Test
    public void apkWithoutSigningBlockHasNoChannel() throws Exception {
        // A plain zip has no block before its central directory, so the reader gives null, not an
        // empty map.
        assertNull(DensityUtils.readChannelMap(write(zip())));
    }
}
