// Stand-in for the B4A runtime (not the real library): a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	@Override
	protected Button newView(Context context) {
		return new Button(context);
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
}
