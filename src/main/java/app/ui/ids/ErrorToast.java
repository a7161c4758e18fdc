/*
 * Shows short error messages in a toast with a custom layout, creating that toast once and reusing
 * it for every later message. The shared instance needs init to be called with the application
 * before show or showResource is used, because both build and read resources through that stored
 * context. show catches and logs any failure rather than throwing it.
 */
package app.ui.ids;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.log.Logger;

public class ErrorToast {
  private Context context;
  private Toast toast = null;
  private TextView tipView;

  private static ErrorToast instance;

  /**
   * Double-checked locking creates the instance only once even when the first calls come from
   * several threads at the same moment.
   */
  public static ErrorToast getInstance() {
    if (instance == null) {
      synchronized (ErrorToast.class) {
        if (instance == null) {
          instance = new ErrorToast();
        }
      }
    }
    return instance;
  }

  public void init(Application application) {
    this.context = application;
  }

  public void show(String tip) {
    try {
      // The toast, its inflated layout and the text view are built only on the first show; later
      // calls only change the text and show the same toast again.
      if (toast == null) {
        toast = Toast.makeText(context, tip, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View layout =
            LayoutInflater.from(context).inflate(LayoutRes.toast_error_view, null);
        tipView = (TextView) layout.findViewById(ViewIds.errorToastTip);
        toast.setView(layout);
      }
      tipView.setText(tip);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.show();
    } catch (Exception e) {
      Logger.error("ErrorToast", e.toString());
    }
  }

  public void showResource(int resId) {
    // This lookup runs outside show's try block, so a context that init never set, or an unknown
    // resource id, throws to the caller instead of being logged.
    String tip = context.getString(resId);
    show(tip);
  }
}
