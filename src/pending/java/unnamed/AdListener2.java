package unnamed;

/**
 * 广告回调（对外）：回调方法见 AdEventListener
 */
public interface AdListener2 extends AdEventListener {
}
