// Stand-in for the recording library (com.dalsabex.streamconvert.StreamConvert): a handle takes the stream's
// header, then writes header and fed data to the record file (target type 5) or hands them to the output
// callback (other types); ManualSwitch goes on in a new file.
package com.dalsabex.streamconvert;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class StreamConvert {
    static final int ERR_PARA = 2, ERR_ORDER = 3, ERR_FILE = 7;
    private static final StreamConvert INSTANCE = new StreamConvert();

    public static StreamConvert getInstance() {
        return INSTANCE;
    }

    private static class Handle {
        byte[] header;
        int type;
        OutputStream out;
        StreamConvertCB.OutputDataCB outputCB;
        StreamConvertCB.DetailDataCB detailCB;
        boolean started;
    }

    private final Map<Integer, Handle> handles = new HashMap<>();
    private int next = 0;
    private int lastError;

    public synchronized int getLastError() {
        return lastError;
    }

    private boolean fail(int code) {
        lastError = code;
        return false;
    }

    public synchronized int Create(byte[] header, int headerLen, int targetType) {
        if (header == null || headerLen <= 0 || headerLen > header.length) {
            lastError = ERR_PARA;
            return -1;
        }
        Handle h = new Handle();
        h.header = java.util.Arrays.copyOf(header, headerLen);
        h.type = targetType;
        handles.put(next, h);
        return next++;
    }

    public synchronized boolean RegisterOutputDataCB(int handle, StreamConvertCB.OutputDataCB cb, Object user) {
        Handle h = handles.get(handle);
        if (h == null) return fail(ERR_PARA);
        h.outputCB = cb;
        return true;
    }

    public synchronized boolean RegisterDetailDataCB(int handle, StreamConvertCB.DetailDataCB cb, Object user) {
        Handle h = handles.get(handle);
        if (h == null) return fail(ERR_PARA);
        h.detailCB = cb;
        return true;
    }

    public synchronized boolean Start(int handle, Object param, String path) {
        Handle h = handles.get(handle);
        if (h == null) return fail(ERR_PARA);
        if (path != null && !open(h, path)) return false;
        h.started = true;
        if (h.out == null && h.outputCB != null) h.outputCB.onOutputData(h.header, h.header.length, 1, 0, null);
        return true;
    }

    private boolean open(Handle h, String path) {
        try {
            if (h.out != null) h.out.close();
            h.out = new FileOutputStream(path);
            h.out.write(h.header);
            h.out.flush();
            return true;
        } catch (IOException e) {
            h.out = null;
            return fail(ERR_FILE);
        }
    }

    public synchronized boolean ManualSwitch(int handle, String path) {
        Handle h = handles.get(handle);
        if (h == null || !h.started) return fail(ERR_ORDER);
        return open(h, path);
    }

    public synchronized boolean InputData(int handle, int dataType, byte[] data, int size) {
        Handle h = handles.get(handle);
        if (h == null || !h.started) return fail(ERR_ORDER);
        if (data == null || size < 0 || size > data.length) return fail(ERR_PARA);
        if (h.out != null) {
            try {
                h.out.write(data, 0, size);
                h.out.flush();
            } catch (IOException e) {
                return fail(ERR_FILE);
            }
        } else if (h.outputCB != null) {
            h.outputCB.onOutputData(data, size, 2, 0, null);
        }
        return true;
    }

    public synchronized boolean Stop(int handle) {
        Handle h = handles.get(handle);
        if (h == null || !h.started) return fail(ERR_ORDER);
        h.started = false;
        if (h.out != null) {
            try {
                h.out.close();
            } catch (IOException e) {
                return fail(ERR_FILE);
            } finally {
                h.out = null;
            }
        }
        return true;
    }

    public synchronized boolean Release(int handle) {
        return handles.remove(handle) != null || fail(ERR_PARA);
    }
}
