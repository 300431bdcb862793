/*
 * Stand-in for the reader's RFID service app and its RFID module, which can't be had here. It
 * answers the library's AIDL calls from memory: it keeps the settings, switches a simulated module
 * on and off and holds one simulated tag. The tests and the example bind to it under Robolectric.
 */
package com.eltalia.rfidservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ClResult;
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

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public class MainService extends Service {

	public static final String VERSION = "1.0.24";

	private static final int S_OK = ClResult.S_OK.ordinal();

	/**
	 * The settings that Save/LoadUserSettings keep; a new object holds the factory defaults.
	 */
	private static class Settings implements Cloneable {
		int powerSavingState = 0, q = 4, txPower = 27, continuousTime = 1000, filterDuplicate = 0;
		int startQ = 4, minQ = 0, maxQ = 15, tari = 25, blf = 256, miller = 4;
		int session = 0, target = 0, sel = 0, japanChannel = 0, encoding = 0, outputMode = 0;
		int protectTemperature = 70, triggerCounts = 1;
		boolean beep = true, vibrate = false, triggerSwitch = false, deviceTrigger = true;
		String included = "", excluded = "";
		ScanMode scanMode = ScanMode.Continuous;
		RFIDMode rfidMode = RFIDMode.Inventory;
		RFIDMemoryBank bank = RFIDMemoryBank.EPC;
		WorkMode workMode = WorkMode.Scan;
		RFLink rfLink = RFLink.Profile0;
		PowerMode powerMode = PowerMode.Normal;
		SwitchMode switchMode = SwitchMode.Hold;
		ArrayList<SwitchMode> modesByCounts = new ArrayList<SwitchMode>();

		@Override
		protected Settings clone() {
			try {
				Settings copy = (Settings) super.clone();
				copy.modesByCounts = new ArrayList<SwitchMode>(modesByCounts);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private Settings s = new Settings();
	private Settings saved = null;
	private String lastError = "";
	private boolean moduleOn = true;

	/** The simulated tag as it starts: its passwords, EPC and TID. */
	public static final byte[] KILL_PASSWORD = { 0x0B, 0x0A, 0x0D, 0x0C }, ACCESS_PASSWORD = { 0x12, 0x34, 0x56, 0x78 },
			EPC = { 0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xDD, (byte) 0xD9, 0x01, 0x40, 0x00, 0x00, 0x00, 0x01 },
			TID = { (byte) 0xE2, 0x00, 0x68, 0x0A, 0x00, 0x00, 0x40, 0x17 };

	/** The simulated tag's banks in RFIDMemoryBank order; Reserved holds kill and access password. */
	private final byte[][] banks = { ByteBuffer.allocate(8).put(KILL_PASSWORD).put(ACCESS_PASSWORD).array(), EPC.clone(),
			TID.clone(), new byte[16] };
	private final EnumSet<LockTarget> locked = EnumSet.noneOf(LockTarget.class);
	private final EnumSet<LockTarget> lockedForGood = EnumSet.noneOf(LockTarget.class);
	private boolean killed = false;

	private int fail(String error) {
		lastError = error;
		return ClResult.S_ERR.ordinal();
	}

	private static DeviceResponse response(int re) {
		return re == S_OK ? DeviceResponse.OperationSuccess : DeviceResponse.OperationFail;
	}

	private int moduleCall(String what) {
		return moduleOn ? S_OK : fail(what + " needs the RFID module switched on");
	}

	/** Finds the tag by its EPC or TID; a null id stands for any tag in the field. */
	private int find(byte[] id, RFIDMemoryBank idBank) {
		if (killed)
			return fail("The tag is killed");
		if (id != null && !Arrays.equals(id, banks[idBank.ordinal()]))
			return fail("No tag with this " + idBank);
		return S_OK;
	}

	/** Finds the tag and checks the password at word passwordWord of the Reserved bank. */
	private int access(byte[] id, RFIDMemoryBank idBank, byte[] password, int passwordWord) {
		int re = find(id, idBank);
		if (re == S_OK && !Arrays.equals(password, Arrays.copyOfRange(banks[0], passwordWord * 2, passwordWord * 2 + 4)))
			re = fail("Wrong password");
		return re;
	}

	private int range(RFIDMemoryBank bank, int offset, int count) {
		if (offset < 0 || count < 1 || (offset + count) * 2 > banks[bank.ordinal()].length)
			return fail("Words " + offset + ".." + (offset + count - 1) + " lie outside the " + bank + " bank");
		return S_OK;
	}

	private int read(byte[] password, byte[] id, RFIDMemoryBank idBank, RFIDMemoryBank bank, int offset, int count) {
		int re = access(id, idBank, password, 2);
		return re == S_OK ? range(bank, offset, count) : re;
	}

	private int write(byte[] password, byte[] id, RFIDMemoryBank idBank, RFIDMemoryBank bank, int offset, byte[] data) {
		int words = data.length % 2 == 0 ? data.length / 2 : 0;
		int re = access(id, idBank, password, 2);
		if (re == S_OK)
			re = range(bank, offset, words);
		boolean isLocked = bank == RFIDMemoryBank.Reserved
				? offset < 2 && locked.contains(LockTarget.KillPassword) || offset + words > 2 && locked.contains(LockTarget.AccessPassword)
				: locked.contains(LockTarget.valueOf(bank.name()));
		if (re == S_OK && isLocked)
			re = fail("The " + bank + " bank is locked");
		if (re == S_OK)
			System.arraycopy(data, 0, banks[bank.ordinal()], offset * 2, data.length);
		return re;
	}

	private DeviceResponse lock(byte[] password, byte[] epc, LockTarget target, boolean lock, boolean forGood) {
		int re = access(epc, RFIDMemoryBank.EPC, password, 2);
		if (re == S_OK && !lock && lockedForGood.contains(target))
			re = fail(target + " is permanently locked");
		if (re == S_OK && lock)
			locked.add(target);
		else if (re == S_OK)
			locked.remove(target);
		if (re == S_OK && forGood)
			lockedForGood.add(target);
		return response(re);
	}

	/** Untraceable and authenticate select the tag whose EPC starts with the mask. */
	private DeviceResponse select(byte[] password, byte[] mask) {
		int re = access(null, null, password, 2);
		if (re == S_OK && (mask.length > banks[1].length || !Arrays.equals(mask, Arrays.copyOf(banks[1], mask.length))))
			re = fail("No tag matches the mask");
		return response(re);
	}

	private final IRfidServiceInterface.Stub binder = new IRfidServiceInterface.Stub() {
		@Override public boolean DetectRfidReady() { return true; }
		@Override public String GetServiceVersion() { return VERSION; }
		@Override public String GetLastError() { return lastError; }

		@Override
		public DeviceInfo GetDeviceInfo() {
			DeviceInfo info = new DeviceInfo();
			info.SerialNumber = "SN00012345";
			info.FirmwareVersion = "2.1.0";
			return info;
		}

		@Override public int GetDevicePowerSavingState() { return s.powerSavingState; }
		@Override public int SetDevicePowerSavingState(int time) { s.powerSavingState = time; return S_OK; }
		@Override public void KeepDeviceAlive() { }

		@Override
		public int GetBatteryLifePercent(DeviceVoltageInfo info) {
			info.Percentage = 80;
			info.Voltage = 3900;
			info.ChargeStatus = 0;
			return S_OK;
		}

		@Override public int LoadFactoryDefaultSettings() { s = new Settings(); return S_OK; }

		@Override
		public int FirmwareUpdate(String path) {
			File file = new File(path);
			return file.isFile() && file.length() > 0 ? S_OK : fail("No firmware file at " + path);
		}

		@Override
		public int LoadUserSettings() {
			if (saved == null)
				return fail("No user settings saved");
			s = saved.clone();
			return S_OK;
		}

		@Override public int SaveUserSettings() { saved = s.clone(); return S_OK; }
		@Override public int ShutdownDevice() { moduleOn = false; return S_OK; }
		@Override public int GetRFIDSwitchStatus() { return moduleOn ? 1 : 0; }
		@Override public ScanMode GetScanMode() { return s.scanMode; }
		@Override public int SetScanMode(ScanMode mode) { s.scanMode = mode; return S_OK; }
		@Override public RFIDMode GetRFIDMode() { return s.rfidMode; }
		@Override public int SetRFIDMode(RFIDMode mode) { s.rfidMode = mode; return S_OK; }
		@Override public RFIDMemoryBank GetSelectedMemoryBank() { return s.bank; }
		@Override public int SelectMemoryBank(RFIDMemoryBank bank) { s.bank = bank; return S_OK; }

		@Override
		public QValue GetQValue() {
			QValue q = new QValue();
			q.Q = s.q;
			return q;
		}

		@Override public int SetQValue(QValue q) { s.q = q.Q; return S_OK; }
		@Override public int GetTxPower() { return s.txPower; }

		@Override
		public int SetTxPower(int tx) {
			PowerStatus power = GetPowerStatus();
			if (tx < power.PowerMin || tx > power.PowerMax)
				return fail("Tx power " + tx + " outside " + power.PowerMin + ".." + power.PowerMax);
			s.txPower = tx;
			return S_OK;
		}

		@Override public int RFIDDirectStartInventoryRound(InventoryType type, int target) { return moduleCall("An inventory round"); }
		@Override public int RFIDDirectCancelInventoryRound() { return moduleCall("Cancelling an inventory round"); }

		@Override
		public int RFIDReadTagMassive(byte[] password, RFIDMemoryBank bank, int offset, int count) {
			return read(password, null, null, bank, offset, count);
		}

		@Override
		public int RFIDWriteTagMassive(byte[] password, RFIDMemoryBank bank, byte[] data, int offset, int count) {
			return write(password, null, null, bank, offset, data);
		}

		@Override
		public int RFIDDirectReadTagByEPC(byte[] password, byte[] epc, RFIDMemoryBank bank, int offset, int count, int retry) {
			return read(password, epc, RFIDMemoryBank.EPC, bank, offset, count);
		}

		@Override
		public DeviceResponse RFIDDirectWriteTagByEPC(byte[] password, byte[] epc, RFIDMemoryBank bank, int offset, int retry, byte[] data) {
			return response(write(password, epc, RFIDMemoryBank.EPC, bank, offset, data));
		}

		@Override
		public int RFIDDirectReadTagByTID(byte[] password, byte[] tid, RFIDMemoryBank bank, int offset, int count, int retry) {
			return read(password, tid, RFIDMemoryBank.TID, bank, offset, count);
		}

		@Override
		public DeviceResponse RFIDDirectWriteTagByTID(byte[] password, byte[] tid, RFIDMemoryBank bank, int offset, int retry, byte[] data) {
			return response(write(password, tid, RFIDMemoryBank.TID, bank, offset, data));
		}

		@Override
		public DeviceResponse RFIDDirectKillTag(byte[] password, byte[] epc) {
			int re = access(epc, RFIDMemoryBank.EPC, password, 0);
			killed |= re == S_OK;
			return response(re);
		}

		@Override
		public DeviceResponse RFIDDirectUnlockTag(byte[] password, byte[] epc, LockTarget targetBank) {
			return lock(password, epc, targetBank, false, false);
		}

		@Override
		public DeviceResponse RFIDDirectLockTag(byte[] password, byte[] epc, LockTarget targetBank) {
			return lock(password, epc, targetBank, true, false);
		}

		@Override
		public DeviceResponse RFIDDirectPermanentLockTag(byte[] password, byte[] epc, LockTarget targetBank) {
			return lock(password, epc, targetBank, true, true);
		}

		@Override public int GetIncludedEPCFilter(RfidEpcFilter epcfilter) { epcfilter.Pattern = s.included; return S_OK; }
		@Override public int SetIncludedEPCFilter(RfidEpcFilter epcfilter) { s.included = epcfilter.Pattern; return S_OK; }
		@Override public int GetExcludedEPCFilter(RfidEpcFilter epcfilter) { epcfilter.Pattern = s.excluded; return S_OK; }
		@Override public int SetExcludedEPCFilter(RfidEpcFilter epcfilter) { s.excluded = epcfilter.Pattern; return S_OK; }

		@Override public int SetRFIDSwitchStatus(boolean Status) { moduleOn = Status; return S_OK; }

		@Override public int GetModuleTemperature(ModuleTemperature temperature) { temperature.Temperature = 35; return S_OK; }

		@Override
		public int GetNotification(NotificationParams settings) {
			settings.Beep = s.beep;
			settings.Vibrate = s.vibrate;
			return S_OK;
		}

		@Override
		public int SetNotification(NotificationParams settings) {
			s.beep = settings.Beep;
			s.vibrate = settings.Vibrate;
			return S_OK;
		}

		@Override public int ResetToDefault() { return LoadFactoryDefaultSettings(); }
		@Override public int SoftScanTrigger(boolean Status) { return moduleCall("A scan"); }
		@Override public WorkMode GetWorkMode() { return s.workMode; }
		@Override public int SetWorkMode(WorkMode mode) { s.workMode = mode; return S_OK; }
		@Override public boolean GetConnectionStatus() { return moduleOn; }
		@Override public RFLink GetRFLink() { return s.rfLink; }
		@Override public int SetRFLink(RFLink link) { s.rfLink = link; return S_OK; }
		@Override public int GetProtectTemperature() { return s.protectTemperature; }
		@Override public int SetProtectTemperature(int pt) { s.protectTemperature = pt; return S_OK; }

		@Override
		public int GetAllQValue(AllQValue allq) {
			allq.StartQ = s.startQ;
			allq.MinQ = s.minQ;
			allq.MaxQ = s.maxQ;
			return S_OK;
		}

		@Override
		public int SetAllQValue(AllQValue allq) {
			s.startQ = allq.StartQ;
			s.minQ = allq.MinQ;
			s.maxQ = allq.MaxQ;
			return S_OK;
		}

		@Override
		public int GetAllRFLink(AllRFLink allrf) {
			allrf.Tari = s.tari;
			allrf.BLF = s.blf;
			allrf.Miller = s.miller;
			return S_OK;
		}

		@Override
		public int SetAllRFLink(AllRFLink allrf) {
			s.tari = allrf.Tari;
			s.blf = allrf.BLF;
			s.miller = allrf.Miller;
			return S_OK;
		}

		@Override
		public int GetGen2(Gen2Settings settings) {
			settings.Session = s.session;
			settings.Target = s.target;
			return S_OK;
		}

		@Override
		public int SetGen2(Gen2Settings settings) {
			s.session = settings.Session;
			s.target = settings.Target;
			return S_OK;
		}

		@Override
		public int GetAllGen2(AllGen2Settings allsettings) {
			allsettings.Session = s.session;
			allsettings.Target = s.target;
			allsettings.Sel = s.sel;
			return S_OK;
		}

		@Override
		public int SetAllGen2(AllGen2Settings allsettings) {
			s.session = allsettings.Session;
			s.target = allsettings.Target;
			s.sel = allsettings.Sel;
			return S_OK;
		}

		@Override public int DeviceTriggerStatus() { return s.deviceTrigger ? 1 : 0; }
		@Override public int EnableDeviceTrigger(boolean value) { s.deviceTrigger = value; return S_OK; }
		@Override public int GetRecognizedEPCEncoding(EPCEncodingScheme encoding) { encoding.Scheme = s.encoding; return S_OK; }
		@Override public int SetRecognizedEPCEncoding(EPCEncodingScheme encoding) { s.encoding = encoding.Scheme; return S_OK; }
		@Override public int GetDataOutputSettings(RfidOutputConfiguration settings) { settings.Mode = s.outputMode; return S_OK; }
		@Override public int SetDataOutputSettings(RfidOutputConfiguration settings) { s.outputMode = settings.Mode; return S_OK; }

		@Override
		public DeviceResponse RFIDDirectUntraceableTag(byte[] accesspassword, RFIDMemoryBank bank, int pointer, byte[] mask,
				UntraceableU untrace_user, int untrace_user_epc, UntraceableTID untrace_tid, UntraceableUser untrace_epc,
				UntraceableRange untrace_range, int counts) {
			return select(accesspassword, mask);
		}

		@Override
		public DeviceResponse RFIDDirectAuthenticateTag(byte[] accesspassword, RFIDMemoryBank bank, int pointer, byte[] mask,
				AuthenticateSenRep senrep, AuthenticateIncRepLen increplen, byte[] message, int counts) {
			return select(accesspassword, mask);
		}

		@Override public int GetJapanChannel(JapanChannel channel) { channel.Channel = s.japanChannel; return S_OK; }
		@Override public int SetJapanChannel(JapanChannel channel) { s.japanChannel = channel.Channel; return S_OK; }
		@Override public int GetContinuousInventoryTime(ContinuousInventoryTime time) { time.Time = s.continuousTime; return S_OK; }
		@Override public int SetContinuousInventoryTime(ContinuousInventoryTime time) { s.continuousTime = time.Time; return S_OK; }
		@Override public PowerMode GetPowerMode() { return s.powerMode; }
		@Override public int SetPowerMode(PowerMode mode) { s.powerMode = mode; return S_OK; }

		@Override
		public TriggerSwitchMode GetTriggerSwitchMode() {
			TriggerSwitchMode mode = new TriggerSwitchMode();
			mode.Status = s.triggerSwitch;
			return mode;
		}

		@Override public int SetTriggerSwitchMode(boolean Status) { s.triggerSwitch = Status; return S_OK; }
		@Override public SwitchMode GetSwitchMode() { return s.switchMode; }
		@Override public int SetSwitchMode(SwitchMode mode) { s.switchMode = mode; return S_OK; }

		@Override
		public int SetSwitchModeByCounts(List<SwitchMode> switchModeArrayList) {
			s.modesByCounts = new ArrayList<SwitchMode>(switchModeArrayList);
			return S_OK;
		}

		@Override public List GetSwitchModeByCounts() { return new ArrayList<SwitchMode>(s.modesByCounts); }
		@Override public int GetModuleUniqueID() { return 0x1A2B3C4D; }
		@Override public int GetFilterDuplicate() { return s.filterDuplicate; }
		@Override public int SetFilterDuplicate(int iMode) { s.filterDuplicate = iMode; return S_OK; }
		@Override public int ClearFilterDuplicate() { return S_OK; }
		@Override public int FM13DT160EPCInitialization(int retry) { return find(null, null); }
		@Override public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc, int offset, int retry) { return find(epc, RFIDMemoryBank.EPC); }
		@Override public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc, int offset, int retry) { return find(epc, RFIDMemoryBank.EPC); }

		@Override
		public int FM13DT160DirectReadTemperatureByEPC(byte[] epc, int AddressOfData, int ReadCount, int offset, int retry) {
			return find(epc, RFIDMemoryBank.EPC);
		}

		@Override
		public int FM13DT160StartLoggingByEPC(byte[] epc, int StartDelay, int Interval, int minTemperature, int maxTemperature,
				int count, int offset, int retry) {
			return find(epc, RFIDMemoryBank.EPC);
		}

		@Override public int FM13DT160StopLoggingByEPC(byte[] epc, int offset, int retry) { return find(epc, RFIDMemoryBank.EPC); }

		@Override
		public int FM13DT160DirectReadDataByEPC(byte[] epc, int AddressOfData, int ReadLen, int offset, int retry) {
			return find(epc, RFIDMemoryBank.EPC);
		}

		@Override public int FM13DT160LEDcCtrlByEPC(byte[] epc, boolean LEDPower, int offset, int retry) { return find(epc, RFIDMemoryBank.EPC); }

		@Override
		public int FM13DT160DirectWriteDataByEPC(byte[] epc, int AddressOfData, int offset, int retry, byte[] data) {
			return find(epc, RFIDMemoryBank.EPC);
		}

		@Override public int FM13DT160GetLogDataByEPC(byte[] epc) { return find(epc, RFIDMemoryBank.EPC); }
		@Override public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc, int offset, int retry) { return find(epc, RFIDMemoryBank.EPC); }

		@Override
		public PowerStatus GetPowerStatus() {
			PowerStatus power = new PowerStatus();
			power.PowerMin = 5;
			power.PowerDefault = 27;
			power.PowerMax = 30;
			return power;
		}

		@Override public int GetSwitchModeTriggerCounts() { return s.triggerCounts; }
		@Override public int SetSwitchModeTriggerCounts(int counts) { s.triggerCounts = counts; return S_OK; }
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
