package com.hikvision.thermal.presentation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.guardExpert.commercialvision.R;

/**
 * Asks for the device password before a login: a tip line, the password field, and cancel,
 * forgot-password and confirm actions.
 */
public class PasswordInputDialog extends Dialog {

    private String tip = "";
    private String password = "";
    private Runnable cancelListener;
    private Runnable forgetListener;
    private Runnable confirmListener;
    private EditText passwordEdit;

    public PasswordInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_input);
        passwordEdit = findViewById(R.id.passwordInput);
        passwordEdit.setText(password);
        ((TextView) findViewById(R.id.passwordTip)).setText(tip);
        findViewById(R.id.passwordCancel).setOnClickListener(v -> run(cancelListener));
        findViewById(R.id.passwordForget).setOnClickListener(v -> run(forgetListener));
        findViewById(R.id.passwordConfirm).setOnClickListener(v -> run(confirmListener));
    }

    private static void run(Runnable listener) {
        if (listener != null) {
            listener.run();
        }
    }

    public void setTip(String tip) {
        this.tip = tip;
        TextView view = findViewById(R.id.passwordTip);
        if (view != null) {
            view.setText(tip);
        }
    }

    /** The text typed so far, or the last value set before the dialog was shown. */
    public String getPassword() {
        return passwordEdit != null ? passwordEdit.getText().toString() : password;
    }

    public void setPassword(String password) {
        this.password = password;
        if (passwordEdit != null) {
            passwordEdit.setText(password);
        }
    }

    public void clearPassword() {
        setPassword("");
    }

    public void setCancelListener(Runnable listener) {
        cancelListener = listener;
    }

    public void setForgetListener(Runnable listener) {
        forgetListener = listener;
    }

    public void setConfirmListener(Runnable listener) {
        confirmListener = listener;
    }
}
