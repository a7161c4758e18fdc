// Stand-in for the vendor's native network SDK (libhcnetsdk) as hik.pm.sdk.hcnetsdk.HCNetSDKByJNA calls it: the camera of the settings file -Dthermal.camera names (default stubs/camera.properties).
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

/* The structures as HCNetSDKByJNA lays them out. */
typedef struct { signed char byBrightnessLevel, byContrastLevel; } VIDEOEFFECT;
typedef struct { signed char byEnabled, byControlMode; } LASER_PARAM_CFG;
typedef struct {
    int dwSize;
    VIDEOEFFECT struVideoEffect;
    signed char byDigitalZoom, byPaletteMode, byFusionMode;
    LASER_PARAM_CFG struLaserParam;
} CAMERAPARAMCFG_EX;
typedef struct {
    int dwsize;
    signed char byDisplayCentreTemperatureEnabled, byDisplayMaxTemperatureEnabled, byDisplayMinTemperatureEnabled;
    signed char bySpecialPointThermType, byThermometryUnit;
    short wDistance;
    float fEmissivity;
    int iEnviroTemperature;
} THERMOMETRY_BASICPARAM;
typedef struct { int dwsize; signed char byEnable, byPipMode, byOverlapType; } THERMAL_PIP;
typedef struct {
    void *lpCondBuffer; int dwCondSize;
    void *lpInBuffer; int dwInSize;
    void *lpOutBuffer; int dwOutSize;
} STD_CONFIG;
typedef struct { int dwSize; char *lpRequestUrl; int dwRequestUrlLen; } XML_CONFIG_INPUT;
typedef struct { int dwSize; char *lpOutBuffer; int dwOutBufferSize; char *lpStatusBuffer; int dwStatusSize; } XML_CONFIG_OUTPUT;

/* A Set's buffer, kept under the command of the matching Get (the Set's command less one) and the channel or condition. */
typedef struct stored {
    struct stored *next;
    int command, key_size, size;
    unsigned char key[64];
    unsigned char data[];
} stored;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int last_error, next_alarm;
static stored *configs;
static char loaded_path[4096];
static struct timespec loaded_time;
static int loaded, have_camera, count;
static char keys[64][64], values[64][256];

static int fail(int error) {
    last_error = error;
    return 0;
}

static const char *setting(const char *key) {
    for (int i = 0; i < count; i++)
        if (!strcmp(keys[i], key)) return values[i];
    return "";
}

static int number(const char *key) {
    return (int) strtol(setting(key), NULL, 0);
}

/* The system property thermal.camera of the JVM that calls, else the default. */
static void settings_path(char *path, size_t size) {
    jint (*created)(JavaVM **, jsize, jsize *) = (jint (*)(JavaVM **, jsize, jsize *)) dlsym(RTLD_DEFAULT, "JNI_GetCreatedJavaVMs");
    JavaVM *vm;
    JNIEnv *env;
    jsize vms = 0;
    snprintf(path, size, "stubs/camera.properties");
    if (!created || created(&vm, 1, &vms) != JNI_OK || vms < 1
            || (*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK || (*env)->PushLocalFrame(env, 4) != 0) return;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "thermal.camera"));
    if (value) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(path, size, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    }
    (*env)->PopLocalFrame(env, NULL);
}

/* Reads the settings again when the chosen file or its time changed; false (error 7) when there is no camera. */
static int camera(void) {
    char path[4096], line[4096];
    struct stat st;
    settings_path(path, sizeof path);
    int exists = stat(path, &st) == 0;
    if (!loaded || strcmp(path, loaded_path) || !exists || st.st_mtim.tv_sec != loaded_time.tv_sec
            || st.st_mtim.tv_nsec != loaded_time.tv_nsec) {
        while (configs) {
            stored *next = configs->next;
            free(configs);
            configs = next;
        }
        count = 0;
        FILE *f = exists ? fopen(path, "r") : NULL;
        int continued = 0;
        while (f && fgets(line, sizeof line, f)) {
            size_t len = strcspn(line, "\r\n");
            line[len] = 0;
            int part = continued;
            continued = len > 0 && line[len - 1] == '\\';
            char *eq = strchr(line, '=');
            if (part || line[0] == '#' || line[0] == '!' || !eq || count == 64) continue;
            *eq = 0;
            snprintf(keys[count], sizeof keys[count], "%s", line);
            snprintf(values[count], sizeof values[count], "%s", eq + 1);
            count++;
        }
        have_camera = f != NULL;
        if (f) fclose(f);
        snprintf(loaded_path, sizeof loaded_path, "%s", path);
        if (exists) loaded_time = st.st_mtim;
        loaded = 1;
    }
    return have_camera || fail(7);
}

/* The sessions logged in and not out: a call on any other handle fails. The handles are given here, so they
   are unique in the process (each Robolectric sandbox has a Java half of its own). */
static int *users, user_count, next_user;

int standin_login(void) {
    pthread_mutex_lock(&lock);
    int user = (users = realloc(users, (user_count + 1) * sizeof *users)) ? (users[user_count++] = next_user++) : -1;
    pthread_mutex_unlock(&lock);
    return user;
}

