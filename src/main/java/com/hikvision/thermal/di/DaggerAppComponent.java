package com.hikvision.thermal.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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

/**
 * Application-level graph that owns the scoped singletons and the view model map used by every
 * fragment subcomponent. Each field is built once in initialize and read later by the inner
 * subcomponents.
 */
public final class DaggerAppComponent implements ThermalAppComponent {
  private h.a.a_2<DispatchCenterActivitySubcomponent.Factory> activityComponentBuilderProvider;

  private h.a.a_2<Executor> executorProvider;

  private h.a.a_2<SearchDeviceRepository> searchDeviceRepositoryProvider;

  private h.a.a_2<SearchViewModel> searchPresenterProvider;

  private h.a.a_2<LoginRepository> loginRepositoryProvider;

  private h.a.a_2<DeviceAbilityRepo> deviceAbilityRepoProvider;

  private h.a.a_2<f.b.a.a.l_2> settingConfigProvider;

  private h.a.a_2<CameraViewModel> cameraViewModelProvider;

  private h.a.a_2<LoginViewModel> loginViewModelProvider;

  private h.a.a_2<Application> applicationProvider;

  private h.a.a_2<SettingViewModel> settingViewModelProvider;

  private h.a.a_2<AboutViewModel> aboutViewModelProvider;

  private h.a.a_2<UpdateViewModel> updateViewModelProvider;

  private h.a.a_2<Map<
          Class<? extends ViewModel>,
          h.a.a_2<ViewModel>>>
      viewModelProviderMap;

  private h.a.a_2<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The graph is wired eagerly here, so every provider field is set before any inject call can
   * read it.
   */
  private DaggerAppComponent(AppComponent appModuleParam, Application applicationParam) {

    initialize(appModuleParam, applicationParam);
  }

  public static ThermalAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the activity injector on each call from the single-entry map, so a new injector is
   * returned per ThermalApp injection.
   */
  private e.a.c_2<Activity> activityInjector() {
    return e.a.d_2.a(activityInjectorMap(), Collections.emptyMap());
  }

  // Only DispatchCenterActivity has an injector factory at application level.
  private Map<Class<?>, h.a.a_2<e.a.b_2.a_2<?>>>
      activityInjectorMap() {
    return Collections
        .<Class<?>, h.a.a_2<e.a.b_2.a_2<?>>>singletonMap(
            DispatchCenterActivity.class, (h.a.a_2) activityComponentBuilderProvider);
  }

