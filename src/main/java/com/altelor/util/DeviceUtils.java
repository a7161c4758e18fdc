/*
 * Collects app, device and network details into a string map of request parameters. It also
 * provides helpers that derive a Wi-Fi IPv4 string, a device identifier and a root check based on
 * su binaries. collectInfo2Server fills its map using getUUID, getIP and isRoot.
 */
package com.altelor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.altelor.send.UploadServer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceUtils {

	/**
	 * isRoot checks for the existence of these two paths.
	 */
	private static String SU_PATH_SYSTEM_BIN = "/system/bin/su";
	private static String SU_PATH_SYSTEM_XBIN = "/system/xbin/su";
	/**
	 * Returns null for a null context but an empty map when the package lookup fails. The secretKey
	 * argument is sent under the "secretkey" key.
	 */
	public static Map<String,String> collectInfo2Server(Context context, String secretKey, boolean needEncrypt){
		Map<String, String> params = new HashMap<String, String>();
		if(context == null){
			return null;
		}
		
		String appName = null;
		String packageName = null;
		String versionName = null;
		String versionCode = null;
		
		String manufacturer = null;
		String model = null;
		String sdklevel = null;
		
		String networkType = null;
		

			// Nothing is added unless the package lookup succeeds, so any map that is not empty
			// holds every key listed below.
			PackageManager pm = context.getPackageManager();
			  try {
				if(pm != null){
				    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
				    if(pi != null){
					      appName = pi.applicationInfo.loadLabel(pm).toString();
					       packageName = pi.packageName;
					       
					       // A null versionName becomes the text "null", so this map value is
					       // never a Java null.
					       versionName = pi.versionName==null?"null":pi.versionName;
					       versionCode = String.valueOf(pi.versionCode);
					       
					       manufacturer = Build.MANUFACTURER;
					       model = Build.MODEL ;
					       sdklevel = Build.VERSION.RELEASE;
					       
					       ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					       TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

					       NetworkInfo netInfo = conMan.getActiveNetworkInfo();
						  if (netInfo != null) {
					           int type = netInfo.getType();
					           int subType = netInfo.getSubtype();
					           // Wi-Fi gives "1". Mobile gives "2" only on UMTS without roaming.
					           // Every other case, including no active network, gives "0".
					           if (type == ConnectivityManager.TYPE_WIFI) {
					               networkType = "1";
					           } else if (type == ConnectivityManager.TYPE_MOBILE && subType == TelephonyManager.NETWORK_TYPE_UMTS && !telephonyManager.isNetworkRoaming()) {
					        	   networkType = "2";
					           } else {
					        	   networkType = "0";
					           }
						  } else {
					           networkType = "0";
					       }

						params.put("appID", packageName);
						// needEncrypt switches type between "2" and "1", and encrypt between
						// "default" and an empty string.
						if(needEncrypt){
							params.put("type", "2");
							params.put("encrypt", "default");
						}else {
							params.put("type", "1");
							params.put("encrypt", "");
						}
						params.put("client_type", "1");
						params.put("device_id", getUUID(context));
						params.put("device_type", manufacturer + " " + model);
						params.put("system_version", sdklevel);
						params.put("name", appName);
						params.put("version_name", versionName);
						params.put("version_code", versionCode);
						params.put("secretkey", secretKey);
						params.put("ip", getIP(context));
						params.put("network_type", networkType);
						if(DeviceUtils.isRoot()){
							params.put("root", "1");
						} else {
							params.put("root", "0");
						}
					}
				}
			}  catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		return params;
	}
	

	public static String getIP(Context context) {
		
		// Each early exit returns a different fixed string: one for a null context, one for Wi-Fi
		// disabled and one for no connection info.
		if(context == null){
			return "192.168.1.1";
		}
		
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if(!wifiManager.isWifiEnabled()){
			return "192.168.1.2";
		}
		
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if(wifiInfo == null){
			return "192.168.1.3";
		}
		
	    int ipAddress = wifiInfo.getIpAddress();
	    // getIpAddress packs the IPv4 address with the first octet in the lowest byte, which is
	    // the order intToIp unpacks.
	    return intToIp(ipAddress);
	}
	
	public static String getUUID(Context context) {
		String deviceId = "";
		// The lock is UploadServer.class, so this section excludes any other code that
		// synchronizes on that class. Nothing is cached, and every call recomputes the ID.
		synchronized(UploadServer.class) {
			String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
			
			try {
				// A missing ANDROID_ID, or one equal to this fixed literal, falls back to the
				// telephony device ID.
				if(androidID == null 
						|| "9774d56d682e549c".equals(androidID)){
						final String deviceName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					if(deviceName == null){
						// The random UUID differs on every call. The name-based UUIDs below are
						// stable for the same input bytes.
						deviceId = UUID.randomUUID().toString();
					} else {
						deviceId = UUID.nameUUIDFromBytes(deviceName.getBytes("utf8")).toString();
					}
				} else {
					deviceId = UUID.nameUUIDFromBytes(androidID.getBytes("utf8")).toString();
				}
			} catch (UnsupportedEncodingException e) {
				// The charset name "utf8" is expected to be supported, so the checked exception is
				// rethrown as unchecked.
				throw new RuntimeException(e);
			}
		}
		return deviceId;
	}


	private static String intToIp(int i) {
		return (i & 0xFF ) + "." +
		       ((i >> 8 ) & 0xFF) + "." +
		       ((i >> 16 ) & 0xFF) + "." +
		       ( i >> 24 & 0xFF );
	}
	
	
	public static boolean isRoot() {
		
        boolean rooted = false;
        try {
            // The result is true only if su exists at either path. Any exception, such as a
            // SecurityException, is printed and leaves the result false.
            if (  (new File(SU_PATH_SYSTEM_BIN)).exists() ||  (new File(SU_PATH_SYSTEM_XBIN)).exists() ) {
                rooted = true;
            }
        }
        catch(Exception e) {
           e.printStackTrace();
        }

        return rooted;
	}
}
