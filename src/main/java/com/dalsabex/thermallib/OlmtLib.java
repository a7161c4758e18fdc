package com.dalsabex.thermallib;

/**
 * Olmt Lib
 */
public class OlmtLib {
    private static OlmtLib mInstance = null;

    /**
     *  实例Olmt Lib
     */
    public static OlmtLib getInstance() {
        // Double-checked locking; mInstance is not volatile.
        if (mInstance == null) {
            synchronized (OlmtLib.class) {
                if (mInstance == null) {
                    mInstance = new OlmtLib();
                }
            }
        }
        return mInstance;
    }

    static {
        // Runs once when the class is first used; every native method below depends on this
        // library.
        System.loadLibrary("olmt-lib");
    }

    /**
     * 初始化olmt算法
     *
     * @param initData 初始化参数
     * @return 结果码
     */
    public native int olmtInit(OlmtInitData initData);

    /**
     * 使用olmt lib 处理输入数据
     *
     * @param inData 输入
     * @param outData 输出
     * @return 结果码
     */
    public native int olmtProcess(OlmtInput inData, OlmtOutput outData);

    /**
     * 在jni层进行释放
     */
    public native void olmtRelease();

    /**
     * 返回人体温度补偿值
     *
     * @param temper 温度
     * @return 补偿值
     */
    public native float getBodyTemperatureCompensation(float temper);

    /**
     * 解析离线图片数据
     * @param pdata 图片数据
     * @param picInfo 解析结果
     * @return 结果码
     */
    public native int offlinePicDecompose(byte[] pdata, OfflinePicInfo picInfo);

    public native int offlinePicDecomposeV2(byte[] pdata, OfflinePicInfoV2 picInfoV2);

    /**
     * pRetLen is passed by value, so the native side cannot hand back a length through it; output
     * goes through ppData.
     */
    public native int offlinePicGenerate(OfflinePicInfo picInfo, ByteArrayRef ppData, int pRetLen);

    public native int offlinePicGenerateV2(OfflinePicInfoV2 picInfo, ByteArrayRef ppData, int pRetLen);

}
