/*
 * Runs a bound Android service that owns one GATT connection to a BLE tag. Clients bind through
 * LocalBinder, call initialize and then connect with a device address, and wait for the connected
 * and services-discovered broadcasts before calling the enable, read and write methods. Results
 * come back asynchronously through gattCallback, which turns connection changes, discovered
 * services, characteristic reads and notifications, and RSSI readings into local broadcasts.
 * broadcastCharacteristicData decodes characteristic values into extras chosen by characteristic
 * UUID. Characteristic and descriptor writes share a one-permit semaphore that is created on each
 * connect and dropped on disconnect, so each write waits until the previous write's callback
 * returns the permit.
 */
package com.torvovik.tripforu.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.torvovik.tripforu.tracker.NTUAlgorithm.Identifiers;

import java.util.UUID;
import java.util.concurrent.Semaphore;

/**
 * Android Bluetooth LE service component to manage connection and data communication with Luggage Tag. This
 * components makes the connection request, start broadcasts operations and broadcast for any data received.
 * 
 * 管理行李標籤連接和數據通訊的Android Bluetooth LE服務組件。此組件作為一個簽署的連接請求，開始廣播操作和數據接收廣播。 
 */
public class LuggageBleService extends Service
{
    // UUID definitions.
    // UUID定義。
    private final static UUID primaryServiceUuid = BleDefinedUUIDs.Service.PRIMARY;
    /**
     * Config characteristic of the primary service; enableAccMagNotifications and
     * enableBaroTempNotifications write a one-byte value to it before they subscribe.
     */
    private final static UUID configCharacteristicUuid = BleDefinedUUIDs.Characteristic.CONFIG;
    /**
     * Notifying characteristic of the primary service whose value broadcastCharacteristicData
     * expands into 36 single-hex-digit strings.
     */
    private final static UUID accMagCharacteristicUuid = BleDefinedUUIDs.Characteristic.ACC_MAG;
    /**
     * Service that holds the weighing, ack and command characteristics used by the weighing, ack
     * and command methods.
     */
    private final static UUID secondaryServiceUuid = BleDefinedUUIDs.Service.SECONDARY;
    private final static UUID weighingCharacteristicUuid = BleDefinedUUIDs.Characteristic.WEIGHING;
    /**
     * Primary-service characteristic whose first six bytes are split into a barometric hex string
     * and a temperature hex string.
     */
    private final static UUID baroTempCharacteristicUuid = BleDefinedUUIDs.Characteristic.BARO_TEMP;
    /**
     * The ack characteristic is both read (readAckData) and written (writeAckCommand,
     * writeAckData); reads broadcast its first two bytes as four hex digits.
     */
    private final static UUID ackCharacteristicUuid = BleDefinedUUIDs.Characteristic.ACK; 
    /**
     * Written only by writeCommandData; broadcastCharacteristicData has no branch for it, so a
     * read or notification on it is broadcast with no extra.
     */
    private final static UUID commandCharacteristicUuid = BleDefinedUUIDs.Characteristic.COMMAND;
    
    /**
     * Public so other components can use the same identifiers; all three custom characteristics
     * are looked up under this one service and decoded like the ack characteristic.
     */
    public final static UUID customServiceUuid = Identifiers.SERVICE_UUID;    	
    public final static UUID customData1Uuid = Identifiers.CHARACTERISTIC_UUID_1;
    public final static UUID customData2Uuid = Identifiers.CHARACTERISTIC_UUID_2;
    public final static UUID customData3Uuid = Identifiers.CHARACTERISTIC_UUID_3;
    
