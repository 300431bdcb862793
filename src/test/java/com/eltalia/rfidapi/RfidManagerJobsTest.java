/*
 * Drives each RfidManager job against a fresh MainService binder, one feature area per test, and
 * checks the result codes, the returned values and GetLastError texts. Setters are followed by
 * getters into new holder objects, so a passing value must have come back from the service.
 * Several tests depend on call order inside them, such as switching RFID on before a trigger or
 * rewriting an EPC before reading by the new one.
 */
package com.eltalia.rfidapi;

import static com.eltalia.rfid.DeviceResponse.OperationFail;
import static com.eltalia.rfid.DeviceResponse.OperationSuccess;
import static com.eltalia.rfidservice.MainService.ACCESS_PASSWORD;
import static com.eltalia.rfidservice.MainService.EPC;
import static com.eltalia.rfidservice.MainService.TID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.ServiceConnection;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ContinuousInventoryTime;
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
import com.eltalia.rfid.UntraceableRange;
import com.eltalia.rfid.UntraceableTID;
import com.eltalia.rfid.UntraceableU;
import com.eltalia.rfid.UntraceableUser;
import com.eltalia.rfid.WorkMode;
import com.eltalia.rfidservice.MainService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One test a job, each through RfidManager bound to the stand-in service.
 */
public class RfidManagerJobsTest extends ServiceTestBase {
	/**
	 * Four bytes, reused as a firmware image, tag write payload, authenticate message and
	 * sensor-tag write data.
	 */
	private static final byte[] DATA = { 0x11, 0x22, 0x33, 0x44 };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private RfidManager m;

	@Before
	public void connectToStandIn() throws InterruptedException {
		// connect returns only after the SERVICE_CONNECTED broadcast, or after its 10 s wait, so
		// every test starts bound.
		m = connect(standIn());
	}

	@Test
	public void connectAndRelease() throws Exception {
		// Exactly one broadcast, carrying this app's package name.
		assertEquals(Collections.singletonList(app.getPackageName()), connected);
		assertEquals(MainService.VERSION, m.GetServiceVersion());
		assertEquals(RfidManagerAPI.APIVersion, m.GetAPIVersion());
		// No job has failed yet, so the last error is empty.
		assertEquals("", m.GetLastError());
		assertTrue(m.GetConnectionStatus());

		// A later GetInstance with another context; Android refuses an unbind through a context
		// that did not bind, so Release must unbind through the one that did.
		RfidManagerAPI api = RfidManagerAPI.GetInstance(new ContextWrapper(app) {
			@Override
			public void unbindService(ServiceConnection conn) {
				throw new IllegalArgumentException("Service not registered: " + conn);
			}
		});
		// Release must unbind through app, the context that bound, not through the wrapper that
		// throws.
		m.Release();
		// Cleared so the shared teardown does not release a second time.
		manager = null;
		// The shadow records the unbind against app, which proves Release used the binding
		// context.
		assertEquals(Collections.singletonList(api.conn), shadowOf(app).getUnboundServiceConnections());
		assertFalse(api.bindServiceFlag);
		// After deinit no instance is left, so the next GetInstance starts fresh.
		api.deinit();
		assertNull(RfidManagerAPI.GetExistInstance());
	}

	@Test
	public void deviceAndPower() {
		assertEquals("SN00012345", m.GetDeviceInfo().SerialNumber);
		// The setter and getter pair shows the saving state is stored by the service.
		assertEquals(S_OK, m.SetDevicePowerSavingState(300));
		assertEquals(300, m.GetDevicePowerSavingState());
		m.KeepDeviceAlive();
		// Holder objects like this are passed empty and filled by the call, which returns only a
		// result code.
		DeviceVoltageInfo battery = new DeviceVoltageInfo();
		assertEquals(S_OK, m.GetBatteryLifePercent(battery));
		assertEquals(80, battery.Percentage);
		assertEquals(3900, battery.Voltage);
		PowerStatus power = m.GetPowerStatus();
		assertEquals(5, power.PowerMin);
		assertEquals(30, power.PowerMax);
		assertEquals(S_OK, m.SetPowerMode(PowerMode.PowerSaving));
		assertEquals(PowerMode.PowerSaving, m.GetPowerMode());
		ModuleTemperature temperature = new ModuleTemperature();
		assertEquals(S_OK, m.GetModuleTemperature(temperature));
		assertEquals(35, temperature.Temperature);
		assertEquals(S_OK, m.SetProtectTemperature(65));
		assertEquals(65, m.GetProtectTemperature());
		assertEquals(0x1A2B3C4D, m.GetModuleUniqueID());
		// Shutting down also drops the connection status, so nothing after this line can expect a
		// live device.
		assertEquals(S_OK, m.ShutdownDevice());
		assertFalse(m.GetConnectionStatus());
	}

