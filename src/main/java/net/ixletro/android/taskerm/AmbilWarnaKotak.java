/*
 * Draws a square of saturation and value shades for one hue, with white at the top left, the pure
 * hue at the top right and black along the bottom. setHue stores the hue and invalidates, and each
 * onDraw rebuilds only the horizontal gradient.
 */
package net.ixletro.android.taskerm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaKotak extends View {
    Paint paint;
    Shader shaderHorizontal;
    Shader shaderVertical;
    float sizeDp = 200.0f;
    float squareSize;
    float pixelSize;
    float hue;
    float[] hsv = new float[3];

    public AmbilWarnaKotak(Context pContext) {
        this(pContext, null);
    }

    public AmbilWarnaKotak(Context pContext, AttributeSet pAttrs) {
        this(pContext, pAttrs, 0);
    }

    public AmbilWarnaKotak(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        pixelSize = pContext.getResources().getDimension(R.dimen.ambilwarna_satudp);
        // Side length in pixels: with a dimension of 2.0, 200 becomes 400.
        squareSize = sizeDp * pixelSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint and the white-to-black vertical gradient depend only on squareSize, so they
        // are built on the first draw and reused.
        if (paint == null) {
            paint = new Paint();
            shaderVertical = new LinearGradient(0.0f, 0.0f, 0.0f, squareSize, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        }
        hsv[2] = 1.0f;
        hsv[1] = 1.0f;
        hsv[0] = hue;
        shaderHorizontal = new LinearGradient(0.0f, 0.0f, squareSize, 0.0f, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
        // MULTIPLY darkens the horizontal colour toward black going down; for example, the middle
        // of the right edge is the pure hue at about half brightness.
        ComposeShader shader = new ComposeShader(shaderVertical, shaderHorizontal, PorterDuff.Mode.MULTIPLY);

        paint.setShader(shader);

        canvas.drawRect(0, 0, squareSize, squareSize, paint);
    }

    void setHue(float hue) {
        this.hue = hue;
        invalidate();
    }
}
