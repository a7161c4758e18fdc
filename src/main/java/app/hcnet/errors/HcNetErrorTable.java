/*
 * Holds one process-wide table from HCNet SDK error codes to message strings for the
 * BaseErrorTable machinery, reported under the domain HCNetSdkError. The first getInstance call
 * builds the singleton, and its constructor fills the table through getString with the ids from
 * HcNetStringIds. After that, the table is only read back through getErrorMessages. Codes absent
 * from the table have no key, so a lookup for one of them finds no entry.
 */
package app.hcnet.errors;

import android.util.SparseArray;

import app.common.errors.BaseErrorTable;

public class HcNetErrorTable extends BaseErrorTable {
    /**
     * Volatile so that a thread which sees a non-null value in getInstance's unlocked check also
     * sees the fully built table, not a partly filled one.
     */
    private static volatile HcNetErrorTable instance;
    /**
     * Keyed by SDK error code. SparseArray keeps its keys sorted and looks them up by binary
     * search, so the order of the put calls below does not matter, and putting a code twice keeps
     * only the later string.
     */
    private final SparseArray<String> errorMessages = new SparseArray<>();

    /**
     * Private so getInstance is the only way to get a table; the map is filled here, so it is
     * complete before the instance reference is published.
     */
    private HcNetErrorTable() {
        initErrorMessages();
    }

    /**
     * Double-checked locking: the first check skips the lock once the table exists, and the
     * second, under the class lock, stops two threads that both saw null from each building a
     * table, so racing first callers get the same object.
     */
    public static HcNetErrorTable getInstance() {
        if (null == HcNetErrorTable.instance) {
            synchronized(HcNetErrorTable.class) {
                if (null == HcNetErrorTable.instance) {
                    HcNetErrorTable.instance = new HcNetErrorTable();
                }
            }
        }
        return HcNetErrorTable.instance;
    }

