/*
 * Checks the listing screen against served CSV data. It covers the cards built for a search or a
 * single id, which always end with the closing card inviting a listing. It also covers the toasts
 * for no match and for a failed download, a short row, the action bar, the wheel, card clicks, the
 * back key and URL opening. In every case the progress wheel is hidden again once loading ends.
 */
package obnonex.A2Z.Services;

import static obnonex.A2Z.Services.Launch.cards;
import static obnonex.A2Z.Services.Launch.open;
import static obnonex.A2Z.Services.Launch.serve;
import static obnonex.A2Z.Services.Launch.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
	@Test
	public void listsTheCardsOfASearch() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "Plumber", "Springfield", "");
		List<TextView[]> cards = cards(screen);
		// Three listings plus the closing card.
		assertEquals(4, cards.size());
		assertEquals("#1: ", cards.get(0)[0].getText().toString());
		assertEquals("QUICK FIX PLUMBING", cards.get(0)[1].getText().toString());
		// The name is upper-cased; the address block joins the street, collection and phone lines,
		// then the category.
		assertEquals("12 Main Street\nCol. Basic\nTel.: 14\n [Plumber] ", cards.get(0)[2].getText().toString());
		assertEquals("#3: ", cards.get(2)[0].getText().toString());
		assertTrue(cards.get(2)[2].getText().toString().startsWith("7 Oak Lane\nNear the park\nCol. Silver"));
		assertEquals("WANT TO LIST YOUR BUSINESS?", cards.get(3)[1].getText().toString());
		// The phone numbers sit in the tags of the second card's two phone icons.
		assertEquals("5550102", view(screen, 1, 4).getTag());
		assertEquals("5550103", view(screen, 1, 5).getTag());
		// The first card's view 5 is hidden.
		assertEquals(View.GONE, view(screen, 0, 5).getVisibility());
		assertFalse(screen._pg2.getObject().isShown());
		// The downloaded data is written to collection.txt in the cache folder.
		assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "collection.txt").length() > 0);
	}
	@Test
	public void opensOneListingById() throws Exception {
		serve(Launch.DATA);
		List<TextView[]> cards = cards(open("", "", "", "7"));
		// One listing, 7, plus the closing card.
		assertEquals(2, cards.size());
		assertEquals("TIMBER AND TOOLS", cards.get(0)[1].getText().toString());
	}
	@Test
	public void aSearchWithNoMatchShowsTheToast() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "Roofer", "Springfield", "");
		assertEquals("collection Doesnot Have any records ", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cards(screen).size());
		assertFalse(screen._pg2.getObject().isShown());
	}
	@Test
	public void aFailedDownloadShowsTheErrorAndStopsTheWheel() throws Exception {
		serve(Launch.DATA);
		// Binds a loopback port only to learn a free number. The socket closes at the end of the
		// block, so requests sent through a proxy on that port find nothing listening, and the
		// download fails.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		companies screen = open("", "Plumber", "Springfield", "");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "));
		assertEquals(0, cards(screen).size());
		assertFalse(screen._pg2.getObject().isShown());
	}
	@Test
	public void aShortRowStillEndsWithTheClosingCard() throws Exception {
		// The short row has five of the six fields that a card reads.
		File data = File.createTempFile("short", ".csv");
		Files.writeString(data.toPath(), "id,area,category,city,name,category,address\n"
				+ "1,A,Plumber,X,First,Plumber,1 Road,5550201,Collection Basic,Called By: 1\n2,A,Plumber,X,Short,Plumber,2 Road,5550202,Collection Basic\n");
		serve(data);
		companies screen = open("", "Plumber", "X", "");
		List<TextView[]> cards = cards(screen);
		// The short row yields no card, yet the list still ends with the closing card.
		assertEquals(2, cards.size());
		assertEquals("WANT TO LIST YOUR BUSINESS?", cards.get(1)[1].getText().toString());
		assertFalse(screen._pg2.getObject().isShown());
	}
	@Test
	public void theScreenHasItsBarWheelAndClickableCards() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "Plumber", "Springfield", "");
		TextView company = screen._ab._buttons.get(0), close = screen._ab._buttons.get(1);
		assertEquals("Company", company.getText().toString());
		assertEquals("Close", close.getText().toString());
		// The list's scroll view starts 2 dip below the action bar panel.
		assertEquals(screen._pnlab.getHeight() + anywheresoftware.b4a.keywords.Common.DipToCurrent(2), screen._clv1._sv.getTop());
		// The wheel is added directly to the activity's layout.
		assertTrue(screen._pg2.getObject().getParent() == screen.layout);
		view(screen, 2, 8).performClick();
		// View 8 of the third card is clicked, and the log must show the item's index.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Image  clicked. Index: 2")));
		close.performClick();
		assertTrue(screen.isFinishing());
	}
	@Test
	public void backClearsTheIdAndFinishes_andLoadUrlOpensChrome() throws Exception {
		serve(Launch.DATA);
		companies screen = open("", "", "", "7");
		// _loadurl is static and opens the URL in Chrome through the current screen.
		companies._loadurl("https://example.com/a");
		Intent chrome = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, chrome.getAction());
		assertEquals("https://example.com/a", chrome.getDataString());
		assertEquals("com.android.chrome", chrome.getComponent().getPackageName());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// Back clears the static listing id before the screen finishes.
		assertEquals("", companies._id);
		assertTrue(screen.isFinishing());
	}
}
