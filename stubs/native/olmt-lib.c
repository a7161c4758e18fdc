/* Stands in for the thermal picture library olmt-lib (JNI of com.dalsabex.thermallib.OlmtLib).

   Picture container written by offlinePicGenerateV2 and read by offlinePicDecomposeV2.
   All numbers little-endian; i32 = int32, f32 = IEEE float, u8 = byte, i16 = int16,
   str = i32 length + that many UTF-8 bytes, blob = i32 length + that many bytes.
   Fields follow one another in this order, without gaps:

     magic        8 bytes "OLMTPIC1"
     width        i32   width of the raw temperature matrix
     height       i32   height of the raw temperature matrix
     flags        9 x u8: hasThermalJPEG, hasVisibleJPEG, hasTempInfo, hasDeviceInfo,
                  hasTextRemark, hasAudioRemark, hasCalibrationInfo, hasRawData, hasFusionInfo
     status       u8
     thermalJpeg  blob  the thermal (palette) picture, JPEG
     visibleJpeg  blob  the visible picture, JPEG
     temp settings:
       u8 x 10    enable, streamWithTemp, captureWithTemp, tempRangeIdx, tempUnit (0 C, 1 F, 2 K),
                  rawUploadInterval, streamWithRaw, tempLineMode, imageMode, distanceUnit
       f32        emissivity
       i32 x 3    enviroTemp, humidity, correctTemp
       u8         reflectTempEnable
       f32 x 2    reflectTemp, distance
       u8 x 6     max point enable/show, min point enable/show, centre point enable/show
       u8, i32 x 2  alarm colouring: type (0 off, 1 above, 2 below, 3 interval, 4 condensation,
                  5 insulation), highTemperature, lowTemperature
     device info: str model, str serial, u8 thermalLensType, i32 resolution, i32 time
     text remark: u8 characterSet, blob text
     calibration: i32 count, then count blobs
     raw data:    i32 x 2 header width/height, blob matrix (width*height i16: kelvin * 10)
     fusion:      i32 x 6 afBack, afCurRatio, scaleHor, scaleVer (128 = 1.0), offsetHor, offsetVer
                  i32 x 4 gauEn, gauC, bilfilterEn, bilfilterRad, then i32 edgeThr
                  i32 x 11 expoThr, pipFusionEn, hpfSelect, hpfRad, shrinkThr, multiple,
                  clipMultiple, lowInfoRatio, lfcLow, lfcHigh, procMode (1 thermal, 2 visible,
                  3 fusion, 4 picture-in-picture)
                  i32 x 4 pip rectangle x, y, width, height (0..1000 of the visible picture)
     agc:         u8 mode (1 auto), f32 high, f32 low
     palette:     u8
     rules:       i32 x 4 counts of point, line, polygon, ellipse rules, then for each rule of
                  each kind in that order: u8 idx, u8 enable, u8 regionType, u8 reflectEnable,
                  str name, f32 emissivity, f32 distance, f32 reflectTemp,
                  i32 pointNum, pointNum x (i16 x, i16 y) on a 0..1000 grid

   olmtProcess turns the matrix into temperatures (pTempImg, kelvin * scale, scale 10), corrected
   for emissivity against the reflected temperature, and into an RGB24 picture in the palette,
   AGC, alarm colouring and mode asked for. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define PKG "com/dalsabex/thermallib/"

/* ---------- byte stream ---------- */
typedef struct { unsigned char *p; size_t len, cap, pos; int bad; } buf_t;

static void need(buf_t *b, size_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2 + 256;
        b->p = realloc(b->p, b->cap);
    }
}
static void put(buf_t *b, const void *d, size_t n) { need(b, n); memcpy(b->p + b->len, d, n); b->len += n; }
static void put_u8(buf_t *b, int v) { unsigned char c = (unsigned char)v; put(b, &c, 1); }
static void put_i32(buf_t *b, int32_t v) { unsigned char c[4] = {v, v >> 8, v >> 16, v >> 24}; put(b, c, 4); }
static void put_f32(buf_t *b, float f) { int32_t v; memcpy(&v, &f, 4); put_i32(b, v); }
static void put_blob(buf_t *b, const void *d, int32_t n) { put_i32(b, n); if (n > 0) put(b, d, n); }

static const unsigned char *take(buf_t *b, size_t n) {
    if (b->bad || b->pos + n > b->len) { b->bad = 1; return NULL; }
    b->pos += n;
    return b->p + b->pos - n;
}
static int get_u8(buf_t *b) { const unsigned char *c = take(b, 1); return c ? (signed char)c[0] : 0; }
static int32_t get_i32(buf_t *b) {
    const unsigned char *c = take(b, 4);
    return c ? (int32_t)((uint32_t)c[0] | (uint32_t)c[1] << 8 | (uint32_t)c[2] << 16 | (uint32_t)c[3] << 24) : 0;
}
static float get_f32(buf_t *b) { int32_t v = get_i32(b); float f; memcpy(&f, &v, 4); return f; }
static int16_t get_i16(buf_t *b) { const unsigned char *c = take(b, 2); return c ? (int16_t)(c[0] | c[1] << 8) : 0; }