void standin_logout(int user) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < user_count; i++)
        if (users[i] == user) users[i] = users[--user_count];
    pthread_mutex_unlock(&lock);
}

static int ready(int user) {
    int i = 0;
    while (i < user_count && users[i] != user) i++;
    return camera() && (i < user_count || fail(47));
}

static stored *find(int command, const void *key, int key_size) {
    for (stored *s = configs; s; s = s->next)
        if (s->command == command && s->key_size == key_size && !memcmp(s->key, key, key_size)) return s;
    return NULL;
}

/* What the last Set stored, else the camera's settings for the fields they name. */
static int get(int command, const void *key, int key_size, void *out, int size) {
    if (!out || size < 0) return fail(17);
    if (key_size > 64) key_size = 64;
    stored *s = find(command, key, key_size);
    memset(out, 0, size);
    if (s) {
        memcpy(out, s->data, s->size < size ? s->size : size);
        return 1;
    }
    if (command == 3368 && size >= (int) sizeof(CAMERAPARAMCFG_EX)) {
        CAMERAPARAMCFG_EX *c = out;
        c->dwSize = size;
        c->struVideoEffect.byBrightnessLevel = number("brightness");
        c->struVideoEffect.byContrastLevel = number("contrast");
        c->byDigitalZoom = number("digitalZoom");
        c->byPaletteMode = number("palette");
        c->byFusionMode = number("fusionMode");
        c->struLaserParam.byEnabled = number("laser");
    } else if (command == 3621 && size >= (int) sizeof(THERMOMETRY_BASICPARAM)) {
        THERMOMETRY_BASICPARAM *b = out;
        b->dwsize = size;
        b->byThermometryUnit = number("thermometryUnit");
        b->wDistance = number("distance");
        b->fEmissivity = strtof(setting("emissivity"), NULL);
        b->iEnviroTemperature = number("envTemperature");
    } else if (command == 6768 && size >= (int) sizeof(THERMAL_PIP)) {
        THERMAL_PIP *p = out;
        p->dwsize = size;
        p->byEnable = 1;
        p->byPipMode = number("pipMode");
    }
    return 1;
}

static int set(int command, const void *key, int key_size, const void *in, int size) {
    if (!in || size < 0) return fail(17);
    if (key_size > 64) key_size = 64;
    stored **at = &configs;
    while (*at && !((*at)->command == command - 1 && (*at)->key_size == key_size && !memcmp((*at)->key, key, key_size)))
        at = &(*at)->next;
    stored *s = malloc(sizeof(stored) + size);
    s->next = *at ? (*at)->next : NULL;
    s->command = command - 1;
    s->key_size = key_size;
    s->size = size;
    memcpy(s->key, key, key_size);
    memcpy(s->data, in, size);
    free(*at);
    *at = s;
    return 1;
}

int NET_DVR_GetLastError(void) {
    return last_error;
}

/* The Java SDK stand-in's failures (com.hikvision.netsdk.HCNetSDK), so both report one last error. */
void standin_set_last_error(int error) {
    last_error = error;
}

int NET_DVR_GetDVRConfig(int user, int command, int channel, void *out, int size, int *returned) {
    pthread_mutex_lock(&lock);
    int ok = ready(user) && get(command, &channel, sizeof channel, out, size);
    if (ok && returned) *returned = size;
    pthread_mutex_unlock(&lock);
    return ok;
}

int NET_DVR_SetDVRConfig(int user, int command, int channel, void *in, int size) {
    pthread_mutex_lock(&lock);
    int ok = ready(user) && set(command, &channel, sizeof channel, in, size);
    pthread_mutex_unlock(&lock);
    return ok;
}

int NET_DVR_GetSTDConfig(int user, int command, STD_CONFIG *cfg) {
    pthread_mutex_lock(&lock);
    int ok = ready(user) && (cfg || fail(17)) && get(command, cfg->lpCondBuffer, cfg->lpCondBuffer ? cfg->dwCondSize : 0,
            cfg->lpOutBuffer, cfg->dwOutSize);
    pthread_mutex_unlock(&lock);
    return ok;
}

int NET_DVR_SetSTDConfig(int user, int command, STD_CONFIG *cfg) {
    pthread_mutex_lock(&lock);
    int ok = ready(user) && (cfg || fail(17)) && set(command, cfg->lpCondBuffer, cfg->lpCondBuffer ? cfg->dwCondSize : 0,
            cfg->lpInBuffer, cfg->dwInSize);
    pthread_mutex_unlock(&lock);
    return ok;
}