	@Test
	public void firmwareUpdate() throws Exception {
		File image = folder.newFile("rfid.bin");
		Files.write(image.toPath(), DATA);
		assertEquals(S_OK, m.FirmwareUpdate(image.getPath()));
		File empty = folder.newFile("empty.bin");
		// A zero-length image is refused; the message names the path even though the file exists.
		assertEquals(S_ERR, m.FirmwareUpdate(empty.getPath()));
		assertEquals("No firmware file at " + empty.getPath(), m.GetLastError());
	}

	@Test
	public void switchAndTrigger() {
		assertEquals(S_OK, m.SetRFIDSwitchStatus(false));
		assertEquals(0, m.GetRFIDSwitchStatus());
		// While the switch is off the soft trigger fails; the next line turns it on, after which
		// the same call succeeds.
		assertEquals(S_ERR, m.SoftScanTrigger(true));
		assertEquals(S_OK, m.SetRFIDSwitchStatus(true));
		assertEquals(1, m.GetRFIDSwitchStatus());
		assertEquals(S_OK, m.SoftScanTrigger(true));
		assertEquals(S_OK, m.EnableDeviceTrigger(false));
		// Disabling the device trigger reads back as status 0.
		assertEquals(0, m.DeviceTriggerStatus());
		assertEquals(S_OK, m.SetSwitchMode(SwitchMode.Toggle));
		assertEquals(SwitchMode.Toggle, m.GetSwitchMode());
		assertEquals(S_OK, m.SetSwitchModeTriggerCounts(3));
		assertEquals(3, m.GetSwitchModeTriggerCounts());
		ArrayList<SwitchMode> modes = new ArrayList<SwitchMode>(Arrays.asList(SwitchMode.Toggle, SwitchMode.Hold));
		assertEquals(S_OK, m.SetSwitchModeByCounts(modes));
		assertEquals(modes, m.GetSwitchModeByCounts());
		assertEquals(S_OK, m.SetTriggerSwitchMode(true));
		assertTrue(m.GetTriggerSwitchMode().Status);
	}

	@Test
	public void scanSettings() {
		assertEquals(S_OK, m.SetScanMode(ScanMode.Single));
		assertEquals(ScanMode.Single, m.GetScanMode());
		assertEquals(S_OK, m.SetRFIDMode(RFIDMode.Read));
		assertEquals(RFIDMode.Read, m.GetRFIDMode());
		assertEquals(S_OK, m.SelectMemoryBank(RFIDMemoryBank.TID));
		assertEquals(RFIDMemoryBank.TID, m.GetSelectedMemoryBank());
		QValue q = new QValue();
		q.Q = 7;
		assertEquals(S_OK, m.SetQValue(q));
		assertEquals(7, m.GetQValue().Q);
		assertEquals(S_OK, m.SetTxPower(20));
		// 31 is one above the PowerMax of 30 reported by GetPowerStatus; the refused set must
		// leave 20 in place.
		assertEquals(S_ERR, m.SetTxPower(31));
		assertEquals(20, m.GetTxPower());
		assertEquals(S_OK, m.SetWorkMode(WorkMode.Direct));
		assertEquals(WorkMode.Direct, m.GetWorkMode());
		ContinuousInventoryTime time = new ContinuousInventoryTime();
		time.Time = 500;
		assertEquals(S_OK, m.SetContinuousInventoryTime(time));
		// A new holder, so the 500 read back cannot be left over from the object that was written.
		time = new ContinuousInventoryTime();
		assertEquals(S_OK, m.GetContinuousInventoryTime(time));
		assertEquals(500, time.Time);
		assertEquals(S_OK, m.SetFilterDuplicate(1));
		assertEquals(1, m.GetFilterDuplicate());
		// Clearing returns S_OK; it is called after the set so there is something to clear.
		assertEquals(S_OK, m.ClearFilterDuplicate());
	}

