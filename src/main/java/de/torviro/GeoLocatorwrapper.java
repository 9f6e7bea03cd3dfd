/*
 * Reads the device's last cached location and reports it to a B4A app as an event named after the
 * given prefix plus "_location". The event carries a success flag, latitude, longitude, and either
 * the provider name or a failure message. Initialize stores the lowercased prefix and immediately
 * calls GetLocation, which writes the chosen fix into static latitude and longitude fields shared
 * by every instance. geoAddress then reverse-geocodes those stored coordinates, so it is
 * meaningful only after a successful location event. Its results are held in instance fields and
 * read through the string getters.
 */
package de.torviro;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@BA.Author("ExampleAuthor")
@BA.ShortName("GeoLocator")
@BA.Version(1.01f)
public class GeoLocatorwrapper {
	
	private BA ba;
	/**
	 * Static, so a fix stored by any instance is what every instance's getters and geoAddress
	 * read; it stays 0.0 until a location has been stored.
	 */
	private static double lattitude;
	private static double longitude;
	private String address,city,state,country,postalCode,knownName,eventName;
	
	public static void LIBRARY_DOC() {
		
		
	}
	
	
	public void Initialize(final BA ba,String eventName){
	 // Lowercased with the B4A culture before use as the event prefix; for example, "GPS" makes
	 // the event "gps_location".
	 this.eventName = eventName.toLowerCase(BA.cul);
	 this.ba = ba;
	 // The lookup runs as part of initialization, so the caller's location event handler must
	 // already exist when Initialize is called.
	 GetLocation(ba);
		
		
	}
	
    public void GetLocation(final BA ba)
    {
    
    	LocationManager lm = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    	// With GPS disabled, no provider is read and the coordinates are sent as 0.0.
    	if(!(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)))
    	{
    		// Event arguments are, in order: success flag, latitude, longitude, then a provider
    		// name on success or a message on failure.
    		ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{false,0.0,0.0,"Permission Denied"});
    	}
    	else if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // getLastKnownLocation returns a cached fix or null without requesting a new one.
            // Android throws SecurityException if location permission is missing; it is raised as a failure.
            Location networkLocation, locationGps, locationPassive;
            try {
                // All three cached fixes are read inside one try, so a permission failure on any
                // provider aborts the whole lookup.
                networkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                locationGps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                locationPassive = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } catch (SecurityException e) {
            	ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{false,0.0,0.0,"Permission Denied"});
            	return;
            }

            // Prefer network, then GPS, then passive provider
            if(networkLocation == null)
            {
                if(locationGps == null)
                {
                    if(locationPassive == null)
                    {
                    	// Reached only when all three providers returned no cached fix.
                    	ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{false,0.0,0.0,"Unble to Trace your location"});
                    }
                    else{
                    	// Coordinates are stored before the event is raised, so the event
                    	// arguments and getLattitude/getLongitude report the same values.
                    	geoLatLon(locationPassive);
                    	ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{true,lattitude,longitude,"PASSIVE_PROVIDER"});
                    }
                }
                else
                {
                	geoLatLon(locationGps);
                	ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{true,lattitude,longitude,"GPS_PROVIDER"});
                }
            }
            else
            {
                
            	geoLatLon(networkLocation);	
            	ba.raiseEventFromDifferentThread(this,null, 0, eventName+"_location",true, new Object[]{true,lattitude,longitude,"NETWORK_PROVIDER"});


            }

        }
    	
    }

    
    private void geoLatLon(Location loc)
    {
        lattitude = loc.getLatitude();
        longitude = loc.getLongitude();    
    }
   
    public double getLattitude()
    {
        return lattitude;    
    }
    
    public double getLongitude()
    {
        return longitude;    
    }
    
    public void geoAddress(BA ba) throws IOException
    {
    	Geocoder gcd;
		List<Address> addresses;
		gcd = new Geocoder(ba.context, Locale.getDefault());
		// Asks for at most one result for the stored coordinates, which are 0.0, 0.0 if no fix was
		// stored. An IOException from the geocoder propagates to the caller and leaves the
		// previous field values in place.
		addresses = gcd.getFromLocation(lattitude,longitude, 1);
		// With no address found, all the fields are cleared to null.
		if (addresses == null || addresses.isEmpty()) {
			address = city = state = country = postalCode = knownName = null;
			return;
		}
		// Only the first result is used; getAddressLine(0) is its first formatted line, and any of
		// these parts may come back null.
		address = addresses.get(0).getAddressLine(0);
		city = addresses.get(0).getLocality();
		state = addresses.get(0).getAdminArea();
		country = addresses.get(0).getCountryName();
		postalCode = addresses.get(0).getPostalCode();
		knownName = addresses.get(0).getFeatureName();
		
    	
    }
    
    public String getAddress(){
		return address;

    }
    
    public String getCity(){
		return city;

    }
    
    public String getState(){
		return state;

    }
    
    public String getCountry(){
		return country;

    }
    
    public String getPostalCode(){
		return postalCode;

    }
    
    public String getKnownName(){
		return knownName;

    }
    
}