    // Maps SDK error codes to their localized messages
    private void initErrorMessages() {
        // Each message is read once, when the singleton is built, and stored as a String, so the
        // table keeps the text it got then for the life of the process.
        this.errorMessages.put(1, this.getString(HcNetStringIds.service_hcnet_kErrorPasswordError));
        this.errorMessages.put(2, this.getString(HcNetStringIds.service_hcnet_kErrorNoEnoughPri));
        this.errorMessages.put(4, this.getString(HcNetStringIds.service_hcnet_kErrorChannelError));
        this.errorMessages.put(5, this.getString(HcNetStringIds.service_hcnet_kErrorOverMaxLink));
        this.errorMessages.put(7, this.getString(HcNetStringIds.service_hcnet_kErrorNetworkConnectFail));
        this.errorMessages.put(8, this.getString(HcNetStringIds.service_hcnet_kErrorNetworkSendError));
        this.errorMessages.put(9, this.getString(HcNetStringIds.service_hcnet_kErrorReceiveError));
        this.errorMessages.put(10, this.getString(HcNetStringIds.service_hcnet_kErrorReceiveTimeout));
        this.errorMessages.put(11, this.getString(HcNetStringIds.service_hcnet_kErrorTransferDataError));
        this.errorMessages.put(13, this.getString(HcNetStringIds.service_hcnet_kErrorOperNoPermit));
        this.errorMessages.put(14, this.getString(HcNetStringIds.service_hcnet_kErrorCommandTimeout));
        this.errorMessages.put(23, this.getString(HcNetStringIds.service_hcnet_kErrorNoSupport));
        this.errorMessages.put(28, this.getString(HcNetStringIds.service_hcnet_kErrorNoResource));
        this.errorMessages.put(29, this.getString(HcNetStringIds.service_hcnet_kErrorNoOperation));
        this.errorMessages.put(52, this.getString(HcNetStringIds.service_hcnet_kErrorMaxUserNum));
        // Keys need not be added in ascending order: 31 comes after 52, 250 after 426 and 1201
        // after 7018, yet SparseArray sorts them on insert.
        this.errorMessages.put(31, this.getString(HcNetStringIds.service_hcnet_kErrorDvrVoiceOpened));
        // Several codes share one message by reusing the same id: 73 and 7, 401 and 13, 426 and 5,
        // and 6002 and 6003 each resolve to the same name.
        this.errorMessages.put(73, this.getString(HcNetStringIds.service_hcnet_kErrorNetworkConnectFail));
        this.errorMessages.put(96, this.getString(HcNetStringIds.service_hcnet_kErrorDdnsDevOffline));
        this.errorMessages.put(97, this.getString(HcNetStringIds.service_hcnet_kErrorDdnsInterError));
        this.errorMessages.put(401, this.getString(HcNetStringIds.service_hcnet_kErrorOperNoPermit));
        this.errorMessages.put(426, this.getString(HcNetStringIds.service_hcnet_kErrorOverMaxLink));
        this.errorMessages.put(250, this.getString(HcNetStringIds.service_hcnet_kErrorNotActivate));
        this.errorMessages.put(252, this.getString(HcNetStringIds.service_hcnet_kErrorAlreadyActivate));
        this.errorMessages.put(858, this.getString(HcNetStringIds.service_hcnet_kErrorNameExist));
        this.errorMessages.put(1950, this.getString(HcNetStringIds.service_hcnet_kErrorOutdoorCommunication));
        this.errorMessages.put(1951, this.getString(HcNetStringIds.service_hcnet_kErrorRoomNoUndefined));
        this.errorMessages.put(1952, this.getString(HcNetStringIds.service_hcnet_kErrorNoCalling));
        this.errorMessages.put(1954, this.getString(HcNetStringIds.service_hcnet_kErrorIsCallingNow));
        this.errorMessages.put(1955, this.getString(HcNetStringIds.service_hcnet_kErrorLockPasswordWrong));
        this.errorMessages.put(1956, this.getString(HcNetStringIds.service_hcnet_kErrorControlLockFailed));
        this.errorMessages.put(1957, this.getString(HcNetStringIds.service_hcnet_kErrorSystemLocked));
        this.errorMessages.put(1958, this.getString(HcNetStringIds.service_hcnet_kErrorLockDeviceBusy));
        this.errorMessages.put(1959, this.getString(HcNetStringIds.service_hcnet_kErrorUnopenRemoteLockFuncation));
        // The key set has gaps, for example 3, 6, 1224 and 1953, and those codes get no message
        // from this table.
        this.errorMessages.put(6002, this.getString(HcNetStringIds.service_hcnet_kErrorOblatixTokenInvaild));
        this.errorMessages.put(6003, this.getString(HcNetStringIds.service_hcnet_kErrorOblatixTokenInvaild));
        this.errorMessages.put(6029, this.getString(HcNetStringIds.service_hcnet_kErrorAPIMax));
        this.errorMessages.put(7007, this.getString(HcNetStringIds.service_hcnet_kErrorDeviceOffline));
        this.errorMessages.put(7008, this.getString(HcNetStringIds.service_hcnet_kErrorDeviceTimeout));
        this.errorMessages.put(7002, this.getString(HcNetStringIds.service_hcnet_kErrorDeviceNotExist));
        this.errorMessages.put(7018, this.getString(HcNetStringIds.service_hcnet_kErrorUnOwned));
        this.errorMessages.put(1201, this.getString(HcNetStringIds.service_hcnet_kErrorSearchingModule));
        this.errorMessages.put(1202, this.getString(HcNetStringIds.service_hcnet_kErrorRegistingModule));
        this.errorMessages.put(1203, this.getString(HcNetStringIds.service_hcnet_kErrorGettingZones));
        this.errorMessages.put(1204, this.getString(HcNetStringIds.service_hcnet_kErrorGettingTriggers));
        this.errorMessages.put(1205, this.getString(HcNetStringIds.service_hcnet_kErrorArmedStatus));
        this.errorMessages.put(1206, this.getString(HcNetStringIds.service_hcnet_kErrorProgramModeStatus));
        this.errorMessages.put(1207, this.getString(HcNetStringIds.service_hcnet_kErrorWalkTestModeStatus));
        this.errorMessages.put(1208, this.getString(HcNetStringIds.service_hcnet_kErrorBypassStatus));
        this.errorMessages.put(1209, this.getString(HcNetStringIds.service_hcnet_kErrorDisabledModuleStatus));
        this.errorMessages.put(1210, this.getString(HcNetStringIds.service_hcnet_kErrorNotSupportOperateZone));
        this.errorMessages.put(1211, this.getString(HcNetStringIds.service_hcnet_kErrorNotSupportModModuleAddr));
        this.errorMessages.put(1212, this.getString(HcNetStringIds.service_hcnet_kErrorUnregisteredModule));
        this.errorMessages.put(1213, this.getString(HcNetStringIds.service_hcnet_kErrorPublicSubSystemAssociateSelf));
        this.errorMessages.put(1214, this.getString(HcNetStringIds.service_hcnet_kErrorExceedsAssociateSubSystemNum));
        this.errorMessages.put(1215, this.getString(HcNetStringIds.service_hcnet_kErrorBeAssociatedByPublicSubSystem));
        this.errorMessages.put(1216, this.getString(HcNetStringIds.service_hcnet_kErrorZoneFaultStatus));
        this.errorMessages.put(1217, this.getString(HcNetStringIds.service_hcnet_kErrorSameEventType));
        this.errorMessages.put(1218, this.getString(HcNetStringIds.service_hcnet_kErrorZoneAlarmStatus));
        this.errorMessages.put(1219, this.getString(HcNetStringIds.service_hcnet_kErrorExpansionBusShortCircuit));
        this.errorMessages.put(1220, this.getString(HcNetStringIds.service_hcnet_kErrorPwdConflict));
        this.errorMessages.put(1221, this.getString(HcNetStringIds.service_hcnet_kErrorDetectorRegisteredByOtherZone));
        this.errorMessages.put(1222, this.getString(HcNetStringIds.service_hcnet_kErrorDetectorRegisterdByOtherPu));
        this.errorMessages.put(1223, this.getString(HcNetStringIds.service_hcnet_kErrorDetectorDisconnect));
        this.errorMessages.put(1225, this.getString(HcNetStringIds.service_hcnet_kErrorDetectorInTamper));
    }

    @Override
    public SparseArray<String> getErrorMessages() {
        // Returns the table's own SparseArray rather than a copy, so any change a caller makes to
        // it is seen by every later user of the singleton.
        return this.errorMessages;
    }

    @Override
    public String getErrorDomain() {
        // A constant domain label returned for every code in this table; it does not vary with the
        // code.
        return "HCNetSdkError";
    }
}
