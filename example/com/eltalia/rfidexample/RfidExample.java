/*
 * Runs the RFID client library end to end inside a Robolectric test. The RFID service component is
 * registered so a bind to it gets MainService's binder, and a receiver listens for the service's
 * connection broadcast. The test then initializes the manager and drives the main looper until
 * that broadcast arrives. Once connected, it reads the versions, sets and reads transmit power,
 * and performs a direct tag read, printing each result before releasing the manager. The
 * connectedPackage field is the only state the broadcast callback shares with the polling loop.
 */
package com.eltalia.rfidexample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfidapi.RfidManager;
import com.eltalia.rfidservice.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the library as an app does, under Robolectric, against the stand-in RFID service.
 * Run it with: mvn -q test -Dtest=RfidExample
 */
@RunWith(RobolectricTestRunner.class)
public class RfidExample {

	/**
	 * Written only by the receiver, on the main looper, and null until the connection broadcast is
	 * delivered; the polling loop stops as soon as it is non-null.
	 */
	private String connectedPackage;

	@Test
	public void run() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();

		// The host's part: the RFID service app is "installed" and answers the bind.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.eltalia.rfidservice", "com.eltalia.rfidservice.MainService"),
				Robolectric.setupService(MainService.class).onBind(new Intent()));

		// The app's part: wait for SERVICE_CONNECTED before calling the reader.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The package name is taken from the intent's "PackageName" extra; a missing extra
				// leaves the field null, so the loop keeps waiting.
				connectedPackage = intent.getStringExtra("PackageName");
			}
		}, new IntentFilter("com.eltalia.rfidservice.SERVICE_CONNECTED"), Context.RECEIVER_EXPORTED);

		// The receiver is registered before this call so that a broadcast sent as a result of
		// initialization has somewhere to go; a receiver registered afterwards would not get an
		// earlier broadcast.
		RfidManager rfid = RfidManager.InitInstance(app);
		// Waits at most 100 rounds of 50 ms, about 5 seconds. Idling the main looper in each round
		// is what lets Robolectric deliver queued service-connection callbacks and broadcasts. If
		// time runs out, connectedPackage is still null and the calls below run anyway.
		for (int i = 0; i < 100 && connectedPackage == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("SERVICE_CONNECTED for " + connectedPackage);

		System.out.println("Service version: " + rfid.GetServiceVersion());
		System.out.println("API version: " + rfid.GetAPIVersion());
		System.out.println("SetTxPower(20): " + rfid.SetTxPower(20));
		System.out.println("GetTxPower(): " + rfid.GetTxPower());
		// Passes MainService's own ACCESS_PASSWORD and EPC constants, so the read uses the values
		// the service side defines.
		System.out.println("RFIDDirectReadTagByEPC(User, words 0..3): " + rfid.RFIDDirectReadTagByEPC(
				MainService.ACCESS_PASSWORD, MainService.EPC, RFIDMemoryBank.User, 0, 4, 3));

		// Release is called last, after every call on rfid.
		rfid.Release();
		System.out.println("Released");
	}
}
