package com.eltalia.rfidapi;

import android.content.Context;
import android.util.Log;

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

import java.util.ArrayList;

/**
 * Provides configurable parameters to control the Application Interface of RFID
 * module
 */
public class RfidManager {

    /**
     * Single shared instance. InitInstance creates it and Release clears it, after which the next
     * InitInstance builds a new one and binds again.
     */
    private static RfidManager _instance;

    /**
     * Static and set only by the constructor, so every method here needs a prior InitInstance.
     * Release does not clear it, so a retained RfidManager reference keeps forwarding calls after
     * unbinding.
     */
    private static RfidManagerAPI mRfidManagerAPI;

    /**
     * Replaced on every InitInstance call but read only by the constructor, so the API keeps the
     * context passed when the current instance was created.
     */
    private static Context mContext;

    Object mMyRfidManagerSemaphore = new Object();

    /**
     * Obtains the API instance and binds to the RFID service
     */
    protected RfidManager()
    {
        // Reads mContext, which is why InitInstance assigns it before constructing.
        mRfidManagerAPI = RfidManagerAPI.GetInstance(mContext);

        // isRfidServiceRunning returns true, so the empty branch never runs and binding depends
        // only on GetInstance returning non-null.
        if (isRfidServiceRunning() == false){

        }else if (mRfidManagerAPI != null){
            // Binding happens once per constructed instance; later InitInstance calls never bind
            // again.
            mRfidManagerAPI.bindBRfidService();
        }

    }

    /**
     * Creates the singleton instance, or re-broadcasts the connected intent
     * if the service is already bound
     * 
     * @param Context
     * @return RfidManager
     */
    public static RfidManager InitInstance(Context Context)
    {
        // Must come before construction because the constructor reads mContext.
        mContext = Context;

        // The first call, or the first after Release, constructs and binds. Later calls return the
        // same instance and only re-send the connected broadcast.
        if (_instance == null)
            _instance = new RfidManager();
        else
        {
            // Relies on mRfidManagerAPI having been set by the first construction; if GetInstance
            // returned null there, this dereference throws NullPointerException.
            if(mRfidManagerAPI.bindServiceFlag)
            {
            	// Sent only when bindServiceFlag reports an existing binding, so a caller arriving
            	// after the service connected still receives the connected broadcast.
            	mRfidManagerAPI.Intent_RfidService_Connected();
                Log.i("RFID_Service", "[InitInstance] Broadcast Intent_RFIDSERVICE_CONNECTED");
            }
        }
        return _instance;
    }

    /**
     * Gets the service version
     * @return Current Service version
     */
    public String GetServiceVersion()
    {
        // This and the methods below forward to the shared API object and return its result
        // unchanged, with no validation or translation in this class.
        return mRfidManagerAPI.GetServiceVersion();
    }
    
    /**
     * Gets the last error
     * @return Last error
     */
    public String GetLastError()
    {
        return mRfidManagerAPI.GetLastError();
    }

    /**
     * Gets the device information
     * @return DeviceInfo
     */
    public DeviceInfo GetDeviceInfo()
    {
        return mRfidManagerAPI.GetDeviceInfo();
    }
    
    /**
     * Retrieves the power saving state of the unit
     */
    public int GetDevicePowerSavingState()
    {
        return mRfidManagerAPI.GetDevicePowerSavingState();
    }
    
    /**
     * Sets the power saving state of the unit
     * @param time
     */
    public int SetDevicePowerSavingState(int time)
    {
        return mRfidManagerAPI.SetDevicePowerSavingState(time);
    }
    
    /**
     * Set this API to keep device alive
     */
    public void KeepDeviceAlive()
    {
    	mRfidManagerAPI.KeepDeviceAlive();
    }

