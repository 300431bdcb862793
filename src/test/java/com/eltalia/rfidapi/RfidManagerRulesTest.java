/*
 * Checks the binding rules of RfidManager and RfidManagerAPI with proxy services, delayed
 * connections and a forwarding binder. The tests cover calls with no service, unbinding before the
 * connection arrives, repeated InitInstance, and the version gate on readiness polling. They also
 * check that every Parcelable type crossing the interface reads back what it wrote.
 */
package com.eltalia.rfidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ContinuousInventoryTime;
import com.eltalia.rfid.DeviceInfo;
import com.eltalia.rfid.DeviceResponse;
import com.eltalia.rfid.DeviceVoltageInfo;
import com.eltalia.rfid.EPCEncodingScheme;
import com.eltalia.rfid.Gen2Settings;
import com.eltalia.rfid.InventoryType;
import com.eltalia.rfid.JapanChannel;
import com.eltalia.rfid.LockTarget;
import com.eltalia.rfid.ModuleTemperature;
import com.eltalia.rfid.NotificationParams;
import com.eltalia.rfid.PowerMode;
import com.eltalia.rfid.PowerStatus;
import com.eltalia.rfid.QValue;
import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfid.RFIDMode;
import com.eltalia.rfid.RFLink;
import com.eltalia.rfid.RfidEpcFilter;
import com.eltalia.rfid.RfidOutputConfiguration;
import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfid.TriggerSwitchMode;
import com.eltalia.rfid.UntraceableRange;
import com.eltalia.rfid.UntraceableTID;
import com.eltalia.rfid.UntraceableU;
import com.eltalia.rfid.UntraceableUser;
import com.eltalia.rfid.WorkMode;
import com.eltalia.rfidbaseclass.IRfidServiceInterface;
import com.eltalia.rfidservice.MainService;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The binding rules of RfidManager and RfidManagerAPI, and the types that cross the interface.
 */
public class RfidManagerRulesTest extends ServiceTestBase {

