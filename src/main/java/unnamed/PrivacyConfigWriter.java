/*
 * Finds the privacy text for one category in a bundled JSON asset and saves a formatted copy of it
 * to MMKV. The lookup runs inside a task posted through TaskExecutor, so the method returns right
 * after posting it. Nothing is posted when the privacy gate reports privacy as disabled or when
 * the category is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigWriter {
    public static void cachePrivacyContent(String categoryIn) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and empty input, so either one skips the work.
        if (!PrivacyPolicyGate.getInstance().isPrivacyDisabled() && !TextUtils.isEmpty(categoryIn)) {
            TaskExecutor.postTask(() -> {
                long taskStart = System.currentTimeMillis();
                // The asset is read again on every call, and nothing is cached in memory.
                String rawConfig = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{},new byte[]{}));
                // When the asset cannot be read, storage is left as it was.
                if (rawConfig != null) {
                    try {
                        // Any exception from parsing or the loop, including one caused by
                        // malformed asset JSON, is caught below and only printed, so nothing is
                        // written in that case.
                        List<PrivacyConfigBean> configBeans = JSON.parseArray(rawConfig, PrivacyConfigBean.class);
                        // Null entries are skipped. Because of the break, only the first bean
                        // whose categoryIn matches is stored, and later duplicates are ignored.
                        for (PrivacyConfigBean bean : configBeans) {
                            if (bean != null && categoryIn.equals(bean.categoryIn)) {
                                // The format string receives categoryOut first and content second.
                                String text = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), bean.categoryOut, bean.content);
                                MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{},new byte[]{}),text);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long taskCost = System.currentTimeMillis() - taskStart;
                if (taskCost > 1710731372670L) {
                    System.out.println(taskCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710731372670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731372670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