  /**
   * Order matters: each provider is created after the providers it takes as arguments, since the
   * factories capture the references they are given. Moving a line above its inputs would hand a
   * null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appModuleParam, final Application applicationParam) {
    this.activityComponentBuilderProvider = new DispatchCenterFactoryProvider(this);
    // Wrapped by e.b.c_2.a, so the executor is shared across all consumers instead of being
    // rebuilt per request; both repositories below and the device search repository depend on it.
    this.executorProvider = e.b.c_2.a(ExecutorProvider.create(appModuleParam));
    this.searchDeviceRepositoryProvider =
        SearchDeviceRepository_Factory.create(executorProvider);
    // Not wrapped, so each request may yield a new SearchViewModel from the same shared repository
    // provider.
    this.searchPresenterProvider = SearchPresenterFactory.create(searchDeviceRepositoryProvider);
    this.loginRepositoryProvider =
        e.b.c_2.a(LoginRepositoryProvider.create(appModuleParam, executorProvider));
    this.deviceAbilityRepoProvider =
        e.b.c_2.a(DeviceAbilityRepoProvider.create(appModuleParam, executorProvider));
    // The setting config is wrapped, so the view model factories and the fragment injections below
    // share one value.
    this.settingConfigProvider = e.b.c_2.a(CoreServiceProvider.create(appModuleParam));
    this.cameraViewModelProvider =
        SearchAndLoginViewModelFactory.create(
            loginRepositoryProvider, deviceAbilityRepoProvider, settingConfigProvider);
    this.loginViewModelProvider = LoginPresenterFactory.create(loginRepositoryProvider);
    // The application instance is stored as a fixed provider; every get returns the instance
    // passed to build.
    this.applicationProvider = e.b.e_2.a(applicationParam);
    this.settingViewModelProvider =
        SettingViewModelFactory.create(applicationProvider, settingConfigProvider);
    this.aboutViewModelProvider = AboutViewModelFactory.create(applicationProvider);
    this.updateViewModelProvider = UpdateViewModelFactory.create(applicationProvider);
    // View model providers keyed by view model class, shared by ViewModelFactory.
    e.b.h_2.a_2 viewModelMapBuilder = e.b.h_2.a(8);
    viewModelMapBuilder.a_6(SearchViewModel.class, searchPresenterProvider);
    // AppTypeViewModel and StorageViewModel use the factories' shared instances, since they take
    // no graph inputs.
    viewModelMapBuilder.a_6(AppTypeViewModel.class, LoginStepFactory.getInstance());
    viewModelMapBuilder.a_6(CameraViewModel.class, cameraViewModelProvider);
    viewModelMapBuilder.a_6(LoginViewModel.class, loginViewModelProvider);
    viewModelMapBuilder.a_6(SettingViewModel.class, settingViewModelProvider);
    viewModelMapBuilder.a_6(AboutViewModel.class, aboutViewModelProvider);
    viewModelMapBuilder.a_6(StorageViewModel.class, StorageViewModelFactory.getInstance());
    viewModelMapBuilder.a_6(UpdateViewModel.class, updateViewModelProvider);
    // The map is frozen here; ViewModelFactory only knows the classes put in before this call.
    this.viewModelProviderMap = viewModelMapBuilder.a();
    // One ViewModelFactory is shared by all fragments, because the provider is wrapped by
    // e.b.c_2.a.
    this.viewModelFactoryProvider = e.b.c_2.a(ViewModelFactoryProvider.create(viewModelProviderMap));
  }

  /**
   * Only the activity injector is set on the app; everything else reaches activities and fragments
   * through it.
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
   * Requires an Application before build; there is no default.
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
      // build fails here if application was never set, rather than creating a graph with a null
      // application.
      e.b.i_2.a(application, Application.class);
      // A new AppComponent module is created per build, so separate components do not share module
      // state.
      return new DaggerAppComponent(new AppComponent(), application);
    }

    public Builder setApplication(Application applicationParam) {
      // Rejects a null application as it is set, before it can reach build.
      e.b.i_2.a(applicationParam);
      this.application = applicationParam;
      return this;
    }
  }

  /**
   * Creates a fresh activity subcomponent for each DispatchCenterActivity it is given; a null
   * activity is rejected.
   */
  final class ActivityComponentBuilder implements DispatchCenterActivitySubcomponent.Factory {
    @Override
    public DispatchCenterActivitySubcomponent a(DispatchCenterActivity activity) {
      e.b.i_2.a(activity);
      return new ActivityComponentImpl(activity);
    }
  }

  /**
   * Per-activity graph. Its fragment providers capture this instance, so the fragment
   * subcomponents read the enclosing component's shared providers.
   */
  final class ActivityComponentImpl implements DispatchCenterActivitySubcomponent {
    private h.a.a_2<MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private h.a.a_2<GuideFragmentSubcomponent.Builder> guideFragmentSubcomponentBuilderProvider;

    private h.a.a_2<SearchAndLoginFragmentSubcomponent.Factory>
        searchAndLoginFragmentSubcomponentBuilderProvider;

    private h.a.a_2<ActiveFragmentSubcomponent.Builder> activeFragmentSubcomponentBuilderProvider;

    private h.a.a_2<ManualLoginFragmentSubcomponent.Builder>
        manualLoginFragmentSubcomponentBuilderProvider;

    private h.a.a_2<SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentBuilderProvider;

    private h.a.a_2<FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

    private h.a.a_2<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

    private h.a.a_2<StorageFragmentSubcomponent.Factory> storageFragmentSubcomponentBuilderProvider;

    private h.a.a_2<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentBuilderProvider;

    private h.a.a_2<UserGuideFragmentSubcomponent.Factory>
        userGuideFragmentSubcomponentBuilderProvider;

    private ActivityComponentImpl(DispatchCenterActivity activityParam) {
      initialize(activityParam);
    }

    /**
     * Builds the framework Fragment injector from the same map as the support injector, so both
     * resolve the same set of classes.
     */
    private e.a.c_2<Fragment> fragmentInjector() {
      return e.a.d_2.a(fragmentInjectorMap(), Collections.emptyMap());
    }

