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
@Component
public interface AppComponent {

    void injectMainActivity(MainActivity mainActivity);

    void injectSelectLangageActivity(SelectLangageActivity selectLangageActivity);

    void injectFilterModalBottomSheet(FilterModalBottomSheet filterModalBottomSheet);

    void injectSelectEtatModalBottomSheet(SelectEtatModalBottomSheet selectEtatModalBottomSheet);

    void injectScansSeriesFragment(ScansSeriesFragment scansSeriesFragment);

    void injectScansBlocsFragment(ScansBlocsFragment scansBlocsFragment);

    void injectListeSeriesFragment(ListeSeriesFragment listeSeriesFragment);

    void injectGrilleSeriesFragment(GrilleSeriesFragment grilleSeriesFragment);

    void injectRechercheFragment(RechercheFragment rechercheFragment);

    void injectSeriesTabFragment(SeriesTabFragment seriesTabFragment);

    void injectCarteDetailsFragment(CarteDetailsFragment carteDetailsFragment);

    void injectCarteDetailsRecherchesFragment(CarteDetailsRecherchesFragment carteDetailsRecherchesFragment);

    void injectCarteDetailsAjoutsFragment(CarteDetailsAjoutsFragment carteDetailsAjoutsFragment);

    void injectCarteDetailsActivity(CarteDetailsActivity carteDetailsActivity);

    void injectStatistiquesFragment(StatistiquesFragment statistiquesFragment);

    void injectStatistiquesDetailsFragment(StatistiquesDetailsFragment statistiquesDetailsFragment);

    void injectStatistiquesTabFragment(StatistiquesTabFragment statistiquesTabFragment);

    void injectActionSelectionModalBottomSheet(ActionSelectionModalBottomSheet actionSelectionModalBottomSheet);

    void injectWishListFragment(WishListFragment wishListFragment);

    void injectCreateWishlistModalBottomSheet(CreateWishlistModalBottomSheet createWishlistModalBottomSheet);

    void injectWishListDetailsFragment(WishListDetailsFragment wishListDetailsFragment);

    void injectAddToWishlistModalBottomSheet(AddToWishlistModalBottomSheet addToWishlistModalBottomSheet);

    void injectCartesGradeesFragment(CartesGradeesFragment cartesGradeesFragment);

    void injectSynchronizationActivity(SynchronizationActivity synchronizationActivity);

    void injectShowCardModalBottomSheet(ShowCardModalBottomSheet showCardModalBottomSheet);

    void injectListesFragment(ListesFragment listesFragment);

    void injectListeCartesFragment(ListeCartesFragment listeCartesFragment);

    void injectListeCartesInListeFragment(ListeCartesInListeFragment listeCartesInListeFragment);

    /**
     * Injecting BaseActivity fills only fields declared on BaseActivity, not those added by
     * subclasses, because members injection follows the declared parameter type.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectInscriptionActivity(InscriptionActivity inscriptionActivity);

    void injectUpdateAppliActivity(UpdateAppliActivity updateAppliActivity);

    void injectAddCardFastModalBottomSheet(AddCardFastModalBottomSheet addCardFastModalBottomSheet);

    /**
     * The application object is injected like any other target, so its fields are set only once
     * this is called, not at construction.
     */
    void injectAnalyticsApplication(AnalyticsApplication analyticsApplication);

    void injectPremiumActivity(PremiumActivity premiumActivity);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectLoginIssuesBottomSheet(LoginIssuesBottomSheet loginIssuesBottomSheet);

    void injectSelectionSeriesActivity(SelectionSeriesActivity selectionSeriesActivity);

    void injectSelectionRaretesActivity(SelectionRaretesActivity selectionRaretesActivity);

    void injectAddGlobalModalBottomSheet(AddGlobalModalBottomSheet addGlobalModalBottomSheet);

    void injectAddCardModalBottomSheet(AddCardModalBottomSheet addCardModalBottomSheet);

    void injectRemoveCardsModalBottomSheet(RemoveCardsModalBottomSheet removeCardsModalBottomSheet);

    /**
     * Adding a screen that needs injection requires a new method here taking that exact class.
     */
    void injectAddGlobalToWishlistModalBottomSheet(AddGlobalToWishlistModalBottomSheet addGlobalToWishlistModalBottomSheet);
}
