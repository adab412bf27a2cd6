/*
 * Checks PhoneUtil's SIM and device readings against Robolectric's telephony shadow, after
 * granting READ_PHONE_STATE so the reads are permitted.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilTest {
	@Test
	public void readsSimAndDevice() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setSubscriberId(null);
		// With no subscriber ID, the IMSI is expected as an empty string and the operator number
		// as "N/A".
		assertEquals("", PhoneUtil.getImsi(app));
		assertEquals("N/A", PhoneUtil.getMobileOperatorsNum(app));
		tm.setSubscriberId("460001234567890");
		assertEquals("460001234567890", PhoneUtil.getImsi(app));
		// The operator number is expected to be the first five digits of the IMSI: 460001234567890
		// gives 46000.
		assertEquals("46000", PhoneUtil.getMobileOperatorsNum(app));
		tm.setDeviceId("867530912345678");
		assertEquals("867530912345678", PhoneUtil.getImei(app));
		// A null context is expected to yield a fixed fallback IMEI instead of the shadow's device
		// ID.
		assertEquals("357758042732331", PhoneUtil.getImei(null));
	}
}
