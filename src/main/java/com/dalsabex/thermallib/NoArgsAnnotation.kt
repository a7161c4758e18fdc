package com.dalsabex.thermallib

/**
 * jni调用时用于通知混淆工具标记带该注解的Kotlin类，(如果它们曾通过jni获取Java端设置值)无参构造方法不混淆
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NoArgsAnnotation
