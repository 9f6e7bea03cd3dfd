/*
 * Stacks item panels one under another inside a scroll view placed over a base panel from the
 * designer. _designercreateview must run before _add, because it adds the scroll view and
 * initializes the inner panel that _add appends to and _getitemfromview searches. The inner
 * panel's height is the sum of the item heights, and that height is what lets the scroll view
 * scroll.
 */
package obnonex.A2Z.Services;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A vertical list of item panels in a scroll view, made by the designer from layout "1".
 */
public class customlistview extends B4AClass.ImplB4AClass{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnonex.A2Z.Services.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public String  _class_globals() throws Exception{
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _vbase,anywheresoftware.b4a.objects.LabelWrapper _lbl,Object _props) throws Exception{
_base = _vbase;
_sv = (anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), new android.widget.ScrollView(ba.context)));
// The scroll view covers the whole base panel.
_base.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
_panel.Initialize(ba,"");
// The inner panel grows by each item's height in _add.
((android.widget.ScrollView)(_sv.getObject())).addView((android.view.View)(_panel.getObject()),_base.getWidth(),(int) (0));
return "";
}
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
// The next item goes at the current bottom: items 100 and 60 high land at tops 0 and 100 and leave
// the panel 160 high.
int _top = _panel.getHeight();
_panel.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_pnl.getWidth(),_pnl.getHeight());
_panel.setHeight((int) (_top+_pnl.getHeight()));
return "";
}
/**
 * Walks up from a view inside an item to the item's panel and returns the item's index.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
Object _current = _v.getObject();
// Assumes the view lies inside an item; the loop stops at the item panel, which is a direct child
// of the inner panel.
while (((android.view.View)(_current)).getParent()!=_panel.getObject()) {
_current = ((android.view.View)(_current)).getParent();
}
// The index is the item's position in insertion order, since _add only appends.
return ((android.view.ViewGroup)(_panel.getObject())).indexOfChild((android.view.View)(_current));
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _asview() throws Exception{
// Returns the base panel, which holds the scroll view, as the list's outer view.
return (anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base.getObject()));
}
}
