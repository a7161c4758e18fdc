/*
 * Two-way binding listener that copies the account input's current text into the login view
 * model's serialNo field each time the input changes. The model is read from the binding on every
 * call, so it follows whichever model is set at that moment. While the model or its serialNo field
 * is null, the change is dropped.
 */
package com.hikvision.thermal.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel;

class AccountTextWatcher implements InverseBindingListener {
    final SearchAndLoginBinding binding;

    AccountTextWatcher(SearchAndLoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Account: current text of the account input
        java.lang.String accountInputGetValue = null;
        // Account: loginViewModel.serialNo
        ObservableField<java.lang.String> serialNo = null;
        // Account: loginViewModel != null
        boolean Account = false;

        // Account: loginViewModel
        LoginViewModel serialNoLoginViewModel = binding.searchLoginViewModel;
        // Account: accountInputGetValue
        accountInputGetValue = TextViewBindingAdapter.getTextString(binding.accountInput);

        // Account: loginViewModel != null
        Account = (serialNoLoginViewModel) != (null);
        if (Account) {

            serialNo = serialNoLoginViewModel.getSerialNoField();

            if (serialNo != null) {
                // Account: loginViewModel.serialNo.set(accountInputGetValue)
                serialNo.set(accountInputGetValue);
            }
        }
    }
}
