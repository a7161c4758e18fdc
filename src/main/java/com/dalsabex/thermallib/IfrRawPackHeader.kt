package com.dalsabex.thermallib

/**
 * 红外包头信息
 *
 * @property headerSize 包头大小，单位字节
 * @property occupyBits 单个原始数据占用位数
 * @property validBits 原始数据有效位
 * @property viType VI摄像机类型（0：VI可见光，1：VI热成像）
 * @property compressedFormat 压缩方式（默认为0）, 0：无压缩
 * @property reservd 保留位
 * @property width 原始数据宽
 * @property height 原始数据高
 * @property rawToLen 原始数据大小，宽*高*（占用位数/8），单位：字节
 * @property tmDataLen 测温数据大小，宽*高*（占用位数/8），单位：字节
 * @property totalLen 包内数据总长度，包含JPEG数据，包头大小
 * @property zoomRatio 变倍比，放大100倍，如连续变倍用21倍表示，则该字段配置成2100
 * @property digitalZoomRatio 数字变倍比，放大100倍;
 * @property gainVal 数字增益值（目前支持一位小数）
 */
@NoArgsAnnotation
class IfrRawPackHeader(
	val headerSize: Byte = 0,
	val occupyBits: Byte = 0,
	val validBits: Byte = 0,
	val viType: Byte = 0,
	val compressedFormat: Byte = 0,
	val reservd: ByteArray = ByteArray(0),
	val width: Int = 0,
	val height: Int = 0,
	val rawToLen: Int = 0,
	val tmDataLen: Int = 0,
	val totalLen: Int = 0,
	val zoomRatio: Int = 0,
	val digitalZoomRatio: Int = 0,
	val gainVal: Float = 0f
)