/* ---------- JNI helpers ---------- */
static jfieldID fid(JNIEnv *e, jobject o, const char *name, const char *sig) {
    jclass c = (*e)->GetObjectClass(e, o);
    jfieldID f = (*e)->GetFieldID(e, c, name, sig);
    (*e)->DeleteLocalRef(e, c);
    return f;
}
static jobject newobj(JNIEnv *e, const char *cls) {
    jclass c = (*e)->FindClass(e, cls);
    jmethodID m = (*e)->GetMethodID(e, c, "<init>", "()V");
    jobject o;
    if (m) {
        o = (*e)->NewObject(e, c, m);
    } else {
        (*e)->ExceptionClear(e);
        o = (*e)->AllocObject(e, c); /* no no-arg constructor: every field is set below */
    }
    (*e)->DeleteLocalRef(e, c);
    return o;
}
#define SETB(o, n, v) (*e)->SetByteField(e, o, fid(e, o, n, "B"), (jbyte)(v))
#define SETS(o, n, v) (*e)->SetShortField(e, o, fid(e, o, n, "S"), (jshort)(v))
#define SETI(o, n, v) (*e)->SetIntField(e, o, fid(e, o, n, "I"), (jint)(v))
#define SETF(o, n, v) (*e)->SetFloatField(e, o, fid(e, o, n, "F"), (jfloat)(v))
#define SETO(o, n, sig, v) (*e)->SetObjectField(e, o, fid(e, o, n, sig), v)
#define GETB(o, n) (*e)->GetByteField(e, o, fid(e, o, n, "B"))
#define GETS(o, n) (*e)->GetShortField(e, o, fid(e, o, n, "S"))
#define GETI(o, n) (*e)->GetIntField(e, o, fid(e, o, n, "I"))
#define GETF(o, n) (*e)->GetFloatField(e, o, fid(e, o, n, "F"))
#define GETO(o, n, sig) (*e)->GetObjectField(e, o, fid(e, o, n, sig))
#define L(c) "L" PKG c ";"

static jbyteArray bytes(JNIEnv *e, const void *d, int n) {
    jbyteArray a = (*e)->NewByteArray(e, n > 0 ? n : 0);
    if (n > 0) (*e)->SetByteArrayRegion(e, a, 0, n, (const jbyte *)d);
    return a;
}
static jstring str_of(JNIEnv *e, buf_t *b) {
    int n = get_i32(b);
    const unsigned char *d = take(b, n > 0 ? n : 0);
    char *s = calloc(1, (n > 0 ? n : 0) + 1);
    if (d && n > 0) memcpy(s, d, n);
    jstring r = (*e)->NewStringUTF(e, s);
    free(s);
    return r;
}
static jbyteArray blob_of(JNIEnv *e, buf_t *b, int *len) {
    int n = get_i32(b);
    const unsigned char *d = take(b, n > 0 ? n : 0);
    if (!d) n = 0;
    if (len) *len = n;
    return bytes(e, d, n);
}
static void put_jbytes(JNIEnv *e, buf_t *b, jbyteArray a) {
    if (!a) { put_i32(b, 0); return; }
    jsize n = (*e)->GetArrayLength(e, a);
    jbyte *d = (*e)->GetByteArrayElements(e, a, NULL);
    put_blob(b, d, n);
    (*e)->ReleaseByteArrayElements(e, a, d, JNI_ABORT);
}
static void put_jstr(JNIEnv *e, buf_t *b, jstring s) {
    if (!s) { put_i32(b, 0); return; }
    const char *c = (*e)->GetStringUTFChars(e, s, NULL);
    put_blob(b, c, (int32_t)strlen(c));
    (*e)->ReleaseStringUTFChars(e, s, c);
}

/* ---------- decompose ---------- */
static jobject point_param(JNIEnv *e, int enable, int show) {
    jobject o = newobj(e, PKG "OfflineSplPointParam");
    SETB(o, "bEnable", enable);
    SETB(o, "bShow", show);
    SETO(o, "res", "[B", bytes(e, NULL, 0));
    return o;
}

static jobjectArray rules_of(JNIEnv *e, buf_t *b, int n) {
    jclass rc = (*e)->FindClass(e, PKG "OfflineSingleTempRuleCfg");
    jclass vc = (*e)->FindClass(e, PKG "VcaPoint");
    jobjectArray arr = (*e)->NewObjectArray(e, n > 0 ? n : 0, rc, NULL);
    for (int i = 0; i < n && !b->bad; i++) {
        jobject r = newobj(e, PKG "OfflineSingleTempRuleCfg");
        SETB(r, "ruleIdx", get_u8(b));
        SETB(r, "ruleEnable", get_u8(b));
        SETB(r, "regionType", get_u8(b));
        SETB(r, "reflectTempEnable", get_u8(b));
        SETO(r, "ruleName", "Ljava/lang/String;", str_of(e, b));
        SETF(r, "emissionRatio", get_f32(b));
        SETF(r, "distance", get_f32(b));
        SETF(r, "reflectTemp", get_f32(b));
        int pn = get_i32(b);
        if (pn < 0 || pn > 64) { b->bad = 1; pn = 0; }
        jobjectArray pos = (*e)->NewObjectArray(e, pn, vc, NULL);
        for (int k = 0; k < pn; k++) {
            jobject v = newobj(e, PKG "VcaPoint");
            SETS(v, "x", get_i16(b));
            SETS(v, "y", get_i16(b));
            (*e)->SetObjectArrayElement(e, pos, k, v);
            (*e)->DeleteLocalRef(e, v);
        }
        jobject poly = newobj(e, PKG "Polygon");
        SETI(poly, "pointNum", pn);
        SETO(poly, "pos", "[" L("VcaPoint"), pos);
        SETO(r, "measureTempRegion", L("Polygon"), poly);
        (*e)->SetObjectArrayElement(e, arr, i, r);
        (*e)->DeleteLocalRef(e, r);
        (*e)->DeleteLocalRef(e, pos);
        (*e)->DeleteLocalRef(e, poly);
    }
    return arr;
}

JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_offlinePicDecomposeV2(JNIEnv *e, jobject self, jbyteArray data, jobject info) {
    if (!data || !info) return 1;
    buf_t b = {0};
    b.len = (*e)->GetArrayLength(e, data);
    b.p = malloc(b.len + 1);
    (*e)->GetByteArrayRegion(e, data, 0, (jsize)b.len, (jbyte *)b.p);
    const unsigned char *magic = take(&b, 8);
    if (!magic || memcmp(magic, "OLMTPIC1", 8) != 0) { free(b.p); return 2; }
    get_i32(&b); get_i32(&b); /* matrix size, repeated in the raw data header */
    static const char *flags[] = {"hasThermalJPEGFlag", "hasVisibleJPEGFlag", "hasTempInfoFlag", "hasDeviceInfoFlag",
                                  "hasTextRemarkFlag", "hasAudioRemarkFlag", "hasCalibrationInfoFlag", "hasRawDataFlag",
                                  "hasFusionInfoFlag"};
    for (int i = 0; i < 9; i++) SETB(info, flags[i], get_u8(&b));
    SETB(info, "status", get_u8(&b));
    for (int i = 0; i < 2; i++) {
        int n;
        jbyteArray a = blob_of(e, &b, &n);
        jobject j = newobj(e, PKG "JpegInfo");
        SETI(j, "length", n);
        SETO(j, "buf", "[B", a);
        SETO(info, i == 0 ? "thermalJpeg" : "visibleJpeg", L("JpegInfo"), j);
    }
    /* temperature settings */
    jobject t = newobj(e, PKG "OfflineTempCtrlCfg");
    static const char *tb[] = {"enable", "streamWithTemp", "captureWithTemp", "tempRangeIdx", "tempUnit",
                               "rawUploadInterval", "streamWithRaw", "tempLineMode", "imageMode", "distanceUnit"};
    for (int i = 0; i < 10; i++) SETB(t, tb[i], get_u8(&b));
    SETO(t, "res", "[B", bytes(e, NULL, 0));
    SETF(t, "emissionRatio", get_f32(&b));
    SETI(t, "enviroTemp", get_i32(&b));
    SETI(t, "humidityTemp", get_i32(&b));
    SETI(t, "correctTemp", get_i32(&b));
    jobject sp = newobj(e, PKG "OfflineSplPointThmCfg");
    SETB(sp, "reflectTempEnable", get_u8(&b));
    SETO(sp, "res", "[B", bytes(e, NULL, 0));
    SETF(sp, "reflectTemp", get_f32(&b));
    SETF(sp, "distance", get_f32(&b));
    static const char *pp[] = {"maxPointParam", "minPointParam", "centerPointParam"};
    for (int i = 0; i < 3; i++) {
        int en = get_u8(&b), sh = get_u8(&b);
        SETO(sp, pp[i], L("OfflineSplPointParam"), point_param(e, en, sh));
    }
    SETO(t, "specialPointTemp", L("OfflineSplPointThmCfg"), sp);
    jobject ci = newobj(e, PKG "OfflineAlarmColorCfg");
    SETB(ci, "colorType", get_u8(&b));
    SETO(ci, "res", "[B", bytes(e, NULL, 0));
    SETI(ci, "highTemperature", get_i32(&b));
    SETI(ci, "lowTemperature", get_i32(&b));
    SETO(t, "colorInfo", L("OfflineAlarmColorCfg"), ci);
    SETO(info, "tempCtrlCfg", L("OfflineTempCtrlCfg"), t);
    /* device */
    jobject d = newobj(e, PKG "STOfflineDataDeviceInfo");
    SETO(d, "devModel", "Ljava/lang/String;", str_of(e, &b));
    SETO(d, "devSerialno", "Ljava/lang/String;", str_of(e, &b));
    SETB(d, "thermalLensType", get_u8(&b));
    SETO(d, "res1", "[B", bytes(e, NULL, 0));
    SETI(d, "resolution", get_i32(&b));
    SETI(d, "time", get_i32(&b));
    SETO(info, "deviceInfo", L("STOfflineDataDeviceInfo"), d);
    /* text remark */
    jobject tx = newobj(e, PKG "OfflineTextInfoV2");
    jobject tc = newobj(e, PKG "STOfflineTextInfo");
    SETB(tc, "characterSet", get_u8(&b));
    SETO(tc, "res", "[B", bytes(e, NULL, 0));
    int tn;
    jbyteArray ta = blob_of(e, &b, &tn);
    SETO(tx, "textFileCfg", L("STOfflineTextInfo"), tc);
    SETI(tx, "textFileLength", tn);
    SETO(tx, "textFile", "[B", ta);
    SETO(info, "textRemarkInfo", L("OfflineTextInfoV2"), tx);
    SETO(info, "audioRemarkInfo", L("OfflineAudioInfoV2"), newobj(e, PKG "OfflineAudioInfoV2"));
    /* calibration */
    int cn = get_i32(&b);
    if (cn < 0 || cn > 16) { b.bad = 1; cn = 0; }
    int cfn = cn > 0 ? cn : 1; /* callers read the first file: an empty one stands in */
    jclass fc = (*e)->FindClass(e, PKG "OfflineCalibrationFile");
    jobjectArray files = (*e)->NewObjectArray(e, cfn, fc, NULL);
    for (int i = 0; i < cfn; i++) {
        int n = 0;
        jbyteArray a = i < cn ? blob_of(e, &b, &n) : bytes(e, NULL, 0);
        jobject f = newobj(e, PKG "OfflineCalibrationFile");
        SETI(f, "calibrationFileLength", n);
        SETO(f, "calibrationFile", "[B", a);
        (*e)->SetObjectArrayElement(e, files, i, f);
    }
    jobject cal = newobj(e, PKG "OfflineCalibrationInfoV2");
    SETI(cal, "calibrationFileCnt", cfn);
    SETO(cal, "calibrationFiles", "[" L("OfflineCalibrationFile"), files);
    SETO(info, "calibrationInfo", L("OfflineCalibrationInfoV2"), cal);
    /* raw data */
    jobject hdr = newobj(e, PKG "IfrRawPackHeader");
    SETI(hdr, "width", get_i32(&b));
    SETI(hdr, "height", get_i32(&b));
    int rn;
    jbyteArray ra = blob_of(e, &b, &rn);
    SETI(hdr, "tmDataLen", rn);
    SETI(hdr, "totalLen", rn);
    jobject raw = newobj(e, PKG "RawDataInfo");
    SETO(raw, "ifrRawPackHeader", L("IfrRawPackHeader"), hdr);
    SETI(raw, "rawDataLen", rn);
    SETO(raw, "rawDataBuf", "[B", ra);
    SETO(info, "rawData", L("RawDataInfo"), raw);
    /* fusion */
    jobject fu = newobj(e, PKG "OfflineDspFusionParamsV0");
    jobject m = GETO(fu, "tvfMatchParam", L("OfflineTvfMatchParamsV0"));
    static const char *mn[] = {"afBack", "afCurRatio", "scaleHor", "scaleVer", "offsetHor", "offsetVer"};
    for (int i = 0; i < 6; i++) SETI(m, mn[i], get_i32(&b));
    jobject dn = GETO(fu, "tvfDenoiseParam", L("OfflineTvfDenoiseParamsV0"));
    static const char *dnn[] = {"gauEn", "gauC", "bilfilterEn", "bilfilterRad", "edgeThr"};
    for (int i = 0; i < 5; i++) SETI(dn, dnn[i], get_i32(&b));
    jobject tf = GETO(fu, "tvfFusionParam", L("OfflineTvfFusionParamsV0"));
    static const char *tfn[] = {"expoThr", "pipFusionEn", "hpfSelect", "hpfRad", "shrinkThr", "multiple",
                                "clipMultiple", "lowInfoRatio", "lfcLow", "lfcHigh", "procMode"};
    for (int i = 0; i < 11; i++) SETI(tf, tfn[i], get_i32(&b));
    jobject pr = newobj(e, PKG "TvfRect");
    SETI(pr, "axisX", get_i32(&b));
    SETI(pr, "axisY", get_i32(&b));
    SETI(pr, "width", get_i32(&b));
    SETI(pr, "height", get_i32(&b));
    SETO(tf, "pipRect", L("TvfRect"), pr);
    SETO(info, "dspFusionParams", L("OfflineDspFusionParamsV0"), fu);
    /* agc, palette */
    jobject ag = newobj(e, PKG "OfflineAgcParam");
    SETB(ag, "tempAgcMode", get_u8(&b));
    SETF(ag, "highTemperature", get_f32(&b));
    SETF(ag, "lowTemperature", get_f32(&b));
    SETO(info, "agcParam", L("OfflineAgcParam"), ag);
    SETB(info, "paletteMode", get_u8(&b));
    /* rules */
    jobject rs = newobj(e, PKG "OfflineTempRuleCfgStatic");
    int cnt[4];
    for (int i = 0; i < 4; i++) {
        cnt[i] = get_i32(&b);
        if (cnt[i] < 0 || cnt[i] > 64) { b.bad = 1; cnt[i] = 0; }
    }
    static const char *rc[] = {"pointRuleCnt", "lineRuleCnt", "polygonRuleCnt", "ellipseRuleCnt"};
    static const char *ri[] = {"pointRuleInfo", "lineRuleInfo", "polygonRuleInfo", "ellipseRuleInfo"};
    for (int i = 0; i < 4; i++) {
        SETI(rs, rc[i], cnt[i]);
        SETO(rs, ri[i], "[" L("OfflineSingleTempRuleCfg"), rules_of(e, &b, cnt[i]));
    }
    SETO(info, "tempRuleCfgStatic", L("OfflineTempRuleCfgStatic"), rs);
    SETO(info, "res1", "[B", bytes(e, NULL, 0));
    SETO(info, "resFlag", "[B", bytes(e, NULL, 0));
    SETO(info, "res2", "[B", bytes(e, NULL, 0));
    int bad = b.bad;
    free(b.p);
    return bad ? 3 : 0;
}

