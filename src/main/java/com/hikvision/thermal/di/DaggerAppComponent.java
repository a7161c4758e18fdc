/*
 * Builds the application-wide object graph and hands out injectors for the dispatch activity and
 * its fragments. Builder.build creates one DaggerAppComponent, whose initialize wires providers
 * for the executor, repositories, setting config, view models and a single ViewModelFactory.
 * ThermalApp receives an activity injector whose only key is DispatchCenterActivity, and
 * ActivityComponentBuilder creates one ActivityComponentImpl per activity. Each
 * ActivityComponentImpl registers a builder provider per fragment class, and injecting a fragment
 * pulls the shared ViewModelFactory and SettingConfig from the outer providers. Every activity and
 * fragment injection also installs freshly built dispatching injectors over the same twelve-entry
 * map.
 */
package com.hikvision.thermal.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import androidx.lifecycle.ViewModel;

import com.hikvision.thermal.ThermalApp;
import com.hikvision.thermal.ThermalAppMembersInjector;
import com.hikvision.thermal.data.search.SearchDeviceRepository;
import com.hikvision.thermal.data.search.SearchDeviceRepository_Factory;
import com.hikvision.thermal.presentation.DispatchCenterActivity;
import com.hikvision.thermal.presentation.MainFragment;
import com.hikvision.thermal.presentation.MainFragmentMembersInjector;
import com.hikvision.thermal.presentation.SplashFragment;
import com.hikvision.thermal.presentation.SplashFragmentMembersInjector;
import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import com.hikvision.thermal.presentation.login.GuideFragment;
import com.hikvision.thermal.presentation.login.GuideFragmentMembersInjector;
import com.hikvision.thermal.presentation.login.LoginStepFactory;
import com.hikvision.thermal.presentation.login.ManualLoginFragment;
import com.hikvision.thermal.presentation.login.ManualLoginFragmentMembersInjector;
import com.hikvision.thermal.presentation.login.active.ActiveFragment;
import com.hikvision.thermal.presentation.login.active.ActiveFragmentMembersInjector;
import com.hikvision.thermal.presentation.searchandlogin.CameraViewModel;
import com.hikvision.thermal.presentation.searchandlogin.LoginPresenterFactory;
import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel;
import com.hikvision.thermal.presentation.searchandlogin.SearchAndLoginFragment;
import com.hikvision.thermal.presentation.searchandlogin.SearchAndLoginFragmentMembersInjector;
import com.hikvision.thermal.presentation.searchandlogin.SearchAndLoginViewModelFactory;
import com.hikvision.thermal.presentation.searchandlogin.SearchPresenterFactory;
import com.hikvision.thermal.presentation.searchandlogin.SearchViewModel;
import com.hikvision.thermal.presentation.setting.AboutFragment;
import com.hikvision.thermal.presentation.setting.AboutFragmentMembersInjector;
import com.hikvision.thermal.presentation.setting.AboutViewModel;
import com.hikvision.thermal.presentation.setting.AboutViewModelFactory;
import com.hikvision.thermal.presentation.setting.FeedbackFragment;
import com.hikvision.thermal.presentation.setting.SettingFragment;
import com.hikvision.thermal.presentation.setting.SettingFragmentMembersInjector;
import com.hikvision.thermal.presentation.setting.SettingViewModel;
import com.hikvision.thermal.presentation.setting.SettingViewModelFactory;
import com.hikvision.thermal.presentation.setting.StorageFragment;
import com.hikvision.thermal.presentation.setting.StorageFragmentMembersInjector;
import com.hikvision.thermal.presentation.setting.StorageViewModel;
import com.hikvision.thermal.presentation.setting.StorageViewModelFactory;
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel;
import com.hikvision.thermal.presentation.setting.update.UpdateViewModelFactory;
import com.hikvision.thermal.presentation.splashguide.UserGuideFragment;
import com.hikvision.thermal.presentation.splashguide.UserGuideFragmentMembersInjector;

import hik.common.yyrj.businesscommon.login.LoginRepository;
import hik.common.yyrj.businesscommon.login.deviceability.DeviceAbilityRepo;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

