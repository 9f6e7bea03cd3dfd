// Stand-in for the B4A runtime (not the real library): a view of any kind, as handed to event subs.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
