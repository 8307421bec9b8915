/*
 * Keeps process-wide screen metrics in static fields and offers unit conversions, layout scaling
 * and bitmap helpers built on them. init reads density, pixel sizes and touch slop from the
 * context, then derives width and height scale factors against a fixed 480 by 800 reference. It
 * then calls detectDisplaySize to get the full display size and its difference from the metrics
 * size. Until init has run, the conversion and scaling methods work with defaults: density 1,
 * scale 1, and sizes of 0 or -1. Most bitmap helpers do not use that state and return null on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class ScreenUtils2 {

    // Pixel width and height from DisplayMetrics, set by init and 0 before it.
    public static int screenWidth;
    public static int screenHeight;
    // The default of 1 makes the dp conversions an identity before init.
    public static float density = 1;
    public static float scaledDensity;
    // Used unchanged until init replaces it with the ViewConfiguration value.
    public static int touchSlop = 15;
    public static int densityDpi;
    // Written by detectDisplaySize. Until then it is 0, which matches neither constant.
    public static int orientation;
    public static int contentWidth;
    public static int contentHeight;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;
    // Differences between the detected display size and the metrics size. navBarHeight is reset to
    // 0 when detection fails, but navBarWidth keeps its earlier value.
    private static int navBarWidth;
    private static int navBarHeight;
    private static Class displayClass;
    private static Method realSizeMethod;
    private static Method sizeMethod;
    private static int displayWidth;
    private static int displayHeight;
    // Multipliers used by scaleWidth and scaleHeight, where 1 means no scaling.
    private static float widthScale = 1;
    private static float heightScale = 1;

    // Set only by setDesignSize and setScaledSize, and -1 until then. setDesignSize writes
    // scaledHeight and designWidth; setScaledSize writes designHeight and scaledWidth.
    private static int designWidth = -1;
    private static int designHeight = -1;
    private static int scaledWidth = -1;
    private static int scaledHeight = -1;

    // Becomes true only after init receives a context with resources, so initIfNeeded tries again
    // after a call that returned early.
    private static boolean initialized;

    // Compares the detected display width with the metrics width, not width with height. Equal
    // widths, including the fallback in detectDisplaySize, give portrait.
    public static int getOrientation() {
        if (displayWidth > screenWidth) {
            return ORIENTATION_LANDSCAPE;
        } else {
            return ORIENTATION_PORTRAIT;
        }
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static void applyStrokeMedium(TextView textView) {
        applyStroke(textView, 3);
    }

    // A BitmapDrawable returns the drawable's own bitmap, not a copy. Any other drawable is
    // rendered at its intrinsic size into a new bitmap. Only OutOfMemoryError is caught and turned
    // into null; a drawable without an intrinsic size reports -1, and createBitmap then throws
    // IllegalArgumentException.
    public static Bitmap drawableToBitmap(Drawable drawable) { // drawable 转换成bitmap
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
            int height = drawable.getIntrinsicHeight();
            //noinspection ConstantConditions
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // The config chosen above keeps alpha with ARGB_8888 unless the drawable reports
            // itself opaque. In that case it uses RGB_565, which takes half the bytes per pixel.
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(width, height, config); // 建立对应bitmap
            } catch (OutOfMemoryError e) {
            }
            if (bitmap == null) {
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds must be set before draw, or the drawable paints into whatever bounds it
            // had before.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    // Only designHeight and scaledWidth change here; scaledHeight is written by setDesignSize
    // instead.
    public static void setScaledSize(int scaledWidth, int scaledHeight) {
        ScreenUtils2.designHeight = scaledHeight;
        ScreenUtils2.scaledWidth = scaledWidth;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    // Adding 0.5 before truncation rounds non-negative input to the nearest integer. For example,
    // 47 px at density 3 gives 15.67 + 0.5 = 16.17, so 16. Negative input still truncates toward
    // zero.
    public static int pxToDpRounded(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    // A null bitmap gives null, and an IOException also leaves the result null. The image is
    // JPEG-compressed at quality 100, so transparency is lost. It is then encoded with
    // Base64.DEFAULT, which wraps the output with line breaks.
    public static String bitmapToBase64(Bitmap bitmap) {
        // 要返回的字符串
        String reslut = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes after the close above.
                byte[] bitmapBytes = baos.toByteArray();
                reslut = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return reslut;
    }

    // Needs screenWidth and screenHeight from init first, because the nav bar values are
    // differences from them. A null context skips detection but still recomputes orientation.
    private static void detectDisplaySize(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();

            // Full display size looked up by reflection; falls back to the metrics size
            try {
                // The class lookup is cached across calls; the method lookup runs on every call.
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                // The reflected method fills the Point in place, so x and y are read after invoke
                // returns.
                displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, point);
                displayWidth = point.x;
                displayHeight = point.y;

                navBarWidth = displayWidth - screenWidth;
                navBarHeight = displayHeight - screenHeight;
            } catch (Exception e) {
                // Any reflection failure falls back to the metrics size, so display and screen
                // sizes become equal.
                displayWidth = screenWidth;
                displayHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        orientation = getOrientation();
    }

    public static int getScaledHeight() {
        return scaledHeight;
    }

    // Returns null when the mask is null, when the source has a zero width or height, or on any
    // exception. The source is centre-cropped to a square and scaled to the mask's height (wider
    // sources) or width (others). It is drawn horizontally centred and bottom-aligned, and DST_IN
    // then keeps it only where the mask is opaque. For example, a 200x100 source with a 50x50 mask
    // gives offsetX 50 and scale 0.5, so the middle 100x100 becomes 50x50, drawn at 0,0. With a
    // null source the result is a transparent bitmap the size of the mask.
    public static BitmapDrawable drawWithMask(Context context, Bitmap sourceBitmap, Bitmap alphaBitmap) {
        if (alphaBitmap == null) {
            return null;
        }
        try {
            int newWidth = alphaBitmap.getWidth();
            int newHeight = alphaBitmap.getHeight();
            Bitmap bitmapResult = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bitmapResult);
            if (sourceBitmap != null) {
                int sourceBitmapWidth = sourceBitmap.getWidth();
                int sourceBitmapHeight = sourceBitmap.getHeight();
                if (sourceBitmapWidth == 0 || sourceBitmapHeight == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int offsetX, offsetY;
                float scale;
                if (sourceBitmapWidth > sourceBitmapHeight) {
                    offsetX = (sourceBitmapWidth - sourceBitmapHeight) / 2;
                    offsetY = 0;
                    scale = (float) newHeight / sourceBitmapHeight;
                } else {
                    offsetY = (sourceBitmapHeight - sourceBitmapWidth) / 2;
                    offsetX = 0;
                    scale = (float) newWidth / sourceBitmapWidth;
                }
                matrix.postScale(scale, scale);
                Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, offsetX, offsetY, sourceBitmapWidth - 2 * offsetX, sourceBitmapHeight - 2 * offsetY, matrix, true);
                // destX is the vertical gap below the scaled image and destY is half the
                // horizontal gap. They are passed as y and x respectively, which puts the image at
                // the bottom, centred horizontally.
                int destX = Math.max(0, newHeight - bitmap.getHeight());
                int destY = Math.max(0, newWidth - bitmap.getWidth()) / 2;
                if (!bitmap.isRecycled()) {
                    mCanvas.drawBitmap(bitmap, destY, destX, null);
                }
            }
            Paint mPaint = new Paint();
            // DST_IN multiplies the pixels already drawn by the mask's alpha and ignores the
            // mask's colour.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!alphaBitmap.isRecycled()) {
                mCanvas.drawBitmap(alphaBitmap, 0, 0, mPaint);
            }
            return new BitmapDrawable(context.getResources(), bitmapResult);
        } catch (Exception e) {
        }
        return null;
    }

    public static void applyStrokeLarge(TextView textView) {
        applyStroke(textView, 4);
    }

    // Both operands come from setDesignSize. Before it is called both are -1, so the result is
    // false.
    public static boolean isScaledHeightLess() {
        return scaledHeight < designWidth;
    }

    public static int getScaledWidth() {
        return scaledWidth;
    }

    // Negative widths are clamped to 0. Switching the style to fill-and-stroke makes the glyphs
    // thicker by the stroke width.
    public static void applyStroke(TextView textView, int width) {
        if (width < 0) {
            width = 0;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    public static void applyStrokeSmall(TextView textView) {
        applyStroke(textView, 2);
    }

    // After init has succeeded once, later calls never refresh the metrics; call init directly to
    // do that.
    public static void initIfNeeded(Context context) {
        if (initialized) {
            return;
        }
        init(context);
    }

    // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
    // null for bytes that are not a decodable image.
    public static Bitmap decodeBase64Bitmap(String encodeStr) {
        byte[] bits = Base64.decode(encodeStr, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bits, 0, bits.length);
    }

    public static float dpToPxFloat(float dp) {
        return density * dp;
    }

    // Uses scaledHeight from setDesignSize, which is -1 before that call. So 2 gives -2, and 0.5
    // gives (int) -0.5, which is 0.
    public static int scaleByHeight(float value) {
        return (int) (scaledHeight * value);
    }

    // Converts each drawable the same way drawableToBitmap does: the mask drawable supplies the
    // alpha and the source drawable supplies the pixels. Exceptions from the conversion are
    // swallowed, giving null.
    public static BitmapDrawable drawWithMaskDrawables(Context context, Drawable sourceDrawable, Drawable maskDrawable) {
        try {
            Bitmap sourceBitmap = null;
            Bitmap mainBitmap = null;
            if (sourceDrawable != null) {
                if (sourceDrawable instanceof BitmapDrawable) {
                    sourceBitmap = ((BitmapDrawable) sourceDrawable).getBitmap();
                } else {
                    sourceBitmap = drawableToBitmap(sourceDrawable);
                }
            }
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    mainBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    mainBitmap = drawableToBitmap(maskDrawable);
                }
            }
            return drawWithMask(context, sourceBitmap, mainBitmap);
        } catch (Exception e) {
        }
        return null;
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / density);
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    // Multiplies designWidth, taken from the second argument of setDesignSize, by value and
    // truncates the result.
    public static int scaleByWidth(float value) {
        return (int) (designWidth * value);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    // If the bitmap is wider than tall, crops the centred square; if it is taller, crops the top
    // square. The square is then clipped to a circle. For example, 300x200 gives r = 100, a source
    // rect of 50..250 by 0..200 and a 200x200 output, while 200x300 takes the top 200 rows. The
    // corners stay transparent.
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r;

        /* 截得最大的圆角矩形 */
        float srcLeft, srcRight, srcTop, srcBottom;
        float dstLeft, dstTop, dstRight, dstBottom;
        // r is floored for odd sizes, so a 201-pixel side gets a circle of radius 100 centred at
        // 100, and the last column stays transparent.
        if (width <= height) {
            r = width / 2;

            srcLeft = 0;
            srcTop = 0;
            srcRight = width;
            srcBottom = width;

            dstTop = 0;
            dstBottom = width;
            dstLeft = 0;
            dstRight = width;
        } else {
            r = height / 2;

            srcLeft = (width - height) / 2;
            srcTop = 0;
            srcRight = width - srcLeft;
            srcBottom = height;

            dstLeft = 0;
            dstTop = 0;
            dstBottom = height;
            dstRight = height;
            width = height;
        }
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) srcLeft, (int) srcTop, (int) srcRight, (int) srcBottom);
        Rect dstRect = new Rect((int) dstLeft, (int) dstTop, (int) dstRight, (int) dstBottom);
        RectF dstRectF = new RectF(dstRect);
        paint.setAntiAlias(true);// 设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
        // Any opaque colour works here, because SRC_IN uses only the circle's alpha.
        paint.setColor(0xff424242);
        canvas.drawCircle(r, r, r, paint);// 画圆
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint); //以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
        return output;
    }

    // Same as drawWithMaskDrawables, except the source is already a bitmap, so only the mask is
    // converted.
    public static BitmapDrawable applyMaskDrawable(Context context, Bitmap sourceB, Drawable maskDrawable) {
        try {
            Bitmap maskB = null;
            if (maskDrawable != null) {
                if (maskDrawable instanceof BitmapDrawable) {
                    maskB = ((BitmapDrawable) maskDrawable).getBitmap();
                } else {
                    maskB = drawableToBitmap(maskDrawable);
                }
            }
            return drawWithMask(context, sourceB, maskB);
        } catch (Exception e) {
        }
        return null;
    }

    public static void applyStrokeThin(TextView textView) {
        applyStroke(textView, 1);
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    // Returns early, without setting initialized, when the context or its resources are missing.
    // The local designWidth and designHeight shadow the static fields, which stay unchanged. In
    // portrait the screen is compared with 480 wide by 800 high, and in landscape with 800 by 480.
    // For example, 1080x1920 gives widthScale = 1080 / 480 = 2.25 and heightScale = 1920 / 800 =
    // 2.4.
    public static void init(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        densityDpi = displayMetrics.densityDpi;

        boolean landscape = screenWidth > screenHeight;
        int designWidth = landscape ? 480 : 800;
        int designHeight = landscape ? 800 : 480;
        widthScale = (float) screenWidth / designHeight;
        heightScale = (float) screenHeight / designWidth;
        // Only Error is caught. touchSlop keeps its previous value if the lookup fails or returns
        // null.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Must run last, because it reads the screenWidth and screenHeight set above.
        detectDisplaySize(context);
    }

    public static int dpToPx(float dpValue) {
        return (int) (density * dpValue);
    }

    // hor goes to scaledHeight and ver goes to designWidth; the static designHeight is not
    // touched.
    public static void setDesignSize(int hor, int ver) {
        ScreenUtils2.scaledHeight = hor;
        designWidth = ver;
    }

    // A factor of exactly 0 or 1 returns the input unchanged, so sizes pass through before init.
    // Otherwise the result is truncated: 100 px at 2.25 gives 225.
    public static int scaleHeight(int sizeInPx) {
        if (heightScale == 0 || heightScale == 1) {
            return sizeInPx;
        }
        return (int) (sizeInPx * heightScale);
    }

    // Same rule as scaleHeight, using the width factor from init.
    public static int scaleWidth(int sizeInPx) {
        if (widthScale == 0 || widthScale == 1) {
            return sizeInPx;
        }
        return (int) (sizeInPx * widthScale);
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    // Rounds non-negative input to the nearest integer. For example, 10.5 dp at density 1.5 gives
    // 15.75 + 0.5 = 16.25, so 16.
    public static int dpToPxRounded(float dp) {
        return (int) (density * dp + 0.5f);
    }

    // Interpolates from factor to wantedSize with a cubic ease-out, treating curve as progress
    // from 0 to 1. A curve of 0 returns factor and 1 returns wantedSize. Going from 0 to 100 at
    // 0.5 gives 100 × (1 − 0.125) = 87.5.
    public static float easeOutCubic(float factor, float wantedSize, float curve) {
        float remaining = 1 - curve;
        return factor + (wantedSize - factor) * (1 - remaining * remaining * remaining);
    }

    // Computes the ratio first and then truncates, so 10 with 480 and 1080 gives 10 × 2.25 = 22.5,
    // which becomes 22.
    public static int scaleByRatio(float value, float designSize, float actualSize) {
        return (int) (value * (actualSize / designSize));
    }
}