    /**
     * Gets the battery life information
     * @param args receives percentage, voltage and charge status
     */
    public int GetBatteryLifePercent(DeviceVoltageInfo args)
    {
        // A fresh object is filled first, then only Percentage, Voltage and ChargeStatus are
        // copied into args. args must be non-null, and its other fields are left untouched.
        DeviceVoltageInfo G_info = new DeviceVoltageInfo();
        int re = mRfidManagerAPI.GetBatteryLifePercent(G_info);

        // Copied whatever value re holds, so on failure args still receives the values left in
        // G_info.
        args.Percentage = G_info.Percentage;
        args.Voltage = G_info.Voltage;
        args.ChargeStatus = G_info.ChargeStatus;

        return re;
    }

    /**
     * Perform RFID firmware update
     * @param args
     */
    public int FirmwareUpdate(String args)
    {
        return mRfidManagerAPI.FirmwareUpdate(args);
    }

    /**
     * Perform device shutdown
     */
    public int ShutdownDevice()
    {
        return mRfidManagerAPI.ShutdownDevice();
    }

    /**
     * Gets the current RFID switch status
     */
    public int GetRFIDSwitchStatus()
    {
        return mRfidManagerAPI.GetRFIDSwitchStatus();
    }

    /**
     * Gets the current scan mode
     */
    public ScanMode GetScanMode()
    {
        return mRfidManagerAPI.GetScanMode();
    }

    /**
     * Sets the scan mode
     * @param args
     */
    public int SetScanMode(ScanMode args)
    {
        return mRfidManagerAPI.SetScanMode(args);
    }

    /**
     * Gets the RFID mode
     */
    public RFIDMode GetRFIDMode()
    {
        return mRfidManagerAPI.GetRFIDMode();
    }

    /**
     * Sets the RFID mode
     * @param args
     */
    public int SetRFIDMode(RFIDMode args)
    {
        return mRfidManagerAPI.SetRFIDMode(args);
    }

    /**
     * Gets the selected RFID memory bank
     */
    public RFIDMemoryBank GetSelectedMemoryBank()
    {
        return mRfidManagerAPI.GetSelectedMemoryBank();
    }

    /**
     * Selects the RFID memory bank
     * @param args
     */
    public int SelectMemoryBank(RFIDMemoryBank args)
    {
        return mRfidManagerAPI.SelectMemoryBank(args);
    }

    /**
     * Gets the RFID QValue
     */
    public QValue GetQValue()
    {
        return mRfidManagerAPI.GetQValue();
    }

    /**
     * Sets the RFID QValue
     * @param args
     */
    public int SetQValue(QValue args)
    {
        return mRfidManagerAPI.SetQValue(args);
    }

    /**
     * Gets the RFID Tx power
     */
    public int GetTxPower()
    {
        return mRfidManagerAPI.GetTxPower();
    }

    /**
     * Sets the RFID Tx power
     * @param args
     */
    public int SetTxPower(int args)
    {
        return mRfidManagerAPI.SetTxPower(args);
    }

    /**
     * Start RFID tag direct inventory
     * @param type
     * @param count
     */
    public int RFIDDirectStartInventoryRound(InventoryType type , int count)
    {
        return mRfidManagerAPI.RFIDDirectStartInventoryRound(type , count);
    }

    /**
     * Cancel RFID tag direct inventory
     */
    public int RFIDDirectCancelInventoryRound()
    {
        return mRfidManagerAPI.RFIDDirectCancelInventoryRound();
    }

    /**
     * Reads data from RFID tags in massive mode
     * @param password
     * @param bank
     * @param start
     * @param length
     */
    public int RFIDReadTagMassive(byte[] password , RFIDMemoryBank bank , int start,
                                  int length)
    {
        return mRfidManagerAPI.RFIDReadTagMassive(password , bank , start , length);
    }

    /**
     * Writes data to RFID tags in massive mode
     * @param password
     * @param bank
     * @param data
     * @param start
     * @param length
     */
    public int RFIDWriteTagMassive(byte[] password , RFIDMemoryBank bank, byte[] data, int start,
                                   int length)
    {
        return mRfidManagerAPI.RFIDWriteTagMassive(password , bank, data , start , length);
    }

