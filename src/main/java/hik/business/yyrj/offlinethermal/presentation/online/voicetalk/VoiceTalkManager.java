/*
 * Runs two-way voice talk with a networked device by tying an HCNetSDK voice session to a local
 * AudioEngine. start queries the device's audio compression and checks it. It then opens the
 * engine, starts playback, and starts the SDK session, whose data callback feeds received audio
 * into playback. Finally it starts recording, whose callback pushes encoded frames back through
 * the session handle. Each failed step undoes the earlier ones in reverse order, and stop tears
 * down in the same reverse order. The singleton holds the engine, session handle, user id and
 * talking flag, and forwards voice-session exceptions to one optional listener only while talking.
 */
package hik.business.yyrj.offlinethermal.presentation.online.voicetalk;

import com.hikvision.audio.AudioCodecParam;
import com.hikvision.audio.AudioEngine;
import com.hikvision.audio.AudioEngineCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_AUDIO_CHANNEL;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_AUDIO;
import com.hikvision.netsdk.VoiceDataCallBack;

import app.log.Logger;
import app.hcnet.errors.HcNetErrorTable;

/**
 *
 * voice talk driver.
 *     using NET_DVR_StartVoiceCom_MR_V30
 *     call start(...) start voice talk,
 *     call stop() stop voice talk.
 *
 */
public class VoiceTalkManager {

    private static final String TAG = "VoiceTalkManager";
    //talk status.
    private boolean mIsTalking = false;
    //single instance.
    private static VoiceTalkManager mSingleton = null;
    //netsdk user id.
    private int mUserId;

    /**
     * Null until the first start; each start replaces it with a new engine, and stop closes it
     * without clearing the reference.
     */
    private AudioEngine mAudioEngine = null;

    //audio config
    private static final int AUDIO_RECORD = 0;
    /**
     * Selectors for startRecordOrPlay and stopRecordOrPlay: 0 is record, 1 is play.
     * isAuduoSupportType also compares its type argument with AUDIO_PLAY, and start passes the
     * voice talk type there, so VOICE_TALK_TYPE_IPC (1) takes the AUDIO_PLAY branch.
     */
    private static final int AUDIO_PLAY = 1;

    /**
     * Values of byAudioEncType that the manager accepts. isAuduoSupportType and initAudioParams
     * switch on them, and start rejects any other value before the engine is opened.
     */
    private static final int SDK_AUDIO_TYPE_G722 = 0;
    private static final int SDK_AUDIO_TYPE_G711_U = 1;
    private static final int SDK_AUDIO_TYPE_G711_A = 2;
    private static final int SDK_AUDIO_TYPE_MP2L2 = 5;
    private static final int SDK_AUDIO_TYPE_G726 = 6;
    private static final int SDK_AUDIO_TYPE_AAC = 7;

    // 16K
    private static final int AUDIO_SAMPLERATE_DEF_INDEX = 0;
    /**
     * Indices stored in byAudioSamplingRate; parseSamplingRate turns them into Hz, treating index
     * 0 as 16000.
     */
    private static final int AUDIO_SAMPLERATE_16K_INDEX = 1;
    private static final int AUDIO_SAMPLERATE_32K_INDEX = 2;
    private static final int AUDIO_SAMPLERATE_48K_INDEX = 3;
    private static final int AUDIO_SAMPLERATE_44K_INDEX = 4;
    private static final int AUDIO_SAMPLERATE_8K_INDEX = 5;

    /**
     * Indices stored in byAudioBitRate; parseBitRate turns them into bits per second. The indices
     * are not in rate order: index 6 is 192000 while index 7 is 40000.
     */
    private static final int AUDIO_BITRATE_DEF_INDEX = 0;
    private static final int AUDIO_BITRATE_8K_INDEX = 1;
    private static final int AUDIO_BITRATE_16K_INDEX = 2;
    private static final int AUDIO_BITRATE_32K_INDEX = 3;
    private static final int AUDIO_BITRATE_64K_INDEX = 4;
    private static final int AUDIO_BITRATE_128K_INDEX = 5;
    private static final int AUDIO_BITRATE_192K_INDEX = 6;
    private static final int AUDIO_BITRATE_40K_INDEX = 7;
    private static final int AUDIO_BITRATE_48K_INDEX = 8;
    private static final int AUDIO_BITRATE_56K_INDEX = 9;
    private static final int AUDIO_BITRATE_80K_INDEX = 10;
    private static final int AUDIO_BITRATE_96K_INDEX = 11;
    private static final int AUDIO_BITRATE_122K_INDEX = 12;
    private static final int AUDIO_BITRATE_144K_INDEX = 13;
    private static final int AUDIO_BITRATE_160K_INDEX = 14;


