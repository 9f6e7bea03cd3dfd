/*
 * Draws a progress wheel as a custom view that B4A code can use. The wrapper's setters write
 * straight into package-private fields of the inner Wheel view, and Wheel reads all of them on
 * each onDraw. Only setText, spin and stopSpinning call invalidate, so the other settings show on
 * the next redraw. While spinning is true, every draw advances the bar's angle and asks for
 * another frame, which keeps the animation going.
 */
package de.torviro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A progress wheel: a filled circle with a rim, a bar that spins around it, and a text in the middle.
 */
@BA.ShortName("pgWheel")
public class pgWheel extends ViewWrapper<pgWheel.Wheel> {

	@Override
	protected Wheel newView(Context context) {
		return new Wheel(context);
	}
	public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
		// Places the view at absolute pixel coordinates in the parent through a B4A layout.
		parent.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
	}
	public void setCircleRadius(int radius) {
		getObject().circleRadius = radius;
	}
	public void setRimWidth(int width) {
		getObject().rimWidth = width;
	}
	/** Degrees the bar moves a frame. */
	public void setSpinSpeed(int speed) {
		getObject().spinSpeed = speed;
	}
	public void setBarColor(int color) {
		getObject().barColor = color;
	}
	public void setContourSize(int size) {
		getObject().contourSize = size;
	}
	public void setRimColor(int color) {
		getObject().rimColor = color;
	}
	public void setCircleColor(int color) {
		getObject().circleColor = color;
	}
	public void setText(String text) {
		getObject().text = text;
		getObject().invalidate();
	}
	public void spin() {
		getObject().spinning = true;
		getObject().invalidate();
	}
	public void stopSpinning() {
		getObject().spinning = false;
		getObject().invalidate();
	}

	public static class Wheel extends View {
		int circleRadius, rimWidth, spinSpeed, barColor, contourSize, rimColor, circleColor;
		String text = "";
		boolean spinning;
		private float angle;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		public Wheel(Context context) {
			super(context);
		}
		public String getText() {
			return text;
		}
		public boolean isSpinning() {
			return spinning;
		}
		@Override
		protected void onDraw(Canvas canvas) {
			float cx = getWidth() / 2f, cy = getHeight() / 2f;
			RectF rim = new RectF(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(circleColor);
			canvas.drawCircle(cx, cy, circleRadius, paint);
			paint.setStyle(Paint.Style.STROKE);
			// The stroke is centred on the oval path, so it reaches contourSize beyond the rim on
			// both sides: with rimWidth 10 and contourSize 2 it is 14 wide, which leaves a 2-pixel
			// black edge on each side once the rim is drawn over it.
			paint.setStrokeWidth(rimWidth + 2 * contourSize);
			paint.setColor(Color.BLACK);
			canvas.drawOval(rim, paint);
			paint.setStrokeWidth(rimWidth);
			paint.setColor(rimColor);
			canvas.drawOval(rim, paint);
			paint.setColor(barColor);
			// A quarter arc that starts at angle, measured clockwise from the 3 o'clock position.
			canvas.drawArc(rim, angle, 90, false, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextSize(rimWidth * 1.5f);
			// Centres the text horizontally; a baseline one third of the text size below the
			// centre roughly centres it vertically.
			canvas.drawText(text, cx - paint.measureText(text) / 2, cy + paint.getTextSize() / 3, paint);
			if (spinning) {
				// With a non-negative speed the angle wraps into 0..359: at 350 with speed 15 the
				// next frame starts at 5. A new frame is requested only while spinning, so the
				// loop ends once stopSpinning clears the flag, and the angle is kept so the bar
				// resumes where it stopped.
				angle = (angle + spinSpeed) % 360;
				postInvalidateOnAnimation();
			}
		}
	}
}
