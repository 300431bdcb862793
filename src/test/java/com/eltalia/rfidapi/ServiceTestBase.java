/*
 * Gives every Robolectric test the same setup: an Application, a receiver that records each
 * SERVICE_CONNECTED broadcast, and helpers that hand a binder to the library's bind. Teardown
 * releases the manager, deinit-s the API singleton and joins ready-poll threads so no state leaks
 * into the next test. The wait helpers poll with 20 ms sleeps for at most 500 rounds, about 10 s,
 * and return quietly on timeout, leaving the verdict to the caller's assertions.
 */
package com.eltalia.rfidapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;

import com.eltalia.rfid.ClResult;
import com.eltalia.rfidservice.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Binds the library as an app does and undoes its static state after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
	/**
	 * Result codes as the ints the jobs return, taken from ClResult ordinals.
	 */
	static final int S_OK = ClResult.S_OK.ordinal(), S_ERR = ClResult.S_ERR.ordinal();

	Application app;
	RfidManager manager;
	/** The PackageName of each SERVICE_CONNECTED broadcast received. */
	final List<String> connected = new CopyOnWriteArrayList<String>();

	@Before
	public void registerReceiver() {
		app = RuntimeEnvironment.getApplication();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				connected.add(intent.getStringExtra("PackageName"));
			}
		}, new IntentFilter("com.eltalia.rfidservice.SERVICE_CONNECTED"), Context.RECEIVER_EXPORTED);
	}

	@After
	public void releaseAndDeinit() throws Exception {
		// manager is null when a test has already released it.
		if (manager != null)
			manager.Release();
		RfidManagerAPI api = RfidManagerAPI.GetExistInstance();
		if (api != null)
			api.deinit();
		// Each lingering ready thread gets up to 10 s to finish before the next test starts.
		for (Thread thread : readyThreads())
			thread.join(10000);
	}

	static List<Thread> readyThreads() {
		List<Thread> threads = new ArrayList<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement frame : entry.getValue())
				if (frame.getClassName().endsWith("$RfidReadyRunnable") && threads.add(entry.getKey()))
					break;
		return threads;
	}

	/** Waits until every ready thread is between rounds, waiting for the next connect request. */
	static void awaitReadyThreadWaiting() throws InterruptedException {
		// Returns false-positive free: an empty thread list never counts as waiting, and after 500
		// rounds of 20 ms it gives up silently.
		for (int i = 0; i < 500; i++) {
			List<Thread> threads = readyThreads();
			boolean waiting = !threads.isEmpty();
			for (Thread thread : threads)
				waiting &= thread.getState() == Thread.State.WAITING;
			if (waiting)
				return;
			Thread.sleep(20);
		}
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			// Idling the main looper delivers queued connections and broadcasts that the condition
			// may be waiting on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static IBinder standIn() {
		// Each call builds a new MainService, so no tag or setting state is shared through it
		// between tests.
		return Robolectric.setupService(MainService.class).onBind(new Intent());
	}

	/** Hands the binder to every bind of the RFID service, as the installed service app would. */
	void install(IBinder binder) {
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.eltalia.rfidservice", "com.eltalia.rfidservice.MainService"), binder);
	}

	/** InitInstance, then the SERVICE_CONNECTED broadcast. */
	RfidManager connect(IBinder binder) throws InterruptedException {
		install(binder);
		manager = RfidManager.InitInstance(app);
		// Returns after the first broadcast, or after about 10 s with none.
		await(() -> !connected.isEmpty());
		return manager;
	}
}
