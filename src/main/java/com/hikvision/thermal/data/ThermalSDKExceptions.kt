package com.hikvision.thermal.data

/**
 * 连接服务失败
 */
const val NoNeWorkException = -110

/**
 * 保存失败
 */
const val SaveOfflineFileError = 10000

/**
 * 文件未找到
 */
const val FileNotFoundError = 10001
