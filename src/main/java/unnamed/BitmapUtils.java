/*
 * Static helpers for Android images: they turn a content, document or file URI into a filesystem
 * path, decode image files with power-of-two downsampling and EXIF rotation, scale, crop and round
 * bitmaps, draw bitmaps or drawables into a canvas rectangle, and encode PNG bytes. Path lookup on
 * KitKat and later goes from getFilePath to getDocumentFilePath, which picks a branch using the
 * authority predicates and queryFilePath. File decoding goes from getExifRotation to
 * decodeSampledBitmapFromFile and then rotateBitmap. drawDrawableScaled dispatches on the MODE_
 * constants to the tiled, stretched and center-inside painters. The class holds no mutable state,
 * and every canvas-drawing method saves and restores the canvas around its transforms.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Scale modes read by drawDrawableScaled: MODE_TILE repeats the bitmap, MODE_STRETCH fills the
     * rectangle ignoring aspect ratio, and MODE_CENTER fits the bitmap inside the rectangle
     * without enlarging it.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Tag for the Log.i messages written by resizeBitmap.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Get file path of pic
     */
    public static String getFilePath(Context context, Uri fileUri) {
        // Each method records its start time and, before every return, prints the elapsed
        // milliseconds to standard output only when they exceed a fixed threshold; these blocks do
        // not change any result.
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();
        String filePath = null;
        // On KitKat and later the document-aware resolver handles every URI, so the code below
        // runs only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath = getDocumentFilePath(context, fileUri);

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                System.out.println(printSb.toString());
            }
            return filePath;
        }

        if (fileUri != null) {
            String uriString = fileUri.toString();
            // Drops the first ten characters of the URI string before the prefix test; a URI
            // string shorter than ten characters throws StringIndexOutOfBoundsException here.
            String item = uriString.substring(10, uriString.length());

            // A matching prefix returns null at once, without querying any provider.
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710731372587L) {
                    printSb.append(endTs - startTs);
                    printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(printSb.toString());
                }
                return null;
            }
        }

        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(fileUri, proj, null, null, null);

        if (cursor != null) {
            int columnIndex = 0;
            cursor.moveToFirst();
            columnIndex = cursor.getColumnIndex(proj[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return filePath;
    }

    /**
     * Get file path of pic
     * Only Android 4.4 or higher
     *
     * @param context
     * @param uri
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentFilePath(final Context context, final Uri uri) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Re-checked because this method is public and can be called directly on an older release;
        // @TargetApi only silences lint and adds no runtime guard.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // Document URIs are classified by authority, and at most one of the three branches
            // runs.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a separator; split[0] names the storage volume type
                // and split[1], used below, must exist, so an id without the separator throws
                // ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only a matching volume type, compared ignoring case, yields a path; any other
                // type skips the remaining branches and reaches the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage directory, then a separator, then the part
                    // of the id after the first separator.
                    String filePath = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long endTs = System.currentTimeMillis();
                    if (endTs - startTs > 1710731372587L) {
                        printSb.append(endTs - startTs);
                        printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(printSb.toString());
                    }
                    return filePath;
                }

            }
            else if (isNumericIdDocument(uri)) {

                // Long.valueOf throws NumberFormatException for a non-numeric id, and this method
                // does not catch it.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                // No selection is needed because the row id is already appended to the query URI.
                String filePath = queryFilePath(context, contentUri, null, null);
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710731372587L) {
                    printSb.append(endTs - startTs);
                    printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(printSb.toString());
                }
                return filePath;
            }
            else if (isMediaDocument(uri)) {
                // Media document ids use the same type-and-rest layout as external storage ids;
                // split[1] is the item's key inside the chosen collection.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                Uri contentUri = null;
                // Type names here are compared case-sensitively, unlike the equalsIgnoreCase check
                // in the external storage branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // split[1] is passed separately as the only selection argument, not concatenated
                // into the selection text.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                String filePath = queryFilePath(context, contentUri, selection, selectionArgs);
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710731372587L) {
                    printSb.append(endTs - startTs);
                    printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(printSb.toString());
                }
                return filePath;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // The last path segment is the path itself
            if (isLastSegmentPathUri(uri)) {
                // For this authority the last path segment already holds the full path, so no
                // provider query is made.
                String filePath = uri.getLastPathSegment();
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710731372587L) {
                    printSb.append(endTs - startTs);
                    printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(printSb.toString());
                }
                return filePath;
            }

            // Any other URI with this scheme is resolved by reading the path column from its
            // provider.
            String filePath = queryFilePath(context, uri, null, null);
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return filePath;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the URI path is returned directly.
            String filePath = uri.getPath();
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return filePath;
        }

        // Reached for document URIs whose authority matches none of the three predicates, for
        // external storage ids of another type, and for URIs whose scheme matches neither check.
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return null;
    }

    /**
     * Get path from uri
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the path column of the first row, or null.
     */
    public static String queryFilePath(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            // Sort order is null; selection and selectionArgs pass through unchanged from the
            // caller.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // moveToFirst returns false on an empty result, so no rows and a null cursor both lead
            // to the final return null.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException when the result has no such column; the
                // exception propagates after the finally block closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block also runs on the early return above, so the cursor is closed on
            // every path.
            if (cursor != null) {
                cursor.close();
            }
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the external storage provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // The constant is the receiver of equals, so a URI with no authority gives false instead
        // of throwing.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());


        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the provider with numeric document ids.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Same authority comparison as isExternalStorageDocument, against the provider whose
        // document ids are numeric row ids.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the media provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Same authority comparison, against the provider whose ids carry a media type before the
        // separator.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose last path segment is the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Same authority comparison, against the provider whose last path segment is itself a file
        // path.
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return b;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Target sizes are truncated by the int cast; a 101 x 51 bitmap at scale 0.5 becomes 50 x
        // 25. The bitmap must be non-null because its size is read before resizeBitmap's null
        // check, and a scale that keeps both sizes unchanged returns the same instance.
        Bitmap scaledBitmap = BitmapUtils.resizeBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale));

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return scaledBitmap;
    }

    /**
     * 旋转bitmap
     *
     * @param rotate
     * @param bitmap
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        Matrix m = new Matrix();
        // postRotate turns the matrix about the origin; createBitmap then sizes the output to the
        // bounds of the rotated rectangle, so 90 or 270 degrees swaps width and height.
        m.postRotate(rotate);

        // Filtering is enabled for smoother sampling; the source bitmap is left as it is and the
        // caller still owns it.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                m, true);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return bitmap2;
    }

    public static void setScaleMatrix(Matrix matrix, int bitmapWidth, int bitmapHeight,
                                      int desLeft, int desTop, int desRight, int desBottom) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // setTranslate followed by preScale makes the matrix scale bitmap coordinates first and
        // then move them to desLeft, desTop; the reverse order would scale the offset too.
        matrix.setTranslate(desLeft, desTop);
        // The destination span is multiplied by 1.01 before dividing; a 100 px wide bitmap drawn
        // into 0..200 gets scaleX = 200 * 1.01 / 100 = 2.02, about 1 percent wider than the span.
        float scaleX = (float) ((desRight - desLeft) * 1.01 / bitmapWidth);
        float scaleY = (float) ((desBottom - desTop) * 1.01 / bitmapHeight);
        matrix.preScale(scaleX, scaleY);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }

    /**
     * 功能：设置圆角
     *
     * @param bitmap 原图
     * @param px     圆角的弧度
     * @return 圆角图片
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float px) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        if (bitmap == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return null;
        }

        // ARGB_8888 keeps an alpha channel so the areas outside the rounded corners can stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0); //设置画布的背景透明
        paint.setColor(color);
        // Draws the rounded-rectangle mask; px is the corner radius on both axes, and only the
        // mask's full alpha matters, not its gray color.
        canvas.drawRoundRect(rectF, px, px, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // shows inside the rounded rectangle and the corners stay clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are equal, so the bitmap is copied at its own size
        // with no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return output;
    }

    /**
     * 平铺Bitmap
     *
     * @param canvas
     * @param bitmap
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param paint
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // Tiling is used only when the bitmap fits inside the area on both axes; otherwise the
        // whole image is stretched into the area.
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            // Bitmap larger than the area: stretch instead of tiling
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            Rect r = new Rect(0, 0, right - left, bottom - top);
            // REPEAT on both axes makes the shader cover any rectangle by repeating the bitmap.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            // The caller's shader is saved so that the shared Paint is handed back unchanged.
            Shader saveShader = paint.getShader();

            paint.setShader(shader);

            canvas.save();
            // Shaders follow the canvas matrix, so translating before drawing a rectangle at the
            // origin makes the first tile start at left, top.
            canvas.translate(left, top);
            canvas.drawRect(r, paint);
            // Puts the caller's shader back before the canvas restore, leaving both the paint and
            // the canvas as they were.
            paint.setShader(saveShader);
            canvas.restore();
        }

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }

    /**
     * 拉伸Bitmap
     *
     * @param canvas
     * @param bitmap
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param paint
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // X and Y scales are independent, so aspect ratio is not kept; a 50 x 50 bitmap into a 100
        // x 200 area gets scaleX 2 and scaleY 4.
        float scaleX = (float) (right - left) / (float) bitmap.getWidth();
        float scaleY = (float) (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        // Translating before scaling keeps left and top in unscaled destination pixels while the
        // bitmap is drawn at 0, 0 in scaled space.
        canvas.scale(scaleX, scaleY);

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }

    /**
     * Draw bitmap with center fill.
     *
     * @param canvas
     * @param bitmap
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param paint
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // A null bitmap draws nothing and leaves the canvas untouched.
        if (bitmap == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int desWidth = right - left;
        int desHeight = bottom - top;

        // Saving before clipRect lets the final restore remove the clip as well as the translate
        // and scale.
        canvas.save();

        // Set clip to view bounds.
        canvas.clipRect(left, top, right, bottom);

        // Compares aspect ratios by cross-multiplying instead of dividing. For a 200 x 100 bitmap
        // into 100 x 100, 100 * 100 = 10000 is less than 100 * 200 = 20000, so the height fixes
        // the scale and the excess width is clipped.
        if (desWidth * bitmapHeight < desHeight * bitmapWidth) {
            // Crop width
            float scale = (float) desHeight / (float) bitmapHeight;
            // Centers the scaled bitmap; in the example the scale is 1, the scaled width is 200
            // and the x offset is left + (100 - 200) / 2 = left - 50, so the clip trims 50 px on
            // each side.
            canvas.translate(left + (desWidth - (int) (bitmapWidth * scale)) / 2, top + (desHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Crop height
            float scale = (float) desWidth / (float) bitmapWidth;
            // The destination is relatively taller here, so the width fixes the scale and the same
            // centering formula gives a negative y offset that the clip trims.
            canvas.translate(left + (desWidth - (int) (bitmapWidth * scale)) / 2, top + (desHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        // Drawn at the origin because the translate and scale above already place it.
        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }

    /**
     * 按反比例缩小
     *
     * @param canvas
     * @param bitmap
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param paint
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int desWidth = right - left;
        int desHeight = bottom - top;

        canvas.save();

        // A bitmap that already fits is only centered and never enlarged.
        if (bitmapWidth <= desWidth && bitmapHeight <= desHeight) {
            // Position only
            canvas.translate(left + (desWidth - bitmapWidth) / 2, top + (desHeight - bitmapHeight) / 2);
        } else {
            // Adjust size
            if (desWidth * bitmapHeight > desHeight * bitmapWidth) {
                // Fit height
                float scale = (float) desHeight / (float) bitmapHeight;
                // Reached when the destination is relatively wider, so the height fixes the scale
                // and the horizontal offset is positive.
                canvas.translate(left + (desWidth - (int) (bitmapWidth * scale)) / 2, top + (desHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // Fit width
                float scale = (float) desWidth / (float) bitmapWidth;
                // For a 400 x 200 bitmap into 100 x 100, 100 * 200 = 20000 is not greater than 100
                // * 400 = 40000, so the scale is 0.25, the scaled size is 100 x 50 and the y
                // offset is top + (100 - 50) / 2 = top + 25.
                canvas.translate(left + (desWidth - (int) (bitmapWidth * scale)) / 2, top + (desHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }

        // No clip is set because the scaled bitmap always lies inside the destination.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }

    /**
     * Resize bitmap if changed.
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // A null bitmap is logged and gives null, so callers must handle a null result.
        if (bitmap == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return null;
        }

        // Equal sizes return the same instance and not a copy, so recycling the result also
        // recycles the input.
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            // Try to keep original bitmap.
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap;
        }

        Bitmap resizedBitmap = null;
        try {
            // Filtering is enabled for smoother downscaling or upscaling.
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError ome) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372587L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return resizedBitmap;
    }

    /**
     * Combine drawables.
     *
     * @param left
     * @param right
     */
    public static Drawable combineDrawables(Context context, Drawable left, Drawable right) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        int height = left.getIntrinsicHeight();
        int width = left.getIntrinsicWidth();
        // The output takes the left drawable's intrinsic size; a drawable that reports -1 for its
        // intrinsic size makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int rightHeight = right.getIntrinsicHeight();
        int rightWidth = right.getIntrinsicWidth();

        // The left drawable fills the whole bitmap and is drawn first, so it lies underneath.
        left.setBounds(0, 0, width, height);
        left.draw(canvas);

        // The right drawable is drawn over it at the origin at its own intrinsic size, so any part
        // larger than the left drawable is cut off by the bitmap bounds.
        right.setBounds(0, 0, rightWidth, rightHeight);
        right.draw(canvas);

        BitmapDrawable combinedDrawable = new BitmapDrawable(bitmap);
        Resources resources = context.getResources();
        // Setting the target density from the display metrics makes the drawable report and draw
        // its size for this display.
        combinedDrawable.setTargetDensity(resources.getDisplayMetrics());

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return combinedDrawable;
    }

    public static Drawable overlayWatermark(Context context, Drawable outer, Drawable watermark) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        int height = outer.getIntrinsicHeight();
        int width = outer.getIntrinsicWidth();
        // As in combineDrawables, the result takes the outer drawable's intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int watermarkHeight = watermark.getIntrinsicHeight();
        int watermarkWidth = watermark.getIntrinsicWidth();

        outer.setBounds(0, 0, width, height);
        outer.draw(canvas);

        // Draw watermark
        canvas.save();
        // Places the watermark in the top-right corner, inset by DensityUtils.dpToPx(5f) on both
        // axes; with a width of 200, a watermark width of 40 and an inset of 10 it starts at x =
        // 150, y = 10.
        canvas.translate(width - watermarkWidth - DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f));
        watermark.setBounds(0, 0, watermarkWidth, watermarkHeight);
        watermark.draw(canvas);
        // Restoring undoes the translate before the canvas is wrapped in the drawable.
        canvas.restore();

        BitmapDrawable combinedDrawable = new BitmapDrawable(bitmap);
        Resources resources = context.getResources();
        combinedDrawable.setTargetDensity(resources.getDisplayMetrics());

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return combinedDrawable;
    }

    /**
     * Get a bitmap that cropped by center.
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     */
    public static Bitmap cropCenter(Bitmap bitmap, int newWidth, int newHeight) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        // A null bitmap is returned as is, i.e. null.
        if (bitmap == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap;
        }

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        if (bmWidth == newWidth && bmHeight == newHeight) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap;
        }

        Matrix matrix = new Matrix();

        // Starts from the height scale and switches to the width scale if the width would fall
        // short, so the scaled image covers the target on both axes.
        float scale = (float) newHeight / (float) bmHeight;
        // For a 400 x 200 bitmap to 100 x 100 the height scale is 0.5 and gives width 200, which
        // is not short, so 0.5 is kept.
        if (scale * bmWidth < newWidth) {
            scale = (float) newWidth / (float) bmWidth;
        }

        matrix.postScale(scale, scale);

        // If either side overflows the target, the image is scaled into a temporary bitmap and
        // then cropped at its center.
        if ((scale * bmWidth - newWidth) > 0 || (scale * bmHeight - newHeight) > 0) {
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);

            // The cast to int happens before the division by 2; in the example the overflow is 200
            // - 100 = 100, so cropX = 50 and cropY = 0, and a 100 x 100 window is taken from x =
            // 50.
            int cropX = (scale * bmWidth - newWidth) > 0 ? (int) (scale * bmWidth - newWidth) / 2 : 0;
            int cropY = (scale * bmHeight - newHeight) > 0 ? (int) (scale * bmHeight - newHeight) / 2 : 0;

            Bitmap bitmap2 = Bitmap.createBitmap(scaledBitmap, cropX, cropY, newWidth, newHeight);

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap2;
        }

        // Reached when the scaled image matches the target on both axes, so scaling alone gives
        // the result.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return resizedBitmap;
    }

    /**
     * 功能：获取圆角裁剪后的Bitmap
     *
     * @param bitmap 原图
     * @param px     圆角的弧度
     * @return 圆角图片
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float px, int newWidth, int newHeight) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        if (bitmap == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap;
        }

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, bmWidth, bmHeight);

        // Equal sizes keep srcRect as the whole bitmap, and the bitmap is only masked with rounded
        // corners.
        if (bmWidth != newWidth || bmHeight != newHeight) {

            // Uses the same covering-scale rule as cropCenter, but works out the crop in source
            // pixels so that no intermediate scaled bitmap is made.
            float scale = (float) newHeight / (float) bmHeight;

            if (scale * bmWidth < newWidth) {
                scale = (float) newWidth / (float) bmWidth;
            }

            if ((scale * bmWidth - newWidth) > 0 || (scale * bmHeight - newHeight) > 0) {
                // The crop is the source size minus the target size mapped back through the scale.
                // For a 400 x 200 bitmap to 100 x 100 at scale 0.5, 400 - 100 / 0.5 = 200, so
                // cropX = 100, while 200 - 200 = 0 gives cropY = 0.
                int cropX = (int) (bmWidth - (float) newWidth / scale) > 0 ? (int) (bmWidth - (float) newWidth / scale) / 2 : 0;
                int cropY = (int) (bmHeight - (float) newHeight / scale) > 0 ? (int) (bmHeight - (float) newHeight / scale) / 2 : 0;
                int left = cropX;
                int top = cropY;
                int right = bmWidth - cropX;
                int bottom = bmHeight - cropY;
                // Trims cropX and cropY equally from both sides; in the example srcRect is 100, 0,
                // 300, 200, and that is scaled into the 100 x 100 output.
                srcRect.set(left, top, right, bottom);
            }
        }

        // The output always has the requested size, whatever the source size.
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF dstRectF = new RectF(dstRect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0); //设置画布的背景透明
        paint.setColor(color);
        canvas.drawRoundRect(dstRectF, px, px, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Draws the selected source region stretched into the whole output through the SRC_IN mask
        // drawn above, so the crop and the rounded corners are applied in one draw.
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return output;
    }

    public static int getExifRotation(String fileName) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            // A missing orientation attribute falls back to ORIENTATION_NORMAL and so gives 0
            // degrees.
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to degrees; flipped or transposed orientations and
            // unknown values leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // A file that cannot be read is treated as unrotated and gives 0.
            e.printStackTrace();
        }
        // The resulting degree is logged through AppLog.error on every call, including 0.
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
        return degree;
    }

    /**
     * 进行Bitmap解码
     *
     * @param filePath
     * @param maxWidth
     * @param maxHeight
     */
    public static Bitmap decodeBitmapFile(String filePath, int maxWidth, int maxHeight) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        Bitmap rotatedBitmap = null;
        try {
            // The EXIF data is read from the original file path, since the decoded bitmap carries
            // no orientation.
            int exifRotation = BitmapUtils.getExifRotation(filePath);
            Bitmap bitmap = decodeSampledBitmapFromFile(filePath, maxWidth, maxHeight);
            if (exifRotation != 0) {
                // The rotated copy is returned and the unrotated decode is not recycled here; a
                // null decode with a nonzero rotation throws inside rotateBitmap and ends in the
                // catch below.
                rotatedBitmap = rotateBitmap(exifRotation, bitmap);

                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710731372586L) {
                    printSb.append(endTs - startTs);
                    printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(printSb.toString());
                }
                return rotatedBitmap;
            }

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return bitmap;
        } catch (Exception e) {
            // Any exception during reading, decoding or rotating gives null.
            e.printStackTrace();

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return null;
        }
    }

    /**
     * 根据Option从filePath中decode一个Bitmap出来
     *
     * @param filePath
     * @param maxWidth
     * @param maxHeight
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int maxWidth, int maxHeight) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        BitmapFactory.Options options = null;
        try {
            File file = new File(filePath);

            // First decode with inJustDecodeBounds=true to check dimensions
            options = new BitmapFactory.Options();

            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; this
            // first pass reads through its own stream.
            options.inJustDecodeBounds = true;

            // A second stream is opened for the real decode because the bounds pass has already
            // consumed this one; try-with-resources closes each stream.
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int sampleSize = 1;
            // Doubles the sample size while halving again would still leave both sides at least
            // the maximum. For 4000 x 3000 with a 1000 x 1000 maximum, size 1 passes (2000 and
            // 1500), size 2 stops (1000 but 750), so the decode is about 2000 x 1500.
            while (options.outWidth / sampleSize / 2 >= maxWidth && options.outHeight
                    / sampleSize / 2 >= maxHeight) {
                sampleSize *= 2;
            }

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // A fresh Options object is used so inJustDecodeBounds is false and real pixels are
            // decoded at the chosen sample size.
            decodeOptions.inSampleSize = sampleSize;

            Bitmap decodedBitmap;
            try (FileInputStream bitmapStream = new FileInputStream(file)) {
                decodedBitmap = BitmapFactory.decodeStream(bitmapStream, null, decodeOptions);
            }

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return decodedBitmap;
        } catch (IOException e) {
            // Only IOException, including a missing file, is caught here and gives null; other
            // exceptions propagate.
            e.printStackTrace();

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372586L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
            return null;
        }
    }

    /**
     * Bitmap to png bytes.
     *
     * @param bitmap
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        ByteArrayOutputStream baos = null;
        byte[] result = null;

        try {
            baos = new ByteArrayOutputStream();
            // The quality argument 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            result = baos.toByteArray();
        } catch (Exception e) {
            // Any compression failure is logged and result stays null; a null bitmap also ends
            // here and gives null.
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect on the bytes already copied out by
            // toByteArray.
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710731372587L) {
                printSb.append(endTs - startTs);
                printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(printSb.toString());
            }
        }
        return result;
    }

    /**
     * 将Drawable进行绘制
     *
     * @param canvas
     * @param drawable
     */
    public static void drawDrawableScaled(Canvas canvas, Drawable drawable, int scaleMode, int left, int top, int right, int bottom, Paint paint) {
        long startTs = System.currentTimeMillis();
        StringBuilder printSb = new StringBuilder();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap draws nothing.
            if (bitmap != null && !bitmap.isRecycled()) { //不绘制不合法的Bitmap
                switch (scaleMode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;

                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;

                    // MODE_CENTER uses the center-inside painter, which shrinks oversized bitmaps
                    // and never crops; an unrecognized mode draws nothing.
                    case MODE_CENTER:
                        drawBitmapCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patch drawables stretch themselves to their bounds, so scaleMode is ignored;
            // this overwrites the drawable's own bounds, and any other drawable type draws
            // nothing.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710731372586L) {
            printSb.append(endTs - startTs);
            printSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(printSb.toString());
        }
    }
}
