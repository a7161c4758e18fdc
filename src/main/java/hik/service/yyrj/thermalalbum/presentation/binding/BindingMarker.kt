package hik.service.yyrj.thermalalbum.presentation.binding

/**
 * 数据绑定标志接口
 */
interface BindingMarker
