/*
 * Turns a document, content or file Uri into a filesystem path, and decodes a downscaled Bitmap
 * from such a path. getFilePath branches first on whether the Uri is a document Uri, picking among
 * three provider authorities, then on the Uri scheme. Several branches hand off to getDataColumn,
 * which queries the ContentResolver for one column of the first row. decodeSampledBitmap reads the
 * image bounds first, then decodes again with a power-of-two sample size. Any branch that matches
 * nothing returns null.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImageFileUtils {
    static {
        StringDecoder.decode("");
    }

    /**
     * 根据Uri获取图片绝对路径
     */
    public static String getFilePath(Context context, Uri imageUri) {
        String pathFromFile = null;
        // Document Uris carry a provider-specific document id, and each authority below parses it
        // in its own way; an authority that matches none leaves the result null.
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            //如果是document类型的Uri，则通过document id处理
            if (StringDecoder.decode("").equals(imageUri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(imageUri);
                // The id splits into a type prefix and a remainder; split[1] is read once the type
                // matches, so an id without the separator throws ArrayIndexOutOfBoundsException.
                String[] split = docId.split(StringDecoder.decode(""));
                String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    // Joins the external storage directory with the part after the prefix; any
                    // other type leaves the path null.
                    String realPath = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                    pathFromFile = realPath;
                }
            } else if (StringDecoder.decode("").equals(imageUri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(imageUri);
                // A purely numeric id is appended to a base content Uri, otherwise the original
                // Uri is queried as it is; a digit string too long for a long makes Long.valueOf
                // throw NumberFormatException.
                Uri contentUri = TextUtils.isDigitsOnly(id) ? ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id)) : imageUri;
                String realPath = getDataColumn(context, contentUri, null, null);

                pathFromFile = realPath;
            } else if (StringDecoder.decode("").equals(imageUri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(imageUri);
                String[] split = docId.split(StringDecoder.decode(""));
                String type = split[0];
                Uri contentUri = null;
                // The type prefix picks the MediaStore table for images, video or audio; any other
                // type leaves contentUri null and so the path null.
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode("");
                // The remainder after the prefix becomes the only selection argument for the
                // query.
                String[] selectionArgs = new String[] { split[1] };
                String realPath = contentUri == null ? null : getDataColumn(context, contentUri, StringDecoder.decode(""), selectionArgs);

                pathFromFile = realPath;
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(imageUri.getScheme())) {
            if (StringDecoder.decode("").equals(imageUri.getAuthority())) {
                pathFromFile = imageUri.getLastPathSegment();
            } else {
                String realPath = getDataColumn(context, imageUri, null, null);
                pathFromFile = realPath;
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(imageUri.getScheme())) {
            // The Uri's path is returned unchanged as the file path.
            String path = imageUri.getPath();
            pathFromFile = path;
        }

        return pathFromFile;
    }

    //查询出真实路径
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode("");
        Cursor cursor = null;
        final String[] projection = { StringDecoder.decode("") };

        try {
            // Only the first row is read, and a null cursor or an empty result gives null;
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
            // column.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                return cursor.getString(column_index);
            }
        } finally {
            // Closes the cursor on every exit, including the early return and any thrown
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 解析指定路径的图片地址，获取小图
     *
     * @param filePath       指定路径的图片地址
     * @param requestedWidth 目标宽度
     * @param minHeight      0表示无最小高度要求，否则，需要生成的图片高度最小的高度
     */
    public static Bitmap decodeSampledBitmap(String filePath, int requestedWidth, int minHeight) {
        try {
            int inSampleSize = 1;
            Bitmap compressedBitmap = null;

            File f = new File(filePath);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
            // are allocated.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);

            // Doubles the sample size while one more halving would still meet both limits.
            // Example: 4000x3000 with requestedWidth 900 and minHeight 0 gives 2000≥900 so 2, then
            // 1000≥900 so 4, then 500<900 so it stops, and 4 yields about 1000x750. requestedWidth
            // must be positive, because with both limits at zero the condition stays true.
            while ((o.outWidth / inSampleSize / 2) >= requestedWidth && (o.outHeight / inSampleSize / 2) >= minHeight) {
                inSampleSize = inSampleSize * 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = inSampleSize;
            // A fresh stream is opened because the bounds pass has already read the first one.
            compressedBitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);

            return compressedBitmap;
        } catch (FileNotFoundException e) {
            // A missing file is logged and returns null; other exceptions propagate to the caller.
            e.printStackTrace();
        }
        return null;
    }
}
