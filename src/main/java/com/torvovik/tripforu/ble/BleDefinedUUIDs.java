/*
 * UUID constants for a BLE GATT client, grouped by GATT level into two services, six
 * characteristics and one descriptor, all built once when the class loads.
 */
package com.torvovik.tripforu.ble;

import java.util.UUID;

/**
 * The GATT services, characteristics and descriptor of the luggage tag. The tag's own UUIDs are not
 * known, so the services and characteristics use plain 128-bit UUIDs chosen here (a tag, or a test
 * playing one, must offer these); the client configuration descriptor is the standard 0x2902.
 */
public class BleDefinedUUIDs {

    public static class Service {
        public static final UUID PRIMARY = UUID.fromString("7a1e0001-4c55-4747-4147-455441470000");
        public static final UUID SECONDARY = UUID.fromString("7a1e0002-4c55-4747-4147-455441470000");
    }

    public static class Characteristic {
        public static final UUID CONFIG = UUID.fromString("7a1e0101-4c55-4747-4147-455441470000");
        public static final UUID ACC_MAG = UUID.fromString("7a1e0102-4c55-4747-4147-455441470000");
        public static final UUID WEIGHING = UUID.fromString("7a1e0201-4c55-4747-4147-455441470000");
        public static final UUID BARO_TEMP = UUID.fromString("7a1e0202-4c55-4747-4147-455441470000");
        public static final UUID ACK = UUID.fromString("7a1e0203-4c55-4747-4147-455441470000");
        public static final UUID COMMAND = UUID.fromString("7a1e0204-4c55-4747-4147-455441470000");
    }

    public static class Descriptor {
        /**
         * A GATT client writes this descriptor on a characteristic to turn on notifications or
         * indications from it; the value is the 16-bit UUID expanded with the Bluetooth base UUID.
         */
        public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }
}
