package com.hikvision.thermal.di;

import com.hikvision.thermal.presentation.searchandlogin.SearchAndLoginFragment;

/**
 * Injector subcomponent for SearchAndLoginFragment; Factory builds one per fragment instance.
 */
public interface SearchAndLoginFragmentSubcomponent extends e.a.b_2<SearchAndLoginFragment> {
    public interface Factory extends e.a.b_2.a_2<SearchAndLoginFragment> {}
}
