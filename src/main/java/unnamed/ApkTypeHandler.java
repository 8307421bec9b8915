/*
 * Receives the type produced by the GDT app-install dialog, through two entry points.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 接收 GDT 安装/打开应用弹窗的处理结果
 */
public interface ApkTypeHandler {

    void applyType(GdtApkType.Type type);

    void applyTypeLegacy(GdtApkType.Type type);
}