    /**
     * Session handle from NET_DVR_StartVoiceCom_MR_V30, where -1 means no session.
     * startNetSDKVoiceCom refuses to start while it is 0 or more, and voiceComSendData drops data
     * while it is -1.
     */
    private int mVoiceTalkHandle = -1;

    /**
     * Built once in the constructor, so start registers and stop unregisters the same instance. It
     * forwards only exception type 32769, and only when a VoiceTalkExceptionListener is set.
     */
    private NETSDKExceptionManager.SDKExceptionCallBackListener mNetSDKExceptionListener = null;

    /**
     * Single receiver set by setExceptionListener; a later call replaces it, and null turns
     * forwarding off.
     */
    private VoiceTalkExceptionListener mVoiceTalkExceptionListener = null;

    /**
     * Receives the user id and handle that the SDK reports with a voice-session exception.
     */
    public interface VoiceTalkExceptionListener {
        void onException(int lUserID,int lHandle);
    }

    private VoiceTalkManager (){
        mNetSDKExceptionListener = new NETSDKExceptionManager.SDKExceptionCallBackListener(){

            @Override
            public void onException(int dwType, int lUserID, int lHandle) {
                //handle netdvr_voicecom exception (type 0x8001)
                if(mVoiceTalkExceptionListener!=null) {
                    if (dwType == 32769) {
                        mVoiceTalkExceptionListener.onException(lUserID,lHandle);
                    }
                }
            }
        };
    }

    /**
     * @return singleton
     */
    public synchronized static VoiceTalkManager getInstance(){
        // Lazily creates the one instance; the method is synchronized, so concurrent first calls
        // share it.
        if(mSingleton==null){
            mSingleton = new VoiceTalkManager();
        }
        return mSingleton;
    }

