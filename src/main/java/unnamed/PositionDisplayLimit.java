package unnamed;

/**
 * 一种广告位类型的展示限制：两次展示的最大间隔（秒）
 */
public class PositionDisplayLimit {
    public int largestTimeInterval;
}
