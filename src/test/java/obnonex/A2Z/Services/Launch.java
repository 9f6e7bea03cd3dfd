/*
 * Drives the companies screen once and prints its cards and last toast instead of asserting
 * anything. start serves the CSV and points the HTTP proxy at that server. open resets static
 * state, sets the search globals, builds the activity and runs the main looper until a result
 * shows. cards and view then find each card's TextViews by id under clv1's panel.
 */
package obnonex.A2Z.Services;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import services.ServicesServer;

/**
 * The start: Robolectric is the app's host here. Starts the services stand-in, points the JVM's HTTP proxy at it,
 * sets the user and the search globals from -Darea, -Dcat, -Dcity and -Did as the calling screen would, opens companies and
 * prints what the screen shows. Run it with: mvn test -Dtest=Launch -Dcat=Plumber -Dcity=Springfield
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	static final File DATA = new File("stubs/services/services.csv");
	private static HttpServer server;

	@Test
	public void start() throws Exception {
		serve(DATA);
		companies screen = open(System.getProperty("area", ""), System.getProperty("cat", ""), System.getProperty("city", ""), System.getProperty("id", ""));
		for (TextView[] card : cards(screen))
			System.out.println(card[0].getText() + " " + card[1].getText() + "\n" + card[2].getText() + "\n");
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
	/** Serves the data file on a free loopback port, which the JVM's HTTP proxy setting points at. */
	static void serve(File data) throws Exception {
		if (server != null)
			server.stop(0);
		server = ServicesServer.start(0, data);
		// Plain-HTTP requests made through the JDK's URL handling go to this proxy whatever host
		// they name, so the app reaches the local server; HTTPS uses other properties.
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
	/** Opens companies as the calling screen would, and runs the main looper until the download has been handled. */
	static companies open(String area, String cat, String city, String id) throws Exception {
		companies.processBA = null;
		companies.isFirst = true;
		// The user and search values are set after this call so that it cannot overwrite them.
		main.initializeProcessGlobals();
		main._usr = "tester";
		companies._area = area;
		companies._cat = cat;
		companies._city = city;
		companies._id = id;
		companies screen = Robolectric.buildActivity(companies.class).setup().get();
		// Runs for up to 10 s of wall time. Each pass advances the main looper 20 ms and sleeps 20
		// ms so work on other threads can finish. It stops early once pg2 exists and is hidden, or
		// once a toast has been shown.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (screen._pg2.getObject() != null && (!screen._pg2.getObject().isShown() || ShadowToast.getLatestToast() != null))
				break;
		}
		return screen;
	}
	/** Each card's label1, lbltitle and lblcontent. */
	static List<TextView[]> cards(companies screen) {
		List<TextView[]> cards = new ArrayList<TextView[]>();
		ViewGroup items = (ViewGroup) screen._clv1._panel.getObject();
		for (int i = 0; i < items.getChildCount(); i++)
			cards.add(new TextView[] {(TextView) view(screen, i, 1), (TextView) view(screen, i, 2), (TextView) view(screen, i, 3)});
		return cards;
	}
	/** The view of a card by its line in card1.bal (0 panel1, 1 label1, 2 lbltitle, 3 lblcontent, 4 imgmob, 5 imgmob1, 6 imgnotify, 7 imgalarm, 8 imageview1); views get their ids in that order. */
	static View view(companies screen, int card, int line) {
		ViewGroup item = (ViewGroup) ((ViewGroup) screen._clv1._panel.getObject()).getChildAt(card);
		return item.findViewById(item.getChildAt(0).getId() + line);
	}
}