    // Private members.
    // 私人成員。
    private final static String tag = LuggageBleService.class.getSimpleName();
    /**
     * Every onBind returns this one binder, so all bound clients reach the same service instance.
     */
    private final IBinder binder = new LocalBinder();
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Live GATT handle: null before the first connect and after close, and every request method
     * returns early while it is null.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Address passed to the last new connection; connect compares against it to decide whether the
     * existing handle can be reused.
     */
    private String bluetoothDeviceAddress;
    /**
     * Set to connecting by connect and to connected or disconnected by the callback.
     */
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    
    /**
     * Created in onCreate; every result leaves the service through this manager, so receivers must
     * register with LocalBroadcastManager in the same process.
     */
    private LocalBroadcastManager localBroadcastManager;		
    /**
     * One-permit gate that serialises GATT writes. It is replaced on each connected event and
     * nulled on disconnect, so write attempts outside a connection log a warning and return
     * instead of waiting.
     */
    private Semaphore writeSemaphore;
    
    /**
     * Maps a nibble value 0 to 15 to its upper-case hex digit; every hex-decoding branch of
     * broadcastCharacteristicData indexes into it.
     */
    protected static final char[] hexDigits = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Constructor to initialize the local broadcast manager.
     * 用於初始化廣播管理器
     */
    public void onCreate() // not the constructor: the service has no context before Android attaches it
    {
    	// onCreate runs before any client can bind, so the manager is in place before a request or
    	// callback can try to broadcast.
    	localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Local binder for component binding release.
     * 本機聯編組件釋放。
     */
    public class LocalBinder extends Binder
    {
        /**
         * Get the current instance of service.
         * 獲取服務的當前實例
         */
        public LuggageBleService getService()
        {
            // Returns the enclosing service instance, so a client bound in the same process can
            // call its public methods directly.
            return LuggageBleService.this;
        }
    }
    

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // After using a given device, make sure that BluetoothGatt#close() is called
		// so that resources are cleaned up properly. Here close() is invoked
		// when the UI unbinds from the Service.
		// 使用給定的設備后，應確保呼叫BluetoothGatt＃close（）以正確釋放資源。
        close();
        // By this point the GATT handle is closed, so a client that binds again must call connect
        // to get a new connection.
        return super.onUnbind(intent);
    }


