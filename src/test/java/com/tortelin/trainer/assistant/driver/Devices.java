package com.tortelin.trainer.assistant.driver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Bluetooth devices near the phone (test code): heart-rate straps and the InBody
 * body-composition analyser, made through Robolectric's Bluetooth shadows so that the app's own
 * scan, GATT and parsing code runs on them. A device made by a `device` step advertises, takes a
 * connection and offers its GATT service; it notifies only what a `heart` or `inbody` step hands
 * it, and only once the app has switched its notifications on (written its CCC descriptor).
 */
final class Devices {
    static final UUID HR_SERVICE = sig(0x180D), HR_MEASUREMENT = sig(0x2A37), CCC = sig(0x2902),
            // The analyser's serial link over BLE: a vendor 128-bit service with one notifying characteristic.
            SERIAL = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"), SERIAL_TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    private static final Map<Driver, Devices> OF = new WeakHashMap<>();

    static Devices of(Driver d) { return OF.computeIfAbsent(d, Devices::new); }

    final Driver driver;
    /** The devices made, address → "hr" or "inbody". */
    final Map<String, String> kinds = new LinkedHashMap<>();

    Devices(Driver driver) { this.driver = driver; }

    static UUID sig(int n) { return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", n)); }

    /**
     * device hr|inbody <name> <address>: a device in range, advertising; a connection to it finds its service.
     * device off <address>: the device is switched off; scans started later no longer see it.
     */
    void device(String arg) throws Exception {
        String[] p = arg.split("\\s+");
        if (p.length == 2 && p[0].equals("off")) {
            java.lang.reflect.Field f = ShadowBluetoothLeScanner.class.getDeclaredField("scanResults");
            f.setAccessible(true);
            ((java.util.Set<?>) f.get(shadowOf(driver.adapter().getBluetoothLeScanner()))).removeIf(r -> ((ScanResult) r).getDevice().getAddress().equalsIgnoreCase(p[1]));
            return;
        }
        if (p.length != 3 || !p[0].matches("hr|inbody")) throw new IllegalArgumentException("device hr|inbody <name> <address>");
        boolean hr = p[0].equals("hr");
        BluetoothAdapter a = driver.adapter();
        BluetoothDevice dev = a.getRemoteDevice(p[2]);
        shadowOf(dev).setName(p[1]);
        kinds.put(dev.getAddress(), p[0]);
        // The advertisement (with its scan response): flags, the service UUID, the complete local name.
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06});
        if (hr) ad.write(new byte[]{3, 0x03, 0x0D, 0x18});
        else {
            ad.write(new byte[]{17, 0x07});
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            ad.write(b.putLong(SERIAL.getLeastSignificantBits()).putLong(SERIAL.getMostSignificantBits()).array());
        }
        byte[] name = p[1].getBytes(StandardCharsets.UTF_8);
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name);
        ScanResult r = new ScanResult(dev, ScanRecord.parseFromBytes(ad.toByteArray()), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(a.getBluetoothLeScanner());
        scanner.addScanResult(r);   // scans started later see it
        if (a.isEnabled())
            for (ShadowBluetoothLeScanner.ScanParams s : scanner.getActiveScans()) {   // a running scan hears it now
                boolean match = s.scanFilters() == null || s.scanFilters().isEmpty();
                for (ScanFilter f : match ? new ArrayList<ScanFilter>() : s.scanFilters()) match |= f.matches(r);
                if (match && s.scanCallback() != null) s.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        // Its GATT server: connected (after connectGatt has returned), its service found on discovery.
        shadowOf(dev).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(hr ? HR_SERVICE : SERIAL, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(hr ? HR_MEASUREMENT : SERIAL_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            ch.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(ch);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(ch);
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(dev.getAddress()));
        });
    }

    /** The app's open links to the devices of that kind (or that address) whose notifications it switched on. */
    List<Object[]> links(String kind, String address) {
        List<Object[]> l = new ArrayList<>();
        for (Map.Entry<String, String> k : kinds.entrySet()) {
            if (!k.getValue().equals(kind) || (address != null && !address.equalsIgnoreCase(k.getKey()))) continue;
            for (BluetoothGatt g : shadowOf(driver.adapter().getRemoteDevice(k.getKey())).getBluetoothGatts()) {
                if (!shadowOf(g).isConnected() || shadowOf(g).isClosed() || g.getServices().isEmpty()) continue;
                BluetoothGattCharacteristic ch = g.getServices().get(0).getCharacteristics().get(0);
                if (Arrays.equals(ch.getDescriptor(CCC).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) l.add(new Object[]{g, ch});
            }
        }
        if (l.isEmpty()) throw new IllegalStateException("no " + kind + " device" + (address == null ? "" : " " + address) + " linked to the app with its notifications on");
        return l;
    }

    static void notify(Object[] link, byte[] v) {
        BluetoothGatt g = (BluetoothGatt) link[0];
        BluetoothGattCharacteristic ch = (BluetoothGattCharacteristic) link[1];
        ch.setValue(v);
        shadowOf(g).getGattCallback().onCharacteristicChanged(g, ch, v);
    }

    /** heart [<address>] <bpm>… [xN]: the strap's heart-rate measurements, one a second (the list N times). */
    void heart(String arg) {
        List<String> p = new ArrayList<>(Arrays.asList(arg.split("\\s+")));
        String address = p.isEmpty() || !p.get(0).contains(":") ? null : p.remove(0);
        int times = !p.isEmpty() && p.get(p.size() - 1).matches("x\\d+") ? Integer.parseInt(p.remove(p.size() - 1).substring(1)) : 1;
        if (p.isEmpty() || !String.join(" ", p).matches("\\d+( \\d+)*")) throw new IllegalArgumentException("heart [<address>] <bpm>… [xN]");
        for (int n = 0; n < times; n++)
            for (String s : p) {
                int bpm = Integer.parseInt(s);   // flags, then the bpm: a uint8, or a uint16 (flags bit 0) above 255
                byte[] v = bpm > 255 ? new byte[]{1, (byte) bpm, (byte) (bpm >> 8)} : new byte[]{0, (byte) bpm};
                for (Object[] link : links("hr", address)) notify(link, v);
                driver.waitMs(1000);   // a strap sends about once a second (the app drops readings closer than 0.9 s)
            }
    }

    /** inbody <file>: the analyser sends the file's text in 20-byte notifications, then stays quiet (the app parses after a pause). */
    void inbody(String arg) throws Exception {
        byte[] text = Files.readAllBytes(Paths.get(arg));
        List<Object[]> links = links("inbody", null);
        for (int k = 0; k < text.length; k += 20)
            for (Object[] link : links) notify(link, Arrays.copyOfRange(text, k, Math.min(k + 20, text.length)));
        driver.waitMs(1100);   // the app parses once the text has stopped for a second
    }
}
