package unnamed;

/**
 * 广告槽位的回调：给出槽位对应的广告位键
 */
public interface AdCallback5 {

    String getPlacementKey();
}
