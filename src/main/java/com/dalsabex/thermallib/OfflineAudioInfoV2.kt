package com.dalsabex.thermallib

/**
 * 对应TMLI_OfflineAudioInfoV2_S
  @property audioFileCfg 对应 TMLI_OfflineAudioInfo_S
  @property audioFileLength 音频文件的大小
  @property audioFile 音频文件
 */
@NoArgsAnnotation
data class OfflineAudioInfoV2(
	val audioFileCfg: STOfflineAudioInfo = STOfflineAudioInfo(),
	val audioFileLength: Int = 0,
	val  audioFile: ByteArray= ByteArray(0)
)
