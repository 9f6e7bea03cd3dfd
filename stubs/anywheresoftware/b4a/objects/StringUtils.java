// Stand-in for the B4A runtime (not the real library): text measuring, URL encoding and the CSV reader.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class StringUtils {
	/** The height in pixels of the text wrapped to the label's width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width : label.getWidth();
		return new StaticLayout(text, label.getPaint(), Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight();
	}
	/** Reads a CSV file: fields split by the separator, quoted fields (with "" for a quote and line breaks inside), one String[] a row. */
	public List LoadCSV(String dir, String fileName, char separator) throws Exception {
		ArrayList<Object> rows = new ArrayList<Object>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(File.open(dir, fileName), StandardCharsets.UTF_8))) {
			ArrayList<String> row = new ArrayList<String>();
			StringBuilder field = new StringBuilder();
			boolean quoted = false, pending = false;
			int c;
			while ((c = in.read()) != -1) {
				pending = true;
				if (quoted) {
					if (c != '"')
						field.append((char) c);
					else {
						in.mark(1);
						if (in.read() == '"')
							field.append('"');
						else {
							in.reset();
							quoted = false;
						}
					}
				} else if (c == '"')
					quoted = true;
				else if (c == separator) {
					row.add(field.toString());
					field.setLength(0);
				} else if (c == '\n') {
					row.add(field.toString());
					rows.add(row.toArray(new String[0]));
					row.clear();
					field.setLength(0);
					pending = false;
				} else if (c != '\r')
					field.append((char) c);
			}
			if (pending) {
				row.add(field.toString());
				rows.add(row.toArray(new String[0]));
			}
		}
		List list = new List();
		list.setObject(rows);
		return list;
	}
	/** The text URL-encoded in the given character set. */
	public String EncodeUrl(String text, String charset) throws Exception {
		return URLEncoder.encode(text, charset);
	}
}