    /**
     * Reads RFID tag data by EPC
     * @param password
     * @param epc
     * @param bank
     * @param start
     * @param length
     * @param retry
     */
    public int RFIDDirectReadTagByEPC(byte[] password , byte[] epc, RFIDMemoryBank bank, int start,
                                      int length, int retry)
    {
        return mRfidManagerAPI.RFIDDirectReadTagByEPC(password , epc, bank, start, length, retry);

    }

    /**
     * Writes RFID tag data by EPC
     * @param password
     * @param epc
     * @param bank
     * @param start
     * @param retry
     * @param data
     */
    public DeviceResponse RFIDDirectWriteTagByEPC(byte[] password , byte[] epc, RFIDMemoryBank bank,
                                                  int start, int retry, byte[] data)
    {
        return mRfidManagerAPI.RFIDDirectWriteTagByEPC(password , epc, bank, start, retry, data);
    }

    /**
     * Reads RFID tag data by TID
     * @param password
     * @param tid
     * @param bank
     * @param start
     * @param length
     * @param retry
     */
    public int RFIDDirectReadTagByTID(byte[] password , byte[] tid, RFIDMemoryBank bank, int start,
                                      int length, int retry)
    {
        return mRfidManagerAPI.RFIDDirectReadTagByTID(password , tid, bank, start, length, retry);
    }

    /**
     * Writes RFID tag data by TID
     * @param password
     * @param tid
     * @param bank
     * @param start
     * @param retry
     * @param data
     */
    public DeviceResponse RFIDDirectWriteTagByTID(byte[] password , byte[] tid, RFIDMemoryBank bank,
                                                  int start, int retry, byte[] data)
    {
        return mRfidManagerAPI.RFIDDirectWriteTagByTID(password , tid, bank, start, retry, data);
    }

    /**
     * Kills an RFID tag
     * @param password
     * @param epc
     */
    public DeviceResponse RFIDDirectKillTag(byte[] password , byte[] epc)
    {
        return mRfidManagerAPI.RFIDDirectKillTag(password , epc);
    }

    /**
     * Unlocks an RFID tag
     * @param password
     * @param epc
     * @param targetBank
     */
    public DeviceResponse RFIDDirectUnlockTag(byte[] password , byte[] epc, LockTarget targetBank)
    {
        return mRfidManagerAPI.RFIDDirectUnlockTag(password , epc, targetBank);
    }

    /**
     * Locks an RFID tag
     * @param password
     * @param epc
     * @param targetBank
     */
    public DeviceResponse RFIDDirectLockTag(byte[] password , byte[] epc, LockTarget targetBank)
    {
        return mRfidManagerAPI.RFIDDirectLockTag(password , epc, targetBank);
    }

    /**
     * Permanently locks an RFID tag
     * @param password
     * @param epc
     * @param targetBank
     */
    public DeviceResponse RFIDDirectPermanentLockTag(byte[] password , byte[] epc, LockTarget targetBank)
    {
        return mRfidManagerAPI.RFIDDirectPermanentLockTag(password , epc, targetBank);
    }

    /**
     * Gets included EPC filter
     * @param args
     */
    public int GetIncludedEPCFilter(RfidEpcFilter args)
    {
        return mRfidManagerAPI.GetIncludedEPCFilter(args);
    }

    /**
     * Sets included EPC filter
     * @param args
     */
    public int SetIncludedEPCFilter(RfidEpcFilter args)
    {
        return mRfidManagerAPI.SetIncludedEPCFilter(args);
    }

    /**
     * Gets excluded EPC filter
     * @param args
     */
    public int GetExcludedEPCFilter(RfidEpcFilter args)
    {
        return mRfidManagerAPI.GetExcludedEPCFilter(args);
    }

    /**
     * Sets excluded EPC filter
     * @param args
     */
    public int SetExcludedEPCFilter(RfidEpcFilter args)
    {
        return mRfidManagerAPI.SetExcludedEPCFilter(args);
    }

    /**
     * Sets the switch status of the RFID module
     * @param args
     */
    public int SetRFIDSwitchStatus(boolean args)
    {
        return mRfidManagerAPI.SetRFIDSwitchStatus(args);
    }