	@Test
	public void radioSettings() {
		assertEquals(S_OK, m.SetRFLink(RFLink.Profile1));
		assertEquals(RFLink.Profile1, m.GetRFLink());
		AllQValue q = new AllQValue();
		q.StartQ = 6;
		q.MinQ = 2;
		q.MaxQ = 9;
		assertEquals(S_OK, m.SetAllQValue(q));
		// Fresh holder again: the values 6, 2, 9 must come from the service.
		q = new AllQValue();
		assertEquals(S_OK, m.GetAllQValue(q));
		assertEquals(Arrays.asList(6, 2, 9), Arrays.asList(q.StartQ, q.MinQ, q.MaxQ));
		AllRFLink link = new AllRFLink();
		link.Tari = 12;
		link.BLF = 320;
		link.Miller = 2;
		assertEquals(S_OK, m.SetAllRFLink(link));
		// Same pattern for the RF link: a new object, filled only by the get.
		link = new AllRFLink();
		assertEquals(S_OK, m.GetAllRFLink(link));
		assertEquals(Arrays.asList(12, 320, 2), Arrays.asList(link.Tari, link.BLF, link.Miller));
		Gen2Settings gen2 = new Gen2Settings();
		gen2.Session = 2;
		gen2.Target = 1;
		assertEquals(S_OK, m.SetGen2(gen2));
		gen2 = new Gen2Settings();
		assertEquals(S_OK, m.GetGen2(gen2));
		assertEquals(Arrays.asList(2, 1), Arrays.asList(gen2.Session, gen2.Target));
		AllGen2Settings all = new AllGen2Settings();
		all.Session = 3;
		all.Sel = 2;
		assertEquals(S_OK, m.SetAllGen2(all));
		all = new AllGen2Settings();
		assertEquals(S_OK, m.GetAllGen2(all));
		// Target was never set on the written object, so it reads back as its default 0 beside
		// Session 3 and Sel 2.
		assertEquals(Arrays.asList(3, 0, 2), Arrays.asList(all.Session, all.Target, all.Sel));
		JapanChannel channel = new JapanChannel();
		channel.Channel = 5;
		assertEquals(S_OK, m.SetJapanChannel(channel));
		channel = new JapanChannel();
		assertEquals(S_OK, m.GetJapanChannel(channel));
		assertEquals(5, channel.Channel);
	}

	@Test
	public void outputSettings() {
		EPCEncodingScheme encoding = new EPCEncodingScheme();
		encoding.Scheme = 2;
		assertEquals(S_OK, m.SetRecognizedEPCEncoding(encoding));
		// Fresh holders for encoding, output and notification check each round trip.
		encoding = new EPCEncodingScheme();
		assertEquals(S_OK, m.GetRecognizedEPCEncoding(encoding));
		assertEquals(2, encoding.Scheme);
		RfidOutputConfiguration output = new RfidOutputConfiguration();
		output.Mode = 1;
		assertEquals(S_OK, m.SetDataOutputSettings(output));
		output = new RfidOutputConfiguration();
		assertEquals(S_OK, m.GetDataOutputSettings(output));
		assertEquals(1, output.Mode);
		NotificationParams notification = new NotificationParams();
		notification.Vibrate = true;
		assertEquals(S_OK, m.SetNotification(notification));
		notification = new NotificationParams();
		assertEquals(S_OK, m.GetNotification(notification));
		// Beep was never set and must stay false, while Vibrate comes back true.
		assertFalse(notification.Beep);
		assertTrue(notification.Vibrate);
	}

	@Test
	public void epcFilters() {
		RfidEpcFilter filter = new RfidEpcFilter();
		filter.Pattern = "3008*";
		assertEquals(S_OK, m.SetIncludedEPCFilter(filter));
		// Reusing one holder for both filters; the included filter must still read back "3008*",
		// so the service kept its own value.
		filter.Pattern = "E2*";
		assertEquals(S_OK, m.SetExcludedEPCFilter(filter));
		filter = new RfidEpcFilter();
		assertEquals(S_OK, m.GetIncludedEPCFilter(filter));
		assertEquals("3008*", filter.Pattern);
		// The same holder is overwritten by the second get, now with the excluded pattern.
		assertEquals(S_OK, m.GetExcludedEPCFilter(filter));
		assertEquals("E2*", filter.Pattern);
	}

