/*
 * Wraps a remote RFID service for an app. GetInstance keeps one shared object and the latest
 * context, and bindBRfidService binds to the service by explicit component name. The wrapper
 * methods forward each request over the bound IRfidServiceInterface binder, catch RemoteException,
 * and return a preset default instead. On connection, onServiceConnected stores the binder and
 * signals a background thread started by the constructor; that thread asks the service whether the
 * module is ready and broadcasts a connected intent once it is. Callers bind, wait for that
 * broadcast, then use the wrappers; deinit stops the thread and clears the shared instance.
 */
package com.eltalia.rfidapi;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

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

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Instances are shared through the static _instance. The static context, _instance and handler
 * fields outlive any one object and are reset only by deinit.
 */
public class RfidManagerAPI extends Application
		implements Serializable
{
	public static final String APIVersion="1.0.24";
	
	/**
	 * Self instance
	 */
	private static RfidManagerAPI _instance=null;
	
	/**
	 * App context
	 */

	private static Context context;

	/**
	 * The context that bound the service; the unbind must go through it, whatever context a later
	 * GetInstance has put in its place.
	 */
	private Context bindContext = null;
	
	/**
	 * Flag used to check if bind service is already existed
	 */
	public boolean bindServiceFlag = false;
	
	/**
	 * Used to bind to RFID service component
	 */
	IRfidServiceInterface mService = null;

	/**
	 * Thread running mMyRfidReadyRunnable; deinit interrupts it to wake it from wait or sleep,
	 * then drops the reference.
	 */
	private Thread mMyThread = null;


	/**
	 * Stores ctxt in the static context on every call, even when the instance already exists, so
	 * later binds and broadcasts use the most recent context. The object is built on the first
	 * call, or on the first call after deinit, and its constructor then starts the readiness
	 * thread. The handler thread is started the same way, only while handler is null.
	 */
	public static RfidManagerAPI GetInstance(Context ctxt)
	{
		context = ctxt; 

		if (_instance == null)
		{
			_instance = new RfidManagerAPI();					
		}
		
		 Log.i("RFID_Service", "API Version : " + APIVersion);

		if(handler==null) {
			handlerThread = new HandlerThread("MyNewThread");
			handlerThread.start();
			looper = handlerThread.getLooper();
			handler = new Handler(looper);
		}
		return _instance;
	}
	
	/**
	 * Returns the shared instance without creating it, so the result is null before the first
	 * GetInstance and after deinit; the stored context is left as it is.
	 */
	public static RfidManagerAPI GetExistInstance()
	{
		return  _instance;
	}

	/**
	 * Stops the background threads and clears the shared instance; the binding itself is released
	 * only by unbindBRfidService. The threads are stopped only when GetInstance has set a context
	 * and the handler still exists. So a second deinit, or one with no prior GetInstance, just
	 * clears _instance.
	 */
	public void deinit() 			
			throws SecurityException, IOException, InvalidParameterException
	{ 	

		if(context!=null && handler!=null){
			// Quitting safely lets messages already due run before the looper ends. The statics
			// are then nulled so the next GetInstance starts a fresh handler thread.
			looper.quitSafely();
			handlerThread.quitSafely();
			looper = null;
			handlerThread=null;
			handler=null;

			// stopThread must come before the interrupt: the interrupted wait or sleep ends the
			// current pass, and the loop then sees isRunning false and returns instead of waiting
			// again.
			if(mMyRfidReadyRunnable !=null)
				mMyRfidReadyRunnable.stopThread();

			if(mMyThread != null) {
				mMyThread.interrupt();
				mMyThread = null;
			}
		}
		// Cleared even when the guard above fails, so the next GetInstance builds a new object
		// with its own readiness thread.
		_instance = null;
	}

	/**
	 * Field initializers, including mRfidReadySemaphore, run before this body, so the lock exists
	 * before the thread can use it. mMyRfidReadyRunnable starts out null on every new object, so
	 * each construction starts its own readiness thread.
	 */
	public RfidManagerAPI() {



		if(mMyRfidReadyRunnable ==null) {
			mMyRfidReadyRunnable = new RfidReadyRunnable();
			mMyThread = new Thread(mMyRfidReadyRunnable);
			mMyThread.start();
		}
	}

	/**
	 * Binding is asynchronous: this returns at once, and mService stays as it was until
	 * onServiceConnected runs. BIND_AUTO_CREATE has the system create the service if it is not
	 * running.
	 */
	public void bindBRfidService() {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.eltalia.rfidservice", "com.eltalia.rfidservice.MainService"));
                // Kept so unbindBRfidService uses this same context even if a later GetInstance
                // replaces the static one.
                bindContext = context;
                // Needs a prior GetInstance, since context is null until then.
                context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    /**
     * Does nothing until onServiceConnected has set bindServiceFlag, so a bind that has not yet
     * connected is not undone here.
     */
    public void unbindBRfidService(){
        if(bindServiceFlag) {          
			bindContext.unbindService(conn);
            bindServiceFlag = false;
        }
    }

	
	/**
	 * Android calls these two methods on the process's main thread.
	 */
	public ServiceConnection conn = new ServiceConnection() {

        // Leaves mService and bindServiceFlag as they were; if the system connects again,
        // onServiceConnected runs again and starts a new readiness round.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

              // asInterface wraps the raw binder in the generated proxy, or returns the local
              // object when the service lives in this process. From here on, every wrapper call
              // goes to the service.
              mService = IRfidServiceInterface.Stub.asInterface(service);
              bindServiceFlag = true;
              // Must follow the assignment to mService, because the readiness thread skips its
              // round when mService is still null.
              Intent_RfidService_Connected();
        }
    };

	/**
	 * Created by the constructor; deinit calls its stopThread before interrupting mMyThread.
	 */
	private RfidReadyRunnable mMyRfidReadyRunnable = null;
	/**
	 * Monitor for mRfidReadyPending: Intent_RfidService_Connected notifies through it, and the
	 * readiness thread waits on it and holds it for the whole round.
	 */
	Object mRfidReadySemaphore = new Object();
	/**
	 * Set under the lock by Intent_RfidService_Connected and cleared by the ready thread when it
	 * starts a round, so a notify sent while the thread is not waiting is not lost.
	 */
	private boolean mRfidReadyPending = false;
	/**
	 * Static, so one handler thread is shared by all instances; GetInstance creates it only while
	 * handler is null, and deinit quits it and nulls all three fields.
	 */
	private static Handler handler=null;
	private static HandlerThread handlerThread=null;
	private static Looper looper=null;

	/**
	 * Called from onServiceConnected; being public, it can also be called to request another
	 * readiness round. Several calls before the thread wakes collapse into one round, because each
	 * only sets the same flag.
	 */
	public void Intent_RfidService_Connected() {	 

		synchronized (mRfidReadySemaphore) {
			mRfidReadyPending = true;
			mRfidReadySemaphore.notify();
		}		 
	} 


	/**
	 * Waits for the service connection, then polls the service until the RFID module
	 * is ready and broadcasts SERVICE_CONNECTED.
	 */
	private class RfidReadyRunnable implements Runnable {

		/**
		 * Cleared by stopThread and checked only at the top of each loop pass, so the thread ends
		 * after its current wait or round.
		 */
		private boolean isRunning = true;

		public void run() {	
			while(isRunning) {      
				// The flag is tested under the same lock the notifier takes, so a notify cannot
				// fall between the test and the wait.
				synchronized (mRfidReadySemaphore) {
					try {
						// Each connect request runs one readiness round. mRfidReadyPending keeps a
						// request sent while the thread was not waiting, such as during a round,
						// for the next round.
						while(!mRfidReadyPending)
							mRfidReadySemaphore.wait();
						mRfidReadyPending = false;
					} catch (InterruptedException e1) {  
						e1.printStackTrace();
						// Only deinit interrupts, after stopThread: end without a round.
						continue;
					}	        

					// If the binder is not set yet, the request is used up with no round and no
					// broadcast, and the thread goes back to waiting.
					if(mService !=null) {
						// A failed remote call gives the empty string. That string splits into the
						// single part "", which counts as 0, below the 1 of "1.0.10". The service
						// is then treated as older and the broadcast goes out at once.
						String sServiceVer = GetServiceVersion();

						boolean bRun=false;
						// Number of tries in this round. The round stops after 10, so with 500 ms
						// after each failed try it lasts about 5 seconds at most.
						int count=0;

						while(bRun==false) {
							Log.d("RFID_Service", "[RfidReadyRunnable] sServiceVer.compareTo = " + String.valueOf(compareVersion(sServiceVer, "1.0.10")));
							// The versions are compared part by part as numbers, so "1.0.9" is
							// older than "1.0.10" and is not asked whether it is ready.
							if(compareVersion(sServiceVer, "1.0.10") < 0) {
								// Services older than 1.0.10 are not asked; they are taken as
								// ready and get the broadcast on the first pass.
								bRun = true;
							} else {
								try {
									// A RemoteException leaves bRun false, so the try counts as
									// not ready and is retried after the sleep.
									bRun =  mService.DetectRfidReady();
								} catch (RemoteException e) {
									e.printStackTrace();
								}	        
							}

							// Example: a module that is ready on the third try means two sleeps of
							// 500 ms, then the broadcast, then count becomes 3 and the loop ends.
							if(bRun == true)
							{
								Log.i("RFID_Service", "[RfidReadyRunnable] Broadcast Intent_RFIDSERVICE_CONNECTED");
								Log.i("RFID_Service", "[RfidReadyRunnable] Package Name = " + context.getPackageName());

								// The intent names no target package, so any receiver registered
								// for this action gets it; the PackageName extra carries the
								// sending app's package name.
								Intent RTintent = new Intent("com.eltalia.rfidservice.SERVICE_CONNECTED");
								// FLAG_FROM_BACKGROUND marks the broadcast as coming from a
								// background operation rather than direct user interaction.
								RTintent.setFlags(Intent.FLAG_FROM_BACKGROUND);
								RTintent.putExtra("PackageName", context.getPackageName());
								context.sendBroadcast(RTintent);

							} else {
								try {
									// Sleeps while still holding mRfidReadySemaphore, so an
									// Intent_RfidService_Connected call made now waits until the
									// round ends.
									Thread.sleep(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
									// deinit interrupts after stopThread: end the round unsent.
									break;
								}
							}

							count++;

							// Forcing bRun true only ends the loop: the broadcast check has
							// already run for this pass. So a module that is never ready within 10
							// tries gets no broadcast.
							if(count==10)
								bRun=true;
						}	
					}
				}
			}	          
		}

		/**
		 * Compares dotted versions part by part as numbers; a missing or non-numeric part counts
		 * as 0.
		 */
		private int compareVersion(String a, String b) {
			// split takes a regex, hence the escaped dot. Example: "1.0.9" against "1.0.10"
			// compares 1=1, 0=0, then 9<10, and returns a negative number. "1.2" against "1.2.0"
			// gives 0, because the missing third part counts as 0.
			String[] x = a.split("\\."), y = b.split("\\.");
			for (int i = 0; i < Math.max(x.length, y.length); i++) {
				int d = Integer.compare(versionPart(x, i), versionPart(y, i));
				if (d != 0)
					return d;
			}
			return 0;
		}

		private int versionPart(String[] parts, int i) {
			// Keeps only the leading digits: "10b" gives 10, while "b10" and an index past the end
			// give "", which becomes 0.
			String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
			return digits.isEmpty() ? 0 : Integer.parseInt(digits);
		}

		/**
		 * Only sets the flag; a thread blocked in wait or sleep stays blocked until deinit
		 * interrupts it.
		 */
		public void stopThread() {
			Log.d("RFID_Service", "[RfidReadyRunnable] Somebody stop Continuous thread!!");
			isRunning = false;
		}
	}

	
	/**
	 * Returns "" when the remote call fails. This and every wrapper below catch only
	 * RemoteException, so a null mService still throws NullPointerException from the call. The
	 * assert acts only when assertions are enabled.
	 */
	public String GetServiceVersion(){

        assert mService != null: "Can't bind rfid service"; 
        String version = "";

        try {
			version = mService.GetServiceVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

       return version;
    }


	/**
	 * Returns "" when the remote call throws; otherwise the text comes straight from the service.
	 */
	public String GetLastError(){

        assert mService != null: "Can't bind rfid service"; 
        String ERR = "";

        try {
			ERR = mService.GetLastError();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return ERR;
    }

	public DeviceInfo GetDeviceInfo(){

        assert mService != null: "Can't bind rfid service"; 
        // This fresh object is what the caller gets if the remote call throws; on success it is
        // replaced by the object the service returns.
        DeviceInfo deviceInfo =  new DeviceInfo();

        try {
			deviceInfo = mService.GetDeviceInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return deviceInfo;
    }
	
	/**
	 * Returns the service's int unchanged, or 0 if the remote call throws.
	 */
	public int GetDevicePowerSavingState(){
		
		assert mService != null: "Can't bind rfid service"; 
		int time=0;
		
		try {
			time = mService.GetDevicePowerSavingState();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return time;
	}
	
	public int SetDevicePowerSavingState(int time){
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re =  mService.SetDevicePowerSavingState(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	/**
	 * Has no result, and a RemoteException is only logged, so the caller cannot tell whether the
	 * call reached the service.
	 */
	public void KeepDeviceAlive(){		
		assert mService != null: "Can't bind rfid service"; 
		try {
			mService.KeepDeviceAlive();
		} catch (RemoteException e) {
			e.printStackTrace();
		}				
	}
	
	/**
	 * The values the local G_info holds after the remote call are copied field by field into info.
	 * If the call throws, info keeps its old values and 0 is returned. info must not be null, or
	 * the copy throws NullPointerException.
	 */
	public int GetBatteryLifePercent(DeviceVoltageInfo info)
	{		
		assert mService != null: "Can't bind rfid service"; 
		int re = 0;
		
		DeviceVoltageInfo G_info = new DeviceVoltageInfo();
		
		try {
			re =  mService.GetBatteryLifePercent(G_info);
			
			info.Percentage = G_info.Percentage;
			info.Voltage = G_info.Voltage;
			info.ChargeStatus = G_info.ChargeStatus;
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		return re;
	}
	
	public int LoadFactoryDefaultSettings(){
		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			 re =  mService.LoadFactoryDefaultSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re; 
	}
	

	public int FirmwareUpdate(String path){
		assert mService != null: "Can't bind rfid service"; 
		int re=0;

		try {
			re = mService.FirmwareUpdate(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	
	public int LoadUserSettings(){
		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			 re =  mService.LoadUserSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re; 
	}

	public int SaveUserSettings(){
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			 re =  mService.SaveUserSettings();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	public int ShutdownDevice(){		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			 re =  mService.ShutdownDevice();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	/**
	 * Starts at -1, which is what the caller sees if the remote call throws.
	 */
	public int GetRFIDSwitchStatus(){
		assert mService != null: "Can't bind rfid service"; 
		int Status = -1;
		
		try {
			Status = mService.GetRFIDSwitchStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return Status;		
	}
	
	public ScanMode GetScanMode(){
		assert mService != null: "Can't bind rfid service"; 
		// Continuous is also the failure default, so a failed call cannot be told apart from a
		// service that reports Continuous.
		ScanMode mode = ScanMode.Continuous;
		
		try {
			mode = mService.GetScanMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return mode;
	}	
	
	public int SetScanMode(ScanMode mode){
		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			 re =  mService.SetScanMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re; 			
	}
	
	public RFIDMode GetRFIDMode(){
		
		assert mService != null: "Can't bind rfid service"; 
		// null on failure, unlike GetScanMode, so callers must check for null before use.
		RFIDMode mode = null;
		
		try {
			 mode = mService.GetRFIDMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return mode;
	}
	
	public int SetRFIDMode(RFIDMode mode){
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re = mService.SetRFIDMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}	
	
	public RFIDMemoryBank GetSelectedMemoryBank(){		
		assert mService != null: "Can't bind rfid service"; 
		RFIDMemoryBank bank = null;
		
		try {
			bank = mService.GetSelectedMemoryBank();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return bank;		
	}
	
	public int SelectMemoryBank(RFIDMemoryBank bank)
	{		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;	
		
		try {
			re = mService.SelectMemoryBank(bank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	public QValue GetQValue()
	{	
		assert mService != null: "Can't bind rfid service"; 
		QValue q = new QValue();
		
		try {
			q = mService.GetQValue();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return q;
		
	}
	
	public int SetQValue(QValue q)
	{		
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re = mService.SetQValue(q);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	public int GetTxPower()
	{		
		assert mService != null: "Can't bind rfid service"; 
		int tx=0;

		try {
			tx = mService.GetTxPower();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return tx; 
	}
	

	public int SetTxPower(int tx)
	{	
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re = mService.SetTxPower(tx);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re; 
	}
	
	
	public int RFIDDirectStartInventoryRound(InventoryType type, int target)
	{	
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.RFIDDirectStartInventoryRound(type, target);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	

	public int RFIDDirectCancelInventoryRound()
	{	
		assert mService != null: "Can't bind rfid service"; 
		int re=0;

		try {
			re = mService.RFIDDirectCancelInventoryRound();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;		
	}
	
	
	public int RFIDReadTagMassive(byte[] password, RFIDMemoryBank bank, int offset, int count)
	{
		assert mService != null: "Can't bind rfid service"; 
		// The failure default is S_ERR's ordinal, its position in ClResult, given as an int code.
		// The two RFIDDirectRead methods below default to 0 instead.
		int re=ClResult.S_ERR.ordinal();
		
		try {
			re = mService.RFIDReadTagMassive(password, bank, offset, count);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	public int RFIDWriteTagMassive(byte[] password, RFIDMemoryBank bank, byte[] data, int offset, int count)
	{
		assert mService != null: "Can't bind rfid service"; 
		int re=ClResult.S_ERR.ordinal();
		
		try {
			re = mService.RFIDWriteTagMassive(password, bank,  data, offset, count);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	public int RFIDDirectReadTagByEPC(byte[] password, byte[] epc, RFIDMemoryBank bank, int offset, int count, int retry)
	{
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re = mService.RFIDDirectReadTagByEPC(password, epc, bank, offset, count, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	public DeviceResponse RFIDDirectWriteTagByEPC(byte[] password, byte[] epc, RFIDMemoryBank bank, int offset, int retry, byte[] data)
	{
		assert mService != null: "Can't bind rfid service";
		// Each method here that returns DeviceResponse defaults to OperationFail when the remote
		// call throws.
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectWriteTagByEPC(password, epc, bank, offset, retry, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;		
	}
	
	
	public int RFIDDirectReadTagByTID(byte[] password, byte[] tid, RFIDMemoryBank bank, int offset, int count, int retry)
	{
		assert mService != null: "Can't bind rfid service"; 
		int re=0;
		
		try {
			re = mService.RFIDDirectReadTagByTID(password, tid, bank, offset, count, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	public DeviceResponse RFIDDirectWriteTagByTID(byte[] password, byte[] tid, RFIDMemoryBank bank, int offset, int retry, byte[] data)
	{
		assert mService != null: "Can't bind rfid service";
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectWriteTagByTID(password, tid, bank, offset, retry, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;		
	}
	
	
	public DeviceResponse RFIDDirectKillTag(byte[] password, byte[] epc)
	{
		assert mService != null: "Can't bind rfid service"; 
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectKillTag(password, epc);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	

	public DeviceResponse RFIDDirectUnlockTag(byte[] password, byte[] epc, LockTarget targetBank)
	{
		assert mService != null: "Can't bind rfid service"; 
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectUnlockTag(password, epc, targetBank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;
	}
	
	
	public DeviceResponse RFIDDirectLockTag(byte[] password, byte[] epc, LockTarget targetBank)
	{
		assert mService != null: "Can't bind rfid service"; 
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectLockTag(password, epc, targetBank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;		
	}
	
	
	public DeviceResponse RFIDDirectPermanentLockTag(byte[] password, byte[] epc, LockTarget targetBank)
	{
		assert mService != null: "Can't bind rfid service"; 
		DeviceResponse re=DeviceResponse.OperationFail;
		
		try {
			re = mService.RFIDDirectPermanentLockTag(password, epc, targetBank);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return re;		
	}
	
	public int GetIncludedEPCFilter(RfidEpcFilter epcfilter)
	{
		assert mService != null: "Can't bind rfid service";
		// The filter object is handed to the service as it is; the result is the service's code,
		// or S_ERR's ordinal if the call throws.
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.GetIncludedEPCFilter(epcfilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetIncludedEPCFilter(RfidEpcFilter epcfilter)
	{
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SetIncludedEPCFilter(epcfilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetExcludedEPCFilter(RfidEpcFilter epcfilter)
	{
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.GetExcludedEPCFilter(epcfilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetExcludedEPCFilter(RfidEpcFilter epcfilter)
	{
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SetExcludedEPCFilter(epcfilter);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetRFIDSwitchStatus(boolean Status){
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SetRFIDSwitchStatus(Status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetModuleTemperature(ModuleTemperature temperature){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetModuleTemperature(temperature);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetNotification(NotificationParams settings)
	{
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.GetNotification(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetNotification(NotificationParams settings)
	{
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SetNotification(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int ResetToDefault(){
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.ResetToDefault();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SoftScanTrigger(boolean Status){
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SoftScanTrigger(Status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	/**
	 * GetWorkMode, GetRFLink, GetPowerMode and GetSwitchMode return their enum's Err value when
	 * the remote call throws.
	 */
	public WorkMode GetWorkMode() {
		assert mService != null: "Can't bind rfid service";
		WorkMode mode=WorkMode.Err;

		try {
			mode = mService.GetWorkMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return mode;
	}

	public int SetWorkMode(WorkMode mode){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetWorkMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	/**
	 * Has no assert, unlike the wrappers around it; false covers both a failed remote call and a
	 * service that reports no connection.
	 */
	public boolean GetConnectionStatus(){
		boolean re=false;

		try {
			re = mService.GetConnectionStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public RFLink GetRFLink(){
		assert mService != null: "Can't bind rfid service";
		RFLink link=RFLink.Err;

		try {
			link = mService.GetRFLink();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return link;
	}
	public int SetRFLink(RFLink link){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetRFLink(link);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetProtectTemperature(){
		assert mService != null: "Can't bind rfid service";
		int PT = 0;

		try {
			PT = mService.GetProtectTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return PT;
	}
	public int SetProtectTemperature(int pt){
		assert mService != null: "Can't bind rfid service";
		int re = 0;

		try {
			re = mService.SetProtectTemperature(pt);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	/**
	 * The AllQValue object is passed to the service as it is; the result is the service's code, or
	 * 0 if the call throws.
	 */
	public int GetAllQValue(AllQValue allq)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetAllQValue(allq);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetAllQValue(AllQValue allq)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetAllQValue(allq);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetAllRFLink(AllRFLink allrf)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetAllRFLink(allrf);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetAllRFLink(AllRFLink allrf)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetAllRFLink(allrf);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetGen2(Gen2Settings settings)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetGen2(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetGen2(Gen2Settings settings){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetGen2(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetAllGen2(AllGen2Settings allsettings)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetAllGen2(allsettings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetAllGen2(AllGen2Settings allsettings){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetAllGen2(allsettings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * Also has no assert; 0 is returned when the remote call throws.
	 */
	public int DeviceTriggerStatus(){
		int re=0;

		try {
			re = mService.DeviceTriggerStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int EnableDeviceTrigger(boolean value)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.EnableDeviceTrigger(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetRecognizedEPCEncoding(EPCEncodingScheme encoding)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetRecognizedEPCEncoding(encoding);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetRecognizedEPCEncoding(EPCEncodingScheme encoding)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetRecognizedEPCEncoding(encoding);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetDataOutputSettings(RfidOutputConfiguration settings){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetDataOutputSettings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetDataOutputSettings(RfidOutputConfiguration settings){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetDataOutputSettings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public DeviceResponse RFIDDirectUntraceableTag(byte[] accesspassword,
												   RFIDMemoryBank bank,  int pointer, byte[] mask,
												   UntraceableU untrace_user,  int untrace_user_epc,  UntraceableTID untrace_tid,  UntraceableUser untrace_epc,
												   UntraceableRange untrace_range, int counts
	){
		// Has no assert. OperationFail is returned if the remote call throws, and the ten
		// arguments go to the service in the same order.
		DeviceResponse re=DeviceResponse.OperationFail;

		try {
			re = mService.RFIDDirectUntraceableTag(accesspassword,bank,pointer, mask,untrace_user, untrace_user_epc,untrace_tid,untrace_epc,untrace_range,counts);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public DeviceResponse RFIDDirectAuthenticateTag(byte[] accesspassword,
													RFIDMemoryBank bank, int pointer, byte[] mask , AuthenticateSenRep senrep, AuthenticateIncRepLen increplen, byte[] message, int counts){
		DeviceResponse re=DeviceResponse.OperationFail;

		try {
			re = mService.RFIDDirectAuthenticateTag(accesspassword,bank, pointer, mask, senrep, increplen, message, counts);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetJapanChannel(JapanChannel channel){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetJapanChannel(channel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re; 
	}
	public int SetJapanChannel(JapanChannel channel){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetJapanChannel(channel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetContinuousInventoryTime(ContinuousInventoryTime time){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetContinuousInventoryTime(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int SetContinuousInventoryTime(ContinuousInventoryTime time){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetContinuousInventoryTime(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public PowerMode GetPowerMode(){
		assert mService != null: "Can't bind rfid service";
		PowerMode mode = PowerMode.Err;

		try {
			mode = mService.GetPowerMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return mode;
	}

	public int SetPowerMode(PowerMode mode){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetPowerMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * Deprecated. A new empty TriggerSwitchMode is returned when the remote call throws.
	 */
	@Deprecated
	public TriggerSwitchMode GetTriggerSwitchMode(){
		assert mService != null: "Can't bind rfid service";
		TriggerSwitchMode TSM = new TriggerSwitchMode();

		try {
			TSM = mService.GetTriggerSwitchMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return TSM;
	}

	/**
	 * Deprecated. Returns S_ERR's ordinal if the remote call throws.
	 */
	@Deprecated
	public int SetTriggerSwitchMode(boolean Status){
		assert mService != null: "Can't bind rfid service";
		int re=ClResult.S_ERR.ordinal();

		try {
			re = mService.SetTriggerSwitchMode(Status);
		} catch (RemoteException e) {
			e.printStackTrace();
		}


		return re;
	}

	public SwitchMode GetSwitchMode() {
		assert mService != null: "Can't bind rfid service";
		SwitchMode mode=SwitchMode.Err;

		try {
			mode = mService.GetSwitchMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return mode;
	}

	public int SetSwitchMode(SwitchMode mode){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetSwitchMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * The list is passed to the service as given; the result is the service's code, or 0 if the
	 * call throws.
	 */
	public int SetSwitchModeByCounts(ArrayList<SwitchMode> switchModeArrayList){

		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetSwitchModeByCounts(switchModeArrayList);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;

	}

	public ArrayList<SwitchMode> GetSwitchModeByCounts(){
		assert mService != null: "Can't bind rfid service";
		ArrayList<SwitchMode> re = null;

		try {
			// null is returned if the remote call throws, so callers must check for null before
			// iterating.
			re = (ArrayList<SwitchMode>) mService.GetSwitchModeByCounts();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int GetModuleUniqueID(){
			assert mService != null: "Can't bind rfid service";
			// -1 is what the caller sees if the remote call throws.
			int id = -1;

			try {
			id = mService.GetModuleUniqueID();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

			return id;
		}

	/**
	 * -1 is what the caller sees if the remote call throws; any other value comes from the
	 * service.
	 */
	public int GetFilterDuplicate(){
		assert mService != null: "Can't bind rfid service";
		int Status = -1;

		try {
			Status = mService.GetFilterDuplicate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return Status;
	}

	public int SetFilterDuplicate(int iMode){

		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetFilterDuplicate(iMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int ClearFilterDuplicate(){

		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.ClearFilterDuplicate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * This and the FM13DT160 wrappers below forward their arguments in the given order and return
	 * the service's int, or 0 if the remote call throws.
	 */
	public int FM13DT160EPCInitialization(int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160EPCInitialization(retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectReadRealTimeTemperatureByEPC(epc, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectReadRealTimeVoltageByEPC(epc, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160DirectReadTemperatureByEPC(byte[] epc, int AddressOfData, int ReadCount, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectReadTemperatureByEPC(epc, AddressOfData, ReadCount, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160StartLoggingByEPC(byte[] epc, int StartDelay, int Interval, int minTemperature, int maxTemperature, int count, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160StartLoggingByEPC(epc, StartDelay, Interval, minTemperature, maxTemperature, count, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160StopLoggingByEPC(byte[] epc, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160StopLoggingByEPC(epc, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160DirectReadDataByEPC(byte[] epc, int AddressOfData, int ReadLen, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectReadDataByEPC(epc, AddressOfData, ReadLen, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160LEDcCtrlByEPC(byte[] epc, boolean LEDPower, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160LEDcCtrlByEPC(epc, LEDPower, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160DirectWriteDataByEPC(byte[] epc, int AddressOfData, int offset, int retry, byte[] data){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectWriteDataByEPC(epc, AddressOfData, offset, retry,data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	public int FM13DT160GetLogDataByEPC(byte[] epc){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160GetLogDataByEPC(epc);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc, int offset, int retry){
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.FM13DT160DirectReadRealTimeLoggerStatusByEPC(epc, offset, retry);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}

	/**
	 * A new empty PowerStatus is returned if the remote call throws; on success the service's
	 * object replaces it.
	 */
	public PowerStatus GetPowerStatus(){
		assert mService != null: "Can't bind rfid service";
		PowerStatus status = new PowerStatus();

		try {
			status = mService.GetPowerStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return status;
	}

	public int GetSwitchModeTriggerCounts()
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.GetSwitchModeTriggerCounts();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
	/**
	 * counts goes to the service unchecked; the result is the service's code, or 0 if the call
	 * throws.
	 */
	public int SetSwitchModeTriggerCounts(int counts)
	{
		assert mService != null: "Can't bind rfid service";
		int re=0;

		try {
			re = mService.SetSwitchModeTriggerCounts(counts);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return re;
	}
}
