/*
 * Reports whether the device's active network is currently connected.
 */
package sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
	public static final String TAG = "NetUtil";

	public static boolean isConnected(Context context){
		boolean result = false;
		if(context != null){
			ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr != null) {
				NetworkInfo info = conMgr.getActiveNetworkInfo();
	            // Gives false for a null context, a missing connectivity service or no active
	            // network; otherwise it needs both isConnected and the CONNECTED state.
	            if((info!=null)&&(info.isConnected())){ 
	            	result = (NetworkInfo.State.CONNECTED == info.getState());
	            }
			}
		}
		return result;
	}
}
