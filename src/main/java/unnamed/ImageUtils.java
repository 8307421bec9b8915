/*
 * Static helpers for Android bitmaps, drawables and content URIs, with no shared state between
 * calls. The decode path reads the EXIF rotation, decodes the file at a power-of-two sample size
 * chosen from its bounds, then rotates the result. The crop and corner helpers return new ARGB
 * bitmaps. The draw helpers paint into a caller's canvas inside save/restore, so its matrix and
 * clip come back unchanged. drawDrawableWithMode picks a painter from the MODE_ constants, and the
 * tile painter falls back to stretch. resolveFilePath and getFilePathLegacy map a URI to a file
 * path by authority or scheme, with provider lookups going through getDataColumn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * utilities for image processing and manipulation
 */
public class ImageUtils {
    /**
     * Mode values read by drawDrawableWithMode; any other int draws nothing there.
     */
    public final static int MODE_TILE = 0;
    public final static int MODE_STRETCH = 1;
    public final static int MODE_FIT_CENTER = 2;

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds, so 90
     * degrees turns a 400x300 source into 300x400; filtering smooths non-right angles.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF orientation and 0 for every other value,
     * including flips and a missing tag. An IOException also yields 0.
     */
    public static int readExifRotation(String path) {

        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the chosen angle on every call, including the fallback 0.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);

