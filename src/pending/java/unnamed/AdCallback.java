package unnamed;

import org.json.JSONObject;

/**
 * 广告请求的参数与结果回调
 */
public abstract class AdCallback<T> {
    private String placementId;
    private JSONObject extras;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void onResult(T result) {
    }
}