	@Test
	public void savedSettings() {
		// Saving and loading settings go through RfidManagerAPI directly.
		RfidManagerAPI api = RfidManagerAPI.GetExistInstance();
		// Loading before anything was saved fails.
		assertEquals(S_ERR, api.LoadUserSettings());
		assertEquals(S_OK, m.SetTxPower(20));
		assertEquals(S_OK, api.SaveUserSettings());
		assertEquals(S_OK, m.SetTxPower(10));
		// Power 20 was saved and 10 set afterwards; the load brings back 20.
		assertEquals(S_OK, api.LoadUserSettings());
		assertEquals(20, m.GetTxPower());
		assertEquals(S_OK, api.LoadFactoryDefaultSettings());
		// Factory defaults give power 27, and ResetToDefault below returns to the same 27.
		assertEquals(27, m.GetTxPower());
		assertEquals(S_OK, m.SetTxPower(15));
		assertEquals(S_OK, m.ResetToDefault());
		assertEquals(27, m.GetTxPower());
	}

	@Test
	public void inventoryRound() {
		assertEquals(S_OK, m.RFIDDirectStartInventoryRound(InventoryType.EPCAndTID, 1));
		assertEquals(S_OK, m.RFIDDirectCancelInventoryRound());
		// Turning the module off makes the next round fail with the message below.
		m.SetRFIDSwitchStatus(false);
		assertEquals(S_ERR, m.RFIDDirectStartInventoryRound(InventoryType.EPC, 1));
		assertEquals("An inventory round needs the RFID module switched on", m.GetLastError());
	}

