/*
 * Copies the toggle's checked state into the view model's auto-login flag when the binding reports
 * a change; setting that ObservableBoolean notifies its own listeners.
 */
package com.hikvision.thermal.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

// Writes the switch state back into the view model (two-way binding)
class SwitchChangeListener implements InverseBindingListener {
  final SettingItemBinding binding;

  SwitchChangeListener(SettingItemBinding binding) {
    this.binding = binding;
  }


  @Override
  public void onChange() {
    boolean isChecked = binding.toggle.isChecked();

    // With no view model, or no auto-login field, the toggle's state is dropped and nothing is
    // written.
    boolean viewModelNotNull = binding.viewModel != null;
    if (viewModelNotNull) {

      ObservableBoolean viewModelGetIsOn = binding.viewModel.getAutoLogin();

      boolean viewModelGetIsOnNotNull = viewModelGetIsOn != null;


      if (viewModelGetIsOnNotNull) {
        viewModelGetIsOn.set(isChecked);
      }
    }
  }
}
