/*
 * Declares the application-wide Dagger component, built from ApplicationModule, DatabaseModule,
 * EnvModule, NavigationModule and PreferencesModule. Each inject overload takes an activity,
 * fragment, bottom sheet or application object that already exists and fills its @Inject members
 * from the bindings those modules provide. The overload is chosen by the argument's static type at
 * compile time, so a caller should pass its own concrete type to get that type's fields filled.
 * Injected reference fields stay null until the matching inject call has run, so a target must be
 * injected before it reads them.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment;
import com.application.pokecardex.ui.cartes.ListeCartesFragment;
import com.application.pokecardex.ui.cartes.RechercheFragment;
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment;
import com.application.pokecardex.ui.listes.ListesFragment;
import com.application.pokecardex.ui.others.PremiumActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.FilterModalBottomSheet;
import com.application.pokecardex.ui.series.GrilleSeriesFragment;
import com.application.pokecardex.ui.series.ListeSeriesFragment;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.series.SeriesTabFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment;
import com.application.pokecardex.ui.wishlist.WishListFragment;
import com.application.pokecardex.util.AnalyticsApplication;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DatabaseModule.class, EnvModule.class, NavigationModule.class, PreferencesModule.class})
public interface AppComponent {

    // Members injection covers the declared parameter type and its supertypes, so a member
    // declared only in a subclass of MainActivity would not be filled through this overload.
    void inject(MainActivity mainActivity);

    void inject(SelectLangageActivity selectLangageActivity);

    // Bottom sheets are injected the same way as fragments and activities; the component treats
    // every target alike, and only the members its declared type carries matter.
    void inject(FilterModalBottomSheet filterModalBottomSheet);

    void inject(SelectEtatModalBottomSheet selectEtatModalBottomSheet);

    void inject(ScansSeriesFragment scansSeriesFragment);

    void inject(ScansBlocsFragment scansBlocsFragment);

    void inject(ListeSeriesFragment listeSeriesFragment);

    void inject(GrilleSeriesFragment grilleSeriesFragment);

    void inject(RechercheFragment rechercheFragment);

    void inject(SeriesTabFragment seriesTabFragment);

    void inject(CarteDetailsFragment carteDetailsFragment);

    void inject(CarteDetailsRecherchesFragment carteDetailsRecherchesFragment);

    void inject(CarteDetailsAjoutsFragment carteDetailsAjoutsFragment);

    void inject(CarteDetailsActivity carteDetailsActivity);

    void inject(StatistiquesFragment statistiquesFragment);

    void inject(StatistiquesDetailsFragment statistiquesDetailsFragment);

    void inject(StatistiquesTabFragment statistiquesTabFragment);

    void inject(ActionSelectionModalBottomSheet actionSelectionModalBottomSheet);

    void inject(WishListFragment wishListFragment);

    void inject(CreateWishlistModalBottomSheet createWishlistModalBottomSheet);

    void inject(WishListDetailsFragment wishListDetailsFragment);

    void inject(AddToWishlistModalBottomSheet addToWishlistModalBottomSheet);

    void inject(CartesGradeesFragment cartesGradeesFragment);

    // Like every other overload, this only fills members and creates nothing; the activity itself
    // must already exist when it is passed in.
    void inject(SynchronizationActivity synchronizationActivity);

    void inject(ShowCardModalBottomSheet showCardModalBottomSheet);

    void inject(ListesFragment listesFragment);

    void inject(ListeCartesFragment listeCartesFragment);

    void inject(ListeCartesInListeFragment listeCartesInListeFragment);

    // Passing a subclass instance here fills only the members declared by BaseActivity and its
    // supertypes. Any @Inject field a subclass adds needs an overload taking that subclass's own
    // type.
    void inject(BaseActivity baseActivity);

    void inject(LoginActivity loginActivity);

    void inject(InscriptionActivity inscriptionActivity);

    void inject(UpdateAppliActivity updateAppliActivity);

    void inject(AddCardFastModalBottomSheet addCardFastModalBottomSheet);

    // The application object goes through the same bindings as the screens, so an unscoped binding
    // gives it a separate instance from the one each screen receives.
    void inject(AnalyticsApplication analyticsApplication);

    void inject(PremiumActivity premiumActivity);

    void inject(SettingsFragment settingsFragment);

    void inject(LoginIssuesBottomSheet loginIssuesBottomSheet);

    void inject(SelectionSeriesActivity selectionSeriesActivity);

    void inject(SelectionRaretesActivity selectionRaretesActivity);

    void inject(AddGlobalModalBottomSheet addGlobalModalBottomSheet);

    void inject(AddCardModalBottomSheet addCardModalBottomSheet);

    void inject(RemoveCardsModalBottomSheet removeCardsModalBottomSheet);

    void inject(AddGlobalToWishlistModalBottomSheet addGlobalToWishlistModalBottomSheet);
}
