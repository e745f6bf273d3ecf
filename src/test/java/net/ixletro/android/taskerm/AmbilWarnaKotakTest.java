/*
 * Renders AmbilWarnaKotak, a colour picker's saturation and value square, into a 200 by 200
 * bitmap, then checks its corners. Robolectric's native graphics mode is used so that drawing
 * produces real pixels.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmbilWarnaKotakTest {
    private static void assertColor(int expected, int actual) {
        // Each channel may differ by up to 3, to allow for gradient rounding.
        assertEquals(Color.red(expected), Color.red(actual), 3);
        assertEquals(Color.green(expected), Color.green(actual), 3);
        assertEquals(Color.blue(expected), Color.blue(actual), 3);
    }

    private static Bitmap draw(AmbilWarnaKotak square, float hue) {
        square.setHue(hue);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        square.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheSquareOfAHue() {
        AmbilWarnaKotak square = new AmbilWarnaKotak(RuntimeEnvironment.getApplication());
        Bitmap green = draw(square, 120f);
        // At hue 120, the top left is white, the top right is pure green and the bottom edge is
        // black.
        assertColor(Color.WHITE, green.getPixel(0, 0));
        assertColor(Color.GREEN, green.getPixel(199, 0));
        assertColor(Color.BLACK, green.getPixel(0, 199));
        assertColor(Color.BLACK, green.getPixel(199, 199));
        // The same view redrawn at hue 240 shows blue at the top right, so setHue takes effect on
        // the next draw.
        assertColor(Color.BLUE, draw(square, 240f).getPixel(199, 0));
    }
}
