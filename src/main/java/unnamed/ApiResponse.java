package unnamed;

import com.talratra.guang.base.net.BaseModel;

/**
 * The answer of a model request: the model read from the server (success or the server's error code in it), or a
 * failure without one.
 */
public final class ApiResponse<T> {

    private final BaseModel model;

    private ApiResponse(BaseModel model) {
        this.model = model;
    }

    public static <T> ApiResponse<T> success(BaseModel model) {
        return new ApiResponse<>(model);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(null);
    }
}