    /**
     * Initialize Bluetooth service.
     * 初始化藍牙服務
     * @return true on success, false on failure.
     * 成功時返回true，失敗時返回false。
     * 
     */
    public boolean initialize()
    {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        // 在API 18級或以上，透過BluetoothManager取得BluetoothAdapter。
        if (bluetoothManager == null)
        {
            // The manager is cached after the first successful lookup, so later initialize calls
            // only fetch the adapter again.
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null)
            {
                Log.e(tag, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        
        // Get BluetoothAdapter
        // 獲取BluetoothAdapter
        bluetoothAdapter = bluetoothManager.getAdapter();
        // With a null adapter, connect and every request method refuse to run, because each of
        // them checks bluetoothAdapter.
        if (bluetoothAdapter == null)
        {
            Log.e(tag, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        // Success only means an adapter object exists; the adapter may still be switched off.
        return true;
    }
	
	/**
     * Connect to the GATT server hosted on the device. The connection result
     * is reported asynchronously.
     * 連接到設備上的GATT服務器。結果是異步報告的
     * @param address Mac address of the device
     * 設備的Mac地址
     * 
     * @return true if the connection attempt was started, false otherwise.
     */
    public boolean connect(String address)
    {
        // initialize must have succeeded first. A null address is rejected here and never reaches
        // getRemoteDevice.
        if (bluetoothAdapter == null || address == null)
        {
            Log.w(tag, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        // 先前連接到設備。嘗試重新連接。
        if (bluetoothDeviceAddress != null && address.equals(bluetoothDeviceAddress) && bluetoothGatt != null)
        {
            // The reuse branch asks the existing client to reconnect rather than creating another
            // one. It is reachable only while close has not run since, because close nulls
            // bluetoothGatt.
            Log.d(tag, "Trying to use an existing mBluetoothGatt for connection.");
            // If the stack does not accept the reconnect request, false is returned and
            // connectionState keeps its previous value.
            if (bluetoothGatt.connect())
            {
                connectionState = BluetoothProfile.STATE_CONNECTING;
                return true;
            }
            else
            {
                return false;
            }
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address, and nothing
        // here catches it.
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null)
        {
            Log.w(tag, "Device not found.  Unable to connect.");
            return false;
        }
        
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        // 希望直接連接到設備，所以我們設置autoConnect
        // 參數設置為false。
        bluetoothGatt = device.connectGatt(this, false, gattCallback); // 建立設備連接
        Log.d(tag, "Trying to create a new connection.");
        // The address is recorded only after connectGatt, so a later connect with the same address
        // takes the reuse branch above.
        bluetoothDeviceAddress = address;
        // true only means the attempt has started; the outcome arrives in onConnectionStateChange
        // as a connected or disconnected broadcast.
        connectionState = BluetoothProfile.STATE_CONNECTING;
        return true;
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     * 使用給定的BLE設備后，應用程序必須調用此方法來確保資源
     * 已正常釋放。
     */
    public void close()
    {
        // Calling close before any connect, or a second time, does nothing.
        if (bluetoothGatt == null)
        {
            return;
        }
        
        bluetoothGatt.close();
        // Nulling the handle makes later request methods return early and forces connect to build
        // a new connection. bluetoothDeviceAddress is left unchanged.
        bluetoothGatt = null;
    }
	
	// 建立GATT回調
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback()
	{
		// When the connection is complete, start service discovery
		// 當連接完成，呼叫發現服務
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
		{
            String intentAction;
            // Only the connected and disconnected states are acted on, and the status argument is
            // not consulted, so each event is reported by its new state alone.
            if (newState == BluetoothProfile.STATE_CONNECTED)
            {
                intentAction = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
                connectionState = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(intentAction);
                // A fresh one-permit semaphore replaces any semaphore from an earlier link, so a
                // permit still held on a previous connection does not block writes on this one.
                Log.i(tag, "Connected to GATT server.");
                // discoverServices is called inside this log expression, so deleting or guarding
                // the log line would also stop service discovery. Its result arrives in
                // onServicesDiscovered, and the getService lookups in the request methods only
                // succeed after that.
                Log.i(tag, "Attempting to start service discovery:" + bluetoothGatt.discoverServices());
				
				//初始化writeSemaphore對象
				writeSemaphore = new Semaphore(1);          
			}
			else if (newState == BluetoothProfile.STATE_DISCONNECTED)
			{
                // On disconnect the semaphore is dropped, so writes return at once until the next
                // connected event. The GATT handle stays open, which lets connect reuse it for the
                // same address.
                intentAction = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                Log.i(tag, "Disconnected from GATT server.");
                broadcastUpdate(intentAction);
				
				//重置writeSemaphore
				writeSemaphore = null;
            }
		}
        
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            // Only a successful discovery is broadcast. A failed one is only logged, so a client
            // waiting for the discovered broadcast receives nothing.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                broadcastUpdate("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
            }
            else
            {
                Log.w(tag, "onServicesDiscovered received: " + status);
            } 
        }
        
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {        	
			// The permit taken in writeCharacteristic or writeDescriptor is returned here, so only
			// one GATT write is in flight at a time; the permit is released whatever the status,
			// so a failed write never blocks the next one. After a disconnect there is none.
			Semaphore semaphore = writeSemaphore;
			// Reading the field into a local once keeps the null check and the release on the same
			// object, even if a disconnect nulls the field between them.
			if (semaphore != null)
				semaphore.release();
        }
		
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
		{
			// Descriptor writes use the same permit as characteristic writes, so the config write
			// and descriptor write issued by the enable methods run one after the other.
			Semaphore semaphore = writeSemaphore;
			if (semaphore != null)
				semaphore.release();
		}        
        
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            // A failed read produces no broadcast at all, so a caller of a read method hears
            // nothing back in that case.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                broadcastCharacteristicData("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
            }  
        }        
        
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            // Notifications use the same action as reads; receivers tell the source apart only by
            // which extra is present.
            broadcastCharacteristicData("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
        } 
		
		@Override 
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status)
		{
			// A failed reading is still broadcast with whatever rssi the stack passed, so
			// receivers cannot tell a failure from a real value.
			if(status != BluetoothGatt.GATT_SUCCESS)
			{
				Log.e(tag, "ReadRemoteRssi failed");				
			}

			Intent intent = new Intent("com.example.bluetooth.le.RSSI_AVAILABLE");
    		intent.putExtra("com.example.bluetooth.le.RSSI_DATA", rssi);
    		localBroadcastManager.sendBroadcast(intent);
		}
    };
	
    /**
     * Broadcaster to communicate to other components.
     * 廣播員與其他組件進行通信。
     */
    private void broadcastUpdate(final String action)
    {
        // Sends an action with no extras; receivers match on the action string alone.
        final Intent intent = new Intent(action);
        localBroadcastManager.sendBroadcast(intent);
    }
	
	/**
     * Broadcaster to communicate to other components. Used to send out the characteristic data.
     * 廣播到其他組件進行通信。用於發送出表徵的數據。
     * @param action Action string to broadcast.
     * 廣播動作字符串
     * @param characteristic Bluetooth GATT characteristic data update.
     * 藍牙gatt特性數據更新。
     */
    private void broadcastCharacteristicData(final String action, final BluetoothGattCharacteristic characteristic)
    {
    	// The intent is broadcast at the end even when no extra is added (unknown UUID, null
    	// value, or a value that is too short), so receivers must check whether the extra is
    	// present.
    	final Intent intent = new Intent(action);
    	
		// Branches are selected by characteristic UUID in an else-if chain, so each call adds at
		// most one branch's extras.
		if (accMagCharacteristicUuid.equals(characteristic.getUuid()))
        {			
        	byte[] data = characteristic.getValue();
            
            // Values under 18 bytes are ignored. For longer values only the first 18 bytes reach
            // the extra, because the copy below takes 36 characters.
            if (data != null && data.length >= 18)
            {
                char[] value = new char[data.length*2];
                for ( int j = 0; j < data.length; j++ ) 
                {
                    // Masking with 0xFF turns the signed byte into 0..255 so both indices stay
                    // within 0..15. Example: byte -97 becomes 159; 159 >>> 4 = 9 gives '9' and 159
                    // & 0x0F = 15 gives 'F'.
                    int v = data[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
                
                // Each hex digit becomes its own one-character string, so elements 2k and 2k+1 are
                // the high and low digits of byte k; bytes 0x1A 0x2B start the array with "1",
                // "A", "2", "B".
                String[] accMagData = new String[36];
            	for(int i = 0; i < accMagData.length; i++)
            	{
            		accMagData[i] = "" + value[i]; 
            	}
            	
            	intent.putExtra("com.example.bluetooth.le.ACCMAG_DATA", accMagData);
            }            
        }
		else if(weighingCharacteristicUuid.equals(characteristic.getUuid()))
		{
			byte[] weight = characteristic.getValue();
			
			// Weighing bytes are passed through raw with no hex conversion, unlike the other
			// branches.
			if(weight != null && weight.length > 0)
			{
				intent.putExtra("com.example.bluetooth.le.WEIGHING_DATA", weight);
			}			
		}
		else if(baroTempCharacteristicUuid.equals(characteristic.getUuid()))
		{
			byte[] data = characteristic.getValue();

			// Six bytes give twelve hex characters, enough for every index used below. Byte 3
			// (characters 6 and 7), and any byte beyond the sixth, is not used.
			if (data != null && data.length >= 6)
            {
                char[] value = new char[data.length*2];
                for ( int j = 0; j < data.length; j++ ) 
                {
                    int v = data[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
                
            	// Bytes 2, 1, 0 are written in that order, so the three-byte value is read
            	// least-significant byte first; bytes 10 20 30 (hex) produce the string "302010".
            	String barometricData = "" + value[4] + value[5] + value[2] + value[3] + value[0] + value[1];
            	// Temperature uses the same reversal over bytes 4 and 5; bytes 0x34 0x12 produce
            	// "1234".
            	String temperatureData = "" + value[10] + value[11] + value[8] + value[9];
            	
            	intent.putExtra("com.example.bluetooth.le.BARO_DATA", barometricData);
            	intent.putExtra("com.example.bluetooth.le.TEMP_DATA", temperatureData);
            }			
		}
		else if(ackCharacteristicUuid.equals(characteristic.getUuid()))
		{
			byte[] ack = characteristic.getValue();
			
			if(ack != null && ack.length > 0)
			{
                char[] value = new char[ack.length*2];
                for ( int j = 0; j < ack.length; j++ ) 
                {
                    int v = ack[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
            	
				// Four characters need at least two bytes. A one-byte value is broadcast without
				// this extra, and bytes after the second are dropped.
				if (value.length >= 4)
				{
					intent.putExtra("com.example.bluetooth.le.ACK_DATA", "" + value[0] + value[1] + value[2] + value[3]);
				}
			}
		}  
        else if(customData1Uuid.equals(characteristic.getUuid()))
        {
        	// Decoded exactly like the ack branch: the first two bytes become four hex digits,
        	// placed under this characteristic's own extra name.
        	byte[] ack = characteristic.getValue();
        	
			if(ack != null && ack.length > 0)
			{
                char[] value = new char[ack.length*2];
                for ( int j = 0; j < ack.length; j++ ) 
                {
                    int v = ack[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
				if (value.length >= 4)
				{
					intent.putExtra("com.example.bluetooth.le.CUSTOM_DATA1", "" + value[0] + value[1] + value[2] + value[3]);
				}
			}
        }
        else if(customData2Uuid.equals(characteristic.getUuid()))
        {
        	// Same two-byte decoding, placed under the CUSTOM_DATA2 extra.
        	byte[] ack = characteristic.getValue();
        	
			if(ack != null && ack.length > 0)
			{
                char[] value = new char[ack.length*2];
                for ( int j = 0; j < ack.length; j++ ) 
                {
                    int v = ack[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
				if (value.length >= 4)
				{
					intent.putExtra("com.example.bluetooth.le.CUSTOM_DATA2", "" + value[0] + value[1] + value[2] + value[3]);
				}
			}
        }
        else if(customData3Uuid.equals(characteristic.getUuid()))
        {
        	// Same two-byte decoding, placed under the CUSTOM_DATA3 extra.
        	byte[] ack = characteristic.getValue();
        	
			if(ack != null && ack.length > 0)
			{
                char[] value = new char[ack.length*2];
                for ( int j = 0; j < ack.length; j++ ) 
                {
                    int v = ack[j] & 0xFF;
                    value[j*2] = hexDigits[v >>> 4];
                    value[j*2+1] = hexDigits[v & 0x0F];
                }
				if (value.length >= 4)
				{
					intent.putExtra("com.example.bluetooth.le.CUSTOM_DATA3", "" + value[0] + value[1] + value[2] + value[3]);
				}
			}
        }
        
        localBroadcastManager.sendBroadcast(intent);
    }
    
    /**
     * Issues one characteristic write under the shared permit. acquire blocks the calling thread
     * until the previous write's callback releases the permit. If the stack rejects the write, the
     * permit is handed back at once because no callback will follow. Nothing is returned, so
     * callers cannot tell whether the write went out.
     */
    private void writeCharacteristic(BluetoothGattCharacteristic characteristic)
    {
        if (bluetoothAdapter == null || bluetoothGatt == null)
        {
            Log.w(tag, "BluetoothAdapter not initialized");
            return;
        }
		
		try
		{
			// A local copy keeps acquire and the release after a rejected write on the same
			// semaphore, even if a disconnect replaces the field meanwhile.
			Semaphore semaphore = writeSemaphore;
			if (semaphore == null)
			{
				Log.w(tag, "Not connected");
				return;
			}
			// If the thread is interrupted while waiting, control goes to the catch block and the
			// write is skipped.
			semaphore.acquire();
			if (!bluetoothGatt.writeCharacteristic(characteristic))
			{
				semaphore.release();
			}
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}       
    }
    
    /**
     * Descriptor version of writeCharacteristic, with the same permit handling and the same silent
     * outcome.
     */
    private void writeDescriptor(BluetoothGattDescriptor descriptor)
    {
        if (bluetoothAdapter == null || bluetoothGatt == null)
        {
            Log.w(tag, "BluetoothAdapter not initialized");
            return;
        }
		
		try
		{
			Semaphore semaphore = writeSemaphore;
			if (semaphore == null)
			{
				Log.w(tag, "Not connected");
				return;
			}
			semaphore.acquire();
			if (!bluetoothGatt.writeDescriptor(descriptor))
			{
				semaphore.release();
			}
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
    }
    
	/**
	 * Enables or disables notification on a give characteristic.
	 * 啟用或禁用給一個特徵通知。
	 * @param enabled Notification is enabled if true, disabled if false.
	 * 如果是true表示啟用通知，False表示禁用通知
	 * @return true if the request was issued, false on failure.
	 * 成功送出請求時返回true，失敗時返回false。
	 */
	public boolean enableAccMagNotifications(boolean enabled)
	{
		// The method looks up the primary service and both characteristics, then writes the config
		// byte only when enabling. It then sets local notification delivery and writes the client
		// configuration descriptor. The descriptor write waits for the config write's callback
		// through the semaphore. true means the requests were issued, not that the tag accepted
		// them.
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		// getService returns null until service discovery has completed for this connection.
		BluetoothGattService service = bluetoothGatt.getService(primaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null1");
			return false;
		}
		
		BluetoothGattCharacteristic configCharacteristic = service.getCharacteristic(configCharacteristicUuid); // 取出Config特性
		if(configCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		BluetoothGattCharacteristic accMagCharacteristic = service.getCharacteristic(accMagCharacteristicUuid); // 取得ACC/Mag特性
		if(accMagCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		if(enabled)
		{
			// The hex text is parsed two characters per byte: "9f" has length 2, so buf holds one
			// byte, and parseInt("9f", 16) = 159 is stored as the signed byte -97 (0x9F).
			String data = "9f";
			byte[] buf = new byte[data.length() / 2];
			for (int i = 0; i < buf.length; i++)
			{
				buf[i] = (byte)Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
			}
			// When disabling, the config characteristic is not written; only the notification is
			// turned off.
			configCharacteristic.setValue(buf);
			writeCharacteristic(configCharacteristic); // 發送上述指令 	
		}
		
		// setCharacteristicNotification only controls delivery on the phone side; the descriptor
		// write below is what tells the tag to start or stop sending.
		bluetoothGatt.setCharacteristicNotification(accMagCharacteristic, enabled); // 啟用或停用通知
		BluetoothGattDescriptor descriptors = accMagCharacteristic.getDescriptor(BleDefinedUUIDs.Descriptor.CLIENT_CONFIG);
		if(enabled)
		{
			descriptors.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		}
		else
		{
			descriptors.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		}		
		writeDescriptor(descriptors); // 發送上述指令
		
		return true;
	}
	
	/**
	 * Enables or disables notification on a give characteristic.
	 * 啟用或禁用給一個特徵通知。
	 * @param enabled Notification is enabled if true, disabled if false.
	 * 如果是true表示啟用通知，False表示禁用通知
	 * @return true if the request was issued, false on failure.
	 * 成功送出請求時返回true，失敗時返回false。
	 */
    public boolean enableWeighingNotifications(boolean enabled)
    {
        // Same sequence as the acc/mag variant but on the secondary service and with no config
        // write, so only the descriptor write goes through the semaphore.
        if ((bluetoothAdapter == null) || (bluetoothGatt == null))
        {
            Log.w(tag, "BluetoothAdapter not initialized");
            return false;
        }
		
        BluetoothGattService service = bluetoothGatt.getService(secondaryServiceUuid); // 取得該服務
        if (service == null)
        {
        	Log.e(tag, "Service is null2");
            return false;
        }
		
		BluetoothGattCharacteristic weighingCharacteristic = service.getCharacteristic(weighingCharacteristicUuid); // 取出Weighing特性
		if(weighingCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		bluetoothGatt.setCharacteristicNotification(weighingCharacteristic, enabled); // 啟用或停用通知
		BluetoothGattDescriptor descriptors = weighingCharacteristic.getDescriptor(BleDefinedUUIDs.Descriptor.CLIENT_CONFIG);
		if(enabled)
		{
			descriptors.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		}
		else
		{
			descriptors.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		}
		writeDescriptor(descriptors); // 發送上述指令
		
		return true;
    }
	
	/**
	 * Enables or disables notification on a give characteristic.
	 * 啟用或禁用給一個特徵通知。
	 * @param enabled Notification is enabled if true, disabled if false.
	 * 如果是true表示啟用通知，False表示禁用通知
	 * @return true if the request was issued, false on failure.
	 * 成功送出請求時返回true，失敗時返回false。
	 */
	public boolean enableBaroTempNotifications(boolean enabled)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(primaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null3");
			return false;
		}
		
		BluetoothGattCharacteristic configCharacteristic = service.getCharacteristic(configCharacteristicUuid); // 取出Config特性
		if(configCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		BluetoothGattCharacteristic baroTempCharacteristic = service.getCharacteristic(baroTempCharacteristicUuid); // 取得Barometric/Temperature特性
		if(baroTempCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		if(enabled)
		{
			// When enabling, the config value is a single byte of decimal 12 (0x0C).
			configCharacteristic.setValue(new byte[] {(byte)12});
			writeCharacteristic(configCharacteristic); // 發送上述指令 	
		}
		
		bluetoothGatt.setCharacteristicNotification(baroTempCharacteristic, enabled); // 啟用或停用通知
		BluetoothGattDescriptor descriptors = baroTempCharacteristic.getDescriptor(BleDefinedUUIDs.Descriptor.CLIENT_CONFIG);
		if(enabled)
		{
			descriptors.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		}
		else
		{
			descriptors.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		}
		writeDescriptor(descriptors); // 發送上述指令
		
		return true;
	}
	
	public void readRemoteRssi()
	{	
		// The reading arrives later in onReadRemoteRssi as an RSSI broadcast. The boolean that
		// readRemoteRssi returns is not checked.
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return;
		}
		bluetoothGatt.readRemoteRssi();
	}
	
	/**
	 * With enabled false, the method only checks that the characteristic exists. A true result
	 * reflects only the lookups; the value arrives through onCharacteristicRead as a data
	 * broadcast carrying the CUSTOM_DATA1 extra.
	 */
	public boolean readCustomData1(boolean enabled)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(customServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is nullnullnull1");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(customData1Uuid); // 取出自訂資料1特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null111");
			return false;
		}		
		
		if(enabled)
		{
			// Reads do not go through writeSemaphore, and the boolean returned by
			// readCharacteristic is not checked.
			bluetoothGatt.readCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
	
	/**
	 * Same as readCustomData1, but the value arrives under the CUSTOM_DATA2 extra.
	 */
	public boolean readCustomData2(boolean enabled)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(customServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is nullnullnull2");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(customData2Uuid); // 取出自訂資料2特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null222");
			return false;
		}		
		
		if(enabled)
		{
			bluetoothGatt.readCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
	
	/**
	 * Same as readCustomData1, but the value arrives under the CUSTOM_DATA3 extra.
	 */
	public boolean readCustomData3(boolean enabled)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(customServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is nullnullnull3");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(customData3Uuid); // 取出自訂資料3特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null333");
			return false;
		}		
		
		if(enabled)
		{
			bluetoothGatt.readCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
	
	/**
	 * Reads the ack characteristic of the secondary service. The result is broadcast as its first
	 * two bytes in hex under the ACK_DATA extra.
	 */
	public boolean readAckData(boolean enabled)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(secondaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null4");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(ackCharacteristicUuid); // 取出ACK特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}		
		
		if(enabled)
		{
			bluetoothGatt.readCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
    
	
	/**
	 * With isSet false, nothing is written and true is still returned once the lookups succeed.
	 */
	public boolean writeAckCommand(boolean isSet)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(secondaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null5");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(ackCharacteristicUuid); // 取出ACK特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		if(isSet)
		{
			// Parsed two characters per byte: "efef" yields a two-byte buf, and each
			// parseInt("ef", 16) = 239 is stored as byte -17 (0xEF).
			String data = "efef";
			byte[] buf = new byte[data.length() / 2];
			for (int i = 0; i < buf.length; i++)
			{
				buf[i] = (byte)Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
			}
			ackCharacteristic.setValue(buf);
			writeCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
	
	/**
	 * set_data must be a non-null hex string whenever isSet is true, because its length is read
	 * straight away; with isSet false it is not touched.
	 */
	public boolean writeAckData(boolean isSet, String set_data)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(secondaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null6");
			return false;
		}
		
		BluetoothGattCharacteristic ackCharacteristic = service.getCharacteristic(ackCharacteristicUuid); // 取出ACK特性
		if(ackCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		if(isSet)
		{
			// Hex string to bytes, two characters per byte
			byte[] buf = new byte[set_data.length() / 2];
			// An odd-length string loses its last character ("abc" gives the single byte 0xAB). A
			// non-hex pair makes Integer.parseInt throw NumberFormatException, which is not
			// caught, so nothing is written.
			for (int i = 0; i < buf.length; i++)
			{
				buf[i] = (byte)Integer.parseInt(set_data.substring(2 * i, 2 * i + 2), 16);
			}
			ackCharacteristic.setValue(buf);
			writeCharacteristic(ackCharacteristic);
		}
		
		return true;
	}
	
	/**
	 * Same parse-and-write path as writeAckData, aimed at the command characteristic; the hex
	 * string follows the same rules for odd lengths and non-hex pairs.
	 */
	public boolean writeCommandData(boolean isSet, String set_data)
	{
		if((bluetoothAdapter == null) || (bluetoothGatt == null))
		{
			Log.w(tag, "BluetoothAdapter not initialized");
			return false;
		}
		
		BluetoothGattService service = bluetoothGatt.getService(secondaryServiceUuid); // 取得該服務
		if(service == null)
		{
			Log.e(tag, "Service is null7");
			return false;
		}
		
		BluetoothGattCharacteristic commandCharacteristic = service.getCharacteristic(commandCharacteristicUuid); // 取出Command特性
		if(commandCharacteristic == null)
		{
			Log.e(tag, "Config is null");
			return false;
		}
		
		if(isSet)
		{
			// Hex string to bytes, two characters per byte
			byte[] buf = new byte[set_data.length() / 2];
			for (int i = 0; i < buf.length; i++)
			{
				buf[i] = (byte)Integer.parseInt(set_data.substring(2 * i, 2 * i + 2), 16);
			}
			commandCharacteristic.setValue(buf);
			// The write waits for the shared permit like every other write, so a command sent
			// right after an enable call goes out only after that call's writes have completed.
			writeCharacteristic(commandCharacteristic);
		}
		
		return true;
	}
	
}
