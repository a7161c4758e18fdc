// Stand-in for the log library's native log writer (xlog): the four level calls, written by GLog as text lines.
package com.altelor.xlog;

import com.altelor.GLog;

public class Log {

    public interface LogImp {
        void logD(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logI(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logW(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void logE(String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);
    }

    public static LogImp getImpl() {
        return GLog.getInstance();
    }
}
