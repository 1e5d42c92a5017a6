// Stand-in for MMKV: its native library can't load on the JVM; keeps values in a properties file under the root dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, Properties> files = new HashMap<>();

    // An instance names its file; the file lives under the root dir given to initialize().
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV("mmkv.default");
    }

    private File file() {
        return new File(rootDir, id);
    }

    private Properties values() {
        synchronized (MMKV.class) {
            File file = file();
            Properties values = files.get(file.getPath());
            if (values == null) {
                values = new Properties();
                if (file.exists()) {
                    try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                        values.load(in);
                    } catch (IOException e) {
                        throw new IllegalStateException("cannot read " + file, e);
                    }
                }
                files.put(file.getPath(), values);
            }
            return values;
        }
    }

    public synchronized boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values().getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values().getProperty(key, defaultValue);
    }

    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void remove(String key) {
        if (values().remove(key) != null) save();
    }

    private synchronized boolean put(String key, String value) {
        values().setProperty(key, value);
        return save();
    }

    /**
     * Each write stores every key again into a .tmp file and renames it over the real one, giving
     * false if either step fails. MMKV itself appends to a memory-mapped file.
     */
    private boolean save() {
        File file = file();
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            values().store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
