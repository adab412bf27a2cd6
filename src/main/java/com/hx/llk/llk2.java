/*
 * Hosts a Cocos2d-x game that loads the native "game" library and routes payment requests from the
 * game to the Purchase SDK. In onCreate, MyHandler is registered with ExJniHelper, then the app
 * info is set and Purchase is initialised with mListener. A message with what 1001 uses arg2 to
 * pick a pay code, and the order is placed on the UI thread. The billing callback reports 1 or 0
 * back to native code and posts a matching toast through mhandler.
 */
package com.hx.llk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ExJniHelper;

import sdk.PhoneUtil;
import sdk.ShowMessageUtil;

public class llk2 extends Cocos2dxActivity {
	
	private String TAG = "llk2";
	/**
	 * Assigned in onCreate and used as the context for orders and toasts, so it is null until
	 * then.
	 */
	public static Activity me;
	private Purchase purchase;
	static{
    	System.loadLibrary("game");

    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	getWindow().setFlags(
    			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
    			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	//注册
    	ExJniHelper.initHandler(new MyHandler());
    	me = this;
    	purchase = Purchase.getInstance();
    	try{
    		purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY", 1);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	try{
    		purchase.init(me,mListener);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}

	// 处理来自游戏层的支付请求
	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1001:
				Log.i(TAG, "[]"+PhoneUtil.getImsi(me));
				//刷卡
				final int index = msg.arg2;
				me.runOnUiThread(new Runnable() {
					public void run() {
						// arg2 indexes BUY_PAYCODES directly, so index 4 orders the fifth code.
						// Indices 3, 6 and 7 hold empty strings, and values outside 0 to 10 throw.
						Purchase.getInstance().order(me,BUY_PAYCODES[index].trim(),1,"fqhx",false,mListener);
					}
				});
				break;
			}
		}
    }
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	// The config asks for RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil
    	// buffer.
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// 使用565的屏幕格式
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }
	/**
	 * Runs parallel to BUY_PAYCODES, so the same index gives an item's label and its pay code.
	 */
	public static final String[] BUY_NAME = {
				 "0幸运大礼包20个加时","1幸运大礼包20个提示","2幸运大礼包20个重排",
				 "","4幸运抽奖","5幸运大礼包30个随机道具","","",
				 "8第一次复活","9第二次复活","10第三次复活"
		
								             };		
	public static final String[] BUY_PAYCODES = {
				 "30000887745003","30000887745004","30000887745002",
				 "","30000887745005","30000887745001","","",
				 "30000887745006","30000887745007","30000887745008"
		
							               };	
	//刷卡回调  注销回调
		private OnPurchaseListener mListener = new OnPurchaseListener() {
			
			@Override
			public void onUnsubscribeFinish(int code) {
				
			}

			@Override
			public void onQueryFinish(int code, HashMap info) {
				
			}

			@Override
			public void onInitFinish(int code) {
				Log.d(TAG, "Init finish, status code = " + Purchase.getReason(code));

			}

			@Override
			public void onBillingFinish(int resultCode /* 返回码 */, HashMap info) {
				Log.d(TAG, "billing finish, status code = " + Purchase.getReason(resultCode));
				String result = "订购结果：订购成功";
				final int flag;
				// Only codes 102, 104 and 1001 count as success. Any other code is a failure, and
				// its reason text replaces the result string.
				if (resultCode == 102 || resultCode == 104 || resultCode == 1001){
					flag = 1; //交易成功
					if (info != null) {
						String LeftDay = (String) info.get("LeftDay"); //剩余时间
						// Each optional field is appended only when present and non-blank; for
						// example, an OrderId of "  " is skipped.
						if (LeftDay != null && (LeftDay.trim().length() != 0)) {
							result += ",剩余时间 ： " + LeftDay;
						}
						String OrderId = (String) info.get("OrderId");//orderid
						if (OrderId != null && (OrderId.trim().length() != 0)) {
							result += ",OrderID ： " + OrderId;
						}
						String Paycode = (String) info.get("Paycode");//计费id
						if(Paycode != null && (Paycode.trim().length() != 0)){
							result += ",Paycode:" + Paycode;
						}
						String TradeID = (String) info.get("TradeID");
						if(TradeID != null && (TradeID.trim().length() != 0)){
							result += ",tradeID:" + TradeID;
						}
						String OrderType = (String) info.get("OrderType");//订购模式
						if(OrderType != null && (OrderType.trim().length() != 0)){
							result += ",ORDERTYPE:" + OrderType;
						}
					}
					Log.i(TAG, "[购买成功]" + result);
				}
				else {
					flag = 0; //交易失败
					result = "订购结果：" + Purchase.getReason(resultCode);
					Log.i(TAG, "[购买失败]" + result);
				}
				// Native code is told the outcome before the toast is posted, with 1 for success
				// and 0 for failure.
				ExJniHelper.onSdkPayCB(flag);
				if(flag == 0)
					mhandler.sendEmptyMessage(2);
				else
					mhandler.sendEmptyMessage(1);
			}

			@Override
			public void onBeforeDownload() {
				
			}

			@Override
			public void onBeforeApply() {
				
			}

			@Override
			public void onAfterDownload() {
				
			}

			@Override
			public void onAfterApply() {
				
			}
		};
	@Override
	protected void onDestroy() {
		Log.i(TAG, "[onDestroy]");
		// The process ends here, so super.onDestroy after it is not reached.
		System.exit(0);

		super.onDestroy();
	}
	/**
	 * what 1 shows a success toast and what 2 a failure toast, both using me as the context.
	 */
	public static Handler mhandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ShowMessageUtil.toastMessage(me,"购买成功");
				break;
			case 2:
				ShowMessageUtil.toastMessage(me,"购买失败");
				break;
			}
		}
	};
}
