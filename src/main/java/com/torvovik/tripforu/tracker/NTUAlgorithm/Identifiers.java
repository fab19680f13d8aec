/*
 * Fixed UUIDs for one GATT service and its three characteristics. LuggagePeripheralService builds
 * its hosted service from them, so a client must look for these same values.
 */
package com.torvovik.tripforu.tracker.NTUAlgorithm;

import java.util.UUID;

public class Identifiers {
    public static final UUID SERVICE_UUID = UUID.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFF1");
    public static final UUID CHARACTERISTIC_UUID_1 = UUID.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFF4");
    public static final UUID CHARACTERISTIC_UUID_2 = UUID.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFF5");
    public static final UUID CHARACTERISTIC_UUID_3 = UUID.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFF6");
}
