/*
 * Injection contract for SearchAndLoginFragment, with a nested factory type that creates its
 * injector.
 */
package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.searchandlogin.SearchAndLoginFragment;

public interface SearchAndLoginFragmentSubcomponent extends dagger.android.AndroidInjector<SearchAndLoginFragment> {
    public interface Factory extends dagger.android.AndroidInjector.Factory<SearchAndLoginFragment> {}
}
