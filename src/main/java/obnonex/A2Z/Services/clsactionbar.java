/*
 * Builds a horizontal bar of label buttons, each an icon beside its text, on a panel the caller
 * supplies, and forwards their clicks to subs named per button. _initialize stores the panel, the
 * height and the caller's BA. _addbutton makes a label and adds it to the panel and to _buttons,
 * and it and every setter rerun _arrange, which recomputes positions, widths, icon bounds and
 * pressed backgrounds from the current flags. Clicks reach _btn_click or _btn_longclick through
 * the event prefix "btn", and _callback raises the sub named in the button's tag.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A bar of buttons (icon and text) on a panel. A button's click or long click calls the sub named for it in the
 * module that made the bar, with the bar and the button.
 */
public class clsactionbar extends B4AClass.ImplB4AClass{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA once per instance and fills the static sub table only for the first instance.
	 * class_globals is raised on every call, which resets _parent and _buttons.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnonex.A2Z.Services.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public BA _callbackba = null;
public boolean _fitwidth = false;
public boolean _samewidth = false;
public boolean _iconaswide = false;
public int _height = 0;
public int _divider = 0;
public android.graphics.drawable.Drawable _pressed = null;
public java.util.ArrayList<android.widget.TextView> _buttons = null;
public String  _class_globals() throws Exception{
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_buttons = new java.util.ArrayList<android.widget.TextView>();
return "";
}
/**
 * OnTop is kept as the callers pass it. With FitWidth the buttons share the panel's width; otherwise each is as wide as
 * its text and icon.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _vparent,boolean _vontop,boolean _vfitwidth,int _vheight,Object _vmodule) throws Exception{
// This must come first, because class_globals would otherwise overwrite the fields assigned below.
innerInitialize(_ba);
_parent = _vparent;
// Events go back to the creating module's BA, not to this class's own ba.
_callbackba = _ba;
_fitwidth = _vfitwidth;
_height = _vheight;
return "";
}
/**
 * TextPosition is where the text stands beside the icon, as in Gravity: 3 left, 5 right, 48 top, 80 bottom.
 */
public String  _addbutton(android.graphics.Bitmap _icon,String _text,byte _textposition,short _id,String _clicksub,String _longclicksub) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(ba,"btn");
_b.setText(BA.ObjectToCharSequence(_text));
// Index 0 holds the click sub and index 1 the long-click sub, matching the numbers _callback
// receives; an empty name means no call is made.
_b.setTag((Object)(new String[]{_clicksub,_longclicksub}));
_b.getObject().setId(_id);
_b.getObject().setGravity(android.view.Gravity.CENTER);
_b.getObject().setTextColor(android.graphics.Color.WHITE);
android.graphics.drawable.Drawable _d = new android.graphics.drawable.BitmapDrawable(ba.context.getResources(),_icon);
// The icon goes on the side opposite the text: with the text on the right (5) it takes the left
// slot. A position other than these four leaves the button without an icon.
_b.getObject().setCompoundDrawablesWithIntrinsicBounds(_textposition==android.view.Gravity.RIGHT ? _d : null,_textposition==android.view.Gravity.BOTTOM ? _d : null,_textposition==android.view.Gravity.LEFT ? _d : null,_textposition==android.view.Gravity.TOP ? _d : null);
// A width of 0 is only temporary; _arrange sets the left and the width right after.
_parent.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),(int) (0),_height);
_buttons.add(_b.getObject());
_arrange();
return "";
}
public String  _samewidthforall(boolean _value) throws Exception{
_samewidth = _value;
_arrange();
return "";
}
public String  _seticonaswideastext(boolean _value) throws Exception{
_iconaswide = _value;
_arrange();
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _d) throws Exception{
_parent.getObject().setBackground(_d);
return "";
}
/**
 * The drawable that a button shows while it is pressed.
 */
public String  _replacepresseddrawable(android.graphics.drawable.Drawable _d) throws Exception{
_pressed = _d;
_arrange();
return "";
}
public String  _setdividerwidth(byte _width) throws Exception{
_divider = _width;
_arrange();
return "";
}
/**
 * Places the buttons from left to right with the divider between them.
 */
public String  _arrange() throws Exception{
int _n = _buttons.size();
int _left = 0;
for (int _i = 0; _i < _n; _i++) {
anywheresoftware.b4a.objects.LabelWrapper _b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject(_buttons.get(_i));
// The text width in pixels at the label's current paint, used both to scale the icon and as the
// natural width.
int _textwidth = (int) (_b.getObject().getPaint().measureText(_b.getObject().getText().toString()));
android.graphics.drawable.Drawable[] _ds = _b.getObject().getCompoundDrawables();
for (android.graphics.drawable.Drawable _d : _ds) {
// Scales the icon to the text's width and keeps its aspect, so a 32×16 icon under 60-pixel text
// becomes 60×30. Math.max prevents a division by a zero or negative intrinsic width.
if (_d != null && _iconaswide) _d.setBounds(0,0,_textwidth,_textwidth*_d.getIntrinsicHeight()/Math.max(1,_d.getIntrinsicWidth()));
}
// Reassigns the same drawables so the label picks up their new bounds.
_b.getObject().setCompoundDrawables(_ds[0],_ds[1],_ds[2],_ds[3]);
if (_pressed != null) {
android.graphics.drawable.StateListDrawable _sld = new android.graphics.drawable.StateListDrawable();
_sld.addState(new int[]{android.R.attr.state_pressed},_pressed);
_b.getObject().setBackground(_sld);
}
// Buttons get equal shares only when both flags are set: a 300-pixel panel with divider 4 and
// three buttons gives (300 - 8) / 3 = 97 each, with the remainder lost to integer division.
// Otherwise the width is the text width plus 48 dip. With no buttons the loop never runs, so n is
// never zero here.
int _width = (_samewidth && _fitwidth) ? (_parent.getWidth()-_divider*(_n-1))/_n : _textwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
_b.setLeft(_left);
_b.setWidth(_width);
// The next button starts after this one plus one divider: at 0, 101 and 202 in the example above.
_left = _left+_width+_divider;
}
return "";
}
public String  _btn_click() throws Exception{
return _callback((int) (0));
}
public String  _btn_longclick() throws Exception{
return _callback((int) (1));
}
/**
 * Calls the button's click (0) or long click (1) sub in the module, only if that sub exists.
 */
public String  _callback(int _which) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the label whose click fired the event; its tag is the array that _addbutton stored.
_b.setObject((android.view.View)(__c.Sender(ba)));
String _sub = ((String[])(_b.getTag()))[_which];
if (_sub.length()>0 && _callbackba.subExists(_sub)) {
// The bar and the wrapped button are passed as the sub's two arguments.
_callbackba.raiseEvent(_b.getObject(),_sub,this,_b);
}
return "";
}
}
