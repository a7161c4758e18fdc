package hik.pm.sdk.hcnetsdk;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;

/**
 * HCNetSDK的Jna接口: the calls of the native library "hcnetsdk" loaded by HCNetSDKJNAInstance, with
 * the structures laid out as the callers read and write them.
 */
public interface HCNetSDKByJNA extends Library {

    int NET_DVR_GetLastError();

    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer,
                                 int dwOutBufferSize, IntByReference lpBytesReturned);

    boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer,
                                 int dwInBufferSize);

    /** lpConfigParam is a NET_DVR_STD_CONFIG. */
    boolean NET_DVR_GetSTDConfig(int lUserID, int dwCommand, Pointer lpConfigParam);

    boolean NET_DVR_SetSTDConfig(int lUserID, int dwCommand, Pointer lpConfigParam);

    boolean NET_DVR_STDXMLConfig(int lUserID, NET_DVR_XML_CONFIG_INPUT lpInputParam,
                                 NET_DVR_XML_CONFIG_OUTPUT lpOutputParam);

    boolean NET_DVR_RemoteControl(int lUserID, int dwCommand, Pointer lpInBuffer, int dwInBufferSize);

    /**
     * JNA frees a callback whose Java object is collected, so the caller must keep the
     * FMSGCallBack strongly referenced while the device may still call it.
     */
    boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack fMessageCallBack, Pointer pUser);

    /** lpSetupParam is a NET_DVR_SETUPALARM_PARAM; returns the alarm handle, -1 on failure. */
    int NET_DVR_SetupAlarmChan_V41(int lUserID, Pointer lpSetupParam);

    /** Alarm messages; lCommand 0x5212 brings a NET_DVR_THERMOMETRY_ALARM. */
    interface FMSGCallBack extends Callback {
        void invoke(int lCommand, NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser);
    }

    /**
     * JNA lays fields out in exactly this order with native alignment, so the order must match the
     * native structure.
     */
    @Structure.FieldOrder({"byValue"})
    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int iLen) {
            // The length is fixed here. JNA sizes the structure from the array, so it must be set
            // before any use.
            byValue = new byte[iLen];
        }
    }

    @Structure.FieldOrder({"iValue"})
    class INT_ARRAY extends Structure {
        public int[] iValue;

        public INT_ARRAY(int iLen) {
            iValue = new int[iLen];
        }
    }

    @Structure.FieldOrder({"lpCondBuffer", "dwCondSize", "lpInBuffer", "dwInSize", "lpOutBuffer", "dwOutSize"})
    class NET_DVR_STD_CONFIG extends Structure {
        public Pointer lpCondBuffer;
        public int dwCondSize;
        public Pointer lpInBuffer;
        public int dwInSize;
        public Pointer lpOutBuffer;
        public int dwOutSize;
    }

    @Structure.FieldOrder({"dwSize", "lpRequestUrl", "dwRequestUrlLen"})
    class NET_DVR_XML_CONFIG_INPUT extends Structure {
        public int dwSize;
        public Pointer lpRequestUrl;
        public int dwRequestUrlLen;
    }

    @Structure.FieldOrder({"dwSize", "lpOutBuffer", "dwOutBufferSize", "lpStatusBuffer", "dwStatusSize"})
    class NET_DVR_XML_CONFIG_OUTPUT extends Structure {
        public int dwSize;
        public Pointer lpOutBuffer;
        public int dwOutBufferSize;
        public Pointer lpStatusBuffer;
        public int dwStatusSize;
    }

    @Structure.FieldOrder({"byBrightnessLevel", "byContrastLevel"})
    class NET_DVR_VIDEOEFFECT extends Structure {
        // Java bytes are signed: a native 200 reads as -56, so mask with 0xFF for the unsigned
        // value.
        public byte byBrightnessLevel;
        public byte byContrastLevel;
    }

    @Structure.FieldOrder({"byEnabled", "byControlMode"})
    class NET_DVR_LASER_PARAM_CFG extends Structure {
        public byte byEnabled;
        public byte byControlMode;
    }

    /** Camera parameters: commands 3368 (get) and 3369 (set). */
    @Structure.FieldOrder({"dwSize", "struVideoEffect", "byDigitalZoom", "byPaletteMode", "byFusionMode",
            "struLaserParam"})
    class NET_DVR_CAMERAPARAMCFG_EX extends Structure {
        public int dwSize;
        // Embedded by value inside the outer structure, not as a pointer.
        public NET_DVR_VIDEOEFFECT struVideoEffect = new NET_DVR_VIDEOEFFECT();
        public byte byDigitalZoom;
        public byte byPaletteMode;
        public byte byFusionMode;
        public NET_DVR_LASER_PARAM_CFG struLaserParam = new NET_DVR_LASER_PARAM_CFG();
    }

    /** Thermometry basics: commands 3621 (get) and 3622 (set). */
    @Structure.FieldOrder({"dwsize", "byDisplayCentreTemperatureEnabled", "byDisplayMaxTemperatureEnabled",
            "byDisplayMinTemperatureEnabled", "bySpecialPointThermType", "byThermometryUnit", "wDistance",
            "fEmissivity", "iEnviroTemperature"})
    class NET_DVR_THERMOMETRY_BASICPARAM extends Structure {
        public int dwsize;
        public byte byDisplayCentreTemperatureEnabled;
        public byte byDisplayMaxTemperatureEnabled;
        public byte byDisplayMinTemperatureEnabled;
        /** Bits: 0x01 centre, 0x02 highest, 0x04 lowest point. */
        public byte bySpecialPointThermType;
        public byte byThermometryUnit;
        // A Java short is signed: native values above 32767 read negative unless masked with
        // 0xFFFF.
        public short wDistance;
        public float fEmissivity;
        public int iEnviroTemperature;
    }

    @Structure.FieldOrder({"dwsize", "dwChannel"})
    class NET_DVR_THERMOMETRY_COND extends Structure {
        public int dwsize;
        public int dwChannel;
    }

    @Structure.FieldOrder({"fX", "fY"})
    class NET_VCA_POINT extends Structure {
        public float fX;
        public float fY;
    }

    @Structure.FieldOrder({"dwPointNum", "struPos"})
    class NET_VCA_POLYGON extends Structure {
        public int dwPointNum;
        // Ten points laid out inline and contiguously. The array length is fixed at 10; dwPointNum
        // tells how many are used.
        public NET_VCA_POINT[] struPos = (NET_VCA_POINT[]) new NET_VCA_POINT().toArray(10);
    }

    @Structure.FieldOrder({"byEnabled", "byRuleID", "byRuleCalibType", "struRegion"})
    class NET_DVR_THERMOMETRY_PRESETINFO_PARAM extends Structure {
        public byte byEnabled;
        public byte byRuleID;
        /** 0 point, 1 frame. */
        public byte byRuleCalibType;
        public NET_VCA_POLYGON struRegion = new NET_VCA_POLYGON();
    }

    /** Thermometry rules: commands 3624 (get) and 3625 (set). */
    @Structure.FieldOrder({"dwsize", "struPresetInfo"})
    class NET_DVR_THERMOMETRY_PRESETINFO extends Structure {
        public int dwsize;
        // Forty rule entries inline, so the structure's size always covers all 40, whether used or
        // not.
        public NET_DVR_THERMOMETRY_PRESETINFO_PARAM[] struPresetInfo =
                (NET_DVR_THERMOMETRY_PRESETINFO_PARAM[]) new NET_DVR_THERMOMETRY_PRESETINFO_PARAM().toArray(40);
    }

    /** Picture in picture: commands 6768 (get) and 6769 (set); byPipMode 0 visible or PIP by byOverlapType, 1 fusion, 2 thermal. */
    @Structure.FieldOrder({"dwsize", "byEnable", "byPipMode", "byOverlapType"})
    class NET_DVR_THERMAL_PIP extends Structure {
        public int dwsize;
        public byte byEnable;
        public byte byPipMode;
        public byte byOverlapType;
    }

    /** Manual flat field correction: remote control 3411. */
    @Structure.FieldOrder({"dwSize", "dwChannel"})
    class NET_DVR_FFC_MANUAL_INFO extends Structure {
        public int dwSize;
        public int dwChannel;
    }

    @Structure.FieldOrder({"dwSize", "byAlarmInfoType"})
    class NET_DVR_SETUPALARM_PARAM extends Structure {
        public int dwSize;
        public byte byAlarmInfoType;
    }

    /** The device an alarm comes from (a JNA structure needs a field). */
    @Structure.FieldOrder({"sSerialNumber"})
    class NET_DVR_ALARMER extends Structure {
        // A fixed 48-byte inline buffer; the structure's size depends on this length.
        public byte[] sSerialNumber = new byte[48];
    }

    @Structure.FieldOrder({"byAlarmType", "byThermometryUnit", "fRuleTemperature", "fCurrTemperature", "dwPicLen",
            "pPicBuff", "dwThermalPicLen", "pThermalPicBuff"})
    class NET_DVR_THERMOMETRY_ALARM extends Structure {
        public byte byAlarmType;
        public byte byThermometryUnit;
        public float fRuleTemperature;
        public float fCurrTemperature;
        public int dwPicLen;
        // A pointer to the picture, not the bytes. Its length is in dwPicLen, and dwThermalPicLen
        // for the thermal one.
        public ByteByReference pPicBuff;
        public int dwThermalPicLen;
        public ByteByReference pThermalPicBuff;

        public NET_DVR_THERMOMETRY_ALARM(Pointer p) {
            // Maps the structure over native memory at p. Fields hold their values only after
            // read() copies them in.
            super(p);
        }
    }
}
