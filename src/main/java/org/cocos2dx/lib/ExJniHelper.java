/*
 * Forwards pay requests to a stored Android Handler as messages and declares a native callback for
 * the pay result.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Message;

public class ExJniHelper
{
	static private Handler sHandler = null;
	
	public static void initHandler(Handler h){
		sHandler = h;
	}
	
	public static Handler getHandler(){
		return sHandler;
	}
	
	public static void showSDKPay(int money,int spId){
		Message message = new Message();
		message.what = 1001;
		message.arg1 = money;
		message.arg2 = spId;
		// initHandler must run first; while sHandler is null this call throws
		// NullPointerException.
		sHandler.sendMessage(message);
	}
	
    public static native void onSdkPayCB(int flag);
}
