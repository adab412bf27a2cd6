/*
 * Reads device and SIM identifiers and build details, falling back to fixed strings when a value
 * cannot be read.
 */
package sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {
	public static final String TAG = "PhoneUtil";

	public static String getImei(Context context) {
		// Returned only when context is null; otherwise the telephony value replaces it.
		String imei = "357758042732331";
		if (context != null) {
			TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telMgr.getDeviceId();
		}
		return imei;
	}
	
	public static String getImsi(Context context){
		String imsi = "";
		// A null context or any exception leaves the empty string, and a null subscriber ID maps
		// to it too, so this never returns null.
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager)
					context.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = mTelephonyMgr.getSubscriberId();
			if (imsi == null) {
				imsi = "";
			}
		} catch (Exception e) {
		}
		return imsi;
	}
	
	public static String getPhoneModel() {
		return android.os.Build.MODEL;
	}

	public static String getSdkVersion() {
		return android.os.Build.VERSION.SDK;
	}

	public static String getRelease() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	public static String getMobileOperatorsNum(Context context){
		String result = "N/A";
		try {
			String IMSI = getImsi(context);
			// Keeps the first five IMSI characters, so a 15-character IMSI gives substring(0, 5);
			// an IMSI of five or fewer characters leaves N/A.
			if (!"".equals(IMSI) && IMSI.length() > 5) {
				result = IMSI.substring(0, 5);
			} 
		} catch (Exception e) {
		}
		return result;
	}
}
