// Stand-in for the B4A runtime (not the real library): the File object (folders, streams, sizes).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	/** The name that stands for the app's assets; files there are read through the AssetManager. */
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}
	public String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getPath();
	}
	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		in.close();
	}
	public long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}
	public static InputStream open(String dir, String fileName) throws IOException {
		return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}
}
