/*
 * Helpers that show, hide or detach a view; each ignores a null view and acts only when the view
 * is not already in the target state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图工具类，提供常用视图操作方法
 */
public class ViewUtils {
    /**
     * 显示视图（设置为可见）
     * @param view 要显示的视图
     */
    public static void showView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将视图从父容器中分离
     * @param view 要分离的视图
     */
    public static void detachView(View view) {
        // The parent is cast to ViewGroup, so the view's parent must be one.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
    /**
     * 隐藏视图（设置为不可见）
     * @param view 要隐藏的视图
     */
    public static void hideView(View view) {
        // Uses GONE rather than INVISIBLE, so the view also stops taking layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

}
