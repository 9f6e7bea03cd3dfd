/*
 * Tests GeoLocatorwrapper by initializing it against a BA whose subs are loaded from the nested
 * where class, then reading the arguments that reached _geo_location. locate clears where.event,
 * calls Initialize and idles the main looper. fix sets one provider's last known location. Each
 * test installs its own shadow, NeedsPermission or OneAddress. The static where._geo wrapper is
 * shared, so the state one locate leaves in it is what geoAddress and the getters then read.
 */
package obnonex.A2Z.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import de.torviro.GeoLocatorwrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GeoLocatorTest {
	/** A caller like the README's: a module with a BA and the location sub. */
	public static class where {
		/**
		 * The last call's arguments as {success, lat, lon, msg}; locate nulls it first, so null
		 * afterwards means the sub was not called.
		 */
		static Object[] event;
		public static GeoLocatorwrapper _geo = new GeoLocatorwrapper();

		/**
		 * loadHtSubs keys it as geo_location, dropping the underscore and lower-casing, and
		 * raiseEvent lower-cases event names too, so that event in any case lands here.
		 */
		public static String _geo_location(boolean _success, double _lat, double _lon, String _msg) throws Exception {
			event = new Object[] {_success, _lat, _lon, _msg};
			return "";
		}
	}
	private final LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

	private Object[] locate() {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "obnonex.A2Z.Services", "obnonex.A2Z.Services.where");
		ba.loadHtSubs(where.class);
		where.event = null;
		where._geo.Initialize(ba, "Geo");
		// Runs messages queued on the main looper, such as one from raiseEventFromUI, before event
		// is read; if they stayed queued, locate would return null.
		shadowOf(Looper.getMainLooper()).idle();
		return where.event;
	}
	private void fix(String provider, double lat, double lon) {
		// Only this provider's fix is replaced, so fixes set earlier for other providers stay in
		// place for later locate calls in the same test.
		Location l = new Location(provider);
		l.setLatitude(lat);
		l.setLongitude(lon);
		shadowOf(lm).setLastKnownLocation(provider, l);
	}
	/** As on a device, reading a location needs the location permission. */
	@Implements(LocationManager.class)
	public static class NeedsPermission extends ShadowLocationManager {
		@Implementation
		@Override
		protected Location getLastKnownLocation(String provider) {
			// Checked on every call, so any provider throws until grantPermissions runs; after
			// that the base shadow's stored fix is returned.
			if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				throw new SecurityException("needs ACCESS_FINE_LOCATION");
			return super.getLastKnownLocation(provider);
		}
	}
	@Test
	@Config(shadows = NeedsPermission.class)
	public void theEventBringsTheFixOfTheFirstProviderThatHasOne() {
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertArrayEquals(new Object[] {false, 0.0, 0.0, "Permission Denied"}, locate());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertArrayEquals(new Object[] {false, 0.0, 0.0, "Permission Denied"}, locate());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		assertArrayEquals(new Object[] {false, 0.0, 0.0, "Unble to Trace your location"}, locate());
		fix(LocationManager.PASSIVE_PROVIDER, 1, 2);
		assertArrayEquals(new Object[] {true, 1.0, 2.0, "PASSIVE_PROVIDER"}, locate());
		fix(LocationManager.GPS_PROVIDER, 3, 4);
		// Passive still holds 1, 2, yet GPS is reported, so GPS is asked before passive.
		assertArrayEquals(new Object[] {true, 3.0, 4.0, "GPS_PROVIDER"}, locate());
		fix(LocationManager.NETWORK_PROVIDER, 51.5, -0.12);
		// Network wins over both earlier fixes, so the expected preference is network, then GPS,
		// then passive.
		assertArrayEquals(new Object[] {true, 51.5, -0.12, "NETWORK_PROVIDER"}, locate());
		assertEquals(51.5, where._geo.getLattitude(), 0);
	}
	/** The geocoder knows one address, at the last fix. */
	@Implements(Geocoder.class)
	public static class OneAddress {
		static Address address;

		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			// Exact double comparison: only a fix of exactly 51.5, -0.12 finds the address; max is
			// ignored.
			return lat == 51.5 && lon == -0.12 ? Collections.singletonList(address) : Collections.emptyList();
		}
	}
	@Test
	@Config(shadows = OneAddress.class)
	public void geoAddressFillsTheFieldsFromTheFirstAddress() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		fix(LocationManager.NETWORK_PROVIDER, 51.5, -0.12);
		locate();
		Address a = new Address(Locale.UK);
		a.setAddressLine(0, "1 High Street");
		a.setLocality("London");
		a.setAdminArea("England");
		a.setCountryName("United Kingdom");
		a.setPostalCode("SW1");
		a.setFeatureName("Corner Shop");
		OneAddress.address = a;
		where._geo.geoAddress(new BA(RuntimeEnvironment.getApplication(), null, null, "", ""));
		GeoLocatorwrapper g = where._geo;
		assertArrayEquals(new String[] {"1 High Street", "London", "England", "United Kingdom", "SW1", "Corner Shop"},
				new String[] {g.getAddress(), g.getCity(), g.getState(), g.getCountry(), g.getPostalCode(), g.getKnownName()});
		// The geocoder has no address for this fix, and new String[6] is six nulls, so the test
		// expects geoAddress to clear the fields rather than keep the London values.
		fix(LocationManager.NETWORK_PROVIDER, 1, 2);
		locate();
		g.geoAddress(new BA(RuntimeEnvironment.getApplication(), null, null, "", ""));
		assertArrayEquals(new String[6],
				new String[] {g.getAddress(), g.getCity(), g.getState(), g.getCountry(), g.getPostalCode(), g.getKnownName()});
	}
}
