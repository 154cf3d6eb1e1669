/*
 * Wires the app's object graph. Building the component turns each module into either a memoized
 * provider (wrapped in DoubleCheck) or a bare factory provider. These are chained from the
 * application context through preferences, the main and Japan Room databases, the HTTP stack and
 * billing, and then bound to per-screen member injectors. Control runs Builder.build, then the
 * constructor, then initialize and initialize2 in that order, and each step reads fields that
 * earlier steps assigned. Afterwards every inject overload hands its target to one stored or no-op
 * injector, so all screens draw from the same provider fields and share whatever those providers
 * cache.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.billing.BillingRepository_Factory;
import com.application.pokecardex.billing.MakePurchaseViewModel_MakePurchaseViewModelFactory_Factory;
import com.application.pokecardex.billing.PurchaseViewModel_PurchaseViewModelFactory_Factory;
import com.application.pokecardex.database.JapanSynchronizationManager_Factory;
import com.application.pokecardex.database.WorldSynchronizationManager_Factory;
import com.application.pokecardex.database.repository.AffichageSerieRepository_Factory;
import com.application.pokecardex.database.repository.AjoutsGradesRepository_Factory;
import com.application.pokecardex.database.repository.AjoutsRepository_Factory;
import com.application.pokecardex.database.repository.BlocsRepository_Factory;
import com.application.pokecardex.database.repository.CartesRepository_Factory;
import com.application.pokecardex.database.repository.IllustrateursRepository_Factory;
import com.application.pokecardex.database.repository.ListesRepository_Factory;
import com.application.pokecardex.database.repository.NotationsRepository_Factory;
import com.application.pokecardex.database.repository.SelectionRaretesRepository_Factory;
import com.application.pokecardex.database.repository.SeriesRepository_Factory;
import com.application.pokecardex.database.repository.SocieteRepository_Factory;
import com.application.pokecardex.database.repository.VersionsRepository_Factory;
import com.application.pokecardex.database.repository.WishListRepository_Factory;
import com.application.pokecardex.managers.AjoutsManager_Factory;
import com.application.pokecardex.managers.AppRaterManager_Factory;
import com.application.pokecardex.managers.PreferencesManager_Factory;
import com.application.pokecardex.managers.StatsManager_Factory;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.MainActivity_MembersInjector;
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.ListeCartesFragment;
import com.application.pokecardex.ui.cartes.ListeCartesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.RechercheFragment;
import com.application.pokecardex.ui.cartes.RechercheFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper_Factory;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.InscriptionActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet_MembersInjector;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment_MembersInjector;
import com.application.pokecardex.ui.listes.ListesFragment;
import com.application.pokecardex.ui.listes.ListesFragment_MembersInjector;
import com.application.pokecardex.ui.others.PremiumActivity;
import com.application.pokecardex.ui.others.PremiumActivity_MembersInjector;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity_MembersInjector;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SettingsFragment_MembersInjector;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.SynchronizationActivity_MembersInjector;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity_MembersInjector;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansBlocsFragment_MembersInjector;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity_MembersInjector;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.FilterModalBottomSheet;
import com.application.pokecardex.ui.series.FilterModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.GrilleSeriesFragment;
import com.application.pokecardex.ui.series.GrilleSeriesFragment_MembersInjector;
import com.application.pokecardex.ui.series.ListeSeriesFragment;
import com.application.pokecardex.ui.series.ListeSeriesFragment_MembersInjector;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.SeriesTabFragment;
import com.application.pokecardex.ui.series.SeriesTabFragment_MembersInjector;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment_MembersInjector;
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment_MembersInjector;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.wishlist.WishListFragment;
import com.application.pokecardex.ui.wishlist.WishListFragment_MembersInjector;
import com.application.pokecardex.util.AnalyticsApplication;
import com.application.pokecardex.util.AnalyticsApplication_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields are assigned once, during construction, and nothing else in this class reassigns
 * them. Providers wrapped in DoubleCheck hand back one instance for the component's lifetime.
 * Fields that hold a bare factory are not cached by this class, so any caching for those depends
 * on the factory alone. Because the fields are public, outside code can read the provider graph
 * directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the memoized context from applicationModule. Both preference stores, both
   * Room databases, the service provider and both synchronization managers read it, so it is
   * assigned before any of them.
   */
  public Provider applicationContextProvider;

  /**
   * Built from the same context as defaultPreferencesProvider but through a different
   * preferencesModule method. Both are memoized, so every injector given either one receives a
   * single shared instance per component.
   */
  public Provider sharedPreferencesProvider;

  /**
   * Passed next to sharedPreferencesProvider as a separate argument to the preferences manager and
   * to most fragment injectors. Swapping the two in an argument list would hand a screen the wrong
   * store without any compile error, because the fields are raw Provider types.
   */
  public Provider defaultPreferencesProvider;

  /**
   * Bare factory over both preference stores, so each get() goes through
   * PreferencesManager_Factory again rather than a cache kept here. Almost every repository, the
   * filter providers and many injectors take it as an input.
   */
  public Provider preferencesManagerProvider;

  /**
   * Injects the application object. It reads seven providers, including the three repositories and
   * the updated-wishlists provider, so those must all be assigned before this injector is created.
   */
  public MembersInjector<AnalyticsApplication> analyticsApplicationInjector;

  /**
   * Takes only sharedPreferencesProvider, so an object injected through the BaseActivity overload
   * gets nothing beyond what this injector sets.
   */
  public MembersInjector<BaseActivity> baseActivityInjector;

  /**
   * Memoized main Room database. Every non-Japan DAO provider is derived from it, so all of those
   * DAOs come from one database instance.
   */
  public Provider roomDatabaseProvider;

  public Provider wishListDaoProvider;

  /**
   * Memoized Japan Room database, kept separate from the main one. Each Japan DAO provider and the
   * Japan synchronization manager read it instead of roomDatabaseProvider.
   */
  public Provider japanRoomDatabaseProvider;

  public Provider japanWishListDaoProvider;

  public Provider wishListRepositoryProvider;

  public Provider ajoutsDaoProvider;

  public Provider japanAjoutsDaoProvider;

  public Provider ajoutsRepositoryProvider;

  public Provider ajoutsGradesDaoProvider;

  public Provider japanAjoutsGradesDaoProvider;

  public Provider ajoutsGradesRepositoryProvider;

  /**
   * Head of the network chain: logging interceptor, then the OkHttp client, then Retrofit (which
   * also takes Gson), then the API, then the service. Every link is memoized, so the API and
   * pProvider share one Retrofit instance.
   */
  public Provider httpLoggingInterceptorProvider;

  public Provider okHTTPclientProvider;

  public Provider provideGsonProvider;

  public Provider provideRetrofitProvider;

  public Provider pokecardexAPIProvider;

  /**
   * Memoized service built from the API, the context, shared preferences and the preferences
   * manager. It is injected into the application and into nearly every activity and fragment
   * listed below.
   */
  public Provider providesServiceProvider;

  public Provider provideApplicationProvider;

  /**
   * Memoized value from envModule built on the same Retrofit instance as the API. Within this
   * component its only consumer is the billing data source.
   */
  public Provider pProvider;

  public Provider provideGlobalScopeProvider;

  /**
   * Memoized billing source fed by the application, the preferences manager, pProvider and the
   * global scope. The billing repository wraps it.
   */
  public Provider provideBillingDataSourceProvider;

  public Provider providesSelectionRareteDaoProvider;

  public Provider providesJapanSelectionRareteDaoProvider;

  public Provider selectionRaretesRepositoryProvider;

  public Provider billingRepositoryProvider;

  public Provider makePurchaseViewModelFactoryProvider;

  public MembersInjector<PremiumActivity> premiumActivityInjector;

  public Provider appRaterManagerProvider;

  public MembersInjector<SeriesTabFragment> seriesTabFragmentInjector;

  public Provider listesDaoProvider;

  public Provider japanListesDaoProvider;

  public Provider listesRepositoryProvider;

  /**
   * Memoized value from navigationModule. Of all the injectors built here, only the MainActivity
   * injector takes it.
   */
  public Provider cartesDisplayNavigatorProvider;

  public Provider purchaseViewModelFactoryProvider;

  public MembersInjector<MainActivity> mainActivityInjector;

  public Provider cartesDaoProvider;

  public Provider seriesDaoProvider;

  public Provider affichageDaoProvider;

  public Provider blocsDaoProvider;

  public Provider versionsDaoProvider;

  public Provider societeDaoProvider;

  public Provider notationDaoProvider;

  public Provider illustrateursDaoProvider;

  /**
   * Bare factory over eleven main-database DAOs, the main database and the context. Unlike its
   * Japan counterpart it also receives the illustrateurs DAO.
   */
  public Provider worldSynchronizationManagerProvider;

  public Provider japanCartesDaoProvider;

  public Provider japanSeriesDaoProvider;

  public Provider japanAffichageDaoProvider;

  public Provider japanBlocsDaoProvider;

  public Provider japanVersionsDaoProvider;

  public Provider japanSocieteDaoProvider;

  public Provider japanNotationDaoProvider;

  /**
   * Bare factory over ten Japan DAOs, the Japan database and the context. No Japan illustrateurs
   * DAO exists in this component, so this manager receives none.
   */
  public Provider japanSynchronizationManagerProvider;

  public MembersInjector<SynchronizationActivity> synchronizationActivityInjector;

  public MembersInjector<LoginActivity> loginActivityInjector;

  public Provider cartesRepositoryProvider;

  public Provider versionsRepositoryProvider;

  public Provider seriesRepositoryProvider;

  /**
   * One of three memoized filter providers (rarity, choices, condition) built from the preferences
   * manager. The filter sheet and the card-list fragments receive the same cached object, so a
   * change one of them makes to that object is seen by the others.
   */
  public Provider provideRarityFiltersProvider;

  public Provider provideChoicesFiltersProvider;

  public Provider provideConditionFiltersProvider;

  public MembersInjector<ListeCartesInListeFragment> listeCartesInListeFragmentInjector;

  public MembersInjector<InscriptionActivity> inscriptionActivityInjector;

  public Provider blocsRepositoryProvider;

  public MembersInjector<ScansSeriesFragment> scansSeriesFragmentInjector;

  public Provider statsManagerProvider;

  public MembersInjector<ListeCartesFragment> listeCartesFragmentInjector;

  /**
   * Memoized value derived from the preferences manager. The application, the adds manager and
   * both wishlist screens read the same instance.
   */
  public Provider provideUpdatedWishlistsProvider;

  public Provider ajoutsManagerProvider;

  public MembersInjector<CarteDetailsAjoutsFragment> carteDetailsAjoutsFragmentInjector;

  public MembersInjector<CarteDetailsRecherchesFragment> carteDetailsRecherchesFragmentInjector;

  public Provider illustrateursRepositoryProvider;

  public MembersInjector<CarteDetailsFragment> carteDetailsFragmentInjector;

  public MembersInjector<GrilleSeriesFragment> grilleSeriesFragmentInjector;

  public MembersInjector<ListeSeriesFragment> listeSeriesFragmentInjector;

  public MembersInjector<UpdateAppliActivity> updateAppliActivityInjector;

  public MembersInjector<SettingsFragment> settingsFragmentInjector;

  public Provider societeRepositoryProvider;

  public Provider notationsRepositoryProvider;

  public MembersInjector<AddCardModalBottomSheet> addCardModalBottomSheetInjector;

  public MembersInjector<AddCardFastModalBottomSheet> addCardFastModalBottomSheetInjector;

  public MembersInjector<CartesGradeesFragment> cartesGradeesFragmentInjector;

  public MembersInjector<LoginIssuesBottomSheet> loginIssuesBottomSheetInjector;

  public MembersInjector<FilterModalBottomSheet> filterModalBottomSheetInjector;

  public MembersInjector<ShowCardModalBottomSheet> showCardModalBottomSheetInjector;

  public MembersInjector<AddGlobalModalBottomSheet> addGlobalModalBottomSheetInjector;

  public MembersInjector<StatistiquesTabFragment> statistiquesTabFragmentInjector;

  public MembersInjector<CreateWishlistModalBottomSheet> createWishlistModalBottomSheetInjector;

  public MembersInjector<AddToWishlistModalBottomSheet> addToWishlistModalBottomSheetInjector;

  public MembersInjector<RemoveCardsModalBottomSheet> removeCardsModalBottomSheetInjector;

  public MembersInjector<AddGlobalToWishlistModalBottomSheet> addGlobalToWishlistModalBottomSheetInjector;

  public MembersInjector<RechercheFragment> rechercheFragmentInjector;

  public MembersInjector<StatistiquesFragment> statistiquesFragmentInjector;

  /**
   * Assigned in initialize2 rather than initialize. Its only consumer is the
   * SelectionSeriesActivity injector, which must therefore be created after it.
   */
  public Provider affichageSerieRepositoryProvider;

  public MembersInjector<SelectionSeriesActivity> selectionSeriesActivityInjector;

  public MembersInjector<SelectionRaretesActivity> selectionRaretesActivityInjector;

  public MembersInjector<CarteDetailsActivity> carteDetailsActivityInjector;

  public MembersInjector<StatistiquesDetailsFragment> statistiquesDetailsFragmentInjector;

  public MembersInjector<ScansBlocsFragment> scansBlocsFragmentInjector;

  public MembersInjector<ListesFragment> listesFragmentInjector;

  public MembersInjector<SelectLangageActivity> selectLangageActivityInjector;

  public MembersInjector<WishListFragment> wishListFragmentInjector;

  public MembersInjector<WishListDetailsFragment> wishListDetailsFragmentInjector;

  /**
   * initialize must run before initialize2, because initialize2 reads repository, manager and DAO
   * fields that only initialize assigns. Reversing the calls would pass those fields while they
   * are still null.
   */
  public DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for building the component: call applicationModule(...) and then build(). Skipping
   * the module makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of a field, not a live reference to it. A provider
   * therefore has to be assigned above its first use. For example, provideUpdatedWishlistsProvider
   * is set just before analyticsApplicationInjector; moving it below would hand that injector
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Memoized, so the preference store is produced once from applicationModule's context and
    // reused by every injector that asks for it.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidePreferencesFactory.create(
                builder.preferencesModule, applicationContextProvider));
    this.defaultPreferencesProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideDefaultPreferencesFactory.create(
                builder.preferencesModule, applicationContextProvider));
    // Stored without DoubleCheck. Repositories and injectors that receive this field each call
    // get() through the factory rather than sharing one cached manager from this component.
    this.preferencesManagerProvider =
        PreferencesManager_Factory.create(sharedPreferencesProvider, defaultPreferencesProvider);
    // The smallest activity injector here: one provider, the shared preference store.
    this.baseActivityInjector = BaseActivity_MembersInjector.create(sharedPreferencesProvider);
    this.roomDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesRoomDatabaseFactory.create(
                builder.databaseModule, applicationContextProvider));
    // Every DAO provider wraps a module call that takes the database provider, so each DAO is
    // created once from the memoized database.
    this.wishListDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesWishListDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.japanRoomDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanRoomDatabaseFactory.create(
                builder.databaseModule, applicationContextProvider));
    this.japanWishListDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanWishListDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    // Repositories follow one pattern: main DAO, Japan DAO, then the preferences manager. The
    // wishlist, adds, graded-adds, rarity-selection, lists, cards, versions, series, blocs,
    // company, ratings and display repositories all use it. Only the illustrateurs repository
    // breaks the pattern, taking just two inputs.
    this.wishListRepositoryProvider =
        WishListRepository_Factory.create(
            wishListDaoProvider, japanWishListDaoProvider, preferencesManagerProvider);
    this.ajoutsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesAjoutsDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.japanAjoutsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanAjoutsDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    // Bare factory. The adds repository is not cached here, so injectors that take
    // ajoutsRepositoryProvider each obtain their value through AjoutsRepository_Factory.
    this.ajoutsRepositoryProvider =
        AjoutsRepository_Factory.create(
            ajoutsDaoProvider, japanAjoutsDaoProvider, preferencesManagerProvider);
    this.ajoutsGradesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesAjoutsGradesDaoFactory.create(
                builder.databaseModule, roomDatabaseProvider));
    this.japanAjoutsGradesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.ajoutsGradesRepositoryProvider =
        AjoutsGradesRepository_Factory.create(
            ajoutsGradesDaoProvider, japanAjoutsGradesDaoProvider, preferencesManagerProvider);
    // The interceptor must exist before the client, and the client and Gson before Retrofit. Each
    // create call reads the field set just above it.
    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(EnvModule_ProvideHttpLoggingInterceptorFactory.create(builder.envModule));
    this.okHTTPclientProvider =
        DoubleCheck.provider(
            EnvModule_ProvideOkHTTPclientFactory.create(builder.envModule, httpLoggingInterceptorProvider));
    // Gson comes from applicationModule rather than envModule, but Retrofit takes it together with
    // the envModule client, so both modules must already be present on the builder.
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            EnvModule_ProvideRetrofitFactory.create(
                builder.envModule, okHTTPclientProvider, provideGsonProvider));
    this.pokecardexAPIProvider =
        DoubleCheck.provider(
            EnvModule_PokecardexAPIFactory.create(builder.envModule, provideRetrofitProvider));
    // Needs four inputs from three modules: the API from envModule, the context from
    // applicationModule, and both the shared preferences and the manager from preferencesModule.
    // All four are already assigned at this point.
    this.providesServiceProvider =
        DoubleCheck.provider(
            EnvModule_ProvidesServiceFactory.create(
                builder.envModule,
                pokecardexAPIProvider,
                applicationContextProvider,
                sharedPreferencesProvider,
                preferencesManagerProvider));
    // Assigned here, ahead of its first consumer, the application injector just below. It also
    // feeds the adds manager, the wishlist creation sheet and the wishlist fragment.
    this.provideUpdatedWishlistsProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideUpdatedWishlistsFactory.create(
                builder.preferencesModule, preferencesManagerProvider));
    // Seven inputs, including the three repositories built above and the service. Only the
    // application class is injected through it.
    this.analyticsApplicationInjector =
        AnalyticsApplication_MembersInjector.create(
            preferencesManagerProvider,
            wishListRepositoryProvider,
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            provideUpdatedWishlistsProvider);
    // The next three memoized values exist only to feed the billing data source. The global scope
    // also feeds the billing repository, and both receive the same cached scope.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.pProvider =
        DoubleCheck.provider(EnvModule_PFactory.create(builder.envModule, provideRetrofitProvider));
    this.provideGlobalScopeProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGlobalScopeFactory.create(builder.applicationModule));
    // Assembled from four providers across applicationModule, preferencesModule and envModule;
    // memoized, so one billing source backs every billing repository the factory builds.
    this.provideBillingDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBillingDataSourceFactory.create(
                builder.applicationModule,
                provideApplicationProvider,
                preferencesManagerProvider,
                pProvider,
                provideGlobalScopeProvider));
    // The rarity-selection DAOs are created here because the billing repository takes the
    // rarity-selection repository, which needs both of them.
    this.providesSelectionRareteDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesSelectionRareteDaoFactory.create(
                builder.databaseModule, roomDatabaseProvider));
    this.providesJapanSelectionRareteDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanSelectionRareteDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.selectionRaretesRepositoryProvider =
        SelectionRaretesRepository_Factory.create(
            providesSelectionRareteDaoProvider,
            providesJapanSelectionRareteDaoProvider,
            preferencesManagerProvider);
    // Bare factory over the billing source, the rarity-selection repository and the global scope.
    // Both view-model factories below are built on it.
    this.billingRepositoryProvider =
        BillingRepository_Factory.create(
            provideBillingDataSourceProvider,
            selectionRaretesRepositoryProvider,
            provideGlobalScopeProvider);
    // Takes only the billing repository. Its sole consumer is PremiumActivity's injector.
    this.makePurchaseViewModelFactoryProvider =
        MakePurchaseViewModel_MakePurchaseViewModelFactory_Factory.create(
            billingRepositoryProvider);
    this.premiumActivityInjector =
        PremiumActivity_MembersInjector.create(
            sharedPreferencesProvider, makePurchaseViewModelFactoryProvider);
    // Bare factory reading only the shared preference store; it becomes the seventh shared input
    // of the fragment injectors.
    this.appRaterManagerProvider = AppRaterManager_Factory.create(sharedPreferencesProvider);
    // The first of many fragment injectors whose opening seven arguments are the same providers in
    // the same order: adds, graded adds, service, shared preferences, default preferences,
    // preferences manager and app rater. Screen-specific providers follow after those seven.
    this.seriesTabFragmentInjector =
        SeriesTabFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider);
    // The lists repository needs both lists DAOs, so they are created here, ahead of the
    // MainActivity injector that takes the repository.
    this.listesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesListesDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.japanListesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanListesDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.listesRepositoryProvider =
        ListesRepository_Factory.create(
            listesDaoProvider, japanListesDaoProvider, preferencesManagerProvider);
    this.cartesDisplayNavigatorProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideCartesDisplayNavigatorFactory.create(builder.navigationModule));
    // Built from the billing repository plus the preferences manager. The main, settings and
    // card-details activities and several list, search and wishlist screens receive it.
    this.purchaseViewModelFactoryProvider =
        PurchaseViewModel_PurchaseViewModelFactory_Factory.create(
            billingRepositoryProvider, preferencesManagerProvider);
    // Ten inputs spanning preferences, the service, two repositories, the app rater, the lists
    // repository, the navigator, the purchase factory and the wishlist repository. All of them are
    // assigned above this point.
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            sharedPreferencesProvider,
            providesServiceProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            selectionRaretesRepositoryProvider,
            appRaterManagerProvider,
            listesRepositoryProvider,
            cartesDisplayNavigatorProvider,
            purchaseViewModelFactoryProvider,
            wishListRepositoryProvider);
    // The remaining main-database DAOs are created here because the world synchronization manager
    // needs all eleven. The adds, graded-adds and wishlist DAOs were built earlier.
    this.cartesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesCartesDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.seriesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesSeriesDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.affichageDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesAffichageDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.blocsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesBlocsDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.versionsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesVersionsDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.societeDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesSocieteDaoFactory.create(builder.databaseModule, roomDatabaseProvider));
    this.notationDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesNotationDaoFactory.create(
                builder.databaseModule, roomDatabaseProvider));
    this.illustrateursDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesIllustrateursDaoFactory.create(
                builder.databaseModule, roomDatabaseProvider));
    // Receives raw DAOs rather than repositories, together with the main database and the context,
    // so it works directly against the main Room database.
    this.worldSynchronizationManagerProvider =
        WorldSynchronizationManager_Factory.create(
            cartesDaoProvider,
            seriesDaoProvider,
            affichageDaoProvider,
            blocsDaoProvider,
            ajoutsDaoProvider,
            ajoutsGradesDaoProvider,
            versionsDaoProvider,
            societeDaoProvider,
            notationDaoProvider,
            wishListDaoProvider,
            illustrateursDaoProvider,
            roomDatabaseProvider,
            applicationContextProvider);
    // Japan DAOs mirror the main ones except illustrateurs, which has no Japan provider in this
    // component.
    this.japanCartesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanCartesDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.japanSeriesDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvidesJapanSeriesDaoFactory.create(builder.databaseModule, japanRoomDatabaseProvider));
    this.japanAffichageDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanAffichageDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.japanBlocsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanBlocsDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.japanVersionsDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanVersionsDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.japanSocieteDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanSocieteDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    this.japanNotationDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesJapanNotationDaoFactory.create(
                builder.databaseModule, japanRoomDatabaseProvider));
    // Same argument layout as the world manager minus illustrateurs: ten DAOs, then the Japan
    // database, then the context, twelve inputs in all.
    this.japanSynchronizationManagerProvider =
        JapanSynchronizationManager_Factory.create(
            japanCartesDaoProvider,
            japanSeriesDaoProvider,
            japanAffichageDaoProvider,
            japanBlocsDaoProvider,
            japanAjoutsDaoProvider,
            japanAjoutsGradesDaoProvider,
            japanVersionsDaoProvider,
            japanSocieteDaoProvider,
            japanNotationDaoProvider,
            japanWishListDaoProvider,
            japanRoomDatabaseProvider,
            applicationContextProvider);
    // Takes both synchronization managers along with raw DAOs from both databases and two
    // repositories, twelve inputs in all. It is one of two screens that receive both managers.
    this.synchronizationActivityInjector =
        SynchronizationActivity_MembersInjector.create(
            sharedPreferencesProvider,
            providesServiceProvider,
            worldSynchronizationManagerProvider,
            japanSynchronizationManagerProvider,
            selectionRaretesRepositoryProvider,
            listesRepositoryProvider,
            ajoutsDaoProvider,
            cartesDaoProvider,
            japanAjoutsDaoProvider,
            ajoutsGradesDaoProvider,
            japanAjoutsGradesDaoProvider,
            preferencesManagerProvider);
    // Gets the adds DAO from each database directly instead of through the adds repository, plus
    // the rarity-selection repository.
    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
            sharedPreferencesProvider,
            providesServiceProvider,
            preferencesManagerProvider,
            defaultPreferencesProvider,
            ajoutsDaoProvider,
            japanAjoutsDaoProvider,
            selectionRaretesRepositoryProvider);
    // The cards, versions and series repositories are created together, ahead of the first
    // injector that needs them, the ListeCartesInListeFragment injector.
    this.cartesRepositoryProvider =
        CartesRepository_Factory.create(
            cartesDaoProvider, japanCartesDaoProvider, preferencesManagerProvider);
    this.versionsRepositoryProvider =
        VersionsRepository_Factory.create(
            versionsDaoProvider, japanVersionsDaoProvider, preferencesManagerProvider);
    this.seriesRepositoryProvider =
        SeriesRepository_Factory.create(
            seriesDaoProvider, japanSeriesDaoProvider, preferencesManagerProvider);
    // Each filter provider is memoized over the preferences manager and created once per
    // component. SelectLangageActivity also takes the rarity filter, so it shares that instance
    // with the card screens.
    this.provideRarityFiltersProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideRarityFiltersFactory.create(
                builder.preferencesModule, preferencesManagerProvider));
    this.provideChoicesFiltersProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideChoicesFiltersFactory.create(
                builder.preferencesModule, preferencesManagerProvider));
    this.provideConditionFiltersProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideConditionFiltersFactory.create(
                builder.preferencesModule, preferencesManagerProvider));
    // Fifteen inputs: the seven shared ones, then the cards, versions, series and lists
    // repositories, the three filter providers and the purchase factory.
    this.listeCartesInListeFragmentInjector =
        ListeCartesInListeFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            seriesRepositoryProvider,
            listesRepositoryProvider,
            provideRarityFiltersProvider,
            provideChoicesFiltersProvider,
            provideConditionFiltersProvider,
            purchaseViewModelFactoryProvider);
    this.inscriptionActivityInjector =
        InscriptionActivity_MembersInjector.create(
            sharedPreferencesProvider, providesServiceProvider);
    this.blocsRepositoryProvider =
        BlocsRepository_Factory.create(
            blocsDaoProvider, japanBlocsDaoProvider, preferencesManagerProvider);
    this.scansSeriesFragmentInjector =
        ScansSeriesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            seriesRepositoryProvider,
            blocsRepositoryProvider);
    // Bare factory over the cards, adds and series repositories and the preferences manager. The
    // card-list, grid, series-list and statistics screens take it.
    this.statsManagerProvider =
        StatsManager_Factory.create(
            cartesRepositoryProvider,
            ajoutsRepositoryProvider,
            seriesRepositoryProvider,
            preferencesManagerProvider);
    // Mirrors the injector above, except that the stats manager takes the place of the lists
    // repository; it has fifteen inputs as well.
    this.listeCartesFragmentInjector =
        ListeCartesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            seriesRepositoryProvider,
            statsManagerProvider,
            provideRarityFiltersProvider,
            provideChoicesFiltersProvider,
            provideConditionFiltersProvider,
            purchaseViewModelFactoryProvider);
    // Combines five repositories, the preferences manager and the updated-wishlists value. Every
    // add, remove and wishlist sheet and several detail fragments depend on it.
    this.ajoutsManagerProvider =
        AjoutsManager_Factory.create(
            cartesRepositoryProvider,
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            seriesRepositoryProvider,
            wishListRepositoryProvider,
            preferencesManagerProvider,
            provideUpdatedWishlistsProvider);
    this.carteDetailsAjoutsFragmentInjector =
        CarteDetailsAjoutsFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            ajoutsManagerProvider);
    this.carteDetailsRecherchesFragmentInjector =
        CarteDetailsRecherchesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            ajoutsManagerProvider,
            wishListRepositoryProvider);
    // Takes the main illustrateurs DAO and the preferences manager only; no Japan DAO is passed.
    this.illustrateursRepositoryProvider =
        IllustrateursRepository_Factory.create(illustrateursDaoProvider, preferencesManagerProvider);
    // ImageLoaderHelper_Factory.create() is called inline at every use, so no field holds it and
    // this component keeps no shared cached helper.
    this.carteDetailsFragmentInjector =
        CarteDetailsFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            seriesRepositoryProvider,
            illustrateursRepositoryProvider,
            ajoutsManagerProvider,
            ImageLoaderHelper_Factory.create());
    // Takes exactly the same twelve providers, in the same order, as the ListeSeriesFragment
    // injector below, so a change to one argument list usually needs the same change to the other.
    this.grilleSeriesFragmentInjector =
        GrilleSeriesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            blocsRepositoryProvider,
            seriesRepositoryProvider,
            cartesRepositoryProvider,
            statsManagerProvider,
            provideRarityFiltersProvider);
    this.listeSeriesFragmentInjector =
        ListeSeriesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            blocsRepositoryProvider,
            seriesRepositoryProvider,
            cartesRepositoryProvider,
            statsManagerProvider,
            provideRarityFiltersProvider);
    // Receives only the world synchronization manager, not the Japan one, plus shared preferences,
    // the manager and the rarity-selection repository.
    this.updateAppliActivityInjector =
        UpdateAppliActivity_MembersInjector.create(
            sharedPreferencesProvider,
            worldSynchronizationManagerProvider,
            preferencesManagerProvider,
            selectionRaretesRepositoryProvider);
    // Three inputs: shared preferences, the preferences manager and the purchase view-model
    // factory.
    this.settingsFragmentInjector =
        SettingsFragment_MembersInjector.create(
            sharedPreferencesProvider, preferencesManagerProvider, purchaseViewModelFactoryProvider);
    // The company and ratings repositories are first needed by the AddCardModalBottomSheet
    // injector, so they are created just before it.
    this.societeRepositoryProvider =
        SocieteRepository_Factory.create(
            societeDaoProvider, japanSocieteDaoProvider, preferencesManagerProvider);
    this.notationsRepositoryProvider =
        NotationsRepository_Factory.create(
            notationDaoProvider, japanNotationDaoProvider, preferencesManagerProvider);
    // Seven inputs, including the company and ratings repositories, the adds manager and an inline
    // image-loader factory.
    this.addCardModalBottomSheetInjector =
        AddCardModalBottomSheet_MembersInjector.create(
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            societeRepositoryProvider,
            notationsRepositoryProvider,
            ajoutsManagerProvider,
            preferencesManagerProvider,
            ImageLoaderHelper_Factory.create());
    this.addCardFastModalBottomSheetInjector =
        AddCardFastModalBottomSheet_MembersInjector.create(
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            ajoutsManagerProvider,
            ImageLoaderHelper_Factory.create(),
            preferencesManagerProvider);
    // Only the seven shared inputs plus the cards repository.
    this.cartesGradeesFragmentInjector =
        CartesGradeesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider);
    // Depends solely on the image-loader factory, as does ShowCardModalBottomSheet's injector.
    this.loginIssuesBottomSheetInjector =
        LoginIssuesBottomSheet_MembersInjector.create(ImageLoaderHelper_Factory.create());
    // Receives the same three memoized filter providers as the card-list fragments, so it reads
    // and updates the very objects those fragments hold.
    this.filterModalBottomSheetInjector =
        FilterModalBottomSheet_MembersInjector.create(
            seriesRepositoryProvider,
            ajoutsManagerProvider,
            provideRarityFiltersProvider,
            provideChoicesFiltersProvider,
            provideConditionFiltersProvider,
            preferencesManagerProvider);
    this.showCardModalBottomSheetInjector =
        ShowCardModalBottomSheet_MembersInjector.create(ImageLoaderHelper_Factory.create());
    this.addGlobalModalBottomSheetInjector =
        AddGlobalModalBottomSheet_MembersInjector.create(
            cartesRepositoryProvider,
            seriesRepositoryProvider,
            versionsRepositoryProvider,
            ajoutsManagerProvider,
            preferencesManagerProvider);
    // Uses only the seven shared inputs.
    this.statistiquesTabFragmentInjector =
        StatistiquesTabFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider);
    // The wishlist repository comes first here, and the updated-wishlists value comes last, after
    // the image-loader factory.
    this.createWishlistModalBottomSheetInjector =
        CreateWishlistModalBottomSheet_MembersInjector.create(
            wishListRepositoryProvider,
            versionsRepositoryProvider,
            societeRepositoryProvider,
            notationsRepositoryProvider,
            ajoutsManagerProvider,
            preferencesManagerProvider,
            ImageLoaderHelper_Factory.create(),
            provideUpdatedWishlistsProvider);
    // Takes the same six inputs in the same order as the AddGlobalToWishlistModalBottomSheet
    // injector below.
    this.addToWishlistModalBottomSheetInjector =
        AddToWishlistModalBottomSheet_MembersInjector.create(
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            ajoutsManagerProvider,
            preferencesManagerProvider,
            ImageLoaderHelper_Factory.create(),
            wishListRepositoryProvider);
    // Its only input is the adds manager.
    this.removeCardsModalBottomSheetInjector =
        RemoveCardsModalBottomSheet_MembersInjector.create(ajoutsManagerProvider);
    this.addGlobalToWishlistModalBottomSheetInjector =
        AddGlobalToWishlistModalBottomSheet_MembersInjector.create(
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            ajoutsManagerProvider,
            preferencesManagerProvider,
            ImageLoaderHelper_Factory.create(),
            wishListRepositoryProvider);
    // Eleven inputs: the shared seven, then the cards, versions and illustrateurs repositories and
    // the purchase factory.
    this.rechercheFragmentInjector =
        RechercheFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            cartesRepositoryProvider,
            versionsRepositoryProvider,
            illustrateursRepositoryProvider,
            purchaseViewModelFactoryProvider);
    this.statistiquesFragmentInjector =
        StatistiquesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            blocsRepositoryProvider,
            seriesRepositoryProvider,
            statsManagerProvider);
    // The last injector built in initialize; anything still unassigned here belongs to
    // initialize2.
    this.carteDetailsActivityInjector =
        CarteDetailsActivity_MembersInjector.create(
            sharedPreferencesProvider, cartesRepositoryProvider, purchaseViewModelFactoryProvider);
  }

  /**
   * Relies on the repository, manager and synchronization fields from initialize. It must run
   * after it, as the constructor does.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.statistiquesDetailsFragmentInjector =
        StatistiquesDetailsFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            seriesRepositoryProvider,
            statsManagerProvider);
    this.scansBlocsFragmentInjector =
        ScansBlocsFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            blocsRepositoryProvider);
    // Must stay above the selectionSeriesActivityInjector assignment, which reads this field.
    this.affichageSerieRepositoryProvider =
        AffichageSerieRepository_Factory.create(
            affichageDaoProvider, japanAffichageDaoProvider, preferencesManagerProvider);
    this.selectionSeriesActivityInjector =
        SelectionSeriesActivity_MembersInjector.create(
            sharedPreferencesProvider,
            affichageSerieRepositoryProvider,
            seriesRepositoryProvider,
            blocsRepositoryProvider);
    this.selectionRaretesActivityInjector =
        SelectionRaretesActivity_MembersInjector.create(
            sharedPreferencesProvider, selectionRaretesRepositoryProvider);
    this.listesFragmentInjector =
        ListesFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            listesRepositoryProvider);
    // Receives the series DAO from both databases directly, together with the rarity filter shared
    // with the card screens.
    this.selectLangageActivityInjector =
        SelectLangageActivity_MembersInjector.create(
            sharedPreferencesProvider,
            seriesDaoProvider,
            japanSeriesDaoProvider,
            preferencesManagerProvider,
            provideRarityFiltersProvider);
    // Besides the shared seven, takes the wishlist repository, both synchronization managers and
    // the updated-wishlists value.
    this.wishListFragmentInjector =
        WishListFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            wishListRepositoryProvider,
            worldSynchronizationManagerProvider,
            japanSynchronizationManagerProvider,
            provideUpdatedWishlistsProvider);
    // The last injector assigned. Once it is set, every field that the inject methods read has a
    // value.
    this.wishListDetailsFragmentInjector =
        WishListDetailsFragment_MembersInjector.create(
            ajoutsRepositoryProvider,
            ajoutsGradesRepositoryProvider,
            providesServiceProvider,
            sharedPreferencesProvider,
            defaultPreferencesProvider,
            preferencesManagerProvider,
            appRaterManagerProvider,
            wishListRepositoryProvider,
            ajoutsManagerProvider,
            versionsRepositoryProvider,
            purchaseViewModelFactoryProvider);
  }

  /**
   * Like every overload below, this forwards the target to one injector. Which overload runs is
   * chosen by the argument's static type when the call is compiled.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(GrilleSeriesFragment grilleSeriesFragment) {
    grilleSeriesFragmentInjector.injectMembers(grilleSeriesFragment);
  }

  @Override
  public void inject(SeriesTabFragment seriesTabFragment) {
    seriesTabFragmentInjector.injectMembers(seriesTabFragment);
  }

  @Override
  public void inject(ScansSeriesFragment scansSeriesFragment) {
    scansSeriesFragmentInjector.injectMembers(scansSeriesFragment);
  }

  @Override
  public void inject(ListesFragment listesFragment) {
    listesFragmentInjector.injectMembers(listesFragment);
  }

  @Override
  public void inject(
      AddToWishlistModalBottomSheet addToWishlistModalBottomSheet) {
    addToWishlistModalBottomSheetInjector.injectMembers(addToWishlistModalBottomSheet);
  }

  @Override
  public void inject(WishListDetailsFragment wishListDetailsFragment) {
    wishListDetailsFragmentInjector.injectMembers(wishListDetailsFragment);
  }

  @Override
  public void inject(StatistiquesTabFragment statistiquesTabFragment) {
    statistiquesTabFragmentInjector.injectMembers(statistiquesTabFragment);
  }

  /**
   * Uses the library's no-op injector, so nothing is set on this sheet; no field holds an injector
   * for it.
   */
  @Override
  public void inject(ActionSelectionModalBottomSheet addModalBottomSheet) {
    MembersInjectors.noOp().injectMembers(addModalBottomSheet);
  }

  @Override
  public void inject(
      CreateWishlistModalBottomSheet createWishlistModalBottomSheet) {
    createWishlistModalBottomSheetInjector.injectMembers(createWishlistModalBottomSheet);
  }

  /**
   * Populates the application object from the seven providers wired into
   * analyticsApplicationInjector.
   */
  @Override
  public void inject(AnalyticsApplication pokecardexApplication) {
    analyticsApplicationInjector.injectMembers(pokecardexApplication);
  }

  @Override
  public void inject(CarteDetailsActivity carteDetailsActivity) {
    carteDetailsActivityInjector.injectMembers(carteDetailsActivity);
  }

  @Override
  public void inject(AddGlobalModalBottomSheet addGlobalModalBottomSheet) {
    addGlobalModalBottomSheetInjector.injectMembers(addGlobalModalBottomSheet);
  }

  /**
   * Also a no-op: this sheet receives no injected members from this component.
   */
  @Override
  public void inject(SelectEtatModalBottomSheet selectEtatModalBottomSheet) {
    MembersInjectors.noOp().injectMembers(selectEtatModalBottomSheet);
  }

  @Override
  public void inject(AddCardModalBottomSheet addCardModalBottomSheet) {
    addCardModalBottomSheetInjector.injectMembers(addCardModalBottomSheet);
  }

  @Override
  public void inject(CartesGradeesFragment cartesGradeesFragment) {
    cartesGradeesFragmentInjector.injectMembers(cartesGradeesFragment);
  }

  @Override
  public void inject(StatistiquesFragment statistiquesFragment) {
    statistiquesFragmentInjector.injectMembers(statistiquesFragment);
  }

  @Override
  public void inject(ListeCartesFragment listeCartesFragment) {
    listeCartesFragmentInjector.injectMembers(listeCartesFragment);
  }

  @Override
  public void inject(
      ListeCartesInListeFragment listeCartesInListeFragment) {
    listeCartesInListeFragmentInjector.injectMembers(listeCartesInListeFragment);
  }

  @Override
  public void inject(ShowCardModalBottomSheet showCardModalBottomSheet) {
    showCardModalBottomSheetInjector.injectMembers(showCardModalBottomSheet);
  }

  @Override
  public void inject(
      AddCardFastModalBottomSheet addCardFastModalBottomSheet) {
    addCardFastModalBottomSheetInjector.injectMembers(addCardFastModalBottomSheet);
  }

  @Override
  public void inject(ScansBlocsFragment scansBlocsFragment) {
    scansBlocsFragmentInjector.injectMembers(scansBlocsFragment);
  }

  @Override
  public void inject(LoginIssuesBottomSheet loginIssuesBottomSheet) {
    loginIssuesBottomSheetInjector.injectMembers(loginIssuesBottomSheet);
  }

  @Override
  public void inject(CarteDetailsFragment carteDetailsFragment) {
    carteDetailsFragmentInjector.injectMembers(carteDetailsFragment);
  }

  @Override
  public void inject(CarteDetailsAjoutsFragment carteDetailsAjoutsFragment) {
    carteDetailsAjoutsFragmentInjector.injectMembers(carteDetailsAjoutsFragment);
  }

  @Override
  public void inject(
      CarteDetailsRecherchesFragment carteDetailsRecherchesFragment) {
    carteDetailsRecherchesFragmentInjector.injectMembers(carteDetailsRecherchesFragment);
  }

  @Override
  public void inject(UpdateAppliActivity updateAppliActivity) {
    updateAppliActivityInjector.injectMembers(updateAppliActivity);
  }

  @Override
  public void inject(ListeSeriesFragment listeSeriesFragment) {
    listeSeriesFragmentInjector.injectMembers(listeSeriesFragment);
  }

  /**
   * A caller whose reference is typed as BaseActivity lands here even if the object is more
   * specific, and then only shared preferences get set.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentInjector.injectMembers(settingsFragment);
  }

  /**
   * The synchronization screen receives both synchronization managers through this single
   * injector.
   */
  @Override
  public void inject(SynchronizationActivity synchronizationActivity) {
    synchronizationActivityInjector.injectMembers(synchronizationActivity);
  }

  @Override
  public void inject(
      RemoveCardsModalBottomSheet removeCardsModalBottomSheet) {
    removeCardsModalBottomSheetInjector.injectMembers(removeCardsModalBottomSheet);
  }

  @Override
  public void inject(InscriptionActivity inscriptionActivity) {
    inscriptionActivityInjector.injectMembers(inscriptionActivity);
  }

  @Override
  public void inject(
      AddGlobalToWishlistModalBottomSheet addGlobalToWishlistModalBottomSheet) {
    addGlobalToWishlistModalBottomSheetInjector.injectMembers(addGlobalToWishlistModalBottomSheet);
  }

  @Override
  public void inject(WishListFragment wishListFragment) {
    wishListFragmentInjector.injectMembers(wishListFragment);
  }

  @Override
  public void inject(RechercheFragment rechercheFragment) {
    rechercheFragmentInjector.injectMembers(rechercheFragment);
  }

  @Override
  public void inject(SelectLangageActivity selectLangageActivity) {
    selectLangageActivityInjector.injectMembers(selectLangageActivity);
  }

  /**
   * The only screen whose injector takes the make-purchase view-model factory.
   */
  @Override
  public void inject(PremiumActivity premiumActivity) {
    premiumActivityInjector.injectMembers(premiumActivity);
  }

  @Override
  public void inject(FilterModalBottomSheet filterModalBottomSheet) {
    // Delivers the shared filter objects and the adds manager to the filter sheet.
    filterModalBottomSheetInjector.injectMembers(filterModalBottomSheet);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SelectionRaretesActivity selectionRaretesActivity) {
    selectionRaretesActivityInjector.injectMembers(selectionRaretesActivity);
  }

  @Override
  public void inject(SelectionSeriesActivity selectionSeriesActivity) {
    selectionSeriesActivityInjector.injectMembers(selectionSeriesActivity);
  }

  @Override
  public void inject(
      StatistiquesDetailsFragment statistiquesDetailsFragment) {
    // The final overload; it uses an injector assigned in initialize2.
    statistiquesDetailsFragmentInjector.injectMembers(statistiquesDetailsFragment);
  }

  /**
   * Collects the modules before construction. Only applicationModule has a setter, and it is the
   * only module build refuses to default.
   */
  public static final class Builder {
    /**
     * Public, so these fields can be assigned directly. build only fills the ones still null,
     * which keeps a module set beforehand.
     */
    public PreferencesModule preferencesModule;

    public ApplicationModule applicationModule;

    public DatabaseModule databaseModule;

    public EnvModule envModule;

    public NavigationModule navigationModule;

    public Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a null argument
     * fails here instead of in build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * For example, builder().build() without a module throws IllegalStateException naming
     * ApplicationModule. builder().applicationModule(m).build() succeeds and gets new preferences,
     * database, env and navigation modules.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // These modules are created with their no-argument constructors when absent, so callers
      // normally supply only the application module.
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (envModule == null) {
        this.envModule = new EnvModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The component is built from this builder's fields as they stand at this moment, after the
      // defaults have been filled in.
      return new DaggerAppComponent(this);
    }
  }
}
