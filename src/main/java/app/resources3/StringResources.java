/*
 * Pairs each name with a fixed int, one public static final int field per entry, with no methods
 * and nothing that changes after class initialization. Most fields get their number in the
 * declaration itself. Eighteen are declared without a value and are filled once by the static
 * initializer near the end. The last field copies its value from the R.string class of another
 * package. Initialization runs once, in textual order: field initializers and the static block
 * first, then that last field. After that, callers only ever read the numbers.
 */
package app.resources3;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but any instance would hold nothing because every member is static.
 */
public final class StringResources {
    /**
     * As listed, the numbers climb with declaration order from 2131689472 here up to 2131690429 at
     * the last yyrj_ entry. Each static-block entry fits into the hole between its neighbours, so
     * a new entry must keep that order and must not reuse a number already taken.
     */
    public static final int About = 2131689472;
    public static final int AccurateTemperatureMeasurementOnRealtimeScreen = 2131689473;
    /**
     * Activate (2131689474) and ActivateDevice (2131689475) are adjacent numbers but separate
     * entries. Every field is a plain int, so the compiler cannot tell them apart, and passing one
     * where the other was meant compiles without complaint.
     */
    public static final int Activate = 2131689474;
    public static final int ActivateDevice = 2131689475;
    /**
     * The length of a field name has no bearing on its value, which here is only 2131689476.
     * Renaming a field forces every caller that refers to it by name to change, while code that
     * already holds the number is unaffected.
     */
    public static final int AfterDownloadingTheUpgradePackageItWillTakeSeveralMinutesToUpgradeTheEquipmentAndGenerateAboutMTrafficDoYouWantToUpgradeTheEquipmentImmediately = 2131689476;
    public static final int AfterOpeningTheFirstDeviceWillBeAutomaticallyLoggedInEachTime = 2131689477;
    public static final int AfterOpeningTheFirstTemperatureMeasuringDeviceWillBeAutomaticallyLoggedInEachTime = 2131689478;
    public static final int AgreedTo = 2131689479;
    /**
     * The numbering has holes. AgreedTo is 2131689479 and this entry is 2131689483, so 2131689480
     * to 2131689482 match no field in this class. Adding or subtracting from a neighbour's value
     * therefore does not reliably give another entry.
     */
    public static final int AmbElvbEB = 2131689483;
    /**
     * These three entries take consecutive numbers, 2131689484, 2131689485 and 2131689486.
     * Choosing one over another selects a different entry even though the names differ only in
     * their trailing digits.
     */
    public static final int AmbientTemperatureRange146210 = 2131689484;
    public static final int AmbientTemperatureRange174372 = 2131689485;
    public static final int AmbientTemperatureRange9999 = 2131689486;
    public static final int AmbientTemperatureSetting = 2131689487;
    public static final int AndCold = 2131689488;
    public static final int Annotation = 2131689489;
    public static final int ApplicationVersion = 2131689490;
    /**
     * Another hole: ApplicationVersion is 2131689490 and this entry is 2131689494, leaving three
     * numbers between them unmatched by any field here.
     */
    public static final int AreYouSureToDeleteTheSelectedItem = 2131689494;
    public static final int AutomaticModeQ4K96OCH = 2131689495;
    public static final int AutomaticallyLogOnToTheFirstDevice = 2131689496;
    public static final int BelowTheTemperatureValueOnThePictureWillBeShownInBlue = 2131689497;
    public static final int BlackHot = 2131689498;
    public static final int BufferTooSmall = 2131689499;
    public static final int CacheClearedSuccessfully = 2131689500;
    public static final int CalibrationFailure = 2131689501;
    public static final int CaptureFailed = 2131689502;
    public static final int CenterT75MW0QU = 2131689503;
    public static final int CharactersCanOnlyUseNumbersLowercaseLettersUppercaseLettersSpecialCharactersOfMoreThanTwoCombinations = 2131689504;
    public static final int City = 2131689505;
    public static final int CleanUpTheComplete = 2131689506;
    public static final int Cleans = 2131689507;
    public static final int ClearAway = 2131689509;
    public static final int ClearTheCache = 2131689511;
    public static final int Colord = 2131689512;
    /**
     * Declared without an initializer, this is a blank final. It gets 2131689514 in the static
     * block, between Colord (2131689512) and ConfirmPassword (2131689515). Because it is not a
     * constant expression, it cannot serve as a switch case label or an annotation element, and
     * other classes read it at run time instead of having the number copied into them when
     * compiled.
     */
    public static final int ConfirmExit;
    public static final int ConfirmPassword = 2131689515;
    public static final int ConfirmTheDeletionCDS2Q9G7 = 2131689516;
    public static final int ConfirmToCancelNEW1HWF2 = 2131689517;
    public static final int ConfirmToStopRecording = 2131689518;
    public static final int ConfirmVRJ8P15E = 2131689519;
    public static final int ConnectTheDeviceToThePhoneHotspot = 2131689520;
    public static final int Connected = 2131689521;
    public static final int ConnectedDeviceHotspot = 2131689522;
    public static final int ConnectedDevices = 2131689523;
    public static final int ConnectingFailed = 2131689524;
    public static final int ConnectionToServerFailedBT829YCI = 2131689525;
    public static final int Contrast = 2131689526;
    public static final int Cover = 2131689527;
    public static final int CurrentVersion = 2131689529;
    /**
     * Blank final that the static block sets to 2131689530, one above CurrentVersion (2131689529)
     * and one below Custom (2131689531). The same switch-label and annotation limits apply as for
     * ConfirmExit.
     */
    public static final int CurrentlyRecordingWillSaveTheRecordingAfterTheJumpConfirmTheJump;
    public static final int Custom = 2131689531;
    public static final int DarkBlue = 2131689532;
    public static final int DarkBrown = 2131689533;
    public static final int Delete = 2131689534;
    public static final int DeleteTheSuccess = 2131689535;
    public static final int Desert = 2131689536;
    public static final int Device = 2131689537;
    public static final int DeviceConnectionFailed = 2131689538;
    public static final int DeviceConnectionWizard = 2131689539;
    public static final int DeviceInformation = 2131689540;
    public static final int DeviceLoginTimeout = 2131689541;
    public static final int DeviceName = 2131689542;
    public static final int DeviceNotActivatedWAMTOCKM = 2131689543;
    public static final int DeviceNotSupported = 2131689544;
    public static final int DeviceOperationFailed = 2131689545;
    public static final int DeviceResponseTimeout = 2131689546;
    public static final int DisagreeAndQuit = 2131689547;
    public static final int Distance = 2131689548;
    public static final int DistanceSetting = 2131689549;
    public static final int DoNotExitTheAppDuringTheUpgradeOrTheUpgradeWillFail = 2131689550;
    public static final int DontAgreeWith = 2131689551;
    public static final int Download = 2131689552;
    public static final int DownloadFailed = 2131689553;
    public static final int DownloadUpgradePackage = 2131689554;
    public static final int Downloading = 2131689555;
    public static final int DownloadingCompleted = 2131689556;
    public static final int DownloadingNewVersionInBackground = 2131689557;
    public static final int DrawTheFailure = 2131689558;
    public static final int Edit = 2131689559;
    public static final int Emissivity = 2131689560;
    public static final int EmissivitySetting = 2131689561;
    /**
     * Blank final set to 2131689562 in the static block, slotting between EmissivitySetting
     * (2131689561) and EquipmentIsBeingUpgraded (2131689563).
     */
    public static final int EndOfTheRecording;
    public static final int EquipmentIsBeingUpgraded = 2131689563;
    public static final int EquipmentUpgrades = 2131689564;
    public static final int ErrorCodeJY3RRC69 = 2131689565;
    public static final int ExperienceImmediately = 2131689566;
    public static final int FailedToAccessAlbum = 2131689567;
    public static final int FailedToEnableVoiceTalk = 2131689568;
    public static final int FailedToReceiveDataFromTheDevice = 2131689569;
    public static final int FailedToSendMessageToDevice = 2131689570;
    /**
     * Blank final set to 2131689571 in the static block, between FailedToSendMessageToDevice
     * (2131689570) and FileIsTooLargeToShare (2131689572). The name matches java.io.File, so code
     * in this class that needs that type must use its qualified name.
     */
    public static final int File;
    public static final int FileIsTooLargeToShare = 2131689572;
    public static final int FindANewVersionOfTheDeviceNeedToSpendAFewMinutesToDownloadTheUpgradePackageConfirmTheDownload = 2131689573;
    public static final int FindANewVersionPleaseDownload = 2131689574;
    public static final int ForgotPassword = 2131689575;
    public static final int FusionOfBlackAndWhite = 2131689576;
    public static final int GreenHot = 2131689577;
    public static final int HasSuspended = 2131689578;
    public static final int HelpDocument893IOORD = 2131689579;
    public static final int High = 2131689580;
    public static final int HighKIDYM62L = 2131689581;
    public static final int HighTemperatureAlarm = 2131689582;
    public static final int HikThermal = 2131689583;
    public static final int HikVision = 2131689584;
    /**
     * Blank final set to 2131689585 in the static block, which falls between the entries declared
     * just above and below it (2131689584 and 2131689586).
     */
    public static final int IKnowThe;
    public static final int IPAddress = 2131689586;
    public static final int IThinkAgain = 2131689587;
    public static final int IfTheMobilePhoneSystemVersionIsIOS11OrAboveThisFunctionWillNotWorkNormallyPleaseLogInManually = 2131689588;
    public static final int IfYouDoNotAgreeWithThisUpdateYouCanClickdisagreeAndExitTheApplication = 2131689589;
    public static final int ImageAnnotation = 2131689590;
    public static final int ImageManagement = 2131689591;
    public static final int InOrderToMakeFullUseOfTheFunctionOfTheApplicationPleaseTurnOnTheRelevantPermissions = 2131689592;
    public static final int InOrderToSearchForTheDeviceChooseAnyWayToConnectToTheDevice = 2131689593;
    public static final int InSettingsInPersonalHotspotTurnOnPersonalHotspot = 2131689594;
    public static final int InTheProcessing = 2131689595;
    public static final int Inactive = 2131689596;
    public static final int Incandescent = 2131689597;
    public static final int IncorrectChannelNo = 2131689598;
    public static final int IneffectiveCommunicaghrqAyjs = 2131689599;
    public static final int InitializationFailed = 2131689600;
    public static final int InsufficientAuthority = 2131689601;
    public static final int InsufficientBuffer = 2131689602;
    public static final int InsulationAlarm = 2131689603;
    public static final int IntervalAlarm = 2131689604;
    /**
     * IronOxideRed (2131689605) and IronOxideRed1 (2131689606) are two distinct entries with
     * consecutive numbers. The trailing digit belongs to the name, not the value.
     */
    public static final int IronOxideRed = 2131689605;
    public static final int IronOxideRed1 = 2131689606;
    public static final int IsAlreadyLogin = 2131689607;
    public static final int IsTheCalibration = 2131689609;
    public static final int ItIsRecommendedToUpgradeTheDeviceUnderTheLoginModeOfdeviceConnectToMobileHotspot = 2131689610;
    public static final int KNewVersion = 2131689611;
    public static final int LANConnection = 2131689612;
    public static final int LaterUpgrade = 2131689613;
    public static final int LoadFailedPleaseClickRefreshButton = 2131689614;
    public static final int LogInWithIPAddressAndPassword = 2131689615;
    public static final int LoggingInDevice = 2131689616;
    public static final int Logout = 2131689617;
    public static final int Low = 2131689618;
    public static final int LowTemperatureAlarm = 2131689619;
    public static final int LowUYEN98JK = 2131689620;
    public static final int MakeSureTheDeviceIsAllowedToWorkProperlyAndKeepTheDeviceCloseToThePhone = 2131689621;
    public static final int MakeSureTheDeviceIsConnectedToAMobileHotspotOrOnTheSameDomain = 2131689622;
    public static final int MakeSureYourPhoneIsProperlyConnectedToTheDeviceHotspot = 2131689623;
    public static final int ManageCellPhoneSpace = 2131689624;
    public static final int ManualLoginDevice = 2131689625;
    public static final int ManualMode = 2131689626;
    public static final int ManualSearch = 2131689627;
    public static final int MaximumNumberOfUsersOnTheDeviceSide = 2131689628;
    public static final int Medium = 2131689629;
    public static final int Method = 2131689630;
    public static final int MinimumM54PUKAW = 2131689631;
    public static final int Mix = 2131689632;
    public static final int MobileHotspotConnection = 2131689633;
    public static final int MobilePhoneG1JL73E7 = 2131689634;
    public static final int MobilePhoneSystemVersionForIOS11AndAbovePleaseUseThisMethodToLogin = 2131689635;
    public static final int ModelH5XUJMMQ = 2131689636;
    public static final int MultiplePseudocolorModesCanBeSwitchedFreely = 2131689637;
    public static final int NetworkAbnormalDownloadFailed = 2131689638;
    public static final int NetworkAbnormalUpgradeFailed = 2131689639;
    public static final int NewPassword = 2131689640;
    public static final int NewVersion = 2131689641;
    public static final int NoDeviceSearched = 2131689642;
    public static final int NoMoreHintsNextTime = 2131689643;
    public static final int NoNewVersion = 2131689644;
    public static final int NoPicturesAvailable = 2131689645;
    public static final int NotLoggedIn = 2131689646;
    public static final int OccupyTheMobilePhonedTheStorageSpace = 2131689647;
    public static final int Ocean = 2131689648;
    public static final int OfflineImageAnalysis = 2131689649;
    public static final int OfflinePicturePointMeasurementAndTemperatureMeasurementInModerateArea = 2131689650;
    public static final int OnlineSearchDevice = 2131689651;
    public static final int OpenDeviceHotSpot = 2131689652;
    public static final int OpenSourceLicense = 2131689653;
    public static final int OperationFailed = 2131689654;
    /**
     * Blank final set to 2131689655 in the static block, between OperationFailed (2131689654) and
     * the next declared entry (2131689656).
     */
    public static final int OutOfMemory;
    public static final int OverwritePreviousEditInformationOrSaveAsANewImage = 2131689656;
    public static final int ParameterError = 2131689657;
    public static final int Password = 2131689658;
    public static final int PasswordErrorPleaseReenterDevicePassword = 2131689659;
    public static final int PasswordMistake2QVF34MU = 2131689660;
    public static final int PasswordsRequireACombinationOfoxuCwEmc = 2131689661;
    public static final int PersonSelectedWidget = 2131689662;
    public static final int Photo = 2131689663;
    public static final int PictureInPictureKCEAQEVV = 2131689664;
    public static final int PictureName = 2131689665;
    public static final int PicturesAndVideo = 2131689666;
    public static final int PleaseCheckTheFollowingItems = 2131689667;
    public static final int PleaseEnterPictureComments = 2131689668;
    public static final int PleaseEnterThe = 2131689669;
    public static final int PleaseEnterTheDevicePassword = 2131689670;
    public static final int PleaseEnterTheValuesInTheRangeOf20To550 = 2131689671;
    public static final int PleaseGoToSettingsOnIPhoneprivacyPhotoSelectionAllowsAccessToYourDeviceAlbum = 2131689672;
    /**
     * This and Prompt on the next line are both blank finals. The static block sets them to
     * 2131689673 and 2131689674, directly after PleaseGoToSettings… at 2131689672.
     */
    public static final int ProcessingDoNotExit;
    public static final int Prompt;
    public static final int ProvideServicesToYouInStrictAccordanceWithTheSoftwareLicenseAgreement = 2131689675;
    public static final int RangeError = 2131689676;
    public static final int RealTimeOfflineAllProvideAVarietyOfPseudocolorModeSwitching = 2131689677;
    public static final int RealtimeMonitoringOfTheHighestTemperatureTheLowestTemperatureZone = 2131689678;
    public static final int Reboot = 2131689679;
    public static final int RecevingDataFromServerIsTimeout = 2131689680;
    public static final int RedES9CC4FA = 2131689681;
    public static final int RegionalTemperatureMeasurement = 2131689682;
    /**
     * Hole in the numbering: RegionalTemperatureMeasurement is 2131689682 and this entry is
     * 2131689685, so 2131689683 and 2131689684 belong to no field here.
     */
    public static final int RequestTimeOut = 2131689685;
    public static final int SADPIsNotStarted = 2131689686;
    public static final int Save = 2131689687;
    public static final int SaveAs = 2131689688;
    public static final int SaveSuccessful = 2131689689;
    public static final int SaveTheSelectedImageOrVideoToTheAlbum = 2131689690;
    public static final int SaveToThePhoneAlbum = 2131689691;
    public static final int SavedToPhoneAlbum = 2131689692;
    public static final int Saving = 2131689693;
    public static final int SearchAgain = 2131689694;
    public static final int SearchOnlineForLoginDevices = 2131689695;
    public static final int SearchedDevice = 2131689696;
    public static final int Select = 2131689697;
    public static final int SelectImageAndVideo = 2131689698;
    public static final int SelectTheMobileWirelessNetworkAsTheDeviceHotspot = 2131689699;
    public static final int SendingDataError = 2131689700;
    public static final int SerialNumber = 2131689701;
    public static final int Set = 2131689702;
    public static final int SetToFacilitateSubsequentIdentificationAndDifferentiationInTheSearchList = 2131689703;
    public static final int SettingRange20550 = 2131689704;
    public static final int SettingsAvailableOnTheDeviceViewIPAddressOnTheInterface = 2131689705;
    public static final int Skip = 2131689706;
    public static final int SoftwareLicenseAgreement = 2131689707;
    public static final int StoreTheImage = 2131689708;
    /**
     * Blank final set to 2131689709 in the static block, between StoreTheImage (2131689708) and
     * SwitchingNetwork (2131689710).
     */
    public static final int SuccessfulCalibration;
    public static final int SwitchingNetwork = 2131689710;
    public static final int TemperatureFrameDrawingFailed = 2131689711;
    public static final int TemperatureInsulationSetting = 2131689713;
    public static final int TemperatureRangeSetting = 2131689714;
    public static final int TemperatureSetting = 2131689715;
    public static final int ThankYouForTrustingAndUsingHikubfAcemx = 2131689716;
    public static final int ThankYouForUsingThisSoftwareIfYouEncounterAnyProblemsYouCanOpenWeChatAndScanTheQrCodeBelowYourOpinionsWillHelpUsImproveOurProducts = 2131689717;
    /**
     * Blank final set to 2131689718 in the static block.
     * TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain, three lines down, is likewise blank
     * and gets 2131689721.
     */
    public static final int TheCellPhoneIsOutOfMemoryUnableToCapturePictures;
    public static final int TheColoursOfTheRainbow = 2131689719;
    public static final int TheConnectionPassworIcHpCorB = 2131689720;
    public static final int TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain;
    public static final int TheCurrentNetworkIsNotAvailablePleaseDownloadTheUpgradePackageAfterSwitchingTheNetwork = 2131689722;
    public static final int TheDesiredDeviceWasNotFound = 2131689723;
    public static final int TheDeviceActivatedSuccessed = 2131689724;
    public static final int TheDeviceAndThePhoneAreConnectedToTheSameWIFI = 2131689725;
    public static final int TheDeviceAndThePhoneAreConnectedToTheSameWiFiNetwork = 2131689726;
    public static final int TheDeviceCanBeRestoredToFactorySettingsAndThePasswordCanBeReset = 2131689727;
    public static final int TheDeviceIsActivated = 2131689728;
    public static final int TheDeviceIsNotActivatedTheFirstLoginMustActivateTheDevice = 2131689729;
    public static final int TheDeviceWillRestartToCompleteTheUpgradeDuringWhichTheAppWillNotBeAbleToConnectToTheDevicePleaseWaitPatiently = 2131689730;
    public static final int TheEnvironmentTemperature = 2131689731;
    public static final int TheEquipmentParameters = 2131689732;
    public static final int TheFileHasBeenSavedTo = 2131689733;
    public static final int TheFileIsTooLargeToDownloadPleaseUseTheFileAPPToDownload = 2131689734;
    public static final int TheFusion = 2131689735;
    public static final int TheHighestPoint = 2131689736;
    public static final int TheJungle = 2131689737;
    public static final int TheLaser = 2131689738;
    public static final int TheLocalCacheIsFullAwxIuDwEA = 2131689739;
    public static final int TheLowestPoint = 2131689740;
    /**
     * Blank final set to 2131689741 in the static block, between TheLowestPoint (2131689740) and
     * TheNameOfTheVideoWCDWD1OP (2131689742).
     */
    public static final int TheMaximumTimeLimitForASingleRecordingHasBeenReachedSTheVideoIsOver;
    public static final int TheNameOfTheVideoWCDWD1OP = 2131689742;
    public static final int TheNetworkCannotBeConnected = 2131689743;
    public static final int ThePartOfThePictureThatIsWarmerThanTheSetTemperatureValueShowsPurpleTheTemperatureBelowTheSetValueIsShownInGreenDisplaysBlackInTheSetTemperatureRange = 2131689744;
    public static final int ThePartOfThePictureWithATemperatureValueHigherThanTheSetValueWillShowRed = 2131689745;
    public static final int ThePartOfThePictureWithinTheSetTemperatureRangeWillBeShownInYellow = 2131689746;
    public static final int ThePhoneIsOutOfMemoryUnableToTurnOnTheRecordingFunction = 2131689747;
    public static final int TheProblemOfFeedback = 2131689748;
    public static final int TheRain = 2131689749;
    public static final int TheRangeOfDistanceIs0999Meters = 2131689750;
    public static final int TheRemaining1fGBFreeSpace = 2131689751;
    /**
     * Blank final set to 2131689752 in the static block, between TheRemaining1fGBFreeSpace
     * (2131689751) and TheRiskOfPassword (2131689753).
     */
    public static final int TheRequest;
    public static final int TheRiskOfPassword = 2131689753;
    public static final int TheSnow = 2131689754;
    public static final int TheStorageSpace = 2131689755;
    public static final int TheTotalNumberOfConnectionsExceededTheMaximum = 2131689756;
    public static final int TheUserDoesntExist = 2131689757;
    public static final int TheUserIsLocked = 2131689758;
    public static final int TheUsernameOrPasswordIsIncorrect = 2131689759;
    /**
     * One number is skipped here: TheUsernameOrPasswordIsIncorrect is 2131689759 and this entry is
     * 2131689761, so 2131689760 matches no field in this class.
     */
    public static final int ThereIsNoUpdate = 2131689761;
    public static final int ThereIsNoWDJS1BW0 = 2131689762;
    public static final int ThermalImaging = 2131689763;
    public static final int ThreecCrHlvCe = 2131689764;
    public static final int ToDealWithFailure = 2131689766;
    public static final int ToDownload = 2131689767;
    public static final int ToSaveThePhotoYouNeedToObtainAlbumPermissionsPleaseAllowAccessToYourAlbum = 2131689768;
    public static final int ToUpgrade = 2131689769;
    public static final int Top = 2131689771;
    public static final int TransmissionRange0011 = 2131689772;
    public static final int TurnOnHotSpots = 2131689773;
    public static final int TurnOnTheDeviceHotspotAndSelectTheMobilePhoneWirelessNetworkAsTheDeviceHotspot = 2131689774;
    public static final int TurnOnTheMobileHotspotAndSelectTheDeviceWirelessNetworkAsTheMobileHotspot = 2131689775;
    public static final int TwoPasswordInputDifferentReenter = 2131689776;
    public static final int TwowayAudiFGwmohja = 2131689777;
    public static final int TwowayAudioErrorgfodBdIo = 2131689778;
    public static final int UnauthorizedEM5FS6PL = 2131689779;
    public static final int UndoMerge = 2131689780;
    public static final int UndoTheUpgrade = 2131689781;
    public static final int UpdatePackageSize = 2131689782;
    public static final int Upgrade = 2131689783;
    public static final int UpgradeFailedBQBDY5IP = 2131689784;
    public static final int UpgradeImmediately = 2131689785;
    public static final int UpgradePackageDownloadIsCompletePleaseLogInTheDeviceAgainForDeviceUpgrade = 2131689786;
    public static final int UpgradePackageLanguageError = 2131689787;
    public static final int UpgradePackageLanguageErrorPleaseDownloadTheUpgradePackageAgain = 2131689788;
    public static final int UsedSpaceNREGJTB2 = 2131689789;
    public static final int VersionMismatch = 2131689790;
    public static final int VersionUpdate = 2131689791;
    /**
     * Blank final set to 2131689792 in the static block. VideoTimeIsTooShort, three lines down, is
     * also blank and gets 2131689795. The two entries between them keep their declared 2131689793
     * and 2131689794.
     */
    public static final int VideoFailure;
    public static final int VideoFrequency = 2131689793;
    public static final int VideoPlaybackFailed = 2131689794;
    public static final int VideoTimeIsTooShort;
    public static final int VisibleLight = 2131689796;
    public static final int WelcomeToUse = 2131689797;
    public static final int WillClearTheDeviceUpgradePackage = 2131689798;
    public static final int YouCanReadTheFullVersionOfTheSoftwareLicenseAgreementForTheTermsAndContentsOfTheDetails = 2131689799;
    public static final int YouDoNotHaveThisPermission = 2131689800;
    /**
     * Lower-case names begin here, but the numbers carry straight on from
     * YouDoNotHaveThisPermission (2131689800). The abc_ run fills 2131689801 to 2131689827 with no
     * hole: twenty-seven entries, each one above the last.
     */
    public static final int abc_action_bar_home_description = 2131689801;
    public static final int abc_action_bar_up_description = 2131689802;
    public static final int abc_action_menu_overflow_description = 2131689803;
    public static final int abc_action_mode_done = 2131689804;
    public static final int abc_activity_chooser_view_see_all = 2131689805;
    public static final int abc_activitychooserview_choose_application = 2131689806;
    public static final int abc_capital_off = 2131689807;
    public static final int abc_capital_on = 2131689808;
    public static final int abc_menu_alt_shortcut_label = 2131689809;
    public static final int abc_menu_ctrl_shortcut_label = 2131689810;
    public static final int abc_menu_delete_shortcut_label = 2131689811;
    public static final int abc_menu_enter_shortcut_label = 2131689812;
    public static final int abc_menu_function_shortcut_label = 2131689813;
    public static final int abc_menu_meta_shortcut_label = 2131689814;
    public static final int abc_menu_shift_shortcut_label = 2131689815;
    public static final int abc_menu_space_shortcut_label = 2131689816;
    public static final int abc_menu_sym_shortcut_label = 2131689817;
    public static final int abc_prepend_shortcut_label = 2131689818;
    public static final int abc_search_hint = 2131689819;
    public static final int abc_searchview_description_clear = 2131689820;
    public static final int abc_searchview_description_query = 2131689821;
    public static final int abc_searchview_description_search = 2131689822;
    public static final int abc_searchview_description_submit = 2131689823;
    public static final int abc_searchview_description_voice = 2131689824;
    public static final int abc_shareactionprovider_share_with = 2131689825;
    public static final int abc_shareactionprovider_share_with_application = 2131689826;
    public static final int abc_toolbar_collapse_description = 2131689827;
    public static final int alreadypaused = 2131689828;
    /**
     * app_name, app_name_debug and app_name_en are three separate entries numbered 2131689829 to
     * 2131689831. Using one never yields the value of another.
     */
    public static final int app_name = 2131689829;
    public static final int app_name_debug = 2131689830;
    public static final int app_name_en = 2131689831;
    public static final int appbar_scrolling_view_behavior = 2131689832;
    public static final int application_name = 2131689833;
    public static final int background_downloading = 2131689834;
    public static final int bottom_sheet_behavior = 2131689835;
    /**
     * cancel (2131689837), kCancel (2131689886) and widget_st_kCancel (2131690371) are three
     * unrelated numbers. Which field a caller picks decides which entry it gets, and no rule maps
     * one number to another.
     */
    public static final int cancel = 2131689837;
    public static final int character_counter_content_description = 2131689838;
    public static final int character_counter_pattern = 2131689839;
    /**
     * confirm is 2131689841, kConfirm is 2131689897 and widget_st_kConfirm is 2131690372. As with
     * the cancel entries, swapping one name for another changes the entry selected while still
     * compiling, because all are ints.
     */
    public static final int confirm = 2131689841;
    public static final int define_roundedimageview = 2131689845;
    public static final int deviceNetworkUpdateTip = 2131689846;
    public static final int deviceUpdate = 2131689847;
    public static final int download = 2131689850;
    public static final int downloadcomplete = 2131689853;
    public static final int downloadcompleteLeftBtnTip = 2131689854;
    public static final int downloadcompleteRightBtnTip = 2131689855;
    public static final int downloadcompletetip = 2131689856;
    public static final int fab_transformation_scrim_behavior = 2131689858;
    public static final int fab_transformation_sheet_behavior = 2131689859;
    public static final int firmwareDownloadTip = 2131689860;
    public static final int hello_blank_fragment = 2131689861;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689862;
    /**
     * The k-prefixed entries start here and continue numerically from
     * hide_bottom_view_on_scroll_behavior (2131689862). Names with upper-case letters after the k,
     * such as kAGCAuto, sort before kAbout, and their values follow that listing order.
     */
    public static final int kAGCAuto = 2131689863;
    public static final int kAGCColdestTemp = 2131689864;
    public static final int kAGCHottestTemp = 2131689865;
    public static final int kAGCManual = 2131689866;
    public static final int kAbout = 2131689867;
    /**
     * kActivate is 2131689868 while Activate near the top is 2131689474. A k-prefixed name and its
     * unprefixed counterpart are separate entries that share no number.
     */
    public static final int kActivate = 2131689868;
    public static final int kActivateDevice = 2131689869;
    public static final int kActivateSuccess = 2131689870;
    public static final int kActiveDeviceTip = 2131689871;
    public static final int kActiveFailed = 2131689872;
    public static final int kActiveSuccess = 2131689873;
    public static final int kActiveTip = 2131689874;
    public static final int kActiveWarnning = 2131689875;
    public static final int kAlarmDialogTip = 2131689876;
    public static final int kAlreadyActivate = 2131689877;
    public static final int kAlreadyUsedStorage = 2131689878;
    public static final int kAutoLoginFirstDevice = 2131689879;
    public static final int kAutoLoginFirstDevicePrompts = 2131689880;
    public static final int kAutoLoginFirstDeviceTips = 2131689881;
    public static final int kBlackHot = 2131689882;
    public static final int kCalibarateFailed = 2131689883;
    public static final int kCalibarateSuccess = 2131689884;
    public static final int kCalibarating = 2131689885;
    public static final int kCancel = 2131689886;
    public static final int kCaptureFailed = 2131689887;
    public static final int kCenPrefix = 2131689888;
    public static final int kCenterSpot = 2131689889;
    public static final int kClear = 2131689890;
    public static final int kColdSpot = 2131689894;
    /**
     * kColor1 (2131689895) and kColor2 (2131689896) are consecutive, distinct entries. The
     * trailing digit is part of the name only.
     */
    public static final int kColor1 = 2131689895;
    public static final int kColor2 = 2131689896;
    public static final int kConfirm = 2131689897;
    public static final int kConfirmCancelDownload = 2131689898;
    public static final int kConfirmPassword = 2131689899;
    public static final int kConfirmToDelete = 2131689900;
    public static final int kConfirmToExit = 2131689901;
    public static final int kConformDelete = 2131689902;
    public static final int kConnectByLAN = 2131689903;
    public static final int kConnectByPhoneAP = 2131689904;
    public static final int kConnectDeviceHotspot = 2131689905;
    public static final int kConnected = 2131689906;
    public static final int kConnectedToDeviceHotspot = 2131689907;
    public static final int kContrast = 2131689908;
    public static final int kCurrentVersion = 2131689909;
    public static final int kCustomPointPrefix = 2131689910;
    public static final int kDarkBlue = 2131689912;
    public static final int kDelete = 2131689913;
    public static final int kDeleteSuccess = 2131689914;
    public static final int kDevice = 2131689915;
    public static final int kDeviceAndPhoneConnectedToSameWIFI = 2131689916;
    public static final int kDeviceConnectToPhoneAP = 2131689917;
    public static final int kDeviceConnectionWizard = 2131689918;
    public static final int kDeviceDisconnectedPrompt = 2131689919;
    public static final int kDeviceError = 2131689920;
    public static final int kDeviceGuideSetting = 2131689922;
    public static final int kDeviceInfo = 2131689923;
    public static final int kDeviceModel = 2131689924;
    public static final int kDeviceName = 2131689925;
    public static final int kDeviceNonactivated = 2131689926;
    public static final int kDeviceNonactivatedPleaseActive = 2131689927;
    public static final int kDeviceParameters = 2131689928;
    public static final int kDeviceSerialNumber = 2131689929;
    public static final int kDeviceSettingForAddress = 2131689930;
    public static final int kDeviceSettingManageStorageTips = 2131689931;
    public static final int kDeviceSettingOpenAPTips = 2131689932;
    public static final int kDistance = 2131689934;
    public static final int kDistanceRange = 2131689935;
    public static final int kDistanceSetting = 2131689936;
    public static final int kDistinguishTip = 2131689937;
    public static final int kDownload = 2131689938;
    public static final int kDrawFailed = 2131689940;
    public static final int kEmissivity = 2131689941;
    public static final int kEmissivityRange = 2131689942;
    public static final int kEmissivitySetting = 2131689943;
    public static final int kEnableDeviceHotspot = 2131689944;
    public static final int kEnterDevicePassword = 2131689945;
    public static final int kEnvTemperature = 2131689946;
    /**
     * The four environment-temperature range entries take consecutive values, 2131689947 for
     * kEnvTemperatureRange up to 2131689950 for the Kelvin one. Code choosing among them by unit
     * must name the specific field, since nothing here selects one automatically.
     */
    public static final int kEnvTemperatureRange = 2131689947;
    public static final int kEnvTemperatureRangeCelsius = 2131689948;
    public static final int kEnvTemperatureRangeFahrenheit = 2131689949;
    public static final int kEnvTemperatureRangeKelvin = 2131689950;
    public static final int kEnvTemperatureSetting = 2131689951;
    public static final int kErrorCode = 2131689952;
    public static final int kErrorLoginTimeOut = 2131689953;
    public static final int kErrorNetworkNotReachable = 2131689954;
    public static final int kErrorParam = 2131689955;
    public static final int kErrorRiskPassword = 2131689956;
    public static final int kFailedToDrawFrame = 2131689958;
    public static final int kFeedBack = 2131689959;
    public static final int kFeedBackTips = 2131689960;
    public static final int kFileNotExist = 2131689961;
    public static final int kForgetPassword = 2131689962;
    public static final int kFoundDevices = 2131689963;
    public static final int kFrame = 2131689964;
    public static final int kFuse = 2131689965;
    public static final int kFusion1 = 2131689966;
    public static final int kFusion2 = 2131689967;
    public static final int kGotoGeneral = 2131689968;
    public static final int kGotoStorageAndiCloud = 2131689969;
    public static final int kGreenHot = 2131689970;
    public static final int kGuide1Des = 2131689971;
    public static final int kGuide1Title = 2131689972;
    public static final int kGuide2Des = 2131689973;
    public static final int kGuide2Title = 2131689974;
    public static final int kGuide3Des = 2131689975;
    public static final int kGuide3Title = 2131689976;
    public static final int kHasLogined = 2131689977;
    public static final int kHelpDocs = 2131689979;
    public static final int kHelpUrl = 2131689980;
    public static final int kHigh = 2131689981;
    public static final int kHighAlarmDialogTip = 2131689982;
    public static final int kHighAlarmWarning = 2131689983;
    public static final int kHighTempAlarm = 2131689984;
    public static final int kHikThermal = 2131689985;
    public static final int kHikvision = 2131689986;
    public static final int kHotSpot = 2131689987;
    public static final int kIKnow = 2131689988;
    public static final int kIOS11Tips = 2131689989;
    public static final int kIOS11TipsForManualLogin = 2131689990;
    public static final int kIPAddress = 2131689991;
    public static final int kIceFire = 2131689992;
    public static final int kImageManage = 2131689993;
    public static final int kImageName = 2131689994;
    public static final int kImageRemark = 2131689995;
    public static final int kIncorrectPsw = 2131689996;
    public static final int kInitFailed = 2131689997;
    public static final int kInsulationAlarm = 2131689998;
    public static final int kInsulationAlarmTips = 2131689999;
    public static final int kInsulationSettings = 2131690000;
    public static final int kInternalError = 2131690001;
    public static final int kIntervalAlarm = 2131690002;
    public static final int kIntervalError = 2131690003;
    public static final int kIronBow1 = 2131690004;
    public static final int kIronBow2 = 2131690005;
    public static final int kJump = 2131690007;
    public static final int kLaser = 2131690008;
    public static final int kLevel = 2131690009;
    public static final int kLinkDevice = 2131690010;
    public static final int kLoginErrorDeviceMaxUserNum = 2131690011;
    public static final int kLoginErrorDeviceTimeout = 2131690012;
    public static final int kLoginErrorNetworkErrorData = 2131690013;
    public static final int kLoginErrorPassword = 2131690014;
    public static final int kLoginFailed = 2131690015;
    public static final int kLoginingToDevice = 2131690016;
    public static final int kLogout = 2131690017;
    public static final int kLogoutTip = 2131690018;
    public static final int kLow = 2131690019;
    public static final int kLowTempAlarm = 2131690020;
    public static final int kLowTempAlarmTips = 2131690021;
    public static final int kMakeSureDeviceConnectedPhone = 2131690022;
    public static final int kMakeSureDeviceNormalAndCloseToPhone = 2131690023;
    public static final int kMakeSurePhoneAndDeviceConnected = 2131690024;
    public static final int kManageStorage = 2131690025;
    public static final int kManualLogin = 2131690026;
    public static final int kManualLoginTip = 2131690027;
    public static final int kManualSearch = 2131690028;
    public static final int kMaxPrefix = 2131690029;
    public static final int kMaxRecordTime = 2131690030;
    public static final int kMedium = 2131690031;
    public static final int kMinPrefixt = 2131690032;
    public static final int kMobile = 2131690033;
    /**
     * The kNetDvrError run fills 2131690034 to 2131690048 without a hole: fifteen entries. The
     * matching yyrj_businesscommon_ names further down carry their own numbers starting at
     * 2131690376.
     */
    public static final int kNetDvrError = 2131690034;
    public static final int kNetDvrErrorChannelError = 2131690035;
    public static final int kNetDvrErrorConnectFail = 2131690036;
    public static final int kNetDvrErrorNetworkConnectFail = 2131690037;
    public static final int kNetDvrErrorNetworkErrorData = 2131690038;
    public static final int kNetDvrErrorNetworkRecvError = 2131690039;
    public static final int kNetDvrErrorNetworkRecvTimeOut = 2131690040;
    public static final int kNetDvrErrorNetworkSendError = 2131690041;
    public static final int kNetDvrErrorNoEnoughPri = 2131690042;
    public static final int kNetDvrErrorNoOperation = 2131690043;
    public static final int kNetDvrErrorOperNoPermit = 2131690044;
    public static final int kNetDvrErrorOverMaxLink = 2131690045;
    public static final int kNetDvrErrorPasswordError = 2131690046;
    public static final int kNetDvrErrorUserNotExist = 2131690047;
    public static final int kNetDvrErrorVersionMismatch = 2131690048;
    public static final int kNeverShowThisAgain = 2131690050;
    public static final int kNewPassword = 2131690051;
    public static final int kNewVersion = 2131690052;
    public static final int kNewVersionTip = 2131690053;
    public static final int kNoDeviceFound = 2131690054;
    /**
     * Blank final set to 2131690055 in the static block, between kNoDeviceFound (2131690054) and
     * kNoMemoryToCapture (2131690056).
     */
    public static final int kNoEnoughMemory;
    public static final int kNoMemoryToCapture = 2131690056;
    public static final int kNoMemoryToStartRecord = 2131690057;
    public static final int kNoNetWork = 2131690058;
    public static final int kNoNewVersion = 2131690059;
    public static final int kNoPicture = 2131690060;
    public static final int kNoRequiredDevice = 2131690061;
    public static final int kNoUpdates = 2131690062;
    public static final int kNonactivated = 2131690063;
    public static final int kNotLogin = 2131690064;
    public static final int kOpenAP = 2131690065;
    public static final int kOpenSetting = 2131690066;
    public static final int kOpenSource = 2131690067;
    public static final int kOperateFailed = 2131690068;
    public static final int kOverwriteTips = 2131690070;
    public static final int kPIP = 2131690071;
    public static final int kPassword = 2131690074;
    public static final int kPasswordDigits = 2131690075;
    public static final int kPasswordError = 2131690076;
    public static final int kPasswordLimited = 2131690077;
    public static final int kPasswordNotMatch = 2131690078;
    public static final int kPdfName = 2131690079;
    public static final int kPermissionDenied = 2131690080;
    public static final int kPhoto = 2131690081;
    public static final int kPictureAndVideo = 2131690082;
    /**
     * Blank final set to 2131690083 in the static block, between kPictureAndVideo (2131690082) and
     * kPleaseCheckFollowings (2131690084).
     */
    public static final int kPlayComponentError;
    public static final int kPleaseCheckFollowings = 2131690084;
    public static final int kPleaseEnterImageRemark = 2131690085;
    public static final int kPleaseEnterValidAlarmNumber = 2131690086;
    public static final int kPlzInput = 2131690087;
    public static final int kPlzStopRecordFirst = 2131690088;
    public static final int kPreviewFailed = 2131690089;
    public static final int kPrivacy = 2131690090;
    public static final int kPrivacyPolicyUrl = 2131690091;
    public static final int kProcessFailed = 2131690092;
    public static final int kProcessing = 2131690093;
    public static final int kPrompt = 2131690094;
    public static final int kRain = 2131690095;
    public static final int kRainBow = 2131690096;
    public static final int kRecordEnd = 2131690097;
    public static final int kRecordFailed = 2131690098;
    public static final int kRecordShortestTimeTips = 2131690099;
    /**
     * Blank final set to 2131690100 in the static block, between kRecordShortestTimeTips
     * (2131690099) and kRecordingTip (2131690101).
     */
    public static final int kRecordStartTime;
    public static final int kRecordingTip = 2131690101;
    public static final int kRedHot = 2131690102;
    public static final int kRemark = 2131690103;
    public static final int kRequestPermissionTip = 2131690104;
    public static final int kRequestTimeOut = 2131690105;
    public static final int kRequesting = 2131690106;
    public static final int kResearchTip = 2131690107;
    public static final int kResetDeviceToResetPassword = 2131690108;
    public static final int kSADP = 2131690109;
    public static final int kSADPSearchAndLogin = 2131690110;
    public static final int kSadpError = 2131690111;
    public static final int kSadpErrorDeviceTimeout = 2131690112;
    public static final int kSadpSendError = 2131690113;
    public static final int kSave = 2131690114;
    public static final int kSaveAs = 2131690115;
    public static final int kSaveFailed = 2131690116;
    public static final int kSaveImage = 2131690117;
    public static final int kSaveToFilePath = 2131690118;
    public static final int kSaveToGallery = 2131690119;
    public static final int kSaveToGallerySuccess = 2131690120;
    public static final int kSaveToGalleryTip = 2131690121;
    public static final int kSaved = 2131690122;
    public static final int kSaving = 2131690123;
    public static final int kSearchAgain = 2131690124;
    public static final int kSearching = 2131690125;
    public static final int kSearchingTip = 2131690126;
    public static final int kSelect = 2131690127;
    public static final int kSelectDeviceHotspot = 2131690128;
    public static final int kSelectPictureAndVideo = 2131690129;
    public static final int kSelected = 2131690130;
    public static final int kSepia = 2131690131;
    public static final int kSericalNo = 2131690132;
    public static final int kSetting = 2131690133;
    public static final int kStartNow = 2131690135;
    public static final int kStartTime = 2131690136;
    public static final int kStopRecordTips = 2131690137;
    public static final int kStorage = 2131690138;
    public static final int kStorageTip = 2131690139;
    public static final int kStrong = 2131690140;
    public static final int kTempIntervalSetting = 2131690141;
    public static final int kTempIntervalSettingTips = 2131690142;
    public static final int kTempSetting = 2131690143;
    public static final int kThermalImaging = 2131690144;
    public static final int kType1 = 2131690145;
    public static final int kType2 = 2131690146;
    public static final int kType3 = 2131690147;
    public static final int kUpdate = 2131690148;
    public static final int kUpdatePackage = 2131690149;
    /**
     * Large hole: kUpdatePackage is 2131690149 and kUsedStorage is 2131690158, so the eight
     * numbers from 2131690150 to 2131690157 match no field in this class.
     */
    public static final int kUsedStorage = 2131690158;
    public static final int kUsedStorageGB = 2131690159;
    public static final int kUsedStoragePercent = 2131690160;
    public static final int kUserAccountLocked = 2131690161;
    public static final int kUserNotExist = 2131690162;
    public static final int kVersionUpdate = 2131690163;
    public static final int kVideo = 2131690164;
    public static final int kVideoName = 2131690165;
    public static final int kVideoPlayingFailed = 2131690166;
    public static final int kVideoProcessingTips = 2131690167;
    public static final int kVisibleLight = 2131690168;
    public static final int kWeak = 2131690169;
    public static final int kWhiteHot = 2131690171;
    /**
     * The nine library_roundedimageview_ entries run without a hole from 2131690173 to 2131690181,
     * each one above the previous.
     */
    public static final int library_roundedimageview_author = 2131690173;
    public static final int library_roundedimageview_authorWebsite = 2131690174;
    public static final int library_roundedimageview_isOpenSource = 2131690175;
    public static final int library_roundedimageview_libraryDescription = 2131690176;
    public static final int library_roundedimageview_libraryName = 2131690177;
    public static final int library_roundedimageview_libraryVersion = 2131690178;
    public static final int library_roundedimageview_libraryWebsite = 2131690179;
    public static final int library_roundedimageview_licenseId = 2131690180;
    public static final int library_roundedimageview_repositoryLink = 2131690181;
    /**
     * After the library run, the numbers continue one by one: 2131690182 here, then 2131690183 and
     * 2131690184 for the two navigation entries below.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131690182;
    public static final int nav_app_bar_navigate_up_description = 2131690183;
    public static final int nav_app_bar_open_drawer_description = 2131690184;
    public static final int notpermitandexit = 2131690185;
    public static final int notpermited = 2131690186;
    public static final int password_toggle_content_description = 2131690187;
    public static final int path_password_eye = 2131690188;
    public static final int path_password_eye_mask_strike_through = 2131690189;
    public static final int path_password_eye_mask_visible = 2131690190;
    public static final int path_password_strike_through = 2131690191;
    /**
     * permited is 2131690193 and notpermited is 2131690186. The names differ only by a prefix, but
     * the entries are unrelated and cannot be told apart by type.
     */
    public static final int permited = 2131690193;
    public static final int redownload = 2131690195;
    public static final int reupgrade = 2131690196;
    public static final int search_menu_title = 2131690197;
    /**
     * The entries prefixed service_oblatix_, service_hcnet_, service_player_, widget_ and yyrj_ keep
     * their prefixes verbatim. Entries with the same suffix under different prefixes have
     * different identifiers.
     */
    public static final int service_oblatix_kErrorAPIMax = 2131690198;
    /**
     * The service_oblatix_ run is one unbroken sequence, from 2131690198 on the line above to
     * 2131690278 at service_oblatix_kStreamErrorTokenNoPermission. Each value is exactly one above
     * the one before it.
     */
    public static final int service_oblatix_kErrorAccessTokenError = 2131690199;
    public static final int service_oblatix_kErrorAlarmMsg = 2131690200;
    public static final int service_oblatix_kErrorAppkey = 2131690201;
    public static final int service_oblatix_kErrorAppkeyNotBind = 2131690202;
    public static final int service_oblatix_kErrorAppkeyNotExist = 2131690203;
    public static final int service_oblatix_kErrorBindByThirdPart = 2131690204;
    public static final int service_oblatix_kErrorCameraOffline = 2131690205;
    public static final int service_oblatix_kErrorChannelNoExist = 2131690206;
    public static final int service_oblatix_kErrorCloseTerminalToRetry = 2131690207;
    public static final int service_oblatix_kErrorCloudServe = 2131690208;
    public static final int service_oblatix_kErrorCodeSign = 2131690209;
    public static final int service_oblatix_kErrorCodeSignParam = 2131690210;
    public static final int service_oblatix_kErrorCodeSignTimeOut = 2131690211;
    public static final int service_oblatix_kErrorData = 2131690212;
    public static final int service_oblatix_kErrorDeviceAdd = 2131690213;
    public static final int service_oblatix_kErrorDeviceAlreadyAdded = 2131690214;
    public static final int service_oblatix_kErrorDeviceCode = 2131690215;
    public static final int service_oblatix_kErrorDeviceExist = 2131690216;
    public static final int service_oblatix_kErrorDeviceNotExist = 2131690217;
    public static final int service_oblatix_kErrorDeviceOffline = 2131690218;
    public static final int service_oblatix_kErrorDeviceTimeout = 2131690219;
    public static final int service_oblatix_kErrorEmptyMehtod = 2131690220;
    public static final int service_oblatix_kErrorFeatureCode = 2131690221;
    public static final int service_oblatix_kErrorFloorLimit = 2131690222;
    public static final int service_oblatix_kErrorFormating = 2131690223;
    public static final int service_oblatix_kErrorFrequentRequest = 2131690224;
    public static final int service_oblatix_kErrorInvalidParams = 2131690225;
    public static final int service_oblatix_kErrorIp = 2131690226;
    public static final int service_oblatix_kErrorLeaveMsg = 2131690227;
    public static final int service_oblatix_kErrorLeftLimit = 2131690228;
    public static final int service_oblatix_kErrorLowSDK = 2131690229;
    public static final int service_oblatix_kErrorMultipleTalkAtSameTime = 2131690230;
    public static final int service_oblatix_kErrorNet = 2131690231;
    public static final int service_oblatix_kErrorNoChannel = 2131690232;
    public static final int service_oblatix_kErrorNoClound = 2131690233;
    public static final int service_oblatix_kErrorNoInvited = 2131690234;
    public static final int service_oblatix_kErrorNoPermission = 2131690235;
    public static final int service_oblatix_kErrorNoSupport = 2131690236;
    public static final int service_oblatix_kErrorNoVideo = 2131690237;
    public static final int service_oblatix_kErrorOfflineAddBySelf = 2131690238;
    public static final int service_oblatix_kErrorOfflineAdded = 2131690239;
    public static final int service_oblatix_kErrorOfflineUnAdded = 2131690240;
    public static final int service_oblatix_kErrorOnlineAddBySelf = 2131690241;
    public static final int service_oblatix_kErrorOnlineAdded = 2131690242;
    public static final int service_oblatix_kErrorOnlineUnAdded = 2131690243;
    public static final int service_oblatix_kErrorOperationFail = 2131690244;
    public static final int service_oblatix_kErrorParam = 2131690245;
    public static final int service_oblatix_kErrorParseCallback = 2131690246;
    public static final int service_oblatix_kErrorPassAim = 2131690247;
    public static final int service_oblatix_kErrorPassFail = 2131690248;
    public static final int service_oblatix_kErrorPassPauseAppkey = 2131690249;
    public static final int service_oblatix_kErrorPassPermission = 2131690250;
    public static final int service_oblatix_kErrorPassStopAppkey = 2131690251;
    public static final int service_oblatix_kErrorPassword = 2131690252;
    public static final int service_oblatix_kErrorPtzCommodNotSupport = 2131690253;
    public static final int service_oblatix_kErrorPtzFail = 2131690254;
    public static final int service_oblatix_kErrorPtzNoPermission = 2131690255;
    public static final int service_oblatix_kErrorPtzResetting = 2131690256;
    public static final int service_oblatix_kErrorRightLimit = 2131690257;
    public static final int service_oblatix_kErrorSDKSecurity = 2131690258;
    public static final int service_oblatix_kErrorSerialNo = 2131690259;
    public static final int service_oblatix_kErrorServer = 2131690260;
    public static final int service_oblatix_kErrorShare = 2131690261;
    public static final int service_oblatix_kErrorShareToSelf = 2131690262;
    public static final int service_oblatix_kErrorSubAccountAdd = 2131690263;
    public static final int service_oblatix_kErrorTicket = 2131690264;
    public static final int service_oblatix_kErrorTokenErrorWithAppKey = 2131690265;
    public static final int service_oblatix_kErrorTokenTimeout = 2131690266;
    public static final int service_oblatix_kErrorUnOwned = 2131690267;
    public static final int service_oblatix_kErrorUnsupportPtz = 2131690268;
    public static final int service_oblatix_kErrorUpperLimit = 2131690269;
    public static final int service_oblatix_kErrorUserNotExist = 2131690270;
    public static final int service_oblatix_kErrorUserNotOwnVideo = 2131690271;
    public static final int service_oblatix_kStreamErrorDvrVoiceOpened = 2131690272;
    public static final int service_oblatix_kStreamErrorGetStreamTimeout = 2131690273;
    public static final int service_oblatix_kStreamErrorNoRecordFile = 2131690274;
    public static final int service_oblatix_kStreamErrorNoVideoSource = 2131690275;
    public static final int service_oblatix_kStreamErrorOverMaxLink = 2131690276;
    public static final int service_oblatix_kStreamErrorSessionNotExist = 2131690277;
    public static final int service_oblatix_kStreamErrorTokenNoPermission = 2131690278;
    /**
     * The service_hcnet_ run picks up at 2131690279, one past the last service_oblatix_ entry, and
     * runs without a hole to 2131690338 at service_hcnet_kErrorZoneFaultStatus.
     */
    public static final int service_hcnet_kErrorAPIMax = 2131690279;
    public static final int service_hcnet_kErrorAlreadyActivate = 2131690280;
    public static final int service_hcnet_kErrorArmedStatus = 2131690281;
    public static final int service_hcnet_kErrorBeAssociatedByPublicSubSystem = 2131690282;
    public static final int service_hcnet_kErrorBypassStatus = 2131690283;
    public static final int service_hcnet_kErrorChannelError = 2131690284;
    public static final int service_hcnet_kErrorCommandTimeout = 2131690285;
    public static final int service_hcnet_kErrorControlLockFailed = 2131690286;
    public static final int service_hcnet_kErrorDdnsDevOffline = 2131690287;
    public static final int service_hcnet_kErrorDdnsInterError = 2131690288;
    public static final int service_hcnet_kErrorDetectorDisconnect = 2131690289;
    public static final int service_hcnet_kErrorDetectorInTamper = 2131690290;
    public static final int service_hcnet_kErrorDetectorRegisterdByOtherPu = 2131690291;
    public static final int service_hcnet_kErrorDetectorRegisteredByOtherZone = 2131690292;
    public static final int service_hcnet_kErrorDeviceNotExist = 2131690293;
    public static final int service_hcnet_kErrorDeviceOffline = 2131690294;
    public static final int service_hcnet_kErrorDeviceTimeout = 2131690295;
    public static final int service_hcnet_kErrorDisabledModuleStatus = 2131690296;
    public static final int service_hcnet_kErrorDvrVoiceOpened = 2131690297;
    public static final int service_hcnet_kErrorExceedsAssociateSubSystemNum = 2131690298;
    public static final int service_hcnet_kErrorExpansionBusShortCircuit = 2131690299;
    /**
     * Within this run the numbers follow declaration order, not name order. This entry's
     * 2131690300 sits between …ExpansionBusShortCircuit (2131690299) and …GettingTriggers
     * (2131690301), so moving a line here does not change any value.
     */
    public static final int service_hcnet_kErrorOblatixTokenInvaild = 2131690300;
    public static final int service_hcnet_kErrorGettingTriggers = 2131690301;
    public static final int service_hcnet_kErrorGettingZones = 2131690302;
    public static final int service_hcnet_kErrorIsCallingNow = 2131690303;
    public static final int service_hcnet_kErrorLockDeviceBusy = 2131690304;
    public static final int service_hcnet_kErrorLockPasswordWrong = 2131690305;
    public static final int service_hcnet_kErrorMaxUserNum = 2131690306;
    public static final int service_hcnet_kErrorNameExist = 2131690307;
    public static final int service_hcnet_kErrorNetworkConnectFail = 2131690308;
    public static final int service_hcnet_kErrorNetworkSendError = 2131690309;
    public static final int service_hcnet_kErrorNoCalling = 2131690310;
    public static final int service_hcnet_kErrorNoEnoughPri = 2131690311;
    public static final int service_hcnet_kErrorNoOperation = 2131690312;
    public static final int service_hcnet_kErrorNoResource = 2131690313;
    public static final int service_hcnet_kErrorNoSupport = 2131690314;
    public static final int service_hcnet_kErrorNotActivate = 2131690315;
    public static final int service_hcnet_kErrorNotSupportModModuleAddr = 2131690316;
    public static final int service_hcnet_kErrorNotSupportOperateZone = 2131690317;
    public static final int service_hcnet_kErrorOperNoPermit = 2131690318;
    public static final int service_hcnet_kErrorOutdoorCommunication = 2131690319;
    public static final int service_hcnet_kErrorOverMaxLink = 2131690320;
    public static final int service_hcnet_kErrorPasswordError = 2131690321;
    public static final int service_hcnet_kErrorProgramModeStatus = 2131690322;
    public static final int service_hcnet_kErrorPublicSubSystemAssociateSelf = 2131690323;
    public static final int service_hcnet_kErrorPwdConflict = 2131690324;
    public static final int service_hcnet_kErrorReceiveError = 2131690325;
    public static final int service_hcnet_kErrorReceiveTimeout = 2131690326;
    public static final int service_hcnet_kErrorRegistingModule = 2131690327;
    public static final int service_hcnet_kErrorRoomNoUndefined = 2131690328;
    public static final int service_hcnet_kErrorSameEventType = 2131690329;
    public static final int service_hcnet_kErrorSearchingModule = 2131690330;
    public static final int service_hcnet_kErrorSystemLocked = 2131690331;
    public static final int service_hcnet_kErrorTransferDataError = 2131690332;
    public static final int service_hcnet_kErrorUnOwned = 2131690333;
    public static final int service_hcnet_kErrorUnopenRemoteLockFuncation = 2131690334;
    public static final int service_hcnet_kErrorUnregisteredModule = 2131690335;
    public static final int service_hcnet_kErrorWalkTestModeStatus = 2131690336;
    public static final int service_hcnet_kErrorZoneAlarmStatus = 2131690337;
    public static final int service_hcnet_kErrorZoneFaultStatus = 2131690338;
    /**
     * The four service_player_ entries are 2131690339 to 2131690342. service_playersdk_ on the
     * following line is a different prefix with its own number, 2131690343.
     */
    public static final int service_player_kErrorGetStreamTimeOut = 2131690339;
    public static final int service_player_kErrorRecordSaveFileFailed = 2131690340;
    public static final int service_player_kErrorRecordSpaceFull = 2131690341;
    public static final int service_player_kErrorSdcardDisable = 2131690342;
    public static final int service_playersdk_kErrorHardDecodeNotSupportOperation = 2131690343;
    /**
     * Two numbers are skipped after the service_playersdk_ entry (2131690343), so
     * softwarelicensing starts at 2131690346.
     */
    public static final int softwarelicensing = 2131690346;
    public static final int softwarelicensingdialogtip = 2131690347;
    public static final int status_bar_notification_info_overflow = 2131690351;
    public static final int thinkitagain = 2131690352;
    public static final int tvisionAppName = 2131690353;
    public static final int upgradeCompleteTip = 2131690355;
    public static final int upgradefailed = 2131690356;
    public static final int upgradefailewithlanguageerror = 2131690357;
    /**
     * The nine widget_augustus_window_ entries fill 2131690358 to 2131690366 without a hole. They
     * are followed directly by the widget_sd_ entries (2131690367 to 2131690370) and the
     * widget_st_ entries (2131690371 and 2131690372).
     */
    public static final int widget_augustus_window_kErrorEnlargeNotEnable = 2131690358;
    public static final int widget_augustus_window_kErrorHardDecodeLimit = 2131690359;
    public static final int widget_augustus_window_kErrorNoRecordFile = 2131690360;
    public static final int widget_augustus_window_kErrorNotPlayStatus = 2131690361;
    public static final int widget_augustus_window_kErrorRecordFileNotExistInCurrentTime = 2131690362;
    public static final int widget_augustus_window_kErrorSpeedLimited = 2131690363;
    public static final int widget_augustus_window_kErrorVerifyCodeError = 2131690364;
    public static final int widget_augustus_window_kExternalStorageInsufficientSpace = 2131690365;
    public static final int widget_augustus_window_kOblatixErrorFrequentRequest = 2131690366;
    public static final int widget_sd_default_details_text = 2131690367;
    public static final int widget_sd_default_left_button_text = 2131690368;
    public static final int widget_sd_default_right_button_text = 2131690369;
    public static final int widget_sd_default_title_text = 2131690370;
    public static final int widget_st_kCancel = 2131690371;
    public static final int widget_st_kConfirm = 2131690372;
    /**
     * The yyrj_businesscommon_ entries start at 2131690375 after a two-number hole following
     * widget_st_kConfirm (2131690372). They run consecutively through 2131690390.
     */
    public static final int yyrj_businesscommon_kErrorParam = 2131690375;
    public static final int yyrj_businesscommon_kNetDvrError = 2131690376;
    public static final int yyrj_businesscommon_kNetDvrErrorChannelError = 2131690377;
    public static final int yyrj_businesscommon_kNetDvrErrorConnectFail = 2131690378;
    public static final int yyrj_businesscommon_kNetDvrErrorNetworkErrorData = 2131690379;
    public static final int yyrj_businesscommon_kNetDvrErrorNetworkRecvError = 2131690380;
    public static final int yyrj_businesscommon_kNetDvrErrorNetworkRecvTimeOut = 2131690381;
    public static final int yyrj_businesscommon_kNetDvrErrorNetworkSendError = 2131690382;
    public static final int yyrj_businesscommon_kNetDvrErrorNoEnoughPri = 2131690383;
    public static final int yyrj_businesscommon_kNetDvrErrorNoOperation = 2131690384;
    public static final int yyrj_businesscommon_kNetDvrErrorOperNoPermit = 2131690385;
    public static final int yyrj_businesscommon_kNetDvrErrorOverMaxLink = 2131690386;
    public static final int yyrj_businesscommon_kNetDvrErrorPasswordError = 2131690387;
    public static final int yyrj_businesscommon_kNetDvrErrorUserNotExist = 2131690388;
    public static final int yyrj_businesscommon_kNetDvrErrorVersionMismatch = 2131690389;
    public static final int yyrj_businesscommon_kSadpError = 2131690390;
    /**
     * Skips 2131690391: the previous entry is 2131690390 and this one is 2131690392.
     */
    public static final int yyrj_businesscommon_kUserAccountLocked = 2131690392;
    /**
     * Jumps from 2131690392 to 2131690421, so the twenty-eight numbers in between match no field
     * here. The nine yyrj_tvisiononline_ entries then run consecutively to 2131690429.
     */
    public static final int yyrj_tvisiononline_kCity = 2131690421;
    public static final int yyrj_tvisiononline_kDesert = 2131690422;
    public static final int yyrj_tvisiononline_kFusionBW = 2131690423;
    public static final int yyrj_tvisiononline_kJungle = 2131690424;
    public static final int yyrj_tvisiononline_kPreviewFailed = 2131690425;
    public static final int yyrj_tvisiononline_kSea = 2131690426;
    public static final int yyrj_tvisiononline_kSnow = 2131690427;
    public static final int yyrj_tvisiononline_kThermalImaging = 2131690428;
    public static final int yyrj_tvisiononline_kVisibleLight = 2131690429;