	@Test
	public void tagReadAndWrite() {
		assertEquals(S_OK, m.RFIDDirectReadTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.TID, 0, 4, 3));
		assertEquals(S_OK, m.RFIDDirectReadTagByTID(ACCESS_PASSWORD, TID, RFIDMemoryBank.User, 0, 8, 3));
		// Start 0 with 4 words passed above, while start 2 with 3 words spans words 2..4; word 4
		// lies past the bank's end.
		assertEquals(S_ERR, m.RFIDDirectReadTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.TID, 2, 3, 3));
		assertEquals("Words 2..4 lie outside the TID bank", m.GetLastError());
		// Any password other than ACCESS_PASSWORD is refused with "Wrong password".
		assertEquals(S_ERR, m.RFIDDirectReadTagByEPC(new byte[4], EPC, RFIDMemoryBank.User, 0, 1, 3));
		assertEquals("Wrong password", m.GetLastError());
		assertEquals(OperationSuccess, m.RFIDDirectWriteTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.User, 0, 3, DATA));

		byte[] newEpc = EPC.clone();
		newEpc[11] = 0x02;
		// This write changes the tag's EPC through its TID. Afterwards the old EPC finds no tag
		// and the copy with byte 11 set to 0x02 does, so the two reads below must come after it.
		assertEquals(OperationSuccess, m.RFIDDirectWriteTagByTID(ACCESS_PASSWORD, TID, RFIDMemoryBank.EPC, 5, 3, new byte[] { 0x00, 0x02 }));
		assertEquals(S_ERR, m.RFIDDirectReadTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.User, 0, 1, 3));
		assertEquals("No tag with this EPC", m.GetLastError());
		assertEquals(S_OK, m.RFIDDirectReadTagByEPC(ACCESS_PASSWORD, newEpc, RFIDMemoryBank.User, 0, 1, 3));

		assertEquals(S_OK, m.RFIDWriteTagMassive(ACCESS_PASSWORD, RFIDMemoryBank.User, DATA, 6, 2));
		assertEquals(S_OK, m.RFIDReadTagMassive(ACCESS_PASSWORD, RFIDMemoryBank.User, 6, 2));
		// Only 6 becoming 7 separates the passing massive write from this failing one.
		assertEquals(S_ERR, m.RFIDWriteTagMassive(ACCESS_PASSWORD, RFIDMemoryBank.User, DATA, 7, 2));
	}

	@Test
	public void tagLockUnlockPermanentLockAndKill() {
		assertEquals(OperationSuccess, m.RFIDDirectLockTag(ACCESS_PASSWORD, EPC, LockTarget.User));
		// Once User is locked a write through the access password fails, and the error names the
		// locked bank.
		assertEquals(OperationFail, m.RFIDDirectWriteTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.User, 0, 3, DATA));
		assertEquals("The User bank is locked", m.GetLastError());
		assertEquals(OperationSuccess, m.RFIDDirectUnlockTag(ACCESS_PASSWORD, EPC, LockTarget.User));
		assertEquals(OperationSuccess, m.RFIDDirectWriteTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.User, 0, 3, DATA));
		assertEquals(OperationSuccess, m.RFIDDirectPermanentLockTag(ACCESS_PASSWORD, EPC, LockTarget.User));
		// After a permanent lock, unlocking fails even though a plain unlock worked earlier.
		assertEquals(OperationFail, m.RFIDDirectUnlockTag(ACCESS_PASSWORD, EPC, LockTarget.User));

		// Kill needs KILL_PASSWORD; the access password is refused, and the tag stays readable
		// until the next call succeeds.
		assertEquals(OperationFail, m.RFIDDirectKillTag(ACCESS_PASSWORD, EPC));
		assertEquals(OperationSuccess, m.RFIDDirectKillTag(MainService.KILL_PASSWORD, EPC));
		// A killed tag refuses further reads.
		assertEquals(S_ERR, m.RFIDDirectReadTagByEPC(ACCESS_PASSWORD, EPC, RFIDMemoryBank.User, 0, 1, 3));
		assertEquals("The tag is killed", m.GetLastError());
	}

	@Test
	public void untraceableAndAuthenticate() {
		// The mask is the first four bytes of the EPC and matches the tag; the TID used below as a
		// mask matches none.
		byte[] mask = Arrays.copyOf(EPC, 4);
		assertEquals(OperationSuccess, m.RFIDDirectUntraceableTag(ACCESS_PASSWORD, RFIDMemoryBank.EPC, 32, mask,
				UntraceableU.Assert, 6, UntraceableTID.HideSome, UntraceableUser.Hide, UntraceableRange.Reduced, 3));
		assertEquals(OperationSuccess, m.RFIDDirectAuthenticateTag(ACCESS_PASSWORD, RFIDMemoryBank.EPC, 32, mask,
				AuthenticateSenRep.Send, AuthenticateIncRepLen.Include, DATA, 3));
		// With TID as the mask no tag matches, so the call fails and leaves that text as the last
		// error.
		assertEquals(OperationFail, m.RFIDDirectAuthenticateTag(ACCESS_PASSWORD, RFIDMemoryBank.EPC, 32, TID,
				AuthenticateSenRep.Store, AuthenticateIncRepLen.Omit, DATA, 3));
		assertEquals("No tag matches the mask", m.GetLastError());
	}

	@Test
	public void fm13dt160SensorTag() {
		assertEquals(S_OK, m.FM13DT160EPCInitialization(3));
		assertEquals(S_OK, m.FM13DT160DirectReadRealTimeTemperatureByEPC(EPC, 0, 3));
		assertEquals(S_OK, m.FM13DT160DirectReadRealTimeVoltageByEPC(EPC, 0, 3));
		assertEquals(S_OK, m.FM13DT160DirectReadTemperatureByEPC(EPC, 0x1000, 4, 0, 3));
		assertEquals(S_OK, m.FM13DT160StartLoggingByEPC(EPC, 1, 60, -10, 40, 100, 0, 3));
		assertEquals(S_OK, m.FM13DT160StopLoggingByEPC(EPC, 0, 3));
		assertEquals(S_OK, m.FM13DT160DirectReadDataByEPC(EPC, 0x1000, 4, 0, 3));
		assertEquals(S_OK, m.FM13DT160LEDcCtrlByEPC(EPC, true, 0, 3));
		assertEquals(S_OK, m.FM13DT160DirectWriteDataByEPC(EPC, 0x1000, 0, 3, DATA));
		assertEquals(S_OK, m.FM13DT160GetLogDataByEPC(EPC));
		assertEquals(S_OK, m.FM13DT160DirectReadRealTimeLoggerStatusByEPC(EPC, 0, 3));
		// The TID passed where an EPC is expected finds no tag.
		assertEquals(S_ERR, m.FM13DT160GetLogDataByEPC(TID));
		assertEquals("No tag with this EPC", m.GetLastError());
	}
}
