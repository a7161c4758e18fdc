package com.hikvision.thermal.data

/**
 * Description: 登录异常错误
 */
class LoginFailedException(message :String?) : Throwable(message)
