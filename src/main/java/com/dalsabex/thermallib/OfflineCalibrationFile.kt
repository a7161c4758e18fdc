package com.dalsabex.thermallib

/**
 * 对应CALIBRATION_FILE_INFO_S
 *	@property calibrationFileLength 校正文件的大小
	@property calibrationFile 校正文件
 */
@NoArgsAnnotation
class OfflineCalibrationFile (
         val calibrationFileLength:Int = 0,
         val calibrationFile:ByteArray = ByteArray(0))
