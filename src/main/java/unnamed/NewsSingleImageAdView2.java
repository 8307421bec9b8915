package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends BaseAdLayout {
    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372663L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long ll = System.currentTimeMillis();
        TextView r = (TextView) bannerContainer.findViewById(R.id.news_title);
        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372663L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1710731372663L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long ll = System.currentTimeMillis();
        ViewGroup r = bannerContainer;
        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372663L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1710731372663L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ll = System.currentTimeMillis();
        ViewGroup r = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372663L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
        long ll = System.currentTimeMillis();
        int r = R.layout.yg_sdk_native_ad_style_23;
        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372663L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1710731372663L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initCloseButton() {
        long l = System.currentTimeMillis();
        setListener(new ImageContainerView(getBannerContainer(), true));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372663L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View r = bannerContainer.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372663L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