    /**
     * Gets the RFID module temperature
     * @param args
     */
    public int GetModuleTemperature(ModuleTemperature args)
    {
        return mRfidManagerAPI.GetModuleTemperature(args);
    }

    /**
     * Gets RFID tag notification settings
     * @param args
     */
    public int GetNotification(NotificationParams args)
    {
        return mRfidManagerAPI.GetNotification(args);
    }

    /**
     * Sets RFID tag notification settings
     * @param args
     */
    public int SetNotification(NotificationParams args)
    {
        return mRfidManagerAPI.SetNotification(args);
    }

    /**
     * Resets settings to factory defaults
     */
    public int ResetToDefault()
    {
        return mRfidManagerAPI.ResetToDefault();
    }

    /**
     * Triggered RFID tag scanning
     * 
     * @param args
     */
    public int SoftScanTrigger(boolean args)
    {
        return mRfidManagerAPI.SoftScanTrigger(args);
    }

    /**
     * Gets the current work mode
     */
    public WorkMode GetWorkMode()
    {
        return mRfidManagerAPI.GetWorkMode();
    }

    /**
     * Sets work mode
     * 
     * @param args
     */
    public int SetWorkMode(WorkMode args)
    {
        return mRfidManagerAPI.SetWorkMode(args);
    }

    /**
     * Gets the device power status
     */
    public PowerStatus GetPowerStatus()
    {
        return mRfidManagerAPI.GetPowerStatus();
    }

    /**
     * 
     * Get the connection status between the RFID service and RFID module
     */
    public boolean GetConnectionStatus()
    {
        return mRfidManagerAPI.GetConnectionStatus();
    }

    /**
     * Gets the RF link parameter
     * @return RF Link table
     */
    public RFLink GetRFLink()
    {
        return mRfidManagerAPI.GetRFLink();
    }

    /**
     * Sets the RF link parameter
     * @param args [in] RF Link table
     */
    public int SetRFLink(RFLink args)
    {
        return mRfidManagerAPI.SetRFLink(args);
    }
    
    /**
     * Gets the all Q parameters
     * @param args
     */
    public int GetAllQValue(AllQValue args)
    {
    	return mRfidManagerAPI.GetAllQValue(args);
    }
    
    /**
     * Sets the all Q parameters
     * @param args All Q Value table
     */
    public int SetAllQValue(AllQValue args)
    {
    	return mRfidManagerAPI.SetAllQValue(args);
    }
    
    /**
     * Gets the all RF link parameter
     * @param args
     */
    public int GetAllRFLink(AllRFLink args)
    {
    	return mRfidManagerAPI.GetAllRFLink(args);
    }
    
    /**
     * Sets the all RF link parameter
     * @param args All RF Link table
     */
    public int SetAllRFLink(AllRFLink args)
    {
    	return mRfidManagerAPI.SetAllRFLink(args);
    }
    
    /**
     * Gets the Gen2 settings
     * @param args
     */
    public int GetGen2(Gen2Settings args)
    {
    	return mRfidManagerAPI.GetGen2(args);
    }
    
    /**
     * Sets the Gen2 settings
     * @param args GEN2 Interface table
     */
    public int SetGen2(Gen2Settings args)
    {
    	return mRfidManagerAPI.SetGen2(args);
    }
    
    /**
     * Gets the all Gen2 settings
     * @param args
     */
    public int GetAllGen2(AllGen2Settings args)
    {
    	return mRfidManagerAPI.GetAllGen2(args);
    }
    
    /**
     * Sets the all Gen2 settings
     * @param args All GEN2 Interface table
     */
    public int SetAllGen2(AllGen2Settings args)
    {
    	return mRfidManagerAPI.SetAllGen2(args);
    }
    
    /**
     * Gets RFID API version
     * @return API version
     */
    public String GetAPIVersion()
    {
        // Fixed in this library rather than asked of the service, so it can differ from
        // GetServiceVersion.
        return RfidManagerAPI.APIVersion;
    }

