package com.dalsabex.thermallib

/**
 *
 * 对应 TMLI_OfflineDspFusionParamsV0_S
 * tvf 融合参数
 *
 */
@NoArgsAnnotation
data class OfflineDspFusionParamsV0(
	val tvfMatchParam: OfflineTvfMatchParamsV0 = OfflineTvfMatchParamsV0(),
	val tvfFusionParam: OfflineTvfFusionParamsV0 = OfflineTvfFusionParamsV0(),
	val tvfDenoiseParam: OfflineTvfDenoiseParamsV0 = OfflineTvfDenoiseParamsV0(),
	val res: IntArray = IntArray(0)
)
