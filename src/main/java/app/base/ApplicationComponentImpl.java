/*
 * Builds and connects the app's dependency objects in nested scopes: an application-wide root,
 * then service, retained-activity, activity, view-model and fragment scopes, each made by a
 * builder that the enclosing object hands out. Six data sources and repositories are created
 * lazily, once each, behind DoubleCheck providers on the root object. Every inner object reaches
 * them through its reference back to the root. For view models, control runs from an activity
 * object's factory method, through a builder that needs a SavedStateHandle before build(), to a
 * view-model object whose forty numbered providers each construct one view model class. The
 * class-name keys of the provider map must match the key set the activity object returns, and each
 * provider id must match the switch case that builds its type.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dialog.LogoutConfirmDialogFragment;
import app.dialog.alert.AlertCommonDialog;
import app.dialogs.AlertCriticalErrorDialog;
import app.login.fragments.LoginFragment;
import app.login.faq.PartsLoginFaqFragment;
import app.memberconfirm.PartsMemberConfirmFragment;
import loading.LoadingDialog;
import app.dialog.network.DialogFactory;
import app.password.PartsPasswordConfirmationFragment;
import app.zallavik.ApplyConfirmReceiptFragment;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.PartsZallaVikApplyCompleteFragment;
import app.zallavik.PartsZallaVikApplyConfirmFragment;
import app.zallavik.ZallaVikApplyFragment;
import app.zallavik.ZallaVikMenuSearchFragment;
import app.zallavik.ZallaVikShowDetailsFragment;
import app.zallavik.ReceiptRegisterFragment;
import app.zallavik.subparts.ApplyFormFragment;
import app.zallavik.subparts.ZallaVikFragment;
import app.zallavik.subparts.ReceiptFormFragment;
import app.zallavik.subparts.ReceiptUsersFragment;
import app.registration.PartsFirstRegistFragment;
import app.threebuttons.ThreeButtonsDialog;
import ui.partsjournal.PartsJournalFragment;

import com.dranora.w7.membersnaviandroidapp.MyFirebaseMessagingService;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.activity.MainViewModel;
import com.dranora.w7.membersnaviandroidapp.app.MembersNaviApplication;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.DefaultFirebaseRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.common.CommonFirebaseDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.http.DefaultHttpRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.FourbsHttpDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.DefaultSharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.common.CommonSharedPreferenceDataSource;
import com.dranora.w7.membersnaviandroidapp.dialogs.comfirmlogout.AlertComfirmLogoutDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.dialogs.commonalert.AlertCommonDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.dialogs.criticalerror.AlertCriticalErrorDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.dialogs.nowloading.NowLoadingDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.dialogs.offline.AlertOfflineDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog.ThreeButtonsDialogViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsSearchMenuPageViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2Fragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel;

import app.activity.callbacks.ContextProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root scope. It holds the module that supplies the application context and the six singleton
 * providers, and it hands out builders for the service and retained-activity scopes. Each nested
 * object keeps a reference back to this instance and reads its provider fields when get() runs,
 * not when it is built. Those fields must therefore be assigned before any inner get() runs. The
 * constructor ensures this by calling initialize() before it returns.
 */