    /*
        根据透传的语音对讲类型打开语音对讲
         * **/
    public boolean start(int userId, int channelNum, int audioDataType){
        // mUserId is stored before the busy check, so a call rejected because a session is running
        // still changes what getUserID returns.
        mUserId = userId;
        if(mIsTalking){
            return false;
        }

        // One compression struct is filled by either query. It then drives both the support check
        // and the codec parameters for play and record.
        NET_DVR_COMPRESSION_AUDIO audiocompress = new NET_DVR_COMPRESSION_AUDIO();
        // Only VOICE_TALK_TYPE_DEFAULT (0) asks for the device-wide compression. Any other value
        // asks for the compression of channelNum through the V50 call.
        if(audioDataType == LiveViewConstant.VOICE_TALK_TYPE_DEFAULT){
            boolean success = HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress(mUserId, audiocompress);
            if(!success){
                // Nothing has been opened yet, so returning false here needs no cleanup.
                HcNetErrorTable.getInstance().getErrorInfo(HCNetSDK.getInstance().NET_DVR_GetLastError());
                return  false;
            }
        }else{
            NET_DVR_AUDIO_CHANNEL  audiochannel = new NET_DVR_AUDIO_CHANNEL();
            audiochannel.dwChannelNum = channelNum;

            boolean success = HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress_V50(mUserId, audiochannel, audiocompress);
            if(!success){
                HcNetErrorTable.getInstance().getErrorInfo(HCNetSDK.getInstance().NET_DVR_GetLastError());
                return false;
            }
        }

        // audioDataType is passed as the check's type. With 1, MP2L2 and AAC fail; with 0, they
        // pass when both rate indices are known.
        if(!isAuduoSupportType(audiocompress, audioDataType)){
            return  false;
        }

        // audio engine mode 3
        mAudioEngine = new AudioEngine(3);
        // checkErrorCode treats only 0 as success.
        int errorCode = mAudioEngine.open();
        if(!checkErrorCode(errorCode)){
            return  false;
        }

        Logger.debug(TAG, "VoiceTalkManager open AudioEngine errorCode: " +
                Integer.toHexString(errorCode));
        // Playback is started first; the SDK session's data callback, set up next, feeds every
        // received buffer into it.
        boolean success = startRecordOrPlay(audiocompress, AUDIO_PLAY);
        if(!success){
            mVoiceTalkHandle = -1;
            mAudioEngine.close();
            return false;
        }
        // Received device audio goes straight to inputData, which hands it to the engine's player.
        VoiceDataCallBack voiceDataCallback = new VoiceDataCallBack() {
            @Override
            public void fVoiceDataCallBack(int lVoiceComHandle, byte[] pRecvDataBuffer, int dwBufSize, int dwEncodeType) {
                Logger.debug(TAG, "VoiceTalkManager   fVoiceDataCallBack, length: " + dwBufSize);
                inputData(pRecvDataBuffer, dwBufSize);
            }
        };

        // Opens the session on channelNum and stores its handle in mVoiceTalkHandle for
        // voiceComSendData to use.
        success  = startNetSDKVoiceCom(mUserId, channelNum, voiceDataCallback);
        if(!success){
            // Undo playback when the SDK session can't start, and close the engine.
            stopRecordOrPlay(AUDIO_PLAY);
            mAudioEngine.close();
            return false;
        }

        // Encoded microphone frames are sent over the session as they arrive. The callback is set
        // before startRecord, so the first frames already have a receiver.
        AudioEngineCallBack.RecordDataCallBack recordCallBack = new AudioEngineCallBack.RecordDataCallBack() {

            @Override
            public void onRecordDataCallBack(byte[] recodeData, int length) {
                Logger.debug(TAG, "VoiceTalkManager   onRecordDataCallBack, length: " + length);
                voiceComSendData(recodeData, length);
            }
        };

        // callback type 2: encoded record data
        mAudioEngine.setAudioCallBack(recordCallBack, 2);
        // Recording starts last, after the session handle exists, so voiceComSendData has a valid
        // handle from the first frame.
        success = startRecordOrPlay(audiocompress, AUDIO_RECORD);
        if(!success){
            // Undo in reverse order: the session, then playback, then the engine.
            stopNetSDKVoiceCom();
            stopRecordOrPlay(AUDIO_PLAY);
            mAudioEngine.close();
            return false;
        }
        // Registered only after every step succeeds, so a failed start leaves no listener behind.
        NETSDKExceptionManager.getInstance().registerExceptionListener(mNetSDKExceptionListener);

        // Set last: while it is false, start may be retried and stop does nothing.
        mIsTalking = true;

        return true;
    }
    /**
     * Does nothing unless a start succeeded. Recording is stopped before the session closes, so no
     * more frames are produced for the handle. Playback is stopped next, and the engine is closed
     * last.
     */
    public void stop(){
        if(mIsTalking) {
            stopRecordOrPlay(AUDIO_RECORD);
            stopNetSDKVoiceCom();
            stopRecordOrPlay(AUDIO_PLAY);
            mAudioEngine.close();

            // -1 marks no user; getUserID returns it until the next start.
            mUserId = -1;

            NETSDKExceptionManager.getInstance().unregisterExceptionListener(mNetSDKExceptionListener);
            mIsTalking = false;
        }
    }

    public boolean isTalking(){
        return mIsTalking;
    }

    public int getUserID(){
        return mUserId;
    }

    public void setExceptionListener(VoiceTalkExceptionListener listener){
        mVoiceTalkExceptionListener = listener;
    }


    /**
     * Feeds received audio to the engine for playback and returns the engine's result, or -1
     * before any engine exists.
     */
    public int inputData(byte[] pData, int nLen)
    {
        if(null == mAudioEngine)
        {
            return -1;
        }
        return mAudioEngine.inputData(pData, nLen);
    }


