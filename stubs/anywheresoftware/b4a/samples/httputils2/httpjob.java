// Stand-in for the B4A HttpUtils2 library (not the real library): a job that downloads a URL on a background thread
// and then calls the target module's JobDone(job) on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public boolean _success;
	public String _errormessage = "";
	private Object target;
	private java.io.File body;

	/**
	 * Drops name, so no JobName is kept as the HttpUtils2 HttpJob does.
	 */
	public String _initialize(BA ba, String name, Object target) throws Exception {
		this.target = target;
		return "";
	}
	public String _download(final String link) throws Exception {
		body = java.io.File.createTempFile("job", ".body", BA.applicationContext.getCacheDir());
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(link).openConnection();
					try (InputStream in = con.getInputStream(); FileOutputStream out = new FileOutputStream(body)) {
						new File().Copy2(in, out);
					}
					_success = true;
				} catch (Exception e) {
					_success = false;
					_errormessage = e.toString();
					Common.Log(_errormessage);
				}
				BA.handler.post(new Runnable() {
					public void run() {
						// target must be a Class with a static _jobdone; HttpUtils2 instead uses
						// CallSubDelayed on the module.
						try {
							((Class<?>) target).getMethod("_jobdone", httpjob.class).invoke(null, httpjob.this);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		}).start();
		return "";
	}
	public File.InputStreamWrapper _getinputstream() throws Exception {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new FileInputStream(body));
		return in;
	}
	public String _release() throws Exception {
		body.delete();
		return "";
	}
}