public final class ApplicationComponentImpl extends BaseInjectableFragment
  {
    /**
     * This is the same object as this. It is set by a field initializer, which runs before the
     * constructor body, so it is already usable when initialize() passes it to each provider.
     */
    public final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Source of the Application and of the context passed to ContextProvider. SingletonProvider
     * cases 1, 3 and 5 read it, and ActivityComponentImpl reads it when it builds the view-model
     * factory.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Built from the module's context and needed only by the SharedPreferenceRepository case.
     * initialize() assigns this field and the five below exactly once.
     */
    public Provider<SharedPreferenceDataSource> sharedPreferenceDataSource;

    /**
     * This one instance goes to MainActivity, the messaging service, the HttpRepository and
     * FirebaseRepository constructors, and most view models. Because everything reads it through
     * this field, none of them can end up with a second copy.
     */
    public Provider<SharedPreferenceRepository> sharedPreferenceRepository;

    /**
     * Consumed only by the HttpRepository case. It is built from the module's context and does not
     * depend on any other singleton.
     */
    public Provider<HttpDataSource> httpDataSource;

    /**
     * Consumed only by the FirebaseRepository case. Like the HTTP data source, it is built from
     * the module's context alone.
     */
    public Provider<FirebaseDataSource> firebaseDataSource;

    /**
     * Needed by HttpRepository and, directly, by MainViewModel. Both receive the same cached
     * instance.
     */
    public Provider<FirebaseRepository> firebaseRepository;

    /**
     * Passed to every view model whose constructor takes more than a SavedStateHandle. The first
     * get() on it builds all six singletons if none exist yet.
     */
    public Provider<HttpRepository> httpRepository;

    /**
     * The module is stored before initialize() runs because the providers read
     * applicationContextModule lazily, inside get(). No repository or data source is constructed
     * here: this constructor only creates wrapped providers.
     */
    public ApplicationComponentImpl( ApplicationContextModule applicationContextModuleParam)
      {

        this.applicationContextModule = applicationContextModuleParam;
        // Must run after the module is stored and before this object is handed out. Any inner
        // get() on a field that is still null would throw NullPointerException.
        initialize();

      }

    /**
     * Creates the six wrapped providers. The assignment order does not matter: a SingletonProvider
     * reads the component's fields only inside get(), and nothing here calls get(). Example: the
     * first httpRepository.get() runs case 2. That calls httpDataSource (case 3), then
     * sharedPreferenceRepository (case 0, which calls case 1), then firebaseRepository (case 4,
     * which calls case 5 and reuses the cached case 0 result). Six objects now exist, and later
     * calls construct none.
     */
    private void initialize()
      {

        Provider sharedPreferenceDataSourceDelegate = new SingletonProvider<>(applicationComponentImpl, 1);
        // The instanceof test stops a delegate that is already a DoubleCheck from being wrapped a
        // second time. A freshly made SingletonProvider never is one, so here the wrap always
        // happens. Callers read this field and never the bare delegate, because
        // SingletonProvider.get() constructs a new object on every call.
        this.sharedPreferenceDataSource = DoubleCheck.provider(sharedPreferenceDataSourceDelegate);
        // Id 0 needs the data source from id 1, yet is wrapped first. The ids only select a switch
        // branch in SingletonProvider.get() and say nothing about creation order.
        Provider sharedPreferenceRepositoryDelegate = new SingletonProvider<>(applicationComponentImpl, 0);
        this.sharedPreferenceRepository = DoubleCheck.provider(sharedPreferenceRepositoryDelegate);
        // DoubleCheck caches the first result under a lock, so two threads making the first call
        // still end up sharing one HTTP data source.
        Provider httpDataSourceDelegate = new SingletonProvider<>(applicationComponentImpl, 3);
        this.httpDataSource = DoubleCheck.provider(httpDataSourceDelegate);
        Provider firebaseDataSourceDelegate = new SingletonProvider<>(applicationComponentImpl, 5);
        this.firebaseDataSource = DoubleCheck.provider(firebaseDataSourceDelegate);
        Provider firebaseRepositoryDelegate = new SingletonProvider<>(applicationComponentImpl, 4);
        this.firebaseRepository = DoubleCheck.provider(firebaseRepositoryDelegate);
        // Id 2 pulls three other singletons through their DoubleCheck fields. As a result, the
        // HttpRepository and the FirebaseRepository it receives share one
        // SharedPreferenceRepository.
        Provider httpRepositoryDelegate = new SingletonProvider<>(applicationComponentImpl, 2);
        this.httpRepository = DoubleCheck.provider(httpRepositoryDelegate);

      }

    @Override
    public void inject( MembersNaviApplication arg0)
      {

      }

    /**
     * Every call returns a fresh builder bound to this root. Services built from it therefore
     * receive the same singleton instances as activities and view models.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder( )
      {
        return new ServiceComponentBuilder( applicationComponentImpl);
      }

    /**
     * Returns an empty set, which cannot be modified. No value is contributed for this option, so
     * the library's own default for it stays in force.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix( )
      {
        return Collections.<Boolean>emptySet();
      }

    /**
     * Each call yields a new builder, and each build() yields a new ActivityRetainedComponentImpl
     * with its own lifecycle provider. The six singletons are not duplicated, because the retained
     * object holds only a reference to this root.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder( )
      {
        return new ActivityRetainedComponentBuilder( applicationComponentImpl);
      }

    /**
     * Constructs one of the six root-scope objects, chosen by id 0 to 5. Each dependency is
     * fetched through the root's wrapped fields, so an object built here always receives the
     * cached instances of what it depends on, never fresh copies.
     */
    public static final class SingletonProvider<T> implements Provider<T>
      {

        public final ApplicationComponentImpl singletonComponentParam;

        /**
         * Selects the switch branch. Valid ids are 0 through 5. Any other value is not rejected at
         * construction; it throws AssertionError on the first get().
         */
        public final int id;

        public SingletonProvider( ApplicationComponentImpl singletonComponentParamParam,  int idParam)
          {

            this.singletonComponentParam = singletonComponentParamParam;
            this.id = idParam;

          }

        /**
         * The unchecked cast to T is right only when the id matches the type the caller expects.
         * initialize() pairs each id with the field of matching type, for example id 3 with
         * httpDataSource. A mismatched pairing would still compile and would fail only where the
         * caller uses the object.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get( )
          {

            switch ( id )
              {
                // Fetching the data source here, at call time rather than at construction, is what
                // lets initialize() assign the fields in any order.
                case 0:
                    // SharedPreferenceRepository
                    return (T) new DefaultSharedPreferenceRepository(singletonComponentParam.sharedPreferenceDataSource.get());

                // Cases 1, 3 and 5 take only the context returned by ContextProvider for the
                // stored module. They depend on no other singleton, so they end every creation
                // chain.
                case 1:
                    // SharedPreferenceDataSource
                    return (T) new CommonSharedPreferenceDataSource(ContextProvider.provideContext(singletonComponentParam.applicationContextModule));

                // Java evaluates the arguments left to right. On a first call, the HTTP data
                // source is built first, then the shared-preference chain, then the Firebase
                // chain.
                case 2:
                    // HttpRepository
                    return (T) new DefaultHttpRepository(singletonComponentParam.httpDataSource.get(), singletonComponentParam.sharedPreferenceRepository.get(), singletonComponentParam.firebaseRepository.get());

                // Built from the same module context as cases 1 and 5. Only HttpRepository reads
                // it.
                case 3:
                    // HttpDataSource
                    return (T) new FourbsHttpDataSource(ContextProvider.provideContext(singletonComponentParam.applicationContextModule));

                // Shares its SharedPreferenceRepository with case 2. Whichever of the two is
                // requested first creates it, and the other reuses it.
                case 4:
                    // FirebaseRepository
                    return (T) new DefaultFirebaseRepository(singletonComponentParam.firebaseDataSource.get(), singletonComponentParam.sharedPreferenceRepository.get());

                case 5:
                    // FirebaseDataSource
                    return (T) new CommonFirebaseDataSource(ContextProvider.provideContext(singletonComponentParam.applicationContextModule));

                // Reached only for an id outside 0 to 5. The AssertionError carries the bad id as
                // its detail message.
                default:
                    throw new AssertionError(id);

              }

          }

      }

    /**
     * Builder for the service scope. service(...) stores the service and returns this for
     * chaining; build() then creates the scope object.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder
      {

        /**
         * Holds the last service passed to service(...). It stays null until that call, and
         * build() forwards whatever it holds.
         */
        public Service service;

        public final ApplicationComponentImpl singletonComponentParam;

        public ServiceComponentBuilder( ApplicationComponentImpl singletonComponentParamParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

          }

        @Override
        public ServiceComponentBuilder service( Service serviceParam )
          {
            // requireNonNull rejects a null service with NullPointerException at once. The error
            // therefore surfaces in the caller, not at some later use.
            this.service = Objects.requireNonNull(serviceParam);
            return this;
          }

        @Override
        public ServiceComponentImpl build( )
          {
            return new ServiceComponentImpl(singletonComponentParam, service);
          }
      }

    /**
     * Service-scope object. Its only work is to inject fields into the messaging service from the
     * root singletons.
     */
    public static final class ServiceComponentImpl  extends BaseDataHolder
      {

        public final ApplicationComponentImpl singletonComponentParam;

        public ServiceComponentImpl( ApplicationComponentImpl singletonComponentParamParam  , Service serviceParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

          }

        /**
         * Writes the cached SharedPreferenceRepository into the service's field. If nothing has
         * asked for it yet, this first call also constructs it and its data source (cases 0 and
         * 1). Injecting the same service again, or another service, assigns the same instance.
         */
        @Override
        public void injectService( MyFirebaseMessagingService service)
          {

            service.sharedPreferenceRepository = singletonComponentParam.sharedPreferenceRepository.get();

          }
      }

    /**
     * Takes no inputs. build() returns a new retained-scope object linked to the root each time.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
      {

        public final ApplicationComponentImpl singletonComponentParam;

        public ActivityRetainedComponentBuilder( ApplicationComponentImpl singletonComponentParamParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

          }

        @Override
        public ActivityRetainedComponentImpl build( )
          {
            return new ActivityRetainedComponentImpl(singletonComponentParam);
          }

      }

    /**
     * Retained scope shared by the activity objects it builds. Each instance owns one lifecycle
     * object, created lazily and cached by DoubleCheck, and passes itself to every
     * ActivityComponentBuilder.
     */
    public static final class ActivityRetainedComponentImpl   extends BaseEntryPointHolder
      {

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        public final ApplicationComponentImpl singletonComponentParam;

        /**
         * The first get() creates the lifecycle and later calls return it again. The cache belongs
         * to this instance only, so another ActivityRetainedComponentImpl gets its own lifecycle.
         */
        public Provider activityRetainedLifecycleProvider;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl singletonComponent)
          {

            this.singletonComponentParam = singletonComponent;

            Provider lifecycleDelegate = new ActivityRetainedLifecycleProvider<>( singletonComponent, this, 0);
            // DoubleCheck turns the provider's per-call construction into one lifecycle for this
            // retained scope. getActivityRetainedLifecycle() therefore always returns the same
            // object for a given instance.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(lifecycleDelegate);

          }

        /**
         * Each call creates a new builder carrying both this retained object and the root.
         * Activities built from it share this lifecycle and the root singletons.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder( )
          {
            return new ActivityComponentBuilder( singletonComponentParam,activityRetainedComponentImpl);
          }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle( )
          {
            // The field is a raw Provider, so this cast is unchecked at compile time. If the
            // provider ever yields another type, the ClassCastException is thrown here.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
          }

        /**
         * Creates a fresh lifecycle object from the Hilt factory on every get(). The caching comes
         * only from the DoubleCheck that wraps it in the retained object's constructor.
         */
        public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T>
          {

            @Override
            @SuppressWarnings("unchecked")
            public T get( )
              {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
              }

            public ActivityRetainedLifecycleProvider(ApplicationComponentImpl singletonComponent
, ActivityRetainedComponentImpl activityRetainedComponent
, int id)
              {

              }

          }

      }

    /**
     * Builder for the activity scope. activity(...) stores the activity and returns this for
     * chaining, and build() hands the stored reference and both outer objects to a new
     * ActivityComponentImpl.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder
      {

        /**
         * Null until activity(...) is called. build() passes along whatever is held at that
         * moment.
         */
        public Activity activity;

        public final ApplicationComponentImpl singletonComponentParam;

        public final ActivityRetainedComponentImpl activityRetainedComponentParam;

        public ActivityComponentBuilder( ApplicationComponentImpl singletonComponentParamParam,   ActivityRetainedComponentImpl activityRetainedComponentParamParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

            this.activityRetainedComponentParam = activityRetainedComponentParamParam;

          }

        @Override
        public ActivityComponentBuilder activity( Activity activityParam )
          {
            // requireNonNull throws NullPointerException for a null activity before anything is
            // stored. The previous value, if any, is kept in that case.
            this.activity = Objects.requireNonNull(activityParam);
            return this;
          }

        @Override
        public ActivityComponentImpl build( )
          {
            // Both outer objects pass through unchanged. The activity object, and every fragment
            // and view model built from it, therefore reach the same retained scope and the same
            // singletons.
            return new ActivityComponentImpl(singletonComponentParam, activityRetainedComponentParam, activity);
          }

      }

    /**
     * Activity scope. It injects MainActivity, hands out fragment builders, and builds the
     * view-model factory through which any of the forty registered view models is created.
     */
    public static final class ActivityComponentImpl   extends BaseHiltActivity
      {

        public final ActivityComponentImpl activityComponentImpl = this;

        public final ApplicationComponentImpl singletonComponentParam;

        public final ActivityRetainedComponentImpl activityRetainedComponentParam;

        public ActivityComponentImpl( ApplicationComponentImpl singletonComponentParamParam ,
            ActivityRetainedComponentImpl activityRetainedComponentParamParam  ,   Activity activityParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;
            this.activityRetainedComponentParam = activityRetainedComponentParamParam;

          }

        /**
         * Each call builds a new factory from three things: the Application, the key set from
         * getViewModelKeys(), and a new ViewModelComponentBuilder. A builder is passed rather than
         * a finished view-model object, so the view-model object can be built later with whatever
         * SavedStateHandle is supplied at that point.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory( )
          {
              Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentParam.applicationContextModule);
              // If the module yields no Application, this throws NullPointerException with the
              // given message and no factory is created.
              Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
              return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                  application,
              getViewModelKeys(),
          new ViewModelComponentBuilder(singletonComponentParam, activityRetainedComponentParam));
          }

        /**
         * Injection for MainActivity. It assigns the root-wide SharedPreferenceRepository, the
         * same instance the messaging service and the view models receive.
         */
        @Override
        public void accept( MainActivity mainActivityParam )
          {

            mainActivityParam.sharedPreferenceRepository = singletonComponentParam.sharedPreferenceRepository.get();

          }

        /**
         * Returns a new builder per call, carrying this activity object. Fragment objects built
         * from it forward their view-model factory requests back here.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder( )
          {

            return new FragmentComponentBuilder(singletonComponentParam, activityRetainedComponentParam, activityComponentImpl);

          }

        /**
         * Lists the fully qualified class names of the forty view models this factory may create.
         * Each name must equal a key in ViewModelComponentImpl.getHiltViewModelMap(). The initial
         * capacity of 40 matches the entry count, so the list never has to grow.
         */
        private Set<String> getViewModelKeys( )
          {

            ArrayList<String> list = new ArrayList<>(40);
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.comfirmlogout.AlertComfirmLogoutDialogViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.commonalert.AlertCommonDialogViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.criticalerror.AlertCriticalErrorDialogViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.offline.AlertOfflineDialogViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.activity.MainViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.nowloading.NowLoadingDialogViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsSearchMenuPageViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel");
            list.add("com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog.ThreeButtonsDialogViewModel");
            // With 40 entries the third branch runs: the names go into a HashSet, where duplicates
            // collapse, and the result is wrapped read-only. The empty and single-entry branches
            // return the same contents in immutable forms. The set is rebuilt on every call.
            return list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));

          }
      }

    /**
     * Collects the SavedStateHandle for one view-model scope. If savedStateHandle(...) is not
     * called before build(), the built object holds null, and every view model constructed with a
     * handle receives null.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
      {

        /**
         * Holds the handle from savedStateHandle(...) and stays null until that call.
         */
        public SavedStateHandle viewModelStoreOwner;

        public final ApplicationComponentImpl singletonComponentParam;

        public final ActivityRetainedComponentImpl activityRetainedComponentParam;

        public ViewModelComponentBuilder( ApplicationComponentImpl singletonComponentParamParam ,
            ActivityRetainedComponentImpl activityRetainedComponentParamParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;
            this.activityRetainedComponentParam = activityRetainedComponentParamParam;

          }

        @Override
        public ViewModelComponentBuilder savedStateHandle( SavedStateHandle handle )
          {
            // A null handle throws NullPointerException here, before it can reach any view model
            // constructor.
            this.viewModelStoreOwner = Objects.requireNonNull(handle);
            return this;
          }

        @Override
        public ViewModelComponentImpl build( )
          {
            // The retained and root objects pass through, so view models built from this scope
            // share the singletons of the activity that asked for them.
            return new ViewModelComponentImpl(singletonComponentParam, activityRetainedComponentParam, viewModelStoreOwner);
          }

      }

    /**
     * One view-model scope. It binds a single SavedStateHandle to forty numbered providers and
     * exposes them as a map keyed by class name. The providers are not wrapped in DoubleCheck, so
     * each get() creates a new view model that receives this scope's handle and the root
     * singletons.
     */
    public static final class ViewModelComponentImpl   extends BaseCallbackHost
      {

        public final  ViewModelComponentImpl viewModelComponentImpl = this;

        public final ApplicationComponentImpl singletonComponentParam;

        public final ActivityRetainedComponentImpl activityRetainedComponentParam;

        /**
         * The one SavedStateHandle shared by every view model constructed from this object. All
         * cases except 11, 23, 24, 28, 29, 31 and 32 pass it to their constructors.
         */
        public final SavedStateHandle viewModelStoreOwner;

        /**
         * There are forty provider fields, one per view model. Each holds a plain
         * ViewModelFactoryProvider with a fixed id and is assigned once in initialize().
         */
        public Provider<AlertComfirmLogoutDialogViewModel> alertComfirmLogoutDialogViewModelProvider;

        public Provider<AlertCommonDialogViewModel> alertCommonDialogViewModelProvider;

        public Provider<AlertCriticalErrorDialogViewModel> alertCriticalErrorDialogViewModelProvider;

        public Provider<AlertOfflineDialogViewModel> alertOfflineDialogViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<MainViewModel> mainViewModelProvider;

        public Provider<MyPageViewModel> myPageViewModelProvider;

        public Provider<NowLoadingDialogViewModel> nowLoadingDialogViewModelProvider;

        public Provider<OtherViewModel> otherViewModelProvider;

        public Provider<PartsBottomupHeader2ViewModel> partsBottomupHeader2ViewModelProvider;

        public Provider<PartsBottomupHeaderViewModel> partsBottomupHeaderViewModelProvider;

        public Provider<PartsCameraBottomViewModel> partsCameraBottomViewModelProvider;

        public Provider<PartsFirstRegistViewModel> partsFirstRegistViewModelProvider;

        public Provider<PartsHeaderViewModel> partsHeaderViewModelProvider;

        public Provider<PartsJournalViewModel> partsJournalViewModelProvider;

        public Provider<PartsLoginFaqViewModel> partsLoginFaqViewModelProvider;

        public Provider<PartsLoginViewModel> partsLoginViewModelProvider;

        public Provider<PartsMemberConfirmViewModel> partsMemberConfirmViewModelProvider;

        public Provider<PartsPasswordConfirmationViewModel> partsPasswordConfirmationViewModelProvider;

        public Provider<PartsZallaVikApplyCameraViewModel> partsZallaVikApplyCameraViewModelProvider;

        public Provider<PartsZallaVikApplyCompleteViewModel> partsZallaVikApplyCompleteViewModelProvider;

        public Provider<PartsZallaVikApplyConfirmReceiptViewModel> partsZallaVikApplyConfirmReceiptViewModelProvider;

        public Provider<PartsZallaVikApplyConfirmViewModel> partsZallaVikApplyConfirmViewModelProvider;

        public Provider<PartsZallaVikApplyFormViewModel> partsZallaVikApplyFormViewModelProvider;

        public Provider<PartsZallaVikApplyReceiptUsersViewModel> partsZallaVikApplyReceiptUsersViewModelProvider;

        public Provider<PartsZallaVikApplyRegisterReceiptViewModel> partsZallaVikApplyRegisterReceiptViewModelProvider;

        public Provider<PartsZallaVikApplyViewModel> partsZallaVikApplyViewModelProvider;

        public Provider<PartsZallaVikMenuSearchViewModel> partsZallaVikMenuSearchViewModelProvider;

        public Provider<PartsZallaVikPointViewModel> partsZallaVikPointViewModelProvider;

        public Provider<PartsZallaVikReceiptFormViewModel> partsZallaVikReceiptFormViewModelProvider;

        public Provider<PartsZallaVikShowDetailsViewModel> partsZallaVikShowDetailsViewModelProvider;

        public Provider<PartsSearchMenuPageViewModel> partsSearchMenuPageViewModelProvider;

        public Provider<PartsShowErrorViewModel> partsShowErrorViewModelProvider;

        public Provider<PartsStepProgressViewModel> partsStepProgressViewModelProvider;

        public Provider<PartsTabMenuViewModel> partsTabMenuViewModelProvider;

        public Provider<PartsWebViewViewModel> partsWebViewViewModelProvider;

        public Provider<SearchViewModel> searchViewModelProvider;

        public Provider<ServerMaintenanceViewModel> serverMaintenanceViewModelProvider;

        public Provider<SplashViewModel> splashViewModelProvider;

        public Provider<ThreeButtonsDialogViewModel> threeButtonsDialogViewModelProvider;

        /**
         * All three references are stored before initialize() runs. The providers read the handle
         * and the singletons only when get() runs, so until then these are just held.
         */
        public ViewModelComponentImpl( ApplicationComponentImpl singletonComponentParamParam    , ActivityRetainedComponentImpl activityRetainedComponentParamParam   ,   SavedStateHandle viewModelStoreOwnerParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

            this.activityRetainedComponentParam = activityRetainedComponentParamParam;

            this.viewModelStoreOwner = viewModelStoreOwnerParam;

            initialize();

          }

        /**
         * Pairs each field with the id of the switch case that constructs its type. The ids run 0
         * to 39 in the same order as the field declarations and the map entries. Example:
         * homeViewModelProvider gets id 4, and case 4 builds a HomeViewModel from the handle,
         * httpRepository and sharedPreferenceRepository. Giving a field another type's id would
         * still compile, but at run time it would hand back the wrong view model class.
         */
        private void initialize( )
          {

            this.alertComfirmLogoutDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,0);

            this.alertCommonDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,1);

            this.alertCriticalErrorDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,2);

            this.alertOfflineDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,3);

            this.homeViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,4);

            this.mainViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,5);

            this.myPageViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,6);

            this.nowLoadingDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,7);

            this.otherViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,8);

            this.partsBottomupHeader2ViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,9);

            this.partsBottomupHeaderViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,10);

            this.partsCameraBottomViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,11);

            this.partsFirstRegistViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,12);

            this.partsHeaderViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,13);

            this.partsJournalViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,14);

            this.partsLoginFaqViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,15);

            this.partsLoginViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,16);

            this.partsMemberConfirmViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,17);

            this.partsPasswordConfirmationViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,18);

            this.partsZallaVikApplyCameraViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,19);

            this.partsZallaVikApplyCompleteViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,20);

            this.partsZallaVikApplyConfirmReceiptViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,21);

            this.partsZallaVikApplyConfirmViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,22);

            this.partsZallaVikApplyFormViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,23);

            this.partsZallaVikApplyReceiptUsersViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,24);

            this.partsZallaVikApplyRegisterReceiptViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,25);

            this.partsZallaVikApplyViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,26);

            this.partsZallaVikMenuSearchViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,27);

            this.partsZallaVikPointViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,28);

            this.partsZallaVikReceiptFormViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,29);

            this.partsZallaVikShowDetailsViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,30);

            this.partsSearchMenuPageViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,31);

            this.partsShowErrorViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,32);

            this.partsStepProgressViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,33);

            this.partsTabMenuViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,34);

            this.partsWebViewViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,35);

            this.searchViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,36);

            this.serverMaintenanceViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,37);

            this.splashViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,38);

            this.threeButtonsDialogViewModelProvider = new ViewModelFactoryProvider<>( singletonComponentParam, activityRetainedComponentParam, viewModelComponentImpl,39);

          }

        /**
         * Builds a new map on every call from the current provider fields; 40 is the expected size
         * passed to MapBuilder. A class name absent from this map gets no provider here, even if
         * it appears in getViewModelKeys().
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Map<String, Provider<ViewModel>> getHiltViewModelMap( )
          {

            // Entries go into the builder through its raw type, so neither keys nor
            // values are type-checked here. Keys are fully qualified class names and must match
            // getViewModelKeys(). A repeated key would silently replace the earlier provider.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(40);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.comfirmlogout.AlertComfirmLogoutDialogViewModel", alertComfirmLogoutDialogViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.commonalert.AlertCommonDialogViewModel", alertCommonDialogViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.criticalerror.AlertCriticalErrorDialogViewModel", alertCriticalErrorDialogViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.offline.AlertOfflineDialogViewModel", alertOfflineDialogViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel", homeViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.activity.MainViewModel", mainViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel", myPageViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.nowloading.NowLoadingDialogViewModel", nowLoadingDialogViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel", otherViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel", partsBottomupHeader2ViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel", partsBottomupHeaderViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomViewModel", partsCameraBottomViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel", partsFirstRegistViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel", partsHeaderViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel", partsJournalViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel", partsLoginFaqViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel", partsLoginViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel", partsMemberConfirmViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel", partsPasswordConfirmationViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel", partsZallaVikApplyCameraViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel", partsZallaVikApplyCompleteViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel", partsZallaVikApplyConfirmReceiptViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel", partsZallaVikApplyConfirmViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel", partsZallaVikApplyFormViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel", partsZallaVikApplyReceiptUsersViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel", partsZallaVikApplyRegisterReceiptViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel", partsZallaVikApplyViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel", partsZallaVikMenuSearchViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel", partsZallaVikPointViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel", partsZallaVikReceiptFormViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel", partsZallaVikShowDetailsViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsSearchMenuPageViewModel", partsSearchMenuPageViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel", partsShowErrorViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel", partsStepProgressViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuViewModel", partsTabMenuViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel", partsWebViewViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel", searchViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceViewModel", serverMaintenanceViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel", splashViewModelProvider);
            mapBuilder.put("com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog.ThreeButtonsDialogViewModel", threeButtonsDialogViewModelProvider);
            // The entries are the same provider objects held in the fields. A view model is
            // therefore built only when get() is called on a value, not when the map is made.
            return mapBuilder.build();

          }


        /**
         * Constructs one view model per get(), chosen by id 0 to 39. It reads the SavedStateHandle
         * from its view-model object and the singletons from the root at call time.
         */
        public static final class ViewModelFactoryProvider<T> implements Provider<T>
          {

            /**
             * The root object, whose wrapped fields supply HttpRepository, FirebaseRepository and
             * SharedPreferenceRepository to the cases that need them.
             */
            public final ApplicationComponentImpl applicationComponentParam;

            /**
             * The owning view-model object. Only its handle field is read.
             */
            public final ViewModelComponentImpl viewModelComponentParam;

            /**
             * Range 0 to 39, set once and fixed for the provider's lifetime.
             */
            public final int id;

            public ViewModelFactoryProvider( ApplicationComponentImpl applicationComponentParamParam      ,  ActivityRetainedComponentImpl activityRetainedComponentParamParam ,  ViewModelComponentImpl viewModelComponentParamParam   ,                                        int idParam)
              {

                this.applicationComponentParam = applicationComponentParamParam;

                this.viewModelComponentParam = viewModelComponentParamParam;

                this.id = idParam;

              }

            /**
             * Nothing is cached: two calls with the same id return two distinct view models that
             * share the same handle and the same singleton repositories.
             */
            @Override
            @SuppressWarnings("unchecked")
            public T get( )
              {

                switch ( id )
                  {
                  // Cases 0 to 3, 7, 33 and 39 need only the SavedStateHandle. Building them
                  // touches no repository and so never triggers singleton creation.
                  case 0:

                        // AlertComfirmLogoutDialogViewModel
                        return (T) new AlertComfirmLogoutDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            case 1:

                        // AlertCommonDialogViewModel
                        return (T) new AlertCommonDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            case 2:

                        // AlertCriticalErrorDialogViewModel
                        return (T) new AlertCriticalErrorDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            case 3:

                        // AlertOfflineDialogViewModel
                        return (T) new AlertOfflineDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            // On first use, httpRepository.get() builds the whole chain of six
                            // singletons, if nothing has requested them yet, before the view
                            // model's constructor runs.
                            case 4:

                        // HomeViewModel
                        return (T) new HomeViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            // The only case that also receives the FirebaseRepository directly. It
                            // is the same instance that HttpRepository was built with.
                            case 5:

                        // MainViewModel
                        return (T) new MainViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.firebaseRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 6:

                        // MyPageViewModel
                        return (T) new MyPageViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 7:

                        // NowLoadingDialogViewModel
                        return (T) new NowLoadingDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            case 8:

                        // OtherViewModel
                        return (T) new OtherViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            // Cases 9, 10 and 34 get the handle and HttpRepository but no
                            // SharedPreferenceRepository argument. Fetching HttpRepository still
                            // brings one into being through case 2.
                            case 9:

                        // PartsBottomupHeader2ViewModel
                        return (T) new PartsBottomupHeader2ViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get());

                            case 10:

                        // PartsBottomupHeaderViewModel
                        return (T) new PartsBottomupHeaderViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get());

                            // Cases 11, 23, 24, 28, 29, 31 and 32 use no-argument constructors.
                            // Those view models see neither this scope's handle nor any
                            // repository.
                            case 11:

                        // PartsCameraBottomViewModel
                        return (T) new PartsCameraBottomViewModel();

                            // Cases 12 to 22, 25 to 27, 30, 35 and 36 to 38 take the handle,
                            // HttpRepository and SharedPreferenceRepository, in that order, and
                            // evaluate them left to right.
                            case 12:

                        // PartsFirstRegistViewModel
                        return (T) new PartsFirstRegistViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 13:

                        // PartsHeaderViewModel
                        return (T) new PartsHeaderViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 14:

                        // PartsJournalViewModel
                        return (T) new PartsJournalViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 15:

                        // PartsLoginFaqViewModel
                        return (T) new PartsLoginFaqViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 16:

                        // PartsLoginViewModel
                        return (T) new PartsLoginViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 17:

                        // PartsMemberConfirmViewModel
                        return (T) new PartsMemberConfirmViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 18:

                        // PartsPasswordConfirmationViewModel
                        return (T) new PartsPasswordConfirmationViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 19:

                        // PartsZallaVikApplyCameraViewModel
                        return (T) new PartsZallaVikApplyCameraViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 20:

                        // PartsZallaVikApplyCompleteViewModel
                        return (T) new PartsZallaVikApplyCompleteViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 21:

                        // PartsZallaVikApplyConfirmReceiptViewModel
                        return (T) new PartsZallaVikApplyConfirmReceiptViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 22:

                        // PartsZallaVikApplyConfirmViewModel
                        return (T) new PartsZallaVikApplyConfirmViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 23:

                        // PartsZallaVikApplyFormViewModel
                        return (T) new PartsZallaVikApplyFormViewModel();

                            case 24:

                        // PartsZallaVikApplyReceiptUsersViewModel
                        return (T) new PartsZallaVikApplyReceiptUsersViewModel();

                            case 25:

                        // PartsZallaVikApplyRegisterReceiptViewModel
                        return (T) new PartsZallaVikApplyRegisterReceiptViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 26:

                        // PartsZallaVikApplyViewModel
                        return (T) new PartsZallaVikApplyViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 27:

                        // PartsZallaVikMenuSearchViewModel
                        return (T) new PartsZallaVikMenuSearchViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 28:

                        // PartsZallaVikPointViewModel
                        return (T) new PartsZallaVikPointViewModel();

                            case 29:

                        // PartsZallaVikReceiptFormViewModel
                        return (T) new PartsZallaVikReceiptFormViewModel();

                            case 30:

                        // PartsZallaVikShowDetailsViewModel
                        return (T) new PartsZallaVikShowDetailsViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 31:

                        // PartsSearchMenuPageViewModel
                        return (T) new PartsSearchMenuPageViewModel();

                            case 32:

                        // PartsShowErrorViewModel
                        return (T) new PartsShowErrorViewModel();

                            // Handle only, like cases 0 to 3. No repository is fetched.
                            case 33:

                        // PartsStepProgressViewModel
                        return (T) new PartsStepProgressViewModel(viewModelComponentParam.viewModelStoreOwner);

                            case 34:

                        // PartsTabMenuViewModel
                        return (T) new PartsTabMenuViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get());

                            case 35:

                        // PartsWebViewViewModel
                        return (T) new PartsWebViewViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 36:

                        // SearchViewModel
                        return (T) new SearchViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 37:

                        // ServerMaintenanceViewModel
                        return (T) new ServerMaintenanceViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 38:

                        // SplashViewModel
                        return (T) new SplashViewModel(viewModelComponentParam.viewModelStoreOwner,applicationComponentParam.httpRepository.get(),applicationComponentParam.sharedPreferenceRepository.get());

                            case 39:

                        // ThreeButtonsDialogViewModel
                        return (T) new ThreeButtonsDialogViewModel(viewModelComponentParam.viewModelStoreOwner);

                            // Any id outside 0 to 39 ends in AssertionError carrying the id. The
                            // ids set in initialize() all fall inside that range.
                            default:
                          throw new AssertionError(id);

                          }

                      }

                  }

      }

    /**
     * Builder for the fragment scope. fragment(...) stores the fragment and returns this, and
     * build() passes all three outer objects and the stored fragment on.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder
      {

        public Fragment fragment;

        public final ApplicationComponentImpl singletonComponentParam;

        public final ActivityRetainedComponentImpl activityRetainedComponentParam;

        public final ActivityComponentImpl activityComponentParam;

        public FragmentComponentBuilder( ApplicationComponentImpl singletonComponentParamParam   ,
            ActivityRetainedComponentImpl activityRetainedComponentParamParam  ,   ActivityComponentImpl activityComponentParamParam )
          {

            this.singletonComponentParam = singletonComponentParamParam;

            this.activityRetainedComponentParam = activityRetainedComponentParamParam;

            this.activityComponentParam = activityComponentParamParam;

          }

        @Override
        public FragmentComponentBuilder fragment( Fragment fragmentParam )
          {
            // requireNonNull throws NullPointerException for a null fragment. The previously
            // stored value, if any, is left in place.
            this.fragment = Objects.requireNonNull(fragmentParam);
            return this;
          }

        @Override
        public FragmentComponentImpl build( )
          {
            return new FragmentComponentImpl(singletonComponentParam, activityRetainedComponentParam, activityComponentParam, fragment);
          }
      }

    /**
     * Fragment scope. It keeps only the activity object, which its view-model factory method
     * forwards to.
     */
    public static final class FragmentComponentImpl   extends BaseHiltAppComponent
      {

        public final ActivityComponentImpl activityComponentParam;

        /**
         * Of the four arguments, only the activity object is stored. It is the one any later
         * method of this class reads.
         */
        public FragmentComponentImpl( ApplicationComponentImpl singletonComponentParamParam    , ActivityRetainedComponentImpl activityRetainedComponentParamParam    ,
            ActivityComponentImpl activityComponentParamParam       ,        Fragment fragmentParam )
          {

            this.activityComponentParam = activityComponentParamParam;
          }

        @Override
        public void injectInquiry( ReceiptUsersFragment arg0) {

        }

        @Override
        public void onDetailSelected( ZallaVikShowDetailsFragment arg0) {

        }

        /**
         * Delegates to the owning activity object. A fragment's view models therefore come from a
         * factory with the same key set and the same singletons as the activity's, though each
         * call still builds a new factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory( )
          {
            return activityComponentParam.getHiltInternalFactoryFactory();
          }

        @Override
        public void injectPartsCameraBottomFragment( PartsCameraBottomFragment fragmentParam )
          {

          }


        @Override
        public void onBind( ZallaVikApplyFragment arg0) {

        }

        @Override
        public void inject( LogoutConfirmDialogFragment arg0) {

        }

        @Override
        public void injectPartsBottomupHeader2Fragment( PartsBottomupHeader2Fragment fragmentParam )
          {

          }

        @Override
        public void inject( PartsBottomupHeaderFragment fragmentParam )
          {

          }

        @Override
        public void onZallaVikPointReady( ZallaVikFragment arg0) {

        }

        @Override
        public void injectPartsTabMenuFragment( PartsTabMenuFragment fragmentParam )
          {

          }

        @Override
        public void onResult( PartsZallaVikApplyCompleteFragment arg0) {

        }

        @Override
        public void inject( ApplyFormFragment arg0) {

        }

        @Override
        public void inject( AlertCommonDialog arg0) {

        }

        @Override
        public void onStepProgressReady( PartsStepProgressFragment arg0) {

        }

        @Override
        public void inject( MyPageFragment arg0) {

        }

        @Override
        public void injectHomeFragment( HomeFragment fragmentParam )
          {

          }

        @Override
        public void injectServerMaintenanceFragment( ServerMaintenanceFragment fragmentParam )
          {

          }

        @Override
        public void inject( OtherFragment fragmentParam )
          {

          }

        @Override
        public void injectSearchFragment( SearchFragment fragmentParam )
          {

          }

        @Override
        public void injectSplashFragment( SplashFragment fragmentParam )
          {

          }

        @Override
        public void onReceiptSelected( PartsZallaVikApplyConfirmFragment arg0) {

        }

        @Override
        public void inject( PartsWebViewFragment fragmentParam )
          {

          }

        @Override
        public void onReceiptFormReady( ReceiptFormFragment arg0) {

        }

        @Override
        public void onDatePicked( ZallaVikMenuSearchFragment arg0) {

        }

        @Override
        public void onShowErrorReady( PartsShowErrorFragment arg0) {

        }

        @Override
        public void inject( PartsFirstRegistFragment arg0) {

        }

        @Override
        public void onFragmentEvent( LoginFragment fragmentParam )
          {

          }

        @Override
        public void injectPartsHeaderFragment( PartsHeaderFragment fragmentParam )
          {

          }

        @Override
        public void inject( PartsJournalFragment arg0) {

        }

        @Override
        public void inject( PartsPasswordConfirmationFragment arg0) {

        }

        @Override
        public void inject( AlertCriticalErrorDialog arg0) {

        }

        public void injectOther( ThreeButtonsDialog arg0) {

        }

        public void injectOther( DialogFactory arg0) {

        }

        public void injectOther2( LoadingDialog arg0) {

        }

        @Override
        public void inject( PartsLoginFaqFragment arg0) {

        }

        @Override
        public void onFormChanged( ReceiptRegisterFragment arg0) {

        }

        @Override
        public void inject( PartsMemberConfirmFragment arg0) {

        }

        @Override
        public void onZallaVikChanged( PartsZallaVikApplyCameraFragment arg0) {

        }

        @Override
        public void onCaptureRequested( ApplyConfirmReceiptFragment arg0) {

        }
      }
  }