    // Injector factories keyed by the class they inject; used by both fragment injectors.
    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            h.a.a_2<e.a.b_2.a_2<?>>>
        fragmentInjectorMap() {
      // Sized 12 for the twelve entries below, including the activity entry from the parent
      // component. A class missing here cannot be injected through this activity.
      return e.b.f_2
          .<Class<?>, h.a.a_2<e.a.b_2.a_2<?>>>a(12)
          .a(DispatchCenterActivity.class, (h.a.a_2) DaggerAppComponent.this.activityComponentBuilderProvider)
          .a(MainFragment.class, (h.a.a_2) mainFragmentSubcomponentBuilderProvider)
          .a(GuideFragment.class, (h.a.a_2) guideFragmentSubcomponentBuilderProvider)
          .a(SearchAndLoginFragment.class, (h.a.a_2) searchAndLoginFragmentSubcomponentBuilderProvider)
          .a(ActiveFragment.class, (h.a.a_2) activeFragmentSubcomponentBuilderProvider)
          .a(ManualLoginFragment.class, (h.a.a_2) manualLoginFragmentSubcomponentBuilderProvider)
          .a(SettingFragment.class, (h.a.a_2) settingFragmentSubcomponentBuilderProvider)
          .a(FeedbackFragment.class, (h.a.a_2) feedbackFragmentSubcomponentBuilderProvider)
          .a(AboutFragment.class, (h.a.a_2) aboutFragmentSubcomponentBuilderProvider)
          .a(StorageFragment.class, (h.a.a_2) storageFragmentSubcomponentBuilderProvider)
          .a(SplashFragment.class, (h.a.a_2) splashFragmentSubcomponentBuilderProvider)
          .a(UserGuideFragment.class, (h.a.a_2) userGuideFragmentSubcomponentBuilderProvider)
          .a();
    }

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

    private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment instance) {}

      /**
       * The support fragment injector is set first so child fragments can be injected once this
       * fragment's own fields are filled.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        MainFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        MainFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        return instance;
      }

      @Override
      public void a(MainFragment instance) {
        injectMainFragment(instance);
      }
    }

    /**
     * Each call rejects a null fragment and returns a new, stateless subcomponent.
     */
    final class MainFragmentSubcomponentBuilder
        implements MainFragmentSubcomponent.Builder {
      @Override
      public MainFragmentSubcomponent a(MainFragment instance) {
        e.b.i_2.a(instance);
        return new MainFragmentSubcomponentImpl(instance);
      }
    }

    private final class GuideFragmentSubcomponentImpl implements GuideFragmentSubcomponent {
      private GuideFragmentSubcomponentImpl(GuideFragment instance) {}

      private GuideFragment injectGuideFragment(GuideFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        GuideFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        GuideFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(GuideFragment instance) {
        injectGuideFragment(instance);
      }
    }

    final class GuideFragmentSubcomponentBuilder
        implements GuideFragmentSubcomponent.Builder {
      @Override
      public GuideFragmentSubcomponent a(GuideFragment instance) {
        e.b.i_2.a(instance);
        return new GuideFragmentSubcomponentImpl(instance);
      }
    }