/* ISAPI over the SDK: the camera answers GET /ISAPI/System/firmwareCodeV2 with its firmware code. */
int NET_DVR_STDXMLConfig(int user, XML_CONFIG_INPUT *in, XML_CONFIG_OUTPUT *out) {
    static const char firmware_code[] = "GET /ISAPI/System/firmwareCodeV2";
    pthread_mutex_lock(&lock);
    int ok = ready(user) && ((in && in->lpRequestUrl && out && out->lpOutBuffer) || fail(17));
    if (ok && (strncmp(in->lpRequestUrl, firmware_code, sizeof firmware_code - 1) || !*setting("firmware.code")))
        ok = fail(23);
    if (ok)
        snprintf(out->lpOutBuffer, out->dwOutBufferSize, "<FirmwareCodeList><FirmwareCode><index>1</index><code>%s</code>"
                "<version>%s</version></FirmwareCode></FirmwareCodeList>", setting("firmware.code"), setting("firmware.version"));
    pthread_mutex_unlock(&lock);
    return ok;
}

/* 3411: manual flat field correction (NET_DVR_FFC_MANUAL_INFO); the camera takes it at once. */
int NET_DVR_RemoteControl(int user, int command, void *in, int size) {
    pthread_mutex_lock(&lock);
    int ok = ready(user) && ((in && size > 0) || fail(17)) && (command == 3411 || fail(23));
    pthread_mutex_unlock(&lock);
    return ok;
}

/* The alarm message as HCNetSDKByJNA lays out NET_DVR_THERMOMETRY_ALARM, and the alarmer. */
typedef struct {
    signed char byAlarmType, byThermometryUnit;
    float fRuleTemperature, fCurrTemperature;
    int dwPicLen;
    unsigned char *pPicBuff;
    int dwThermalPicLen;
    unsigned char *pThermalPicBuff;
} THERMOMETRY_ALARM;
typedef struct { char sSerialNumber[48]; } ALARMER;
typedef void (*message_callback)(int command, ALARMER *alarmer, void *info, int size, void *user_data);

static message_callback on_message;
static void *message_user_data;

int NET_DVR_SetDVRMessageCallBack_V30(message_callback callback, void *user_data) {
    pthread_mutex_lock(&lock);
    on_message = callback;
    message_user_data = user_data;
    pthread_mutex_unlock(&lock);
    return 1;
}

/* A picture the settings name (relative to the settings file), else one byte; *size gets its length. */
static unsigned char *picture(const char *key, const char *settings, int *size) {
    char path[4096];
    const char *name = setting(key), *slash = strrchr(settings, '/');
    unsigned char *data = NULL;
    *size = 0;
    if (*name) {
        int dir = *name == '/' || !slash ? 0 : (int) (slash - settings + 1);
        snprintf(path, sizeof path, "%.*s%s", dir, settings, name);
        FILE *f = fopen(path, "rb");
        if (f && !fseek(f, 0, SEEK_END)) {
            long n = ftell(f);
            data = n > 0 ? malloc(n) : NULL;
            rewind(f);
            *size = data && fread(data, 1, n, f) == (size_t) n ? (int) n : 0;
        }
        if (f) fclose(f);
    }
    if (!*size) {
        free(data);
        data = calloc(1, 1);
        *size = 1;
    }
    return data;
}

/* The temperature alarm of a camera whose settings say alarm=true: after alarm.delay ms, command
   0x5212 (21010) with alarm type 0 through the registered message callback. */
static void *raise_alarm(void *unused) {
    THERMOMETRY_ALARM alarm;
    ALARMER alarmer;
    char settings[4096];
    pthread_mutex_lock(&lock);
    int delay = number("alarm.delay");
    snprintf(settings, sizeof settings, "%s", loaded_path);
    memset(&alarm, 0, sizeof alarm);
    memset(&alarmer, 0, sizeof alarmer);
    snprintf(alarmer.sSerialNumber, sizeof alarmer.sSerialNumber, "%s", setting("serial"));
    alarm.byThermometryUnit = number("thermometryUnit");
    alarm.fRuleTemperature = strtof(setting("alarm.ruleTemperature"), NULL);
    alarm.fCurrTemperature = strtof(setting("alarm.temperature"), NULL);
    alarm.pPicBuff = picture("alarm.picture", settings, &alarm.dwPicLen);
    alarm.pThermalPicBuff = picture("alarm.thermalPicture", settings, &alarm.dwThermalPicLen);
    pthread_mutex_unlock(&lock);
    struct timespec wait = { delay / 1000, delay % 1000 * 1000000L };
    nanosleep(&wait, NULL);
    pthread_mutex_lock(&lock);
    message_callback callback = on_message;
    void *user_data = message_user_data;
    pthread_mutex_unlock(&lock);
    if (callback) callback(0x5212, &alarmer, &alarm, sizeof alarm, user_data);
    free(alarm.pPicBuff);
    free(alarm.pThermalPicBuff);
    return NULL;
}

/* lpSetupParam is a NET_DVR_SETUPALARM_PARAM; the handle, or -1. */
int NET_DVR_SetupAlarmChan_V41(int user, void *param) {
    pthread_mutex_lock(&lock);
    int handle = ready(user) && (param || fail(17)) ? next_alarm++ : -1;
    int alarm = handle >= 0 && !strcmp(setting("alarm"), "true");
    pthread_mutex_unlock(&lock);
    pthread_t thread;
    if (alarm && !pthread_create(&thread, NULL, raise_alarm, NULL)) pthread_detach(thread);
    return handle;
}
