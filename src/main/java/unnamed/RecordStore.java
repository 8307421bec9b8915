/*
 * Keeps a newest-first list of AdInfo3 records as one JSON string in an MMKV store. addRecordAsync
 * hands the work to a background executor, where addRecord loads the whole list, prepends the new
 * record and writes the full list back. When the store is unavailable, empty or unparseable,
 * loading yields null and addRecord starts a new list.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 记录存储
 */
public class RecordStore {

    /** 仓库名称 */
    private static final String storeName =
        StringDecoder.decode(new byte[] {}, new byte[] {});

    /** 记录键 */
    private static final String recordsKey
        = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 加载广告信息3记录
     *
     * @return 广告信息3记录列表
     */
    private static List<AdInfo3> loadRecords() {
        // Returns null, not an empty list, when the store is missing, the string is empty or
        // parsing throws, so callers must handle null.
        MMKV storage = MMKVManager.getInstance().getMmkv(storeName);
        if (null != storage) {
            try {
                String json = storage.decodeString(recordsKey, "");
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseArray(json, AdInfo3.class);
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return null;
    }

    /**
     * 添加记录
     *
     * @param adInfo3 广告信息3
     */
    private static void addRecord(AdInfo3 adInfo3) {
        List<AdInfo3> records = loadRecords();
        if (null == records) {
            records = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest record first. The whole list is rewritten each
        // time, so the cost grows with the number of stored records.
        records.add(0, adInfo3);
        saveRecords(records);
    }

    /**
     * 保存记录
     *
     * @param adInfo3List 广告信息3列表
     */
    private static void saveRecords(List<AdInfo3> adInfo3List) {
        MMKV storage = MMKVManager.getInstance().getMmkv(storeName);
        // Without a store, the list is not saved and no error is reported.
        if (null == storage) {
            return;
        }
        storage.encode(recordsKey, JSON.toJSONString(adInfo3List));
    }

    /**
     * 获取类的「唯一」实例
     *
     * @return 类的「唯一」实例
     */
    public static RecordStore getInstance() {
        return RecordStoreHolder.get();
    }

    /**
     * 异步添加记录
     *
     * @param adInfo3 广告信息3对象
     */
    public void addRecordAsync(AdInfo3 adInfo3) {
        // Returns right after submitting; the record is stored later, on the executor's thread.
        BackgroundExecutor.getInstance().submit(() -> addRecord(adInfo3));
    }

    /** 无法实例化 */
    private RecordStore() {
        MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static class RecordStoreHolder {
        /** 类的「唯一」实例 */
        private static final RecordStore instance = new RecordStore();

        /** 无法实例化 */
        private RecordStoreHolder() {
        }

        /**
         * 获取类
         *
         * @return 类的「唯一」实例
         */
        public static RecordStore get() {
            return instance;
        }
    }
}
