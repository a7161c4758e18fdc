/*
 * Toast styles; CustomToast picks the message icon from the style.
 */
package app.toast;

/**
 * 提示风格
 * 
 */
public enum ToastStyle {

    SUCCESS, ERROR, TIP, WARN 

}
