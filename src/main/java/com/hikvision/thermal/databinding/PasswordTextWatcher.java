/*
 * Two-way binding listener that writes the password input's text into the login view model's
 * password field each time the input changes. The text is read before the model is checked. The
 * write happens only when both the binding's model and its password field are non-null; otherwise
 * the change is dropped. The model is fetched from the binding on every call, so a replaced model
 * receives the next change.
 */
package com.hikvision.thermal.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel;

class PasswordTextWatcher implements InverseBindingListener {
    final SearchAndLoginBinding binding;

    PasswordTextWatcher(SearchAndLoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Password: passwordInputGetValue
        java.lang.String passwordInputGetValue = null;
        // Password: password != null
        boolean Password = false;
        // Password: password
        ObservableField<java.lang.String> password = null;
        // Password: value to store
        java.lang.String passwordInputGetValue2 = null;
        // Password: loginViewModel != null
        boolean Password2 = false;

        // Password: passwordInputGetValue
        passwordInputGetValue = TextViewBindingAdapter.getTextString(binding.passwordInput);

        // Password: loginViewModel
        LoginViewModel passwordLoginViewModel = binding.searchLoginViewModel;

        // Password: loginViewModel != null
        Password2 = (passwordLoginViewModel) != (null);
        if (Password2) {

            password = passwordLoginViewModel.getPasswordField();

            // Password: password != null
            Password = (password) != (null);
            // The value is stored exactly as read from the input, with no trimming or validation
            // here.
            if (Password) {

                // Password: passwordInputGetValue2
                passwordInputGetValue2 =
                        passwordInputGetValue;
                // Password: loginViewModel.password.set(passwordInputGetValue2)
                password.set(passwordInputGetValue2);
            }
        }
    }
}
