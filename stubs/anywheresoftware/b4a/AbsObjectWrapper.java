// Stand-in for the B4A runtime (not the real library): the base of every wrapper of an Android or Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * Gives null before setObject in this stub, unlike B4A, where getObject throws while the
	 * wrapper is not initialized.
	 */
	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}
	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
