package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Hears how the app's Alipay authorization ended.
 */
public interface AlipayListener {

    void onSuccess(AlipayAuthBean authBean);

    void onError(String message);

    void onCancel();
}
