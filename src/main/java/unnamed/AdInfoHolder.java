package unnamed;

/**
 * 带名称、代码位与 ecpm 的广告信息
 */
public interface AdInfoHolder {

    String getAdName();

    double getEcpm();

    String getPlacementId();
}
