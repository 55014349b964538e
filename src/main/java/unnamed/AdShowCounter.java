/*
 * Keeps a running counter in an MMKV store and hands it out as a bidding token. The constructor
 * reads a starting value from the store. bidWith increments the counter for loaders whose position
 * type is 4 or 6, passes the new value as a string to the callback, and then writes the value
 * back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements BiddingAdapter {
    /**
     * The write lock makes increment, callback and save a single step, so two concurrent calls
     * cannot hand out the same number.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    private static final String keyShowCount = StringDecoder.decode("");
    private int showCount;
    private static final String keyStoredCount;

    static {
        StringDecoder.decode("");
        keyStoredCount = StringDecoder.decode("");
    }

    public AdShowCounter() {
        storage = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        showCount = storage.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void fetchBiddingToken(BiddingAdapter.BiddingTokenCallback callback) {

    }

    @Override
    public void bidWith(AdLoader loader, BiddingAdapter.BiddingTokenCallback callback) {
        if (loader != null) {
            int posType = loader.getPositionType();
            if (posType == 6 || posType == 4) {
                lock.writeLock().lock();
                try {
                    showCount++;
                    loader.getPositionId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String token = String.valueOf(showCount);
                    // The callback runs under the write lock, before the save. If it throws, the
                    // save is skipped, but finally still releases the lock.
                    callback.onTokenReceived(token);
                    storage.encode(keyStoredCount, showCount);
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * Always reports platform code 5.
     */
    @Override
    public int getAdPlatform() {
        return 5;
    }
}