public final class DaggerAppComponent implements ThermalAppComponent {
  /**
   * Set first in initialize and read by both activityInjectorMap and each ActivityComponentImpl's
   * fragmentInjectorMap, so the same provider object backs both lookups.
   */
  private javax.inject.Provider<DispatchCenterActivitySubcomponent.Factory> activityComponentBuilderProvider;

  private javax.inject.Provider<Executor> executorProvider;

  /**
   * Not wrapped in DoubleCheck, so no caching is added at this level; searchViewModelProvider is
   * its only reader.
   */
  private javax.inject.Provider<SearchDeviceRepository> searchDeviceRepositoryProvider;

  private javax.inject.Provider<SearchViewModel> searchViewModelProvider;

  /**
   * Both repositories are DoubleCheck-scoped in initialize, so every view model that reads them
   * shares one instance per component.
   */
  private javax.inject.Provider<LoginRepository> loginRepositoryProvider;

  private javax.inject.Provider<DeviceAbilityRepo> deviceAbilityRepoProvider;

  /**
   * Scoped through DoubleCheck; the same SettingConfig goes to the camera and setting view models
   * and straight into several fragments.
   */
  private javax.inject.Provider<app.res.SettingConfig> settingConfigProvider;

  private javax.inject.Provider<CameraViewModel> cameraViewModelProvider;

  private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Wraps the Application passed to the builder; the setting, about and update view models all
   * receive this one instance.
   */
  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<SettingViewModel> settingViewModelProvider;

  private javax.inject.Provider<AboutViewModel> aboutViewModelProvider;

  private javax.inject.Provider<UpdateViewModel> updateViewModelProvider;

  /**
   * Assigned after every view model provider, because the map captures each provider value at the
   * moment it is added.
   */
  private javax.inject.Provider<Map<
          Class<? extends ViewModel>,
          javax.inject.Provider<ViewModel>>>
      viewModelProviderMap;

  /**
   * Read by every fragment injector that takes a view model factory; the feedback and user guide
   * fragments never call it.
   */
  private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * Application; all wiring finishes in initialize before the constructor returns.
   */
  private DaggerAppComponent(AppComponent appModuleParam, Application applicationParam) {

    initialize(appModuleParam, applicationParam);
  }

