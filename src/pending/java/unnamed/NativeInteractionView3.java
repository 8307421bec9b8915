package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView3 extends BaseBannerAd {

    public NativeInteractionView3(Context ctx, ViewGroup bannerContainer) {
        super(ctx, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long bk = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long bk = System.currentTimeMillis();
        View buttonView = rootView.findViewById(R.id.btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getAdImageView() {
        long bk = System.currentTimeMillis();
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long bk = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonTextView() {
        long bk = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long bk = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long bk = System.currentTimeMillis();
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long bk = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long bk = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731372655L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
