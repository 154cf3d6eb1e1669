// Stand-in for the support library's ExifInterface (com.android.support:exifinterface 27.1.0), which
// Picasso 2.71828 calls to read the orientation of a local picture (FileRequestHandler) and which no
// registry reached from this machine serves. Only the members Picasso calls, answered by the
// platform's android.media.ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {

    public static final String TAG_ORIENTATION = android.media.ExifInterface.TAG_ORIENTATION;

    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
