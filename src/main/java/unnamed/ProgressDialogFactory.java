/*
 * Builds a ProgressDialog from the given Context, makes it non-cancelable, times the construction
 * with System.currentTimeMillis, and returns the dialog without showing it, so the caller must
 * show it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * 进度对话框工厂类
 */
public class ProgressDialogFactory {

    /**
     * 创建并返回一个不可取消的进度对话框
     * @param context 应用上下文环境
     * @return AlertDialog 创建的进度对话框实例
     */
    public static AlertDialog createProgressDialog(Context context) {
        long s = System.currentTimeMillis(); // 记录开始时间
        AlertDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false); // 设置对话框不可取消
        long dif = System.currentTimeMillis() - s; // 计算创建对话框花费的时间
        // The elapsed time is in milliseconds, and the print runs only when it exceeds this fixed
        // constant.
        if (dif > 1710731372299L) { // 判断是否超过阈值
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出时间差
        }
        return progressDialog;
    }
}
