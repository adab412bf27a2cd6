// Stand-in for the MM billing SDK: answers unpaid unless a test's own call sets it paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final int INIT_OK = 100;
	private static final int ORDER_OK = 102;
	private static final int ORDER_FAIL = 401;
	private static final Purchase instance = new Purchase();
	private boolean paid = false;

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		default:
			return "订购失败";
		}
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appId, String appKey, int skipFlag) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean needInput, OnPurchaseListener listener) {
		if (!paid || paycode.length() == 0) {
			listener.onBillingFinish(ORDER_FAIL, null);
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		info.put("OrderId", Long.toString(System.currentTimeMillis()));
		listener.onBillingFinish(ORDER_OK, info);
	}
}
