/*
 * An immutable error record of type, numeric code and description, compared by value. The
 * constructor rejects an empty type or description; the description defaults when omitted.
 */
package gaia.error

/**
 * 错误信息
 */
class ErrorInfo @JvmOverloads constructor(val errorType: String, val errorCode: Int, val description: String = "未知错误") {

    init {
        if (errorType.isEmpty()) {
            throw IllegalArgumentException("errorType cannot be empty!")
        }

        if (description.isEmpty()) {
            throw IllegalArgumentException("description cannot be empty!")
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        return other is ErrorInfo
                && errorType == other.errorType
                && errorCode == other.errorCode
                && description == other.description
    }

    /**
     * Hash follows the same three fields as equals, for example type "A" (65), code 2, description
     * "B" (66) gives (65*31+2)*31+66 = 62593.
     */
    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + description.hashCode()
        return result
    }

    fun getCode(): Int = errorCode

    fun getMessage(): String = description

    fun errorMessage(): String = description

    override fun toString(): String {
        return "ErrorPair(errorType=$errorType, errorCode=$errorCode, description=$description)"
    }

    companion object
}
