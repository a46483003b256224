/*
 * Checks the barcode menu of the registration screen: the scan intent it starts for a result, the
 * title filled from a lookup that ends on another thread, and the dialog shown when no scanner is
 * installed. One process from Screens.startStub serves the whole class.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
	static Process stub;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = Screens.startStub();
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
		System.clearProperty("http.proxyHost");
	}

	/** Runs the UI thread until what it shows is no longer before, as the lookup ends on its own thread. */
	static String after(String before, Supplier<String> shown) throws InterruptedException {
		// Up to 100 rounds of 50 ms, about five seconds; if nothing changes, the final value is
		// still returned, so the caller's assert reports what was shown.
		for (int i = 0; i < 100 && Objects.equals(before, shown.get()); i++) {
			Thread.sleep(50);
			Screens.idle();
		}
		return shown.get();
	}

	@Test
	public void scanLooksTheCodeUpOnTheProductPage() throws Exception {
		RegistrationActivity reg = RegistrationTest.open();
		shadowOf(reg).clickMenuItem(R.id.menu_barcode_scan);
		Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "012345678905"));
		EditText title = reg.findViewById(R.id.editTextTitleRegistration);
		// The UI thread is not held while the page is fetched
		assertEquals("", title.getText().toString());
		assertEquals("Space Pirates Deluxe", after("", () -> title.getText().toString()));
		shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "999999999999"));
		// The wait ends once the latest toast differs from the one shown before this result.
		assertEquals("Not found", after(ShadowToast.getTextOfLatestToast(), ShadowToast::getTextOfLatestToast));
		shadowOf(reg).receiveResult(scan, Activity.RESULT_CANCELED, null);
		// The cancelled result's toast is asserted without waiting, so it is shown at once.
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noScannerOffersToGetOne() {
		// Robolectric then throws ActivityNotFoundException for intents that no installed activity
		// handles, as when there is no scanner, and this leads the screen to its dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		RegistrationActivity reg = RegistrationTest.open();
		shadowOf(reg).clickMenuItem(R.id.menu_barcode_scan);
		assertEquals("No Barcode Scanner Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
