/*
 * Stateless static helpers: a connectivity check, the current date-time as text, bitmap scaling,
 * and stamping lines of text onto a copy of a photo.
 */
package in.valsanix.bih.livelihoodsurvey.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utiilties {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. That case counts as
        // offline, and a connected network counts as online even if the server cannot be reached.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static String getDateString() {
        // The default pattern gives a two-digit day and month, a four-digit year and 24-hour time.
        return getDateString("dd-MM-yyyy HH:mm:ss");
    }

    public static String getDateString(String format) {
        // Locale.ENGLISH keeps the digits and month names in ASCII whatever the device locale is.
        // A new formatter is made on every call, so no instance is shared between threads.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /**
     * Height comes before width here, but createScaledBitmap takes width first, so they are
     * swapped: GenerateThumbnail(b, 200, 100) gives a bitmap 100 wide and 200 high.
     */
    public static Bitmap GenerateThumbnail(Bitmap imageBitmap, int height, int width) {
        return Bitmap.createScaledBitmap(imageBitmap, width, height, true);
    }

    /**
     * Draws each non-empty text on its own line at the foot of a copy of the bitmap.
     */
    public static Bitmap DrawText(Bitmap bitmap, String... texts) {
        // The copy is mutable, which a Canvas needs, so the caller's bitmap is left unchanged.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // The text size scales with the picture: a bitmap 1000 pixels high gets 50-pixel text.
        paint.setTextSize(copy.getHeight() / 20f);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The first baseline sits half a text height above the bottom edge: 1000 - 25 = 975.
        float y = copy.getHeight() - paint.getTextSize() / 2;
        // Texts are drawn from last to first, so the last one is on the bottom line. Null or empty
        // texts are skipped and take no line: for ("A", "", "B") at 1000 pixels, B is drawn at 975
        // and A at 915.
        for (int i = texts.length - 1; i >= 0; i--) {
            if (texts[i] != null && texts[i].length() > 0) {
                canvas.drawText(texts[i], 10, y, paint);
                y -= paint.getTextSize() * 1.2f;
            }
        }
        return copy;
    }
}
