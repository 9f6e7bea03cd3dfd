// Stand-in for the B4A runtime (not the real library): what every B4A activity offers the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
