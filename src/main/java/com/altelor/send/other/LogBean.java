/*
 * Holds the fields of one log record and formats them as a single newline-terminated text line.
 */
package com.altelor.send.other;

import android.util.Log;

public class LogBean {

	public String timeStr = "";
	public int level = 0;
	public String className = "";
	public String func = "";
	public String msg = "";
	public String tag = "";
    public int line = 0;

	@Override
	public String toString() {
		return new StringBuffer(timeStr)
					.append(' ')
			        .append(android.os.Process.myPid() + "-" + android.os.Process.myTid())
					.append('/')
					.append(className)
					.append(' ')
					.append(getLevel(level))
					.append('/')
					.append("L" + "(" + line + ")")
					.append('/')
					.append(func)
					.append('/')
					.append(tag)
					.append(':')
					.append(msg)
                    .append("\n")
					.toString();
	}


    private String getLevel(int level) {
        // Any level that is not one of the five listed, such as Log.ASSERT, falls back to "D".
        String levelStr = "D";
        switch (level){
            case Log.VERBOSE:
                levelStr = "V";
                break;
            case Log.DEBUG:
                levelStr = "D";
                break;
            case Log.INFO:
                levelStr = "I";
                break;
            case Log.WARN:
                levelStr = "W";
                break;
            case Log.ERROR:
                levelStr = "E";
                break;
        }
        return levelStr;
    }
}
