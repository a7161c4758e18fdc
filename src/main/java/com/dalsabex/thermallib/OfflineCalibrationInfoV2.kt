package com.dalsabex.thermallib

/**
 * 对应TMLI_OfflineCalibrationInfoV2_S
  @property calibrationFileCfg 对应TMLI_OfflineCalibrationInfo_S
  @property calibrationFileCnt 校正文件数量
  @property calibrationFiles 校正文件数组
 */
@NoArgsAnnotation
class OfflineCalibrationInfoV2(
	val calibrationFileCfg: STOfflineCalibrationInfo = STOfflineCalibrationInfo(),
	val calibrationFileCnt: Int = 0,
	val calibrationFiles: Array<OfflineCalibrationFile> = arrayOf()
)
