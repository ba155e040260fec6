/*
 * Resolves a Uri to a SlicedBitmap synchronously, choosing the source by scheme, and plugs that
 * into BitmapLoader so it can run as a loader. Content URIs must report an image MIME type; their
 * DATA column is then checked for a web address served from the fetch cache, and otherwise the
 * content stream is decoded. File URIs decode their path, http and https URIs come from the fetch
 * cache, and any other input yields null.
 */
package mobi.garlavel.loaders;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.art.bitmap.SlicedBitmapProxy;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.fetch.Fetcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.util.deeplink.DeepLinkHttpsSchemaPatterns;

public class UriBitmapLoader extends BitmapLoader {

    private final Uri uri;
    private final BitmapLoadMeta meta;

    public UriBitmapLoader(Context context, boolean cacheResult, Uri uri, BitmapLoadMeta meta) {
        super(context, cacheResult);
        this.uri = uri;
        this.meta = meta;
    }

    @Override
    protected SlicedBitmap loadSlicedBitmap() {
        return load(getContext(), uri, meta);
    }

    /**
     * Uses the application instance as context; if that is null, content URIs yield null.
     */
    public static SlicedBitmap load(Uri uri, BitmapLoadMeta meta) {
        return load(GarlaVelApplication.instance, uri, meta);
    }

    public static SlicedBitmap load(Context context, Uri uri, BitmapLoadMeta meta) {
        if (uri == null) {
            return null;
        } else {
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, ContentResolver.SCHEME_CONTENT)) {
                if (context == null) {
                    return null;
                } else {
                    ContentResolver cr = context.getContentResolver();
                    String type = cr.getType(uri);
                    // A missing or non-image type, e.g. application/pdf, returns null without
                    // querying.
                    if (type != null && type.startsWith("image")) {
                        SlicedBitmap sbm = null;

                        // Try-with-resources closes the cursor, including on the early return
                        // below; a null or empty cursor leaves sbm null.
                        try (Cursor cursor = cr.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    String filePath = "";
                                    int indexData = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                                    // A missing DATA column leaves the empty path, which skips the
                                    // web check and falls through to stream decoding.
                                    if (indexData != -1) {
                                        filePath = cursor.getString(indexData);
                                    }

                                    if (!TextUtils.isEmpty(filePath)) {
                                        Uri fileUri = Uri.parse(filePath);
                                        if (fileUri != null) {
                                            String fileUriScheme = fileUri.getScheme();
                                            // A DATA value like /storage/a.jpg parses with no
                                            // scheme and also falls through to the stream; only
                                            // the two web schemes are fetched.
                                            if (TextUtils.equals(fileUriScheme, DeepLinkHttpsSchemaPatterns.Companion.getSchemeHttp()) ||
                                                    TextUtils.equals(fileUriScheme, DeepLinkHttpsSchemaPatterns.Companion.getSchemeHttps())) {
                                                return Fetcher.safeFetchFromCache(filePath,
                                                        HttpCallOptions.loadSlicedOptions(meta));
                                            }
                                        }
                                    }

                                    // Decodes from the content URI itself, not from the DATA path.
                                    try (InputStream is = cr.openInputStream(uri)) {
                                        sbm = SlicedBitmapProxy.get().create(is, meta);
                                    } catch (FileNotFoundException e) {
                                        // a missing content file yields no bitmap
                                    } catch (IOException e) {
                                        // a failure while closing the stream keeps any decoded bitmap
                                    }
                                }
                            }
                        }
                        return sbm;
                    }
                    return null;
                }
            } else if (TextUtils.equals(scheme, "file")) {
                String filePath = uri.getPath();
                return SlicedBitmapProxy.get().create(filePath, meta);
            } else {
                // Other schemes, including a null one, yield null.
                return TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")
                        ? Fetcher.safeFetchFromCache(uri.toString(), HttpCallOptions.loadSlicedOptions(meta))
                        : null;
            }
        }
    }
}