    /**
     * retrieve the trigger state of the unit
     */
    public int DeviceTriggerStatus()
    {
        return mRfidManagerAPI.DeviceTriggerStatus();
    }

    /**
     * set whether the unit's trigger works or not. 
     * @param args
     */
    public int EnableDeviceTrigger(boolean args)
    {
        return mRfidManagerAPI.EnableDeviceTrigger(args);
    }

    /**
     * Gets the current EPC encoding scheme
     * @param args
     */
    public int GetRecognizedEPCEncoding(EPCEncodingScheme args)
    {
        return mRfidManagerAPI.GetRecognizedEPCEncoding(args);
    }

    /**
     * Sets the EPC encoding scheme
     * @param args
     */
    public int SetRecognizedEPCEncoding(EPCEncodingScheme args)
    {
        return mRfidManagerAPI.SetRecognizedEPCEncoding(args);
    }

    /**
     * Gets data output settings
     * @param args
     */
    public int GetDataOutputSettings(RfidOutputConfiguration args)
    {
        return mRfidManagerAPI.GetDataOutputSettings(args);
    }

    /**
     * Sets data output settings
     * @param args
     */
    public int SetDataOutputSettings(RfidOutputConfiguration args)
    {
        return mRfidManagerAPI.SetDataOutputSettings(args);
    }

    /**
     * Untraceable RFID API
     * @param accessPassword
     * @param membank
     * @param wordAddress
     * @param filterdata
     * @param u
     * @param untraceable_epc
     * @param tid
     * @param user
     * @param range
     * @param retry
     */
    public DeviceResponse RFIDDirectUntraceableTag(byte[] accessPassword, RFIDMemoryBank membank,
                                                   int wordAddress, byte[] filterdata, UntraceableU u, int untraceable_epc, UntraceableTID tid,
                                                   UntraceableUser user, UntraceableRange range, int retry)
    {
        return mRfidManagerAPI.RFIDDirectUntraceableTag(accessPassword, membank, wordAddress, filterdata,
                u, untraceable_epc, tid, user, range, retry);
    }

    /**
     * Authenticate RFID Tag
     * @param accessPassword
     * @param membank
     * @param wordAddress
     * @param filterdata
     * @param senrep
     * @param increplen
     * @param message
     * @param retry
     */
    public DeviceResponse RFIDDirectAuthenticateTag(byte[] accessPassword, RFIDMemoryBank membank,
                                                    int wordAddress, byte[] filterdata, AuthenticateSenRep senrep,
                                                    AuthenticateIncRepLen increplen, byte[] message, int retry)
    {
        return mRfidManagerAPI.RFIDDirectAuthenticateTag(accessPassword, membank, wordAddress,
                filterdata, senrep, increplen, message, retry);
    }

    /**
     * Gets the current allowable channel frequency
     * @param args
     */
    public int GetJapanChannel(JapanChannel args)
    {
        return mRfidManagerAPI.GetJapanChannel(args);
    }

    /**
     * Sets the allowable channel frequency
     * @param args
     */
    public int SetJapanChannel(JapanChannel args)
    {
        return mRfidManagerAPI.SetJapanChannel(args);
    }

    /**
     * 
     * Gets the preset inventory time for constant scan mode
     * @param args 
     */
    public int GetContinuousInventoryTime(ContinuousInventoryTime args)
    {
        return mRfidManagerAPI.GetContinuousInventoryTime(args);
    }

    /**
     * 
     * Sets the preset inventory time for Continuous Scan Mode
     * @param args 
     */
    public int SetContinuousInventoryTime(ContinuousInventoryTime args)
    {
        return mRfidManagerAPI.SetContinuousInventoryTime(args);
    }

    /**
     * 
     * Gets the current power mode of RFID module
     */
    public PowerMode GetPowerMode()
    {
        return mRfidManagerAPI.GetPowerMode();
    }