  /**
   * Callers set the Application and then call build; build fails if the application was never set.
   */
  public static ThermalAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call from the single-entry class map; the
   * second, string-keyed map is empty, so only class keys are looked up.
   */
  private dagger.android.DispatchingAndroidInjector<Activity> activityInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
  }

  // Only DispatchCenterActivity has an injector factory at application level.
  private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
      activityInjectorMap() {
    // The raw Provider cast lets a provider typed for the activity subcomponent factory sit in a
    // map whose values are typed for Factory<?>, since Java generics are invariant; singletonMap
    // makes the result immutable.
    return Collections
        .<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>singletonMap(
            DispatchCenterActivity.class, (javax.inject.Provider) activityComponentBuilderProvider);
  }

  /**
   * Assignment order matters: each create call captures the current field value, so a provider
   * must be set before anything that depends on it; moving the executor line below
   * searchDeviceRepositoryProvider, for example, would hand that factory a null executor provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appModuleParam, final Application applicationParam) {
    this.activityComponentBuilderProvider = new DispatchCenterFactoryProvider(this);
    // Wrapped by DoubleCheck, so the executor is shared across all consumers instead of being
    // rebuilt per request; both repositories below and the device search repository depend on it.
    this.executorProvider = dagger.internal.DoubleCheck.provider(ExecutorProvider.create(appModuleParam));
    // Left unscoped, unlike the repositories below; the search view model factory is its only
    // consumer.
    this.searchDeviceRepositoryProvider =
        SearchDeviceRepository_Factory.create(executorProvider);
    this.searchViewModelProvider = SearchPresenterFactory.create(searchDeviceRepositoryProvider);
    // Scoping the login and device ability repositories means the camera and login view models
    // share the same login repository instance.
    this.loginRepositoryProvider =
        dagger.internal.DoubleCheck.provider(LoginRepositoryProvider.create(appModuleParam, executorProvider));
    this.deviceAbilityRepoProvider =
        dagger.internal.DoubleCheck.provider(DeviceAbilityRepoProvider.create(appModuleParam, executorProvider));
    // CoreServiceProvider supplies the SettingConfig; scoping it means fragments and view models
    // all see one config object for this component's lifetime.
    this.settingConfigProvider = dagger.internal.DoubleCheck.provider(CoreServiceProvider.create(appModuleParam));
    // Its three dependencies are all scoped, but no DoubleCheck is added to the camera view model
    // provider itself.
    this.cameraViewModelProvider =
        SearchAndLoginViewModelFactory.create(
            loginRepositoryProvider, deviceAbilityRepoProvider, settingConfigProvider);
    this.loginViewModelProvider = LoginPresenterFactory.create(loginRepositoryProvider);
    // InstanceFactory wraps an object that already exists, so get() returns the Application passed
    // to build without creating anything.
    this.applicationProvider = dagger.internal.InstanceFactory.create(applicationParam);
    this.settingViewModelProvider =
        SettingViewModelFactory.create(applicationProvider, settingConfigProvider);
    this.aboutViewModelProvider = AboutViewModelFactory.create(applicationProvider);
    this.updateViewModelProvider = UpdateViewModelFactory.create(applicationProvider);
    // View model providers keyed by view model class, shared by ViewModelFactory.
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(8);
    viewModelMapBuilder.put(SearchViewModel.class, searchViewModelProvider);
    // Unlike the other entries, AppTypeViewModel and StorageViewModel are registered through
    // getInstance() calls that take no component providers, so no field holds them.
    viewModelMapBuilder.put(AppTypeViewModel.class, LoginStepFactory.getInstance());
    viewModelMapBuilder.put(CameraViewModel.class, cameraViewModelProvider);
    viewModelMapBuilder.put(LoginViewModel.class, loginViewModelProvider);
    viewModelMapBuilder.put(SettingViewModel.class, settingViewModelProvider);
    viewModelMapBuilder.put(AboutViewModel.class, aboutViewModelProvider);
    viewModelMapBuilder.put(StorageViewModel.class, StorageViewModelFactory.getInstance());
    viewModelMapBuilder.put(UpdateViewModel.class, updateViewModelProvider);
    // The built provider hands out the class-to-provider map itself; no view model is created
    // until an entry's get() runs.
    this.viewModelProviderMap = viewModelMapBuilder.build();
    // One ViewModelFactory is shared by all fragments, because the provider is wrapped by
    // DoubleCheck.
    this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelProviderMap));
  }

  /**
   * Sets ThermalApp's activity injector to a freshly built dispatcher; this is the only member the
   * application receives from this component.
   */
  private ThermalApp injectThermalApp(ThermalApp instance) {
    ThermalAppMembersInjector.injectActivityInjector(instance, activityInjector());
    return instance;
  }

  @Override
  public void inject(ThermalApp app) {
    injectThermalApp(app);
  }

  /**
   * Collects the Application before build; the module object is created inside build with no
   * arguments, so the Application is the only input a caller supplies.
   */
  private static final class Builder implements ThermalAppComponent.Builder {
    private Application application;

    @Override
    public ThermalAppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    @Override
    public ThermalAppComponent build() {
      // Throws IllegalStateException if application was never set, so a component cannot be built
      // without one.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      // A new AppComponent module object is made per build, so two built components share no
      // scoped instances.
      return new DaggerAppComponent(new AppComponent(), application);
    }

    /**
     * Rejects null immediately with a NullPointerException; a later call simply replaces the
     * stored Application.
     */
    public Builder setApplication(Application applicationParam) {
      dagger.internal.Preconditions.checkNotNull(applicationParam);
      this.application = applicationParam;
      return this;
    }
  }

  /**
   * Creates a new ActivityComponentImpl for each DispatchCenterActivity passed in, so each
   * activity gets its own fragment builder providers while sharing this component's scoped
   * objects.
   */
  final class ActivityComponentBuilder implements DispatchCenterActivitySubcomponent.Factory {
    @Override
    public DispatchCenterActivitySubcomponent create(DispatchCenterActivity activity) {
      // A null activity throws here, before any subcomponent is built.
      dagger.internal.Preconditions.checkNotNull(activity);
      return new ActivityComponentImpl(activity);
    }
  }

  /**
   * Inner, non-static class: it reads the outer component's viewModelFactoryProvider and
   * settingConfigProvider directly, and the package-level builder providers reach its inner
   * builders through activityComponentImpl.new.
   */
  final class ActivityComponentImpl implements DispatchCenterActivitySubcomponent {
    /**
     * Each builder provider below is created in initialize with this instance and returns a fresh
     * fragment builder on every get().
     */
    private javax.inject.Provider<MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<GuideFragmentSubcomponent.Builder> guideFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<SearchAndLoginFragmentSubcomponent.Factory>
        searchAndLoginFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<ActiveFragmentSubcomponent.Builder> activeFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<ManualLoginFragmentSubcomponent.Builder>
        manualLoginFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<StorageFragmentSubcomponent.Factory> storageFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentBuilderProvider;

    private javax.inject.Provider<UserGuideFragmentSubcomponent.Factory>
        userGuideFragmentSubcomponentBuilderProvider;

    /**
     * Private, so only ActivityComponentBuilder.create makes one; the activity is passed on to
     * initialize, but nothing keeps a reference to it.
     */
    private ActivityComponentImpl(DispatchCenterActivity activityParam) {
      initialize(activityParam);
    }

    /**
     * Dispatcher for framework fragments, built anew per call from the same map as
     * supportFragmentInjector, so both fragment kinds resolve against identical factories.
     */
    private dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    // Injector factories keyed by the class they inject; used by both fragment injectors.
    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      // A new map sized for twelve entries is built on every call; each value is cast to a raw
      // Provider for the same invariance reason as the application-level map.
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(12)
          .put(DispatchCenterActivity.class, (javax.inject.Provider) DaggerAppComponent.this.activityComponentBuilderProvider)
          .put(MainFragment.class, (javax.inject.Provider) mainFragmentSubcomponentBuilderProvider)
          .put(GuideFragment.class, (javax.inject.Provider) guideFragmentSubcomponentBuilderProvider)
          .put(SearchAndLoginFragment.class, (javax.inject.Provider) searchAndLoginFragmentSubcomponentBuilderProvider)
          .put(ActiveFragment.class, (javax.inject.Provider) activeFragmentSubcomponentBuilderProvider)
          .put(ManualLoginFragment.class, (javax.inject.Provider) manualLoginFragmentSubcomponentBuilderProvider)
          .put(SettingFragment.class, (javax.inject.Provider) settingFragmentSubcomponentBuilderProvider)
          .put(FeedbackFragment.class, (javax.inject.Provider) feedbackFragmentSubcomponentBuilderProvider)
          .put(AboutFragment.class, (javax.inject.Provider) aboutFragmentSubcomponentBuilderProvider)
          .put(StorageFragment.class, (javax.inject.Provider) storageFragmentSubcomponentBuilderProvider)
          .put(SplashFragment.class, (javax.inject.Provider) splashFragmentSubcomponentBuilderProvider)
          .put(UserGuideFragment.class, (javax.inject.Provider) userGuideFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Binds each fragment builder provider to this activity component; the activity parameter is
     * not read. These fields must be set before fragmentInjectorMap runs, because the map reads
     * them when it is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DispatchCenterActivity activityParam) {
      this.mainFragmentSubcomponentBuilderProvider =
          new MainFragmentSubcomponentBuilderProvider(this);
      this.guideFragmentSubcomponentBuilderProvider =
          new GuideFragmentSubcomponentBuilderProvider(this);
      this.searchAndLoginFragmentSubcomponentBuilderProvider =
          new SearchAndLoginFragmentSubcomponentBuilderProvider(this);
      this.activeFragmentSubcomponentBuilderProvider =
          new ActiveFragmentSubcomponentBuilderProvider(this);
      this.manualLoginFragmentSubcomponentBuilderProvider =
          new ManualLoginFragmentSubcomponentBuilderProvider(this);
      this.settingFragmentSubcomponentBuilderProvider =
          new SettingFragmentSubcomponentBuilderProvider(this);
      this.feedbackFragmentSubcomponentBuilderProvider =
          new FeedbackFragmentSubcomponentBuilderProvider(this);
      this.aboutFragmentSubcomponentBuilderProvider =
          new AboutFragmentSubcomponentBuilderProvider(this);
      this.storageFragmentSubcomponentBuilderProvider =
          new StorageFragmentSubcomponentBuilderProvider(this);
      this.splashFragmentSubcomponentBuilderProvider =
          new SplashFragmentSubcomponentBuilderProvider(this);
      this.userGuideFragmentSubcomponentBuilderProvider =
          new UserGuideFragmentSubcomponentBuilderProvider(this);
    }

    /**
     * Holds no state: the constructor ignores the fragment and inject receives it again, so one
     * impl can inject any MainFragment.
     */
    private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment instance) {}

      /**
       * Installs a child injector, then the shared ViewModelFactory and SettingConfig; both come
       * from scoped outer providers, so they are the same objects other fragments receive.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        // supportFragmentInjector() builds a new dispatcher on each call, so every injected
        // fragment gets its own child injector object.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        MainFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        MainFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        return instance;
      }

      @Override
      public void inject(MainFragment instance) {
        injectMainFragment(instance);
      }
    }

    /**
     * Package-private rather than private so MainFragmentSubcomponentBuilderProvider in the same
     * package can instantiate it through the inner-class new syntax.
     */
    final class MainFragmentSubcomponentBuilder
        implements MainFragmentSubcomponent.Builder {
      @Override
      public MainFragmentSubcomponent create(MainFragment instance) {
        // Null fragments are rejected before a subcomponent is made.
        dagger.internal.Preconditions.checkNotNull(instance);
        return new MainFragmentSubcomponentImpl(instance);
      }
    }

    private final class GuideFragmentSubcomponentImpl implements GuideFragmentSubcomponent {
      private GuideFragmentSubcomponentImpl(GuideFragment instance) {}

      /**
       * Receives the same three members as MainFragment: child injector, SettingConfig and
       * ViewModelFactory.
       */
      private GuideFragment injectGuideFragment(GuideFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        GuideFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        GuideFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(GuideFragment instance) {
        injectGuideFragment(instance);
      }
    }

    final class GuideFragmentSubcomponentBuilder
        implements GuideFragmentSubcomponent.Builder {
      @Override
      public GuideFragmentSubcomponent create(GuideFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new GuideFragmentSubcomponentImpl(instance);
      }
    }

    private final class SearchAndLoginFragmentSubcomponentImpl
        implements SearchAndLoginFragmentSubcomponent {
      private SearchAndLoginFragmentSubcomponentImpl(SearchAndLoginFragment instance) {}

      /**
       * Also receives child injector, SettingConfig and ViewModelFactory, all from this activity
       * component and its outer component.
       */
      private SearchAndLoginFragment injectSearchAndLoginFragment(
          SearchAndLoginFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        SearchAndLoginFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        SearchAndLoginFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SearchAndLoginFragment instance) {
        injectSearchAndLoginFragment(instance);
      }
    }

    /**
     * Implements a Factory type rather than a Builder, but creates its impl the same way after a
     * null check.
     */
    final class SearchAndLoginFragmentSubcomponentBuilder
        implements SearchAndLoginFragmentSubcomponent.Factory {
      @Override
      public SearchAndLoginFragmentSubcomponent create(
          SearchAndLoginFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new SearchAndLoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class ActiveFragmentSubcomponentImpl implements ActiveFragmentSubcomponent {
      private ActiveFragmentSubcomponentImpl(ActiveFragment instance) {}

      /**
       * Gets only the child injector and ViewModelFactory; no SettingConfig is injected.
       */
      private ActiveFragment injectActiveFragment(ActiveFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ActiveFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ActiveFragment instance) {
        injectActiveFragment(instance);
      }
    }

    final class ActiveFragmentSubcomponentBuilder
        implements ActiveFragmentSubcomponent.Builder {
      @Override
      public ActiveFragmentSubcomponent create(ActiveFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ActiveFragmentSubcomponentImpl(instance);
      }
    }

    private final class ManualLoginFragmentSubcomponentImpl
        implements ManualLoginFragmentSubcomponent {
      private ManualLoginFragmentSubcomponentImpl(ManualLoginFragment instance) {}

      /**
       * Same three members as MainFragment, set in the same order.
       */
      private ManualLoginFragment injectManualLoginFragment(ManualLoginFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        ManualLoginFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        ManualLoginFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        return instance;
      }

      @Override
      public void inject(ManualLoginFragment instance) {
        injectManualLoginFragment(instance);
      }
    }

    final class ManualLoginFragmentSubcomponentBuilder
        implements ManualLoginFragmentSubcomponent.Builder {
      @Override
      public ManualLoginFragmentSubcomponent create(ManualLoginFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ManualLoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment instance) {}

      /**
       * Only the child injector and ViewModelFactory; the SettingConfig reaches the setting view
       * model through its map entry, not through this fragment.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        SettingFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingFragment instance) {
        injectSettingFragment(instance);
      }
    }

    final class SettingFragmentSubcomponentBuilder
        implements SettingFragmentSubcomponent.Factory {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new SettingFragmentSubcomponentImpl(instance);
      }
    }

    private final class FeedbackFragmentSubcomponentImpl
        implements FeedbackFragmentSubcomponent {
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment instance) {}

      /**
       * Receives nothing but a child fragment injector; no ViewModelFactory or SettingConfig is
       * set.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        return instance;
      }

      @Override
      public void inject(FeedbackFragment instance) {
        injectFeedbackFragment(instance);
      }
    }

    final class FeedbackFragmentSubcomponentBuilder
        implements FeedbackFragmentSubcomponent.Builder {
      @Override
      public FeedbackFragmentSubcomponent create(FeedbackFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new FeedbackFragmentSubcomponentImpl(instance);
      }
    }

    private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment instance) {}

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        AboutFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // Created with new on every injection instead of through the AppTypeViewModel map entry,
        // so each injected AboutFragment gets its own instance.
        AboutFragmentMembersInjector.injectAppTypeViewModel(
            instance, new AppTypeViewModel());
        return instance;
      }

      @Override
      public void inject(AboutFragment instance) {
        injectAboutFragment(instance);
      }
    }

    /**
     * Reached through AboutFragmentSubcomponentBuilderProvider; each create yields a new stateless
     * impl.
     */
    final class AboutFragmentSubcomponentBuilder
        implements AboutFragmentSubcomponent.Builder {
      @Override
      public AboutFragmentSubcomponent create(AboutFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new AboutFragmentSubcomponentImpl(instance);
      }
    }

    private final class StorageFragmentSubcomponentImpl
        implements StorageFragmentSubcomponent {
      private StorageFragmentSubcomponentImpl(StorageFragment instance) {}

      /**
       * Gets only the child injector and the shared ViewModelFactory.
       */
      private StorageFragment injectStorageFragment(StorageFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        StorageFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(StorageFragment instance) {
        injectStorageFragment(instance);
      }
    }

    final class StorageFragmentSubcomponentBuilder
        implements StorageFragmentSubcomponent.Factory {
      @Override
      public StorageFragmentSubcomponent create(StorageFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new StorageFragmentSubcomponentImpl(instance);
      }
    }

    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment instance) {}

      /**
       * Receives the child injector, the SettingConfig and the ViewModelFactory, in that order.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        SplashFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        SplashFragmentMembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }
    }

    final class SplashFragmentSubcomponentBuilder
        implements SplashFragmentSubcomponent.Factory {
      @Override
      public SplashFragmentSubcomponent create(SplashFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

    private final class UserGuideFragmentSubcomponentImpl
        implements UserGuideFragmentSubcomponent {
      private UserGuideFragmentSubcomponentImpl(UserGuideFragment instance) {}

      /**
       * Receives the child injector and SettingConfig but no ViewModelFactory.
       */
      private UserGuideFragment injectUserGuideFragment(UserGuideFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, supportFragmentInjector());
        UserGuideFragmentMembersInjector.injectSettingConfig(
            instance, settingConfigProvider.get());
        return instance;
      }

      @Override
      public void inject(UserGuideFragment instance) {
        injectUserGuideFragment(instance);
      }
    }

    final class UserGuideFragmentSubcomponentBuilder
        implements UserGuideFragmentSubcomponent.Factory {
      @Override
      public UserGuideFragmentSubcomponent create(UserGuideFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new UserGuideFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Dispatcher for androidx fragments; every call builds a new map and injector, so each
     * injected fragment and the activity get distinct dispatcher objects over the same factories.
     */
    private dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        supportFragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void inject(DispatchCenterActivity activity) {
      injectActivity(activity);
    }

    /**
     * Gives the activity two dispatchers, one for androidx fragments and one for framework
     * fragments, each built separately from fragmentInjectorMap.
     */
    private DispatchCenterActivity injectActivity(DispatchCenterActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }
}
