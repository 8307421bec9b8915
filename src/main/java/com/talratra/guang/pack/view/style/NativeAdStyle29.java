/*
 * Builds the layout of a download-type native ad. The getters look up the title, description,
 * icon, tag, button, image frame and close button by id inside bannerContainer on every call
 * rather than caching them. The setters fill in the app's author, version, permissions and privacy
 * rows. A row is hidden when its value is empty, and the two link rows open their URL in another
 * app when tapped.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BaseAdLayout;
import unnamed.ImageContainerView;
import unnamed.ViewUtils;

/**
 * 下载类广告样式：素材、标题、按钮，下方显示应用的开发者、版本、权限和隐私协议
 */
public class NativeAdStyle29 extends BaseAdLayout {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        // This is the resource whose ids all the lookups below search for.
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner image frame found inside the bannerContainer field, not the field
        // itself.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void initCloseButton() {
        // Wraps the image frame, not close_btn, in an ImageContainerView and passes it to
        // setListener.
        setListener(new ImageContainerView(getBannerContainer()));
    }

    public void setAuthorName(String authorName) {
        showText(R.id.tv_app_author, authorName);
    }

    public void setVersionName(String versionName) {
        showText(R.id.tv_app_version, versionName);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        showLink(R.id.tv_app_permissions, permissionsUrl);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        showLink(R.id.tv_app_privacy, privacyAgreement);
    }

    /**
     * Shared by the author and version rows. Null or empty text hides the row; any other text sets
     * it and shows the row again, so a reused layout is refreshed either way.
     */
    private void showText(int id, String text) {
        TextView textView = bannerContainer.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            ViewUtils.hideView(textView);
        } else {
            textView.setText(text);
            ViewUtils.showView(textView);
        }
    }

    // 点击打开权限列表/隐私协议的网页
    private void showLink(int id, String url) {
        View link = bannerContainer.findViewById(id);
        if (TextUtils.isEmpty(url)) {
            // An empty URL hides the row and returns early, so no click listener is set for it.
            ViewUtils.hideView(link);
            return;
        }
        ViewUtils.showView(link);
        // FLAG_ACTIVITY_NEW_TASK lets the view's context start the viewer even when that context
        // is not an Activity.
        link.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
