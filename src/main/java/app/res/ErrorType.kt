/*
 * These are the categories that an Error's type field uses to classify a failure.
 */
package app.res

enum class ErrorType(){
    SDK_INVOKE,SADP,XML_RESPONSE,LOGIN,UPGRADE,OTHER
}