    private final class SearchAndLoginFragmentSubcomponentImpl
        implements SearchAndLoginFragmentSubcomponent {
      private SearchAndLoginFragmentSubcomponentImpl(SearchAndLoginFragment instance) {}

      private SearchAndLoginFragment injectSearchAndLoginFragment(
          SearchAndLoginFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        SearchAndLoginFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        SearchAndLoginFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(SearchAndLoginFragment instance) {
        injectSearchAndLoginFragment(instance);
      }
    }

    final class SearchAndLoginFragmentSubcomponentBuilder
        implements SearchAndLoginFragmentSubcomponent.Factory {
      @Override
      public SearchAndLoginFragmentSubcomponent a(
          SearchAndLoginFragment instance) {
        e.b.i_2.a(instance);
        return new SearchAndLoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class ActiveFragmentSubcomponentImpl implements ActiveFragmentSubcomponent {
      private ActiveFragmentSubcomponentImpl(ActiveFragment instance) {}

      private ActiveFragment injectActiveFragment(ActiveFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        ActiveFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(ActiveFragment instance) {
        injectActiveFragment(instance);
      }
    }

    final class ActiveFragmentSubcomponentBuilder
        implements ActiveFragmentSubcomponent.Builder {
      @Override
      public ActiveFragmentSubcomponent a(ActiveFragment instance) {
        e.b.i_2.a(instance);
        return new ActiveFragmentSubcomponentImpl(instance);
      }
    }

    private final class ManualLoginFragmentSubcomponentImpl
        implements ManualLoginFragmentSubcomponent {
      private ManualLoginFragmentSubcomponentImpl(ManualLoginFragment instance) {}

      private ManualLoginFragment injectManualLoginFragment(ManualLoginFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        ManualLoginFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        ManualLoginFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        return instance;
      }

      @Override
      public void a(ManualLoginFragment instance) {
        injectManualLoginFragment(instance);
      }
    }

    final class ManualLoginFragmentSubcomponentBuilder
        implements ManualLoginFragmentSubcomponent.Builder {
      @Override
      public ManualLoginFragmentSubcomponent a(ManualLoginFragment instance) {
        e.b.i_2.a(instance);
        return new ManualLoginFragmentSubcomponentImpl(instance);
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment instance) {}

      private SettingFragment injectSettingFragment(SettingFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        SettingFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(SettingFragment instance) {
        injectSettingFragment(instance);
      }
    }

    final class SettingFragmentSubcomponentBuilder
        implements SettingFragmentSubcomponent.Factory {
      @Override
      public SettingFragmentSubcomponent a(SettingFragment instance) {
        e.b.i_2.a(instance);
        return new SettingFragmentSubcomponentImpl(instance);
      }
    }

    private final class FeedbackFragmentSubcomponentImpl
        implements FeedbackFragmentSubcomponent {
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment instance) {}

      /**
       * Only the child injector is set; this fragment takes no view model factory.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        return instance;
      }

      @Override
      public void a(FeedbackFragment instance) {
        injectFeedbackFragment(instance);
      }
    }

    final class FeedbackFragmentSubcomponentBuilder
        implements FeedbackFragmentSubcomponent.Builder {
      @Override
      public FeedbackFragmentSubcomponent a(FeedbackFragment instance) {
        e.b.i_2.a(instance);
        return new FeedbackFragmentSubcomponentImpl(instance);
      }
    }

    private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment instance) {}

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        AboutFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        AboutFragmentMembersInjector.injectAppTypeViewModel(
            instance, new AppTypeViewModel());
        return instance;
      }

      @Override
      public void a(AboutFragment instance) {
        injectAboutFragment(instance);
      }
    }

    final class AboutFragmentSubcomponentBuilder
        implements AboutFragmentSubcomponent.Builder {
      @Override
      public AboutFragmentSubcomponent a(AboutFragment instance) {
        e.b.i_2.a(instance);
        return new AboutFragmentSubcomponentImpl(instance);
      }
    }

    private final class StorageFragmentSubcomponentImpl
        implements StorageFragmentSubcomponent {
      private StorageFragmentSubcomponentImpl(StorageFragment instance) {}

      private StorageFragment injectStorageFragment(StorageFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        StorageFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(StorageFragment instance) {
        injectStorageFragment(instance);
      }
    }

    final class StorageFragmentSubcomponentBuilder
        implements StorageFragmentSubcomponent.Factory {
      @Override
      public StorageFragmentSubcomponent a(StorageFragment instance) {
        e.b.i_2.a(instance);
        return new StorageFragmentSubcomponentImpl(instance);
      }
    }

    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment instance) {}

      private SplashFragment injectSplashFragment(SplashFragment instance) {
        e.a.a.e_2.a(instance, supportFragmentInjector());
        SplashFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        SplashFragmentMembersInjector.injectViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void a(SplashFragment instance) {
        injectSplashFragment(instance);
      }
    }

    final class SplashFragmentSubcomponentBuilder
        implements SplashFragmentSubcomponent.Factory {
      @Override
      public SplashFragmentSubcomponent a(SplashFragment instance) {
        e.b.i_2.a(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

    private final class UserGuideFragmentSubcomponentImpl
        implements UserGuideFragmentSubcomponent {
      private UserGuideFragmentSubcomponentImpl(UserGuideFragment instance) {}

      private UserGuideFragment injectUserGuideFragment(UserGuideFragment instance) {
        // This fragment gets only the setting config, not the shared ViewModelFactory.
        e.a.a.e_2.a(instance, supportFragmentInjector());
        UserGuideFragmentMembersInjector.injectAppViewModelFactory(
            instance, (f.b.a.a.l_2) settingConfigProvider.get());
        return instance;
      }

      @Override
      public void a(UserGuideFragment instance) {
        injectUserGuideFragment(instance);
      }
    }

    final class UserGuideFragmentSubcomponentBuilder
        implements UserGuideFragmentSubcomponent.Factory {
      @Override
      public UserGuideFragmentSubcomponent a(UserGuideFragment instance) {
        e.b.i_2.a(instance);
        return new UserGuideFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Rebuilt on each call, so each injection gets an injector over the current map.
     */
    private e.a.c_2<androidx.fragment.app.Fragment>
        supportFragmentInjector() {
      return e.a.d_2.a(fragmentInjectorMap(), Collections.emptyMap());
    }

    @Override
    public void a(DispatchCenterActivity activity) {
      injectActivity(activity);
    }

    /**
     * Both injectors are set before the activity adds fragments, so support and framework
     * fragments can each find their factory.
     */
    private DispatchCenterActivity injectActivity(DispatchCenterActivity instance) {
      e.a.a.c_2.b(instance, supportFragmentInjector());
      e.a.a.c_2.a(instance, fragmentInjector());
      return instance;
    }
  }
}
