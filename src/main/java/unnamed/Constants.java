/*
 * Holds a sync interval constant and builds integer ids for download tasks from a URL and a save
 * path.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 下载任务常量与任务 id
 */
public class Constants {

    /** 缓存同步的最小间隔（毫秒） */
    public static final int value = 2000;

    /**
     * 由下载地址与保存路径生成任务 id（MD5 的哈希值）
     */
    public static int generateId(String url, String path) {
        // The separator keeps inputs apart that would otherwise join to the same text. For
        // example, url ab with path c and url a with path bc give different keys.
        String key = url + '|' + path;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // Converts the MD5 digest to hex, which drops leading zeros, then folds it to an int
            // with String.hashCode; two different inputs can still end up with the same id.
            return new BigInteger(1, digest).toString(16).hashCode();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the key's own hashCode is used instead, so those ids differ
            // from ids made with the digest.
            return key.hashCode();
        }
    }
}
