package ixbebex.in.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.apache.pdfbox.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a file path.
 */
public class FileUtils {

    /**
     * file:// gives its path; an external-storage document its path on primary storage; other
     * content:// Uris the MediaStore DATA column, else a copy of the content under the cache dir
     * that keeps the display name, else the Uri's path.
     */
    public static String getRealPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // A document id of the form "primary:Download/a.pdf" gives the volume before the colon
            // and the relative path after it.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only the primary volume maps to a path here; other volumes fall through to the
            // query.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        // query returns null when the provider does not resolve the Uri; the cursor is closed on
        // every return.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA column may exist and still be null, so both are checked before it is
                // used.
                if (data >= 0 && cursor.getString(data) != null) {
                    return cursor.getString(data);
                }
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (name >= 0 && cursor.getString(name) != null) {
                    // A copy under the cache dir keeps the display name and overwrites an earlier
                    // copy of the same name.
                    File copy = new File(context.getCacheDir(), cursor.getString(name));
                    try (InputStream in = context.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(copy)) {
                        IOUtils.copy(in, out);
                        return copy.getPath();
                    } catch (IOException e) {
                        return cursor.getString(name);
                    }
                }
            }
        }
        // Reached when no path or copy could be made.
        return uri.getPath();
    }
}