    static {
        // Runs once during class initialization, after all the field initializers written above
        // it, and assigns each of the eighteen blank finals exactly once. Java rejects both a
        // second assignment and a missing one. Deleting a line here, or giving the matching
        // declaration its own initializer, therefore stops compilation.
        ConfirmExit = 2131689514;
        CurrentlyRecordingWillSaveTheRecordingAfterTheJumpConfirmTheJump = 2131689530;
        EndOfTheRecording = 2131689562;
        File = 2131689571;
        IKnowThe = 2131689585;
        OutOfMemory = 2131689655;
        ProcessingDoNotExit = 2131689673;
        Prompt = 2131689674;
        // SuccessfulCalibration gets 2131689709 here. Each number assigned in this block matches
        // the hole between the declared neighbours of its field, so the ascending order of the
        // whole class is kept.
        SuccessfulCalibration = 2131689709;
        TheCellPhoneIsOutOfMemoryUnableToCapturePictures = 2131689718;
        TheCurrentConnectionHasBeenDisconnectedPleaseLoginAgain = 2131689721;
        TheMaximumTimeLimitForASingleRecordingHasBeenReachedSTheVideoIsOver = 2131689741;
        TheRequest = 2131689752;
        VideoFailure = 2131689792;
        VideoTimeIsTooShort = 2131689795;
        kNoEnoughMemory = 2131690055;
        kPlayComponentError = 2131690083;
        // Last of the eighteen assignments. Once it runs, every blank final above holds its
        // number, and only kTwoWayAudioInUseChooseTryLater is still to be initialized.
        kRecordStartTime = 2131690100;
    }

    /**
     * The only field whose number is not written in this class; it is taken from the field of the
     * same name in another package's R.string class. Its initializer comes after the static block
     * in the text, so it runs after those eighteen assignments. If the source field is a
     * compile-time constant, the value is copied in when compiled; otherwise it is read when this
     * class initializes.
     */
    public static final int kTwoWayAudioInUseChooseTryLater =
            com.guardExpert.commercialvision.R.string.kTwoWayAudioInUseChooseTryLater;
}
