/*
 * Shows the first image URL of a bound ad view in a wrapped ImageView through Universal Image
 * Loader, using the shared cache options from ImageCacheInitializer.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewTarget extends AbstractRatioHolder {
    private ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBindData(AdBaseView<?> view) {
        long curMs = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imgUrls = view.getImageUrls();
            // Nothing is loaded when the ImageView or the URL list is missing or the list is
            // empty; only index 0 is used.
            if (imgUrls != null && !imgUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imgUrls.get(0),
                        imageView, ImageCacheInitializer.getCacheConfig());
            }
        }









        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731372648L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