	/** A service that reports the version and readiness given, counting the readiness polls. */
	private static IBinder service(String version, boolean ready, AtomicInteger polls) {
		// Every method except DetectRfidReady returns null, apart from GetServiceVersion, which
		// returns the given version. Only readiness calls increment polls, so the count shows how
		// often the library asked.
		IRfidServiceInterface service = (IRfidServiceInterface) Proxy.newProxyInstance(
				IRfidServiceInterface.class.getClassLoader(), new Class<?>[] { IRfidServiceInterface.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("DetectRfidReady"))
						return method.getName().equals("GetServiceVersion") ? version : null;
					polls.incrementAndGet();
					return ready;
				});
		// Attaching the interface lets the library get the proxy object directly, with no Parcel
		// marshalling.
		Binder binder = new Binder();
		binder.attachInterface(service, IRfidServiceInterface.class.getName());
		return binder;
	}

	@Test
	public void callsWithNoBoundServiceFailTheAssertion() {
		RfidManagerAPI api = RfidManagerAPI.GetInstance(app);
		// With nothing bound, even a getter fails through the library's assertion and its fixed
		// message.
		AssertionError e = assertThrows(AssertionError.class, api::GetTxPower);
		assertEquals("Can't bind rfid service", e.getMessage());
	}

	@Test
	public void unbindBeforeTheConnectionArrivesDoesNotUnbind() {
		install(standIn());
		RfidManagerAPI api = RfidManagerAPI.GetInstance(app);
		api.bindBRfidService();
		// The connection has not been delivered yet, so this unbind must do nothing.
		api.unbindBRfidService();
		assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
		// Idling the main looper delivers the connection, which sets bindServiceFlag; only then
		// does the second unbind go through conn.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(api.bindServiceFlag);
		api.unbindBRfidService();
		assertEquals(Collections.singletonList(api.conn), shadowOf(app).getUnboundServiceConnections());
	}

	@Test
	public void initInstanceBroadcastsAgainWhileBoundAndRebindsAfterRelease() throws Exception {
		RfidManager first = connect(standIn());
		// A second InitInstance while bound returns the same manager but sends another broadcast,
		// giving 2.
		assertSame(first, RfidManager.InitInstance(app));
		await(() -> connected.size() == 2);
		assertEquals(2, connected.size());

		first.Release();
		// After Release the next InitInstance builds a new manager, binds again and broadcasts a
		// third time.
		manager = RfidManager.InitInstance(app);
		assertNotSame(first, manager);
		await(() -> connected.size() == 3);
		assertEquals(3, connected.size());
		assertTrue(RfidManagerAPI.GetExistInstance().bindServiceFlag);
	}

	@Test
	public void serviceOlderThan1_0_10IsNotAskedWhetherReady() throws Exception {
		AtomicInteger polls = new AtomicInteger();
		// Compared as numbers, not as strings: "1.0.9" is older than "1.0.10".
		connect(service("1.0.9", false, polls));
		assertEquals(1, connected.size());
		assertEquals(0, polls.get());
	}

	@Test
	public void serviceThatNeverGetsReadyIsPolledTenTimesWithNoBroadcast() throws Exception {
		AtomicInteger polls = new AtomicInteger();
		install(service("1.0.10", false, polls));
		manager = RfidManager.InitInstance(app);
		// Version 1.0.10 turns polling on; a service that never gets ready is asked exactly 10
		// times.
		await(() -> polls.get() == 10);
		// Wait until the ready thread is parked, then flush the looper, so a broadcast still
		// queued would be counted before asserting there is none.
		awaitReadyThreadWaiting();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, polls.get());
		assertTrue(connected.isEmpty());
	}

	private static Parcel written(Parcelable value) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		// Rewind so the creator reads from the first written byte.
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void everyTypeReadsBackWhatItWrote() throws Exception {
		List<Class<?>> types = Arrays.asList(DeviceResponse.class, ScanMode.class, RFIDMode.class, InventoryType.class,
				PowerMode.class, SwitchMode.class, WorkMode.class, RFLink.class, RFIDMemoryBank.class, LockTarget.class,
				UntraceableU.class, UntraceableTID.class, UntraceableUser.class, UntraceableRange.class,
				AuthenticateSenRep.class, AuthenticateIncRepLen.class, DeviceInfo.class, DeviceVoltageInfo.class,
				QValue.class, AllQValue.class, AllRFLink.class, Gen2Settings.class, AllGen2Settings.class,
				JapanChannel.class, ContinuousInventoryTime.class, EPCEncodingScheme.class,
				RfidOutputConfiguration.class, NotificationParams.class, RfidEpcFilter.class, ModuleTemperature.class,
				TriggerSwitchMode.class, PowerStatus.class);
		for (Class<?> type : types) {
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
			if (type.isEnum()) {
				// Enum constants must come back as the identical instance.
				for (Object constant : type.getEnumConstants())
					assertSame(constant, creator.createFromParcel(written((Parcelable) constant)));
				continue;
			}
			Parcelable holder = (Parcelable) type.getConstructor().newInstance();
			List<Field> fields = new ArrayList<Field>();
			// add always returns true and runs first, so fields.size() is the field's 1-based
			// position. Fields typed int, int, String would get 11, 22 and "v3". A boolean is true
			// only as the first field, and any other type gets a String.
			for (Field field : type.getFields())
				if (!Modifier.isStatic(field.getModifiers()) && fields.add(field))
					field.set(holder, field.getType() == int.class ? (Object) (fields.size() * 11)
							: field.getType() == boolean.class ? (Object) (fields.size() == 1) : "v" + fields.size());
			// The holder is written twice because each Parcel is read once, by CREATOR here and by
			// readFromParcel on the next object.
			Object created = creator.createFromParcel(written(holder));
			Object filled = type.getConstructor().newInstance();
			type.getMethod("readFromParcel", Parcel.class).invoke(filled, written(holder));
			// Both decoding paths must give every field's original value, and the message names
			// the type and field that differ.
			for (Field field : fields) {
				assertEquals(type.getSimpleName() + "." + field.getName(), field.get(holder), field.get(created));
				assertEquals(type.getSimpleName() + "." + field.getName(), field.get(holder), field.get(filled));
			}
		}
	}

	@Test
	public void callsCrossARealBinderTransaction() throws Exception {
		IBinder local = standIn();
		// Answers no local interface, so the library talks to it through the interface's proxy.
		RfidManager m = connect(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return local.transact(code, data, reply, flags);
			}
		});
		assertEquals(MainService.VERSION, m.GetServiceVersion());
		AllQValue q = new AllQValue();
		q.StartQ = 6;
		q.MinQ = 2;
		q.MaxQ = 9;
		assertEquals(S_OK, m.SetAllQValue(q));
		q = new AllQValue();
		assertEquals(S_OK, m.GetAllQValue(q));
		assertEquals(Arrays.asList(6, 2, 9), Arrays.asList(q.StartQ, q.MinQ, q.MaxQ));
		DeviceVoltageInfo battery = new DeviceVoltageInfo();
		assertEquals(S_OK, m.GetBatteryLifePercent(battery));
		assertEquals(3900, battery.Voltage);
		assertEquals(S_OK, m.SetScanMode(ScanMode.Single));
		assertEquals(ScanMode.Single, m.GetScanMode());
		ArrayList<SwitchMode> modes = new ArrayList<SwitchMode>(Arrays.asList(SwitchMode.Toggle, SwitchMode.Hold));
		assertEquals(S_OK, m.SetSwitchModeByCounts(modes));
		assertEquals(modes, m.GetSwitchModeByCounts());
		// Parcelable results, list arguments and byte arrays are all checked across the real
		// transaction.
		assertEquals(30, m.GetPowerStatus().PowerMax);
		assertEquals(DeviceResponse.OperationSuccess, m.RFIDDirectWriteTagByEPC(MainService.ACCESS_PASSWORD,
				MainService.EPC, RFIDMemoryBank.User, 0, 3, new byte[] { 0x01, 0x02 }));
	}
}
