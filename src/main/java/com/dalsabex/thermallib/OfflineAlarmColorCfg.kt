package com.dalsabex.thermallib

/**
 *
 * 温度报警参数
 *	@property colorType
 *	 	0-- 过曝
		1 -- 超温
		2 -- 低温
		3 -- 区间
        @property res 预留
		@property highTemperature 最高温隔度值 范围 -20 ~ 400摄氏度 *2 +100
		@property lowTemperature 最低温隔度值 范围 -20 ~ 400摄氏度 *2 +100
 *
 */
@NoArgsAnnotation
data class OfflineAlarmColorCfg(
	var colorType: Byte = 0,
	val res: ByteArray = ByteArray(0),
	var highTemperature: Int = 0,
	var lowTemperature: Int = 0
)