    /**
     * Returns false and logs when there is no session handle or the SDK send fails. The record
     * callback ignores the result, so a failed frame is simply dropped.
     */
    private boolean voiceComSendData(byte[] pSendBuf, int dwBufSize)
    {
        if (-1 == mVoiceTalkHandle)
        {
            Logger.debug(TAG, "startVoiceCom order error");
            return false;
        }

        if (!HCNetSDK.getInstance().NET_DVR_VoiceComSendData(mVoiceTalkHandle, pSendBuf, dwBufSize))
        {
            Logger.debug(TAG, "NET_DVR_VoiceComSendData failed! SDK error: " + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return false;
        }
        return true;
    }

    /** @fn Boolean stopNetSDKVoiceCom()
     * @ 停止当前播放对象
     */
    private boolean stopNetSDKVoiceCom()
    {
        // The guard lets stop and the failure paths call this when no session was opened; the
        // handle is reset so a later start can open a new one.
        if (mVoiceTalkHandle >= 0)
        {
            HCNetSDK.getInstance().NET_DVR_StopVoiceCom(mVoiceTalkHandle);
            mVoiceTalkHandle = -1;
        }
        return true;
    }

    /**
     * Any type other than AUDIO_RECORD stops playback. A null engine means nothing was ever
     * opened, so the method returns quietly.
     */
    private synchronized void stopRecordOrPlay(int type){
        if(null == mAudioEngine){
            return;
        }

        if(type == AUDIO_RECORD){
            mAudioEngine.stopRecord();
        }else{
            mAudioEngine.stopPlay();
        }
    }

    /**
     * G722, both G711 variants and G726 pass for any type. MP2L2 and AAC fail when type equals
     * AUDIO_PLAY; otherwise they pass only when the sampling-rate index is 0 to 5 and the bit-rate
     * index is 0 to 14. Example: AAC with rate index 4 and bit-rate index 9 passes for type 0, but
     * with rate index 6 it fails. Every other encoding fails.
     */
    private boolean isAuduoSupportType(NET_DVR_COMPRESSION_AUDIO struAudioCompress, int type){

        // The byte is sign-extended when compared with the int constants, so a stored value above
        // 127 reads as negative and reaches default.
        byte  byAudioType = struAudioCompress.byAudioEncType;
        switch(byAudioType){

            case SDK_AUDIO_TYPE_G722:
            case SDK_AUDIO_TYPE_G711_U:
            case SDK_AUDIO_TYPE_G711_A:{
                return true;
            }

            case SDK_AUDIO_TYPE_G726:{
                return true;
            }

            case SDK_AUDIO_TYPE_MP2L2:
            case SDK_AUDIO_TYPE_AAC:{
                if(AUDIO_PLAY == type){
                    return false;
                }
                else{
                    int samplingRate = struAudioCompress.byAudioSamplingRate;
                    switch(samplingRate){
                        case AUDIO_SAMPLERATE_DEF_INDEX:
                        case AUDIO_SAMPLERATE_16K_INDEX:
                        case AUDIO_SAMPLERATE_32K_INDEX:
                        case AUDIO_SAMPLERATE_48K_INDEX:
                        case AUDIO_SAMPLERATE_44K_INDEX:
                        case AUDIO_SAMPLERATE_8K_INDEX:
                            break;
                        default:
                            return  false;
                    }

                    int bitRate = struAudioCompress.byAudioBitRate;
                    switch (bitRate){
                        case AUDIO_BITRATE_DEF_INDEX:
                        case AUDIO_BITRATE_8K_INDEX:
                        case AUDIO_BITRATE_16K_INDEX:
                        case AUDIO_BITRATE_32K_INDEX:
                        case AUDIO_BITRATE_64K_INDEX:
                        case AUDIO_BITRATE_128K_INDEX:
                        case AUDIO_BITRATE_192K_INDEX:
                        case AUDIO_BITRATE_40K_INDEX:
                        case AUDIO_BITRATE_48K_INDEX:
                        case AUDIO_BITRATE_56K_INDEX:
                        case AUDIO_BITRATE_80K_INDEX:
                        case AUDIO_BITRATE_96K_INDEX:
                        case AUDIO_BITRATE_122K_INDEX:
                        case AUDIO_BITRATE_144K_INDEX:
                        case AUDIO_BITRATE_160K_INDEX:
                            break;
                        default:
                            return  false;
                    }

                    return  true;
                }
            }

            default:{
                return  false;
            }

        }
    }

    /**
     * Builds fresh codec parameters from the same compression struct for each direction, so record
     * and play share one codec setup. Returns false when there is no engine, or when setAudioParam
     * or the start call returns non-zero.
     */
    private boolean startRecordOrPlay(NET_DVR_COMPRESSION_AUDIO struAudioCompress, int type){
        if(null == mAudioEngine){
            return false;
        }

        AudioCodecParam mAudioCodecParam  = new AudioCodecParam();
        initAudioParams(struAudioCompress, mAudioCodecParam);

        int errorCode = 0;
        if(type ==  AUDIO_RECORD){
            // param type 1: encode
            errorCode = mAudioEngine.setAudioParam(mAudioCodecParam, 1);
            Logger.debug(TAG, "VoiceTalkManager  setAudioParam  errorCode:  " +
                    Integer.toHexString(errorCode));
            if(!checkErrorCode(errorCode)){
                return  false;
            }

            errorCode = mAudioEngine.startRecord();
            Logger.debug(TAG, "VoiceTalkManager startRecord  errorCode: " +
                    Integer.toHexString(errorCode));
        }else{
            // param type 2: play
            errorCode = mAudioEngine.setAudioParam(mAudioCodecParam, 2);
            if(!checkErrorCode(errorCode)){
                return  false;
            }
            errorCode = mAudioEngine.startPlay();
            Logger.debug(TAG, "VoiceTalkManager startPlay  errorCode: " +
                    Integer.toHexString(errorCode));
        }

        // Checks the result of startRecord or startPlay, whichever branch ran.
        if(!checkErrorCode(errorCode)){
            return  false;
        }

        return true;
    }

    /**
     * Fixed-rate codecs get constant rates: G722 16000/16000, G711 8000/64000 and G726 8000/16000.
     * MP2L2 and AAC take their rates from the struct's index fields. Every case sets bit width 2
     * and channel 1.
     */
    private void initAudioParams(NET_DVR_COMPRESSION_AUDIO struAudioCompress, AudioCodecParam mAudioCodecParam){
        byte  byAudioType = struAudioCompress.byAudioEncType;
        switch(byAudioType){

            case SDK_AUDIO_TYPE_G722:{
                mAudioCodecParam.nCodecType     = 3;
                mAudioCodecParam.nSampleRate    = 16000;
                mAudioCodecParam.nBitRate       = 16000;
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;
                break;
            }

            case SDK_AUDIO_TYPE_G711_U:{
                mAudioCodecParam.nCodecType     = 2;
                mAudioCodecParam.nSampleRate    = 8000;
                mAudioCodecParam.nBitRate       = 64000;
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;
                break;
            }

            case SDK_AUDIO_TYPE_G711_A:{
                mAudioCodecParam.nCodecType     = 1;
                mAudioCodecParam.nSampleRate    = 8000;
                mAudioCodecParam.nBitRate       = 64000;
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;
                break;
            }
            case SDK_AUDIO_TYPE_MP2L2:{
                mAudioCodecParam.nCodecType     = 5;
                mAudioCodecParam.nSampleRate    = parseSamplingRate((int)struAudioCompress.byAudioSamplingRate);
                mAudioCodecParam.nBitRate       = parseBitRate((int)struAudioCompress.byAudioBitRate);
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;

                Logger.debug("", "VoiceTalkManagerMP2L2 param.nBitRate:"+mAudioCodecParam.nBitRate);
                Logger.debug("", "VoiceTalkManagerMP2L2 param.nSampleRate:" +
                        mAudioCodecParam.nSampleRate);
                break;
            }
            case SDK_AUDIO_TYPE_G726:{
                mAudioCodecParam.nCodecType     = 4;
                mAudioCodecParam.nSampleRate    = 8000;
                mAudioCodecParam.nBitRate       = 16000;
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;
                break;
            }
            case SDK_AUDIO_TYPE_AAC:{
                mAudioCodecParam.nCodecType     = 6;
                mAudioCodecParam.nSampleRate    = parseSamplingRate((int)struAudioCompress.byAudioSamplingRate);
                mAudioCodecParam.nBitRate       = parseBitRate((int)struAudioCompress.byAudioBitRate);
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;

                Logger.debug("", "VoiceTalkManagerAAC param.nBitRate:" +
                        mAudioCodecParam.nBitRate);
                Logger.debug("", "VoiceTalkManagerAAC param.nSampleRate:" +
                        mAudioCodecParam.nSampleRate);
                break;
            }
            // Only bit width and channel are set for other encodings; start never reaches this
            // case, because isAuduoSupportType rejects them first.
            default:{
                mAudioCodecParam.nBitWidth      = 2;
                mAudioCodecParam.nChannel       = 1;
                break;
            }

        }
    }

    /**
     * Only 0 counts as success; every other code, negative or positive, is treated as a failure.
     */
    private boolean checkErrorCode(int errorCode){
        if(0 == errorCode){
            return  true;
        }

        return  false;
    }


    /** @fn boolean startNetSDKVoiceCom(int iUserID, int nChannel, VoiceDataCallBack VoiceCb)
     * @brief 启动语音对讲
     * @param[in] iUserID  NETDVR Login_V30 v40 返回的userID。
     * @param[in] nChannel 通道号
     * @param[in] VoiceCb  语音对讲数据回调
     * @return Boolean true：成功，false：失败
     */
    private boolean startNetSDKVoiceCom(int iUserID, int nChannel, VoiceDataCallBack VoiceCb)
    {
        // Refuses a second session while a handle is held, returning false and leaving the
        // existing handle untouched.
        if (mVoiceTalkHandle >= 0)
        {
            return false;
        }

        // The SDK returns -1 on failure, which also leaves mVoiceTalkHandle in its no-session
        // state.
        mVoiceTalkHandle = HCNetSDK.getInstance().NET_DVR_StartVoiceCom_MR_V30(iUserID, nChannel, VoiceCb);
        if (-1 == mVoiceTalkHandle){
            HcNetErrorTable.getInstance().getErrorInfo(HCNetSDK.getInstance().NET_DVR_GetLastError());
            return false;
        }
        return true;
    }

    /**
     * Maps a bit-rate index to bits per second, defaulting to 16000 for index 0 and for unknown
     * indices. For example, index 5 gives 128000, index 12 gives 112000, and index 20 gives 16000.
     */
    private int  parseBitRate(int bitRateIndex){
        int bitRate = 16000;
        switch (bitRateIndex){
            case AUDIO_BITRATE_DEF_INDEX:
            case AUDIO_BITRATE_16K_INDEX:
                bitRate = 16000;
                break;
            case AUDIO_BITRATE_8K_INDEX:
                bitRate = 8000;
                break;
            case AUDIO_BITRATE_32K_INDEX:
                bitRate = 32000;
                break;
            case AUDIO_BITRATE_64K_INDEX:
                bitRate = 64000;
                break;
            case AUDIO_BITRATE_128K_INDEX:
                bitRate = 128000;
                break;
            case AUDIO_BITRATE_192K_INDEX:
                bitRate = 192000;
                break;
            case AUDIO_BITRATE_40K_INDEX:
                bitRate = 40000;
                break;
            case AUDIO_BITRATE_48K_INDEX:
                bitRate = 48000;
                break;
            case AUDIO_BITRATE_56K_INDEX:
                bitRate = 56000;
                break;
            case AUDIO_BITRATE_80K_INDEX:
                bitRate = 80000;
                break;
            case AUDIO_BITRATE_96K_INDEX:
                bitRate = 96000;
                break;
            case AUDIO_BITRATE_122K_INDEX:
                bitRate = 112000;
                break;
            case AUDIO_BITRATE_144K_INDEX:
                bitRate = 144000;
                break;
            case AUDIO_BITRATE_160K_INDEX:
                bitRate = 160000;
                break;
            default:
                break;
        }
        return bitRate;
    }

    /**
     * Maps a sampling-rate index to Hz, using 16000 for index 0 and for unknown indices. Index 4
     * gives 44100 and index 5 gives 8000.
     */
    private  int parseSamplingRate(int samplingRateIndex){
        int samplingRate = 16000;
        switch(samplingRateIndex){
            case AUDIO_SAMPLERATE_DEF_INDEX:
            case AUDIO_SAMPLERATE_16K_INDEX:
                samplingRate = 16000;
                break;
            case AUDIO_SAMPLERATE_32K_INDEX:
                samplingRate = 32000;
                break;
            case AUDIO_SAMPLERATE_48K_INDEX:
                samplingRate = 48000;
                break;
            case AUDIO_SAMPLERATE_44K_INDEX:
                samplingRate =  44100;
                break;
            case AUDIO_SAMPLERATE_8K_INDEX:
                samplingRate = 8000;
                break;
            default:
                samplingRate = 16000;
                break;
        }

        return samplingRate;
    }

}
