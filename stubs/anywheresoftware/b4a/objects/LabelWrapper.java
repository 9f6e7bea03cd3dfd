// Stand-in for the B4A runtime (not the real library): a label (TextView).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
	@Override
	protected TextView newView(Context context) {
		return new TextView(context);
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