    /**
     * 
     * Sets the current power mode of RFID module
     * @param mode
     */
    public int SetPowerMode(PowerMode mode)
    {
        return mRfidManagerAPI.SetPowerMode(mode);
    }

    /**
     * 
     * Gets the protect temperature
     */
    public int GetProtectTemperature()
    {
        return mRfidManagerAPI.GetProtectTemperature();
    }

    /**
     * 
     * Sets the protect temperature
     * @param pt [in] Protect temperature
     */
    public int SetProtectTemperature(int pt)
    {
        return mRfidManagerAPI.SetProtectTemperature(pt);
    }

    /**
     * 
     * Gets the current trigger mode
     * @deprecated
     */
    @Deprecated
    public TriggerSwitchMode GetTriggerSwitchMode()
    {
        return mRfidManagerAPI.GetTriggerSwitchMode();
    }

    /**
     * 
     * Sets the current trigger mode
     * @param Status
     * @deprecated
     */
    @Deprecated
    public int SetTriggerSwitchMode(boolean Status)
    {
        return mRfidManagerAPI.SetTriggerSwitchMode(Status);
    }

    /**
     * 
     * Gets the software trigger mode
     */
    public SwitchMode GetSwitchMode()
    {
        return mRfidManagerAPI.GetSwitchMode();
    }

    /**
     * 
     * Sets software trigger mode
     * @param mode
     */
    public int SetSwitchMode(SwitchMode mode)
    {
        return mRfidManagerAPI.SetSwitchMode(mode);
    }

    /**
     * 
     * Gets the switch mode trigger counts
     */
    public int GetSwitchModeTriggerCounts()
    {
        return mRfidManagerAPI.GetSwitchModeTriggerCounts();
    }

    /**
     * 
     * Sets the switch mode trigger counts
     * @param counts
     */
    public int SetSwitchModeTriggerCounts(int counts)
    {
        return mRfidManagerAPI.SetSwitchModeTriggerCounts(counts);
    }

    /**
     * 
     * Sets the switch modes by trigger counts
     * @param switchModeArrayList
     */
    public int SetSwitchModeByCounts(ArrayList<SwitchMode> switchModeArrayList)
    {
        return mRfidManagerAPI.SetSwitchModeByCounts(switchModeArrayList);
    }

    /**
     * 
     * Gets the switch modes by trigger counts
     */
    public ArrayList<SwitchMode> GetSwitchModeByCounts()
    {
        return mRfidManagerAPI.GetSwitchModeByCounts();
    }
    
    /**
     * 
     * Get the Module Unique ID
     */
    public int GetModuleUniqueID()
    {
    	return mRfidManagerAPI.GetModuleUniqueID();
    }

    /**
     * 
     * Gets the duplicate filtering mode
     */
    public int GetFilterDuplicate()
    {
        return mRfidManagerAPI.GetFilterDuplicate();
    }

    /**
     * 
     * Sets the duplicate filtering mode
     * 
     * @param iMode [in] duplicate filtering mode
     */
    public int SetFilterDuplicate(int iMode)
    {
        return mRfidManagerAPI.SetFilterDuplicate(iMode);
    }

    /**
     * 
     * clear decode buffered data of the duplicate filtering function
     */
    public int ClearFilterDuplicate()
    {
        return mRfidManagerAPI.ClearFilterDuplicate();
    }

    /**
     * Perform FM13DT160 EPC Initialization
     * @param retry
     */
    public int FM13DT160EPCInitialization(int retry)
    {
        return mRfidManagerAPI.FM13DT160EPCInitialization(retry);
    }
    
