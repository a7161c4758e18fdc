package com.dalsabex.mobileutility;

/** 
 * Mobile Utility
 */
public class MobileUtility {
    private static MobileUtility mInstance = null;

    /**
     * The lock makes the null check and assignment atomic, so concurrent first calls share one
     * instance.
     */
    public synchronized static MobileUtility getInstance() {
        if (mInstance == null) {
            mInstance = new MobileUtility();
        }
        return mInstance;
    }

    static {
        // Runs once when the class is first used; a missing library throws UnsatisfiedLinkError
        // here, before any native call.
        System.loadLibrary("MobileUtility");//加载本地库文件
    }

    /**
     * 用于返回加密后的字符串
     *
     * @param str 原始字符串
     * @param key 密钥
     * @return String
     */
    public native String AES_CBC_Encrypt(String str, String key);

    // 解析热温图数据
    public native HeatInfo[] getHeatInfo(byte[] data, int width);

    // 解析火焰数据
    public native FireInfo[] getFireInfo(byte[] data, int width);
}