/* ---------- generate ---------- */
static void put_rules(JNIEnv *e, buf_t *b, jobjectArray arr, int n) {
    int have = arr ? (*e)->GetArrayLength(e, arr) : 0;
    for (int i = 0; i < n; i++) {
        jobject r = i < have ? (*e)->GetObjectArrayElement(e, arr, i) : NULL;
        if (!r) { /* an empty rule keeps the count true */
            put_u8(b, i); put_u8(b, 0); put_u8(b, 0); put_u8(b, 0); put_i32(b, 0);
            put_f32(b, 0); put_f32(b, 0); put_f32(b, 0); put_i32(b, 0);
            continue;
        }
        put_u8(b, GETB(r, "ruleIdx"));
        put_u8(b, GETB(r, "ruleEnable"));
        put_u8(b, GETB(r, "regionType"));
        put_u8(b, GETB(r, "reflectTempEnable"));
        put_jstr(e, b, GETO(r, "ruleName", "Ljava/lang/String;"));
        put_f32(b, GETF(r, "emissionRatio"));
        put_f32(b, GETF(r, "distance"));
        put_f32(b, GETF(r, "reflectTemp"));
        jobject poly = GETO(r, "measureTempRegion", L("Polygon"));
        jobjectArray pos = poly ? GETO(poly, "pos", "[" L("VcaPoint")) : NULL;
        int pn = pos ? (*e)->GetArrayLength(e, pos) : 0;
        put_i32(b, pn);
        for (int k = 0; k < pn; k++) {
            jobject v = (*e)->GetObjectArrayElement(e, pos, k);
            int16_t x = v ? GETS(v, "x") : 0, y = v ? GETS(v, "y") : 0;
            unsigned char c[4] = {x, x >> 8, y, y >> 8};
            put(b, c, 4);
        }
    }
}

JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_offlinePicGenerateV2(JNIEnv *e, jobject self, jobject info, jobject ref, jint len) {
    if (!info || !ref) return 1;
    jobject t = GETO(info, "tempCtrlCfg", L("OfflineTempCtrlCfg"));
    jobject raw = GETO(info, "rawData", L("RawDataInfo"));
    if (!t || !raw) return 1;
    jobject hdr = GETO(raw, "ifrRawPackHeader", L("IfrRawPackHeader"));
    buf_t b = {0};
    put(&b, "OLMTPIC1", 8);
    put_i32(&b, hdr ? GETI(hdr, "width") : 0);
    put_i32(&b, hdr ? GETI(hdr, "height") : 0);
    static const char *flags[] = {"hasThermalJPEGFlag", "hasVisibleJPEGFlag", "hasTempInfoFlag", "hasDeviceInfoFlag",
                                  "hasTextRemarkFlag", "hasAudioRemarkFlag", "hasCalibrationInfoFlag", "hasRawDataFlag",
                                  "hasFusionInfoFlag"};
    for (int i = 0; i < 9; i++) put_u8(&b, GETB(info, flags[i]));
    put_u8(&b, GETB(info, "status"));
    for (int i = 0; i < 2; i++) {
        jobject j = GETO(info, i == 0 ? "thermalJpeg" : "visibleJpeg", L("JpegInfo"));
        put_jbytes(e, &b, j ? GETO(j, "buf", "[B") : NULL);
    }
    static const char *tb[] = {"enable", "streamWithTemp", "captureWithTemp", "tempRangeIdx", "tempUnit",
                               "rawUploadInterval", "streamWithRaw", "tempLineMode", "imageMode", "distanceUnit"};
    for (int i = 0; i < 10; i++) put_u8(&b, GETB(t, tb[i]));
    put_f32(&b, GETF(t, "emissionRatio"));
    put_i32(&b, GETI(t, "enviroTemp"));
    put_i32(&b, GETI(t, "humidityTemp"));
    put_i32(&b, GETI(t, "correctTemp"));
    jobject sp = GETO(t, "specialPointTemp", L("OfflineSplPointThmCfg"));
    put_u8(&b, sp ? GETB(sp, "reflectTempEnable") : 0);
    put_f32(&b, sp ? GETF(sp, "reflectTemp") : 0);
    put_f32(&b, sp ? GETF(sp, "distance") : 0);
    static const char *pp[] = {"maxPointParam", "minPointParam", "centerPointParam"};
    for (int i = 0; i < 3; i++) {
        jobject p = sp ? GETO(sp, pp[i], L("OfflineSplPointParam")) : NULL;
        put_u8(&b, p ? GETB(p, "bEnable") : 0);
        put_u8(&b, p ? GETB(p, "bShow") : 0);
    }
    jobject ci = GETO(t, "colorInfo", L("OfflineAlarmColorCfg"));
    put_u8(&b, ci ? GETB(ci, "colorType") : 0);
    put_i32(&b, ci ? GETI(ci, "highTemperature") : 0);
    put_i32(&b, ci ? GETI(ci, "lowTemperature") : 0);
    jobject d = GETO(info, "deviceInfo", L("STOfflineDataDeviceInfo"));
    put_jstr(e, &b, d ? GETO(d, "devModel", "Ljava/lang/String;") : NULL);
    put_jstr(e, &b, d ? GETO(d, "devSerialno", "Ljava/lang/String;") : NULL);
    put_u8(&b, d ? GETB(d, "thermalLensType") : 0);
    put_i32(&b, d ? GETI(d, "resolution") : 0);
    put_i32(&b, d ? GETI(d, "time") : 0);
    jobject tx = GETO(info, "textRemarkInfo", L("OfflineTextInfoV2"));
    jobject tc = tx ? GETO(tx, "textFileCfg", L("STOfflineTextInfo")) : NULL;
    put_u8(&b, tc ? GETB(tc, "characterSet") : 0);
    put_jbytes(e, &b, tx ? GETO(tx, "textFile", "[B") : NULL);
    jobject cal = GETO(info, "calibrationInfo", L("OfflineCalibrationInfoV2"));
    jobjectArray files = cal ? GETO(cal, "calibrationFiles", "[" L("OfflineCalibrationFile")) : NULL;
    int cn = files ? (*e)->GetArrayLength(e, files) : 0;
    put_i32(&b, cn);
    for (int i = 0; i < cn; i++) {
        jobject f = (*e)->GetObjectArrayElement(e, files, i);
        put_jbytes(e, &b, f ? GETO(f, "calibrationFile", "[B") : NULL);
    }
    put_i32(&b, hdr ? GETI(hdr, "width") : 0);
    put_i32(&b, hdr ? GETI(hdr, "height") : 0);
    put_jbytes(e, &b, GETO(raw, "rawDataBuf", "[B"));
    jobject fu = GETO(info, "dspFusionParams", L("OfflineDspFusionParamsV0"));
    jobject m = fu ? GETO(fu, "tvfMatchParam", L("OfflineTvfMatchParamsV0")) : NULL;
    static const char *mn[] = {"afBack", "afCurRatio", "scaleHor", "scaleVer", "offsetHor", "offsetVer"};
    for (int i = 0; i < 6; i++) put_i32(&b, m ? GETI(m, mn[i]) : (i == 2 || i == 3 ? 128 : 0));
    jobject dn = fu ? GETO(fu, "tvfDenoiseParam", L("OfflineTvfDenoiseParamsV0")) : NULL;
    static const char *dnn[] = {"gauEn", "gauC", "bilfilterEn", "bilfilterRad", "edgeThr"};
    for (int i = 0; i < 5; i++) put_i32(&b, dn ? GETI(dn, dnn[i]) : 0);
    jobject tf = fu ? GETO(fu, "tvfFusionParam", L("OfflineTvfFusionParamsV0")) : NULL;
    static const char *tfn[] = {"expoThr", "pipFusionEn", "hpfSelect", "hpfRad", "shrinkThr", "multiple",
                                "clipMultiple", "lowInfoRatio", "lfcLow", "lfcHigh", "procMode"};
    for (int i = 0; i < 11; i++) put_i32(&b, tf ? GETI(tf, tfn[i]) : 0);
    jobject pr = tf ? GETO(tf, "pipRect", L("TvfRect")) : NULL;
    put_i32(&b, pr ? GETI(pr, "axisX") : 0);
    put_i32(&b, pr ? GETI(pr, "axisY") : 0);
    put_i32(&b, pr ? GETI(pr, "width") : 0);
    put_i32(&b, pr ? GETI(pr, "height") : 0);
    jobject ag = GETO(info, "agcParam", L("OfflineAgcParam"));
    put_u8(&b, ag ? GETB(ag, "tempAgcMode") : 0);
    put_f32(&b, ag ? GETF(ag, "highTemperature") : 0);
    put_f32(&b, ag ? GETF(ag, "lowTemperature") : 0);
    put_u8(&b, GETB(info, "paletteMode"));
    jobject rs = GETO(info, "tempRuleCfgStatic", L("OfflineTempRuleCfgStatic"));
    static const char *rc[] = {"pointRuleCnt", "lineRuleCnt", "polygonRuleCnt", "ellipseRuleCnt"};
    static const char *ri[] = {"pointRuleInfo", "lineRuleInfo", "polygonRuleInfo", "ellipseRuleInfo"};
    int cnt[4];
    for (int i = 0; i < 4; i++) { cnt[i] = rs ? GETI(rs, rc[i]) : 0; put_i32(&b, cnt[i]); }
    for (int i = 0; i < 4; i++) put_rules(e, &b, rs ? GETO(rs, ri[i], "[" L("OfflineSingleTempRuleCfg")) : NULL, cnt[i]);
    if ((*e)->ExceptionCheck(e)) { free(b.p); return 4; }
    SETO(ref, "byteArray", "[B", bytes(e, b.p, (int)b.len));
    free(b.p);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_offlinePicDecompose(JNIEnv *e, jobject self, jbyteArray d, jobject i) { return 1; }
JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_offlinePicGenerate(JNIEnv *e, jobject self, jobject i, jobject r, jint l) { return 1; }

/* ---------- processing ---------- */
static double root4(double v) { /* Newton's method, so the library needs no libm */
    double r = v > 1 ? v / 4 : 1;
    for (int i = 0; i < 200; i++) r = 0.75 * r + v / (4 * r * r * r);
    return r;
}
static struct {
    int w, h;            /* thermal picture size, the output size */
    int rw, rh;          /* raw matrix size */
    int16_t *raw;        /* kelvin * 10 */
    int vw, vh;
    unsigned char *vis;  /* NV16 */
} S;

JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_olmtInit(JNIEnv *e, jobject self, jobject init) {
    if (!init) return 1;
    free(S.raw); free(S.vis);
    memset(&S, 0, sizeof S);
    S.w = GETI(init, "ifrWidth");
    S.h = GETI(init, "ifrHeight");
    S.rw = GETI(init, "rawDataWidth");
    S.rh = GETI(init, "rawDataHeight");
    S.vw = GETI(init, "visWidth");
    S.vh = GETI(init, "visHeight");
    jbyteArray raw = GETO(init, "pRawData", "[B");
    int rn = raw ? (*e)->GetArrayLength(e, raw) : 0;
    if (S.w <= 0 || S.h <= 0 || S.rw <= 0 || S.rh <= 0 || rn < S.rw * S.rh * 2) return 2;
    unsigned char *r = malloc(rn);
    (*e)->GetByteArrayRegion(e, raw, 0, rn, (jbyte *)r);
    S.raw = malloc(sizeof(int16_t) * S.rw * S.rh);
    for (int i = 0; i < S.rw * S.rh; i++) S.raw[i] = (int16_t)(r[2 * i] | r[2 * i + 1] << 8);
    free(r);
    jbyteArray vis = GETO(init, "pVisData", "[B");
    int vn = vis ? (*e)->GetArrayLength(e, vis) : 0;
    if (S.vw > 0 && S.vh > 0 && vn >= S.vw * S.vh * 2) {
        S.vis = malloc(vn);
        (*e)->GetByteArrayRegion(e, vis, 0, vn, (jbyte *)S.vis);
    }
    return 0;
}

JNIEXPORT void JNICALL Java_com_dalsabex_thermallib_OlmtLib_olmtRelease(JNIEnv *e, jobject self) {
    free(S.raw); free(S.vis);
    memset(&S, 0, sizeof S);
}

JNIEXPORT jfloat JNICALL Java_com_dalsabex_thermallib_OlmtLib_getBodyTemperatureCompensation(JNIEnv *e, jobject self, jfloat t) {
    return t; /* no body compensation */
}

/* palette colour stops, by the palette codes of app.thermal.model.PseudoColor2 */
typedef struct { int code, n; unsigned char c[6][3]; } palette_t;
static const palette_t PALETTES[] = {
    {0, 2, {{0, 0, 0}, {255, 255, 255}}},                                                      /* white hot */
    {1, 2, {{255, 255, 255}, {0, 0, 0}}},                                                      /* black hot */
    {9, 4, {{0, 0, 64}, {128, 0, 128}, {255, 128, 0}, {255, 255, 200}}},                       /* fusion 1 */
    {10, 6, {{0, 0, 128}, {0, 0, 255}, {0, 255, 255}, {0, 255, 0}, {255, 255, 0}, {255, 0, 0}}}, /* rainbow */
    {11, 4, {{0, 0, 0}, {96, 0, 160}, {255, 64, 0}, {255, 255, 0}}},                           /* fusion 2 */
    {12, 5, {{0, 0, 0}, {64, 0, 128}, {200, 0, 64}, {255, 160, 0}, {255, 255, 255}}},          /* iron red 1 */
    {13, 4, {{16, 0, 32}, {160, 0, 0}, {255, 128, 0}, {255, 255, 160}}},                       /* iron red 2 */
    {14, 3, {{32, 0, 32}, {160, 32, 96}, {255, 200, 220}}},                                    /* puce */
    {15, 4, {{0, 64, 0}, {0, 160, 160}, {255, 255, 0}, {255, 0, 255}}},                        /* colour 1 */
    {16, 4, {{64, 0, 0}, {0, 128, 255}, {0, 255, 128}, {255, 255, 255}}},                      /* colour 2 */
    {17, 5, {{0, 255, 255}, {0, 0, 255}, {0, 0, 0}, {255, 0, 0}, {255, 255, 0}}},              /* ice fire */
    {18, 5, {{0, 0, 0}, {0, 0, 200}, {0, 200, 0}, {200, 200, 0}, {255, 0, 0}}},                /* rain */
    {19, 3, {{0, 0, 0}, {128, 128, 128}, {255, 0, 0}}},                                        /* hot red */
    {20, 3, {{0, 0, 0}, {128, 128, 128}, {0, 255, 0}}},                                        /* hot green */
    {21, 3, {{0, 0, 32}, {0, 64, 192}, {200, 230, 255}}},                                      /* deep blue */
};

static void colour(const palette_t *p, float f, unsigned char *out) {
    if (f < 0) f = 0;
    if (f > 1) f = 1;
    float x = f * (p->n - 1);
    int i = (int)x;
    if (i >= p->n - 1) i = p->n - 2;
    float k = x - i;
    for (int j = 0; j < 3; j++) out[j] = (unsigned char)(p->c[i][j] + (p->c[i + 1][j] - p->c[i][j]) * k + 0.5f);
}

static void visible_rgb(int x, int y, unsigned char *out) {
    if (!S.vis) { out[0] = out[1] = out[2] = 128; return; }
    int vx = x * S.vw / S.w, vy = y * S.vh / S.h;
    int Y = S.vis[vy * S.vw + vx];
    int uv = S.vw * S.vh + vy * (S.vw & ~1) + (vx & ~1);
    int U = S.vis[uv] - 128, V = S.vis[uv + 1] - 128;
    int c = Y - 16 < 0 ? 0 : Y - 16;
    int rgb[3] = {(298 * c + 409 * V + 128) >> 8, (298 * c - 100 * U - 208 * V + 128) >> 8, (298 * c + 516 * U + 128) >> 8};
    for (int j = 0; j < 3; j++) out[j] = rgb[j] < 0 ? 0 : rgb[j] > 255 ? 255 : rgb[j];
}

JNIEXPORT jint JNICALL Java_com_dalsabex_thermallib_OlmtLib_olmtProcess(JNIEnv *e, jobject self, jobject in, jobject out) {
    if (!in || !out) return 1;
    if (!S.raw) return 2;
    int n = S.w * S.h;
    float emis = GETF(in, "emissivity");
    float refl = GETF(in, "ambientTemp") + 273.15f;
    int agc = GETI(in, "AGCType");
    int pal = GETI(in, "pseudoColorType");
    int alarm = GETI(in, "colorAlarmType");
    float alarmLow = GETF(in, "lowAlarmTemp"), alarmHigh = GETF(in, "highAlarmTemp");
    int mode = GETI(in, "thermalMode");
    if (emis <= 0 || emis > 1) return 3;

    float *tc = malloc(sizeof(float) * n);
    jshort *ti = malloc(sizeof(jshort) * n);
    float mx = -1e9f, mn = 1e9f, sum = 0;
    int mxi = 0, mni = 0;
    for (int y = 0; y < S.h; y++) {
        for (int x = 0; x < S.w; x++) {
            int i = y * S.w + x;
            float k = S.raw[(y * S.rh / S.h) * S.rw + x * S.rw / S.w] / 10.0f;
            if (emis < 0.999f) { /* the matrix holds the apparent temperature at emissivity 1 */
                double v = ((double)k * k * k * k - (1 - emis) * (double)refl * refl * refl * refl) / emis;
                k = v > 0 ? (float)root4(v) : 0;
            }
            ti[i] = (jshort)(k * 10 + 0.5f);
            tc[i] = k - 273.15f;
            if (tc[i] > mx) { mx = tc[i]; mxi = i; }
            if (tc[i] < mn) { mn = tc[i]; mni = i; }
            sum += tc[i];
        }
    }
    float lo = mn, hi = mx;
    if (agc == 0 || agc == 1) {
        lo = GETF(in, "agcLowShowTemp");
        hi = GETF(in, "agcHighShowTemp");
    }
    const palette_t *p = &PALETTES[0];
    for (unsigned i = 0; i < sizeof PALETTES / sizeof *PALETTES; i++)
        if (PALETTES[i].code == pal) p = &PALETTES[i];
    int px = 0, py = 0, pw = S.w, ph = S.h;
    if (mode == 4) {
        int ax = GETI(in, "pipAxisX"), ay = GETI(in, "pipAxisY"), aw = GETI(in, "pipWidth"), ah = GETI(in, "pipHeight");
        if (aw <= 0 || ah <= 0) { ax = 250; ay = 250; aw = 500; ah = 500; }
        px = ax * S.w / 1000; py = ay * S.h / 1000; pw = aw * S.w / 1000; ph = ah * S.h / 1000;
    }
    unsigned char *rgb = malloc(n * 3);
    for (int y = 0; y < S.h; y++) {
        for (int x = 0; x < S.w; x++) {
            int i = y * S.w + x;
            unsigned char th[3], vi[3], *o = rgb + 3 * i;
            colour(p, hi > lo ? (tc[i] - lo) / (hi - lo) : 0.5f, th);
            float t = tc[i];
            if ((alarm == 1 && t > alarmHigh) || (alarm == 3 && t >= alarmLow && t <= alarmHigh)) {
                th[0] = 255; th[1] = 0; th[2] = 0;
            } else if (alarm == 2 && t < alarmLow) {
                th[0] = 0; th[1] = 0; th[2] = 255;
            } else if ((alarm == 4 || alarm == 5) && (t < alarmLow || t > alarmHigh)) {
                th[0] = 255; th[1] = 255; th[2] = 0;
            }
            if (mode == 2 || mode == 3 || mode == 4) visible_rgb(x, y, vi);
            if (mode == 2 || (mode == 4 && (x < px || y < py || x >= px + pw || y >= py + ph))) {
                memcpy(o, vi, 3);
            } else if (mode == 3) {
                for (int j = 0; j < 3; j++) o[j] = (unsigned char)((th[j] + vi[j]) / 2);
            } else {
                memcpy(o, th, 3);
            }
        }
    }
    jshortArray ta = (*e)->NewShortArray(e, n);
    (*e)->SetShortArrayRegion(e, ta, 0, n, ti);
    SETO(out, "pTempImg", "[S", ta);
    SETO(out, "pRGBColorImg", "[B", bytes(e, rgb, n * 3));
    SETF(out, "showMaxTemp", hi);
    SETF(out, "showMinTemp", lo);
    SETF(out, "globalMaxTemp", mx);
    SETF(out, "globalMinTemp", mn);
    SETF(out, "globalMean", sum / n);
    SETI(out, "scale", 10);
    SETF(out, "centerTemp", tc[(S.h / 2) * S.w + S.w / 2]);
    SETI(out, "maxTempPointX", mxi % S.w);
    SETI(out, "maxTempPointY", mxi / S.w);
    SETI(out, "minTempPointX", mni % S.w);
    SETI(out, "minTempPointY", mni / S.w);
    free(tc); free(ti); free(rgb);
    return 0;
}