    /**
     * Perform FM13DT160 Direct Read of Real Time Temperature by EPC
     * @param epc
     * @param start
     * @param retry
     */
    public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc , int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160DirectReadRealTimeTemperatureByEPC(epc , start , retry);
    }

    /**
     * Perform FM13DT160 Direct Read of Real Time voltage by EPC
    * @param epc
    * @param start
    * @param retry
    */
    public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc , int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160DirectReadRealTimeVoltageByEPC(epc , start , retry);
    }
     
    /**
     * Perform FM13DT160 Direct Read of Temperature Log by EPC
     * @param epc
     * @param AddressOfData
     * @param ReadCount
     * @param start
     * @param retry
     */
    public int FM13DT160DirectReadTemperatureByEPC(byte[] epc , int AddressOfData, int ReadCount, int start,
                                                   int retry)
    {
        return mRfidManagerAPI.FM13DT160DirectReadTemperatureByEPC(epc , AddressOfData , ReadCount , start , retry);
    }
    
    /**
     * Perform FM13DT160 Start Logger by EPC
     * @param epc
     * @param StartDelay
     * @param Interval
     * @param minTemperature
     * @param maxTemperature
     * @param count
     * @param start
     * @param retry
     */
    public int FM13DT160StartLoggingByEPC(byte[] epc , int StartDelay, int Interval, int minTemperature, int maxTemperature,
                                          int count, int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160StartLoggingByEPC(epc , StartDelay , Interval , minTemperature , maxTemperature , count , start , retry);
    }
    
    /**
     * Perform FM13DT160 Stop Logger by EPC
     * @param epc
     * @param start
     * @param retry
     */
    public int FM13DT160StopLoggingByEPC(byte[] epc , int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160StopLoggingByEPC(epc , start , retry);
    }
    
    /**
     * Perform FM13DT160 Direct Read  Data by EPC
     * @param epc
     * @param AddressOfData
     * @param ReadLen
     * @param start
     * @param retry
     */
    public int FM13DT160DirectReadDataByEPC(byte[] epc , int AddressOfData, int ReadLen, int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160DirectReadDataByEPC(epc , AddressOfData , ReadLen , start , retry);
    }
    
    /**
     * Perform FM13DT160 LED Control by EPC
     * @param epc
     * @param LEDPower
     * @param start
     * @param retry
     */
    public int FM13DT160LEDcCtrlByEPC(byte[] epc , boolean LEDPower, int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160LEDcCtrlByEPC(epc , LEDPower , start , retry);
    }
    
    /**
     * Perform FM13DT160 Direct Write Data by EPC
     * @param epc
     * @param AddressOfData
     * @param start
     * @param retry
     * @param data
     */
    public int FM13DT160DirectWriteDataByEPC(byte[] epc , int AddressOfData, int start, int retry,
                                             byte[] data)
    {
        return mRfidManagerAPI.FM13DT160DirectWriteDataByEPC(epc , AddressOfData , start , retry , data);
    }
    
    /**
     * Perform FM13DT160 Get Log Data by EPC
     * @param epc
     */
    public int FM13DT160GetLogDataByEPC(byte[] epc)
    {
        return mRfidManagerAPI.FM13DT160GetLogDataByEPC(epc);
    }
    
    /**
     * Perform FM13DT160 Direct Read Real Time Logger Status by EPC
     * @param epc
     * @param start
     * @param retry
     */
    public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc , int start, int retry)
    {
        return mRfidManagerAPI.FM13DT160DirectReadRealTimeLoggerStatusByEPC(epc , start, retry);
    }

    /**
     * Free Rfid Manager object
     */
    public void Release()
    {
        // Mirrors the constructor: isRfidServiceRunning returns true, so unbinding depends only on
        // mRfidManagerAPI being non-null.
        if (isRfidServiceRunning() == false){
    		
    	}else if (mRfidManagerAPI != null){
    		mRfidManagerAPI.unbindBRfidService();
    	}
        
        // If Release runs when _instance is already null, the NullPointerException from the next
        // line is caught below and only printed, after the unbind above has been attempted again.
        try
        {
            _instance.finalize();
        }
        catch (final Throwable e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Always cleared, even when the call above throws, so the next InitInstance constructs
            // a new instance and rebinds.
            _instance = null;
        }

    }
    
    /**
     * Unconditionally true, so the service-running checks in the constructor and Release never
     * prevent binding or unbinding.
     */
    private boolean isRfidServiceRunning() {
    	return true;
    }
}
