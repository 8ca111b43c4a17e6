/*
 * Paints soft shadows with gradient shaders: drawEdgeShadow fills a straight strip and
 * drawArcShadow fills a pie-shaped arc. Both use three colors that setBaseColor derives from one
 * base color. The color stops live in static arrays that each call, from any instance, overwrites
 * before use, and each draw saves the canvas, applies the matrix and restores it.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.c_2;

public class ShadowDrawer {
    private final Path arcPath = new Path();
    private final Paint clipPaint;
    private final Paint colorPaint;
    private final Paint linearPaint;
    private final Paint radialPaint;
    private int innerColor;
    private int middleColor;
    private int outerColor;

    private static final int[] radialColors = new int[4];
    private static final int[] linearColors = new int[3];
    private static final float[] radialPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    private static final float[] linearPositions = new float[]{0.0f, 0.5f, 1.0f};

    public ShadowDrawer() {
        this(-16777216);
    }

    public ShadowDrawer(int color) {
        colorPaint = new Paint();
        clipPaint = new Paint();
        setBaseColor(color);
        // clipPaint keeps color 0 and is used only to draw the wedge path in drawArcShadow.
        clipPaint.setColor(0);
        Paint paint = new Paint(4);
        radialPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(paint);
    }

    public void setBaseColor(int i) {
        // The three stops are c_2.k of the base color with 68, 20 and 0; colorPaint gets the
        // first.
        outerColor = c_2.k(i, 68);
        middleColor = c_2.k(i, 20);
        innerColor = c_2.k(i, 0);
        colorPaint.setColor(outerColor);
    }

    public Paint getColorPaint() {
        return colorPaint;
    }

    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF edgeRect, int shadowSize) {
        edgeRect.bottom += shadowSize;
        // The rect is changed in place: with top 10, bottom 20 and shadowSize 5, it grows to
        // bottom 25 and then shifts up to top 5, bottom 20.
        edgeRect.offset(0, -shadowSize);
        linearColors[0] = innerColor;
        linearColors[1] = middleColor;
        linearColors[2] = outerColor;
        linearPaint.setShader(new LinearGradient(edgeRect.left, edgeRect.top, edgeRect.left, edgeRect.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(edgeRect, linearPaint);
        canvas.restore();
    }

    public void drawArcShadow(Canvas canvas, Matrix matrix, RectF rectF, int shadowRadius, float startAngle, float sweepAngle) {
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = arcPath;
        // With a negative sweep, no clip path is built and the rect is not enlarged, and the stops
        // run inner to outer instead of outer to inner.
        if (negativeSweep) {
            radialColors[0] = 0;
            radialColors[1] = innerColor;
            radialColors[2] = middleColor;
            radialColors[3] = outerColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();

            float inset = -shadowRadius;
            // Negating the radius makes inset grow the rect by shadowRadius on each side.
            rectF.inset(inset, inset);

            radialColors[0] = 0;
            radialColors[1] = outerColor;
            radialColors[2] = middleColor;
            radialColors[3] = innerColor;
        }
        float width = rectF.width() / 2.0f;
        // A zero or negative radius draws nothing.
        if (width <= 0.0f) {
            return;
        }

        // With radius 20 and shadowRadius 5, startRatio is 0.75 and the stops are 0, 0.75, 0.875
        // and 1, so color 0 blends into the first shadow color by 0.75 of the radius.
        float startRatio = 1.0f - (shadowRadius / width);
        radialPositions[1] = startRatio;
        radialPositions[2] = startRatio + ((1.0f - startRatio) / 2.0f);

        RadialGradient gradient = new RadialGradient(
                rectF.centerX(),
                rectF.centerY(), width,
                radialColors, radialPositions,
                Shader.TileMode.CLAMP
        );
        radialPaint.setShader(gradient);
        canvas.save();

        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());

        if (!negativeSweep) {
            // Clipping out the wedge keeps the shadow off the area between the center and the arc.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }
}
