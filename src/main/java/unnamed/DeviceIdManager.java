/*
 * Keeps one device ID from the anti-fraud SDK and caches it in MMKV storage. The constructor loads
 * the cached value, and init configures and starts the SDK. init also registers a callback that
 * replaces and saves the ID whenever a new, valid and different value arrives. getDeviceId always
 * returns the current value at once. If no valid ID has been fetched yet and init finished at
 * least 2 seconds earlier, it also queues fetchDeviceId on a background thread; the fetching flag
 * stops it from queueing another fetch while one is pending.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.HashSet;

public class DeviceIdManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DeviceIdManager instance;
    
    // 从StringDecoder入口解密字符串
    private static final String organization = com.solvotor.shortvideo.StringDecoder.decode("");        // 组织ID
    private static final String publicKey = com.solvotor.shortvideo.StringDecoder.decode("");  // 公钥
    private static final String deviceIdKey = com.solvotor.shortvideo.StringDecoder.decode("");           // MMKV key
    
    /**
     * Written by the SDK callback thread and by the background fetch, and read by callers of
     * getDeviceId, so it is volatile.
     */
    private volatile String deviceId = "";
    private long initTime;
    /**
     * Stays false until init completes, so getDeviceId never queues a fetch before the SDK has
     * been created.
     */
    private boolean initialized = false;
    private volatile boolean fetching = false;
    /**
     * Set only in fetchDeviceId, and only once a fetch returns a valid value; after that
     * getDeviceId stops queueing fetches.
     */
    private volatile boolean hasValidDeviceId = false; // 是否已获取到有效的deviceId

    public DeviceIdManager() {
        // 从本地读取缓存的deviceId
        deviceId = MMKVUtils.mmkvWithID(com.solvotor.shortvideo.StringDecoder.decode("")).getString(
                com.solvotor.shortvideo.StringDecoder.decode(""), "");
    }

    // 检查deviceId是否有效（不为空且不以指定前缀开头）
    private boolean isValidDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // Non-empty values are rejected when they start with the given prefix.
        return !deviceId.startsWith(com.solvotor.shortvideo.StringDecoder.decode(""));
    }

    public static DeviceIdManager getInstance() {
        // Reads the volatile field into a local once, so the fast path needs no lock.
        DeviceIdManager deviceIdManager = instance;
        if (deviceIdManager == null) {
            synchronized (DeviceIdManager.class) {
                deviceIdManager = instance;
                if (deviceIdManager == null) {
                    deviceIdManager = new DeviceIdManager();
                    instance = deviceIdManager;
                }
            }
        }
        return deviceIdManager;
    }

    /**
     * 兜底策略：后台调用SmAntiFraud.getDeviceId()获取最新数据并持久化
     * 仅在新值有效且与当前值不同时更新
     */
    public void fetchDeviceId() {
        // 后台调用SmAntiFraud.getDeviceId()获取最新的deviceId
        String latestDeviceId = SmAntiFraud.getDeviceId();
        
        // A valid value sets hasValidDeviceId even when it equals the current ID, which ends
        // further fallback fetches.
        boolean isValidNew = isValidDeviceId(latestDeviceId);
        
        if (isValidNew) {
            // 获取到有效的新deviceId
            hasValidDeviceId = true;
        }

        // 仅当新值有效且与当前值不同时执行更新
        if (isValidNew && !latestDeviceId.equals(deviceId)) {
            this.deviceId = latestDeviceId;
            // 持久化到本地
            MMKVUtils.mmkvWithID(
                    com.solvotor.shortvideo.StringDecoder.decode("")).putString(
                    deviceIdKey, latestDeviceId);
        }
        
        // Clearing the flag lets a later getDeviceId queue another attempt while no valid ID has
        // been seen.
        fetching = false;
    }

    /**
     * 返回当前deviceId；如果当前未获取到有效值，则在后台触发兜底获取
     */
    public String getDeviceId() {
        // 如果未获取到有效deviceId，且类已初始化超过2秒，则后台异步调用兜底方法
        if (initialized && !hasValidDeviceId 
                && !fetching 
                && (SystemClock.elapsedRealtime() - initTime) >= 2000) {
            // Example: init ends at elapsedRealtime 10000 ms. A call at 11500 gives 1500, which is
            // under 2000, so nothing is queued. A call at 12000 queues a fetch. The flag is set
            // before submitting, so a concurrent caller that sees it skips queueing.
            fetching = true;
            CommonCachedExecutors.runInThread(this::fetchDeviceId);
        }
        
        // Does not wait for the fetch. The result may be empty or the cached value, and a newer ID
        // only shows up on later calls.
        return deviceId;
    }

    /**
     * 根据appId决定是否需要初始化SmAntiFraud SDK和获取deviceId
     * 
     * @param context 上下文
     * @param appId 应用ID
     */
    public void init(Context context, String appId) {
        // With no appId the SDK is never created and initialized stays false, so only the cached
        // ID is ever returned.
        if (TextUtils.isEmpty(appId)) {
            // appId为空，不初始化
            return;
        }
        
        // 创建SmAntiFraud SDK配置选项
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);
        
        // 设置不收集的字段
        HashSet<String> notCollect = new HashSet<>();
        notCollect.add(com.solvotor.shortvideo.StringDecoder.decode(""));
        notCollect.add(com.solvotor.shortvideo.StringDecoder.decode(""));
        option.setNotCollect(notCollect);
        
        // 初始化SmAntiFraud反欺诈SDK
        SmAntiFraud.create(context, option);
        
        // 注册回调，监听推送过来的新的deviceId（仅当新值有效且与当前不同时才更新）
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String newDeviceId) {
                // isValidDeviceId rejects null first, so equals is never called on null. The
                // in-memory value is updated before it is persisted.
                if (isValidDeviceId(newDeviceId) && !newDeviceId.equals(deviceId)) {
                    deviceId = newDeviceId;
                    // 持久化到本地
                    MMKVUtils.mmkvWithID(
                            com.solvotor.shortvideo.StringDecoder.decode("")).putString(
                            com.solvotor.shortvideo.StringDecoder.decode(""), newDeviceId);
                }
            }

            @Override
            public void onError(int code) {
                // 获取失败不处理
            }
        });
        
        // 记录初始化时间，用于兜底策略的延迟判断
        this.initTime = SystemClock.elapsedRealtime();
        // Set after initTime so that the 2-second delay counts from the end of SDK setup.
        this.initialized = true;
    }
}