        return rotate;
    }

    /**
     * Returns null when either file open throws IOException, since bitmap keeps its initial value.
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathName);

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth/outHeight without allocating pixels, so the size
            // can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            // A fresh stream is opened for each pass because the bounds pass has already consumed
            // the first one.
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            // Calculate inSampleSize
            int inSampleSize = 1;
            // Doubles the sample size while halving again still keeps both sides at or above the
            // request. For a 4000x3000 file and a 1000x750 request: size 1 gives 2000x1500 after
            // one halving, so it becomes 2; size 2 gives 1000x750, so it becomes 4; size 4 gives
            // 500<1000, so it stops at 4 and decodes 1000x750.
            while (true) {
                if ((options.outWidth / inSampleSize / 2) < reqWidth || (options.outHeight / inSampleSize / 2) < reqHeight)
                    break;

                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            options = new BitmapFactory.Options();
            // New Options so inJustDecodeBounds is false again and real pixels are decoded.
            options.inSampleSize = inSampleSize;
            try (FileInputStream bitmapStream = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The EXIF angle is read from the file, not from the decoded bitmap, because sampled decoding
     * does not apply orientation. If the decode returns null and a rotation is needed,
     * rotateBitmap throws, the catch handles it, and the method returns null.
     */
    public static Bitmap decodeSampledBitmapWithRotation(String imgPath, int reqWidth, int reqHeight) {
        try {
            int rotation = readExifRotation(imgPath);
            Bitmap bitmap = decodeSampledBitmapFromFile(imgPath, reqWidth, reqHeight);

            if (rotation != 0) {
                return rotateBitmap(rotation, bitmap);
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales uniformly until both sides cover the target, then crops the centre. Source 400x200
     * into 100x100: scaleY is 0.5 and 0.5*400=200 covers 100, so scale is 0.5 and the scaled
     * bitmap is 200x100. overlapX=100 gives startX=50, and the crop is (50,0) sized 100x100.
     */
    public static Bitmap centerCropBitmap(Bitmap source, int newWidth, int newHeight) {
        if (source == null) return source;

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // If no resizing needed, return the source
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            // Same size returns the caller's own instance rather than a copy.
            return source;
        }

        Matrix m = new Matrix();
        float scale = 1;
        float scaleY = (float) newHeight / sourceHeight;

        // If scaling by height leaves the width short, width must drive the scale; the chosen
        // scale always covers both target sides.
        if (scaleY * sourceWidth < newWidth) {
            // use scale that is good enough to scale the source image along
            // the X axis
            scale = (float) newWidth / sourceWidth;
        } else {
            // use the scale that is good enough to scale the source image
            // along the Y axis
            scale = scaleY;
        }
        // Both axes use one factor so the aspect ratio is kept.
        m.postScale(scale, scale);

        // check if the resulting bitmap will still overlap along X or Y axis
        if (((scale * sourceWidth) - newWidth) > 0 || ((scale * sourceHeight) - newHeight) > 0) {
            // create the scaled bitmap
            Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);

            int startX = 0;
            int startY = 0;

            // it is roughly the difference between the scaled width of
            // the source and the desired width
            float overlapX = ((scale * sourceWidth) - newWidth);
            if (overlapX > 0) {
                // divide the overlap by 2 to get equal slices from 2 sides on
                // the X axis
                startX = (int) overlapX / 2;
            }
            // it is roughly the difference between the scaled height of
            // the source and the desired height
            float overlapY = ((scale * sourceHeight) - newHeight);
            if (overlapY > 0) {
                // divide the overlap by 2 to get equal slices from 2 sides on
                // the Y axis
                startY = (int) overlapY / 2;
            }
            // finally create the bitmap with the desired dimensions
            return Bitmap.createBitmap(scaledBitmap, startX, startY, newWidth, newHeight);
        } else {
            // otherwise just create the (smaller) scaled bitmap
            return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
        }
    }

    /**
     * Unlike centerCropBitmap, this crops in source coordinates and lets drawBitmap do the
     * scaling. Source 400x200 into 100x100: scale is 0.5, overlapX=400-100/0.5=200, so srcRect
     * becomes (100,0,300,200), which is drawn into the 100x100 output.
     */
    public static Bitmap cropToRoundBitmap(Bitmap source, float roundPx, int newWidth, int newHeight) {
        if (source == null) return source;

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Starts as the whole source, which is what gets drawn when sizes match or no overlap
        // remains.
        Rect srcRect = new Rect(0, 0, sourceWidth, sourceHeight);

        if (sourceWidth != newWidth || sourceHeight != newHeight) {

            float scaleY = (float) newHeight / sourceHeight;

            float scale = 1;
            if (scaleY * sourceWidth < newWidth) {
                // use scale that is good enough to scale the source image along
                // the X axis
                scale = (float) newWidth / sourceWidth;
            } else {
                // use the scale that is good enough to scale the source image
                // along the Y axis
                scale = scaleY;
            }

            if (((scale * sourceWidth) - newWidth) > 0 || ((scale * sourceHeight) - newHeight) > 0) {

                int startX = 0;
                int startY = 0;

                int endX = sourceWidth;
                int endY = sourceHeight;

                // it is roughly the difference between the scaled width of
                // the source and the desired width
                float overlapX = sourceWidth - (newWidth / scale);
                if (overlapX > 0) {
                    // divide the overlap by 2 to get equal slices from 2 sides on
                    // the X axis
                    startX = (int) overlapX / 2;
                    // endX mirrors startX so the kept slice is centred.
                    endX = sourceWidth - startX;
                }
                // it is roughly the difference between the scaled height of
                // the source and the desired height
                float overlapY = sourceHeight - (newHeight / scale);
                if (overlapY > 0) {
                    // divide the overlap by 2 to get equal slices from 2 sides on
                    // the Y axis
                    startY = (int) overlapY / 2;
                    endY = sourceHeight - startY;
                }

                srcRect.set(startX, startY, endX, endY);
            }
        }

        // The output is always exactly newWidth x newHeight, whatever the source size.
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());

        RectF rectF = new RectF(dstRect);

        paint.setAntiAlias(true);

        // Clears to fully transparent so the corners outside the rounded shape stay see-through.
        canvas.drawARGB(0, 0, 0, 0);

        // The fill only supplies alpha for the SRC_IN pass; its colour never appears in the
        // output.
        paint.setColor(0xff424242);
        // 颜色可以换为自己想要的颜色
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the rounded rect made the destination opaque,
        // which clips the bitmap to that shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, dstRect, paint);

        return output;
    }

    /**
     * round the corners of a bitmap
     *
     * @param bitmap source bitmap
     * @param pixels radius of the corners in pixels
     * @return rounded bitmap
     */
    public static Bitmap roundBitmapCorners(Bitmap bitmap, float pixels) {

        if (bitmap == null) return null;

        // Same size as the input with no scaling; the input bitmap itself is not modified.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect dstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(dstRect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // 颜色可以换为自己想要的颜色
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Uses the same source and destination rect, so pixels map 1:1 and only the corners are
        // masked.
        canvas.drawBitmap(bitmap, dstRect, dstRect, paint);

        return output;
    }

    /**
     * From KitKat on, resolution is handed to resolveFilePath. Older versions query the media DATA
     * column of the first row directly.
     */
    public static String getFilePathLegacy(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return resolveFilePath(context, uri);
        } else {

            String filePath = null;

            if (uri != null) {
                String uriStr = uri.toString();
                // Skips the first 10 characters of the URI string before the prefix test, and
                // returns null when the rest starts with the decoded prefix.
                final String prefix = uriStr.substring(10, uriStr.length());
                if (prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                // The cursor is closed only on this path; a null cursor leaves filePath null.
                cursor.close();
            }

            return filePath;
        }
    }

    public static void drawDrawableWithMode(final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap background1 = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap would throw when drawn, so nothing is painted.
            if (background1 == null || background1.isRecycled()) {
                return;
            }

            switch (mode) {
                case ImageUtils.MODE_STRETCH:
                    drawBitmapStretch(canvas, background1, left, top, right, bottom, paint);
                    break;
                case ImageUtils.MODE_FIT_CENTER:
                    drawBitmapFitCenter(canvas, background1, left, top, right, bottom, paint);
                    break;
                case ImageUtils.MODE_TILE:
                    drawBitmapTile(canvas, background1, left, top, right, bottom, paint);
                    break;
            }

        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patch drawables stretch by their own patch rules, so the mode is ignored and
            // the bounds are set directly.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

    }

    /**
     * Scales uniformly to cover the rect and clips the overflow. Comparing newScopeWidth*bgHeight
     * with newScope*bgWidth compares aspect ratios without division. For a 200x100 bitmap in a
     * 100x100 rect, 10000<20000, so the scale is 1, scaledLen is 200, offset is -50, and the
     * bitmap is shifted 50 left with the clip hiding both sides.
     */
    public static void drawBitmapCenterCrop(final Canvas canvas, final Bitmap background, final int left, final int top, final int right, final int bottom, final Paint paint) {
        if (background == null) return;

        final int bgWidth = background.getWidth();
        final int bgHeight = background.getHeight();
        final int newScope = bottom - top;
        final int newScopeWidth = right - left;

        // save/restore undoes the clip, translate and scale so later drawing on the caller's
        // canvas is unaffected.
        canvas.save();

        canvas.clipRect(left, top, right, bottom);
        if (newScopeWidth * bgHeight < newScope * bgWidth) {
            float scale = (float) newScope / (float) bgHeight;
            int scaledLen = (int) (bgWidth * scale);
            int offset = (newScopeWidth - scaledLen) / 2;
            // Translation is applied before scaling so the offsets stay in screen pixels, while
            // the bitmap is drawn at 0,0 in scaled space.
            canvas.translate(left + offset, top + (newScope - (int) (bgHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) newScopeWidth / (float) bgWidth;
            int scaledLen = (int) (bgHeight * scale);
            int offset = (newScope - scaledLen) / 2;
            canvas.translate(left + ((newScopeWidth - (int) (bgWidth * scale)) / 2), top + offset);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(background, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Never enlarges: a bitmap that fits is only centred. Otherwise it is shrunk uniformly to fit
     * inside the rect. For 400x200 into 200x200, 40000>80000 is false, so the scale is 0.5, giving
     * 200x100 drawn 50 px down from top.
     */
    public static void drawBitmapFitCenter(final Canvas canvas, final Bitmap background, final int left, final int top, final int right, final int bottom, final Paint paint) {

        final int bgWidth = background.getWidth();
        final int bgHeight = background.getHeight();
        final int newHeight = bottom - top;
        final int newWidth = right - left;


        canvas.save();


        // Both sides fit, so it is centred at natural size with no scale applied.
        if (bgWidth <= newWidth && bgHeight <= newHeight) {
            canvas.translate(left + (newWidth - bgWidth) / 2, top + (newHeight - bgHeight) / 2);
        } else if (newWidth * bgHeight > newHeight * bgWidth) {
            final float scale = (float) newHeight / (float) bgHeight;
            canvas.translate(left + ((newWidth - (int) (bgWidth * scale)) / 2), top + (newHeight - (int) (bgHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float) newWidth / (float) bgWidth;
            canvas.translate(left + (newWidth - (int) (bgWidth * scale)) / 2, top + (newHeight - (int) (bgHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(background, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Repeats the bitmap from the rect's top-left corner. If either side of the bitmap exceeds the
     * rect, it falls back to stretching instead.
     */
    public static void drawBitmapTile(final Canvas canvas, final Bitmap background, final int left, final int top, final int right, final int bottom, final Paint paint) {

        final int newWidth = right - left;
        final int newHeight = bottom - top;
        final int bgWidth = background.getWidth();
        final int bgHeight = background.getHeight();
        if (bgWidth > newWidth || bgHeight > newHeight) {
            drawBitmapStretch(canvas, background, left, top, right, bottom, paint);
            return;
        }

        Rect rect = new Rect(0, 0, newWidth, newHeight);

        // REPEAT on both axes tiles the bitmap; the shader is anchored at the canvas origin, hence
        // the translate below.
        BitmapShader shader = new BitmapShader(background, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // The caller's shader is saved and put back after drawing so the shared Paint is left as
        // it was received.
        Shader oldShader = paint.getShader();

        paint.setShader(shader);

        canvas.save();
        // Moves the origin to left/top so both the tiles and the rect, which starts at 0,0, line
        // up with the target area.
        canvas.translate(left, top);

        canvas.drawRect(rect, paint);

        paint.setShader(oldShader);
        canvas.restore();
    }

    /**
     * Scales each axis on its own to fill the rect exactly, so the aspect ratio is not kept.
     */
    public static void drawBitmapStretch(final Canvas canvas, final Bitmap background, final int left, final int top, final int right, final int bottom, final Paint paint) {


        final float scaleX = (float) (right - left) / background.getWidth();
        final float scaleY = (float) (bottom - top) / background.getHeight();

        canvas.save();

        canvas.translate(left, top);

        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(background, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Overwrites the matrix: setTranslate resets it, and preScale applies the scale before the
     * translate, mapping a width x height source onto the rect. The 1.01 factor makes it 1%
     * larger, so a 100-wide source into a 200-wide rect gets scaleX 2.02.
     */
    public static void setScaleMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        float scaleX = (float) ((right - left) * 1.01 / width);
        float scaleY = (float) ((bottom - top) * 1.01 / height);
        matrix.setTranslate(left, top);
        matrix.preScale(scaleX, scaleY);
    }

    /**
     * Draws the second drawable over the first at its own intrinsic size from the top-left corner,
     * into a bitmap sized to the first drawable; any part beyond that is clipped. Both drawables
     * need positive intrinsic sizes, since createBitmap rejects zero or negative dimensions.
     */
    public static Drawable mergeDrawables(Context context, Drawable firstDrawable, Drawable secondDrawable) {

        int wMainDrawable = firstDrawable.getIntrinsicHeight();
        int hMainDrawable = firstDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(hMainDrawable, wMainDrawable, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        int wAddedDrawable = secondDrawable.getIntrinsicHeight();
        int hAddedDrawable = secondDrawable.getIntrinsicWidth();

        firstDrawable.setBounds(0, 0, hMainDrawable, wMainDrawable);
        firstDrawable.draw(canvas);
        secondDrawable.setBounds(0, 0, hAddedDrawable, wAddedDrawable);
        secondDrawable.draw(canvas);

        BitmapDrawable mergeDrawable = new BitmapDrawable(bitmap);
        // Target density follows the current display so the merged bitmap is not rescaled when
        // drawn.
        mergeDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return mergeDrawable;
    }

    public static Drawable mergeDrawablesWithOffset(Context context, Drawable firstDrawable, Drawable secondDrawable) {

        int wMainDrawable = firstDrawable.getIntrinsicHeight();
        int hMainDrawable = firstDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(hMainDrawable, wMainDrawable, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        int wAddedDrawable = secondDrawable.getIntrinsicHeight();
        int hAddedDrawable = secondDrawable.getIntrinsicWidth();

        firstDrawable.setBounds(0, 0, hMainDrawable, wMainDrawable);
        firstDrawable.draw(canvas);
        canvas.save();

        // Places the second drawable at the top-right corner, inset by
        // ScreenUtils2.dpToPxRounded(5.0F) from both the right and top edges.
        canvas.translate(hMainDrawable - hAddedDrawable - ScreenUtils2.dpToPxRounded(5.0F), ScreenUtils2.dpToPxRounded(5.0F));
        secondDrawable.setBounds(0, 0, hAddedDrawable, wAddedDrawable);
        secondDrawable.draw(canvas);
        // restore drops the translate; it only affects the overlay and is taken out before the
        // method returns.
        canvas.restore();

        BitmapDrawable mergeDrawable = new BitmapDrawable(bitmap);
        mergeDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return mergeDrawable;
    }

    /**
     * Document URIs are dispatched by provider authority. Other URIs are dispatched by scheme: one
     * scheme is looked up through a query, and another returns the URI path as is. Unmatched cases
     * return null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String resolveFilePath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids are split into a type prefix and a remainder; split[1] throws when
                // the id has no second part.
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Only the matching type yields a path, built from the external storage root,
                    // a decoded separator and the remainder. Other types fall through to null.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long; Long.valueOf throws NumberFormatException
                // otherwise.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type prefix selects the image, video or audio table. An unmatched type
                // leaves contentUri null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The remainder of the id fills the placeholder in the decoded selection, so the
                // provider does the filtering.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For one recognised authority the last path segment is returned without a query.
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Get the value of the data column for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the data column, or null if nothing was found.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        // Reads one decoded column from the first row only; extra rows are ignored.
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result skips to the null return.
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // Each of these checks compares the URI authority with one decoded constant. equals on the
        // constant means a null authority simply returns false.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
}
