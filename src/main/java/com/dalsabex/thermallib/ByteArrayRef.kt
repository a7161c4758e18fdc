/*
 * Holds a single byte array inside an object that callers can share.
 */
package com.dalsabex.thermallib

/**
 * 引用类型的ByteArray
 */
class ByteArrayRef {
	/**
	 * Starts as a zero-length array, and being a val, Kotlin code cannot reassign it.
	 */
	val byteArray = ByteArray(0)
}
