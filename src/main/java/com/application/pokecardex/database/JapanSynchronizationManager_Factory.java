/*
 * Supplies JapanSynchronizationManager instances without building them up front: the twelve
 * providers are stored when the factory is made and are asked for values only inside get(). Each
 * call to get() therefore resolves every DAO, the AppDatabase and the Context at that moment and
 * passes them to a new manager. The factory keeps no other state and never holds a manager itself.
 * create() and the public constructor produce the same kind of factory. The static method returns
 * it typed only as Factory.
 */
package com.application.pokecardex.database;

import android.content.Context;
import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.WishListDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new JapanSynchronizationManager on every get(); the providers follow the order of its
 * constructor: the Japan DAOs, the Japan database, then the context.
 */
public final class JapanSynchronizationManager_Factory implements Factory<JapanSynchronizationManager> {
  /**
   * Each provider is final and is read only inside get(). Whether two get() calls receive the same
   * DAO depends on the binding behind the provider (javax.inject semantics), not on this class.
   */
  public final Provider<CartesDao> cartesDaoProvider;

  public final Provider<SeriesDao> seriesDaoProvider;

  public final Provider<AffichageSerieDao> affichageSerieDaoProvider;

  public final Provider<BlocsDao> blocsDaoProvider;

  public final Provider<AjoutsDao> ajoutsDaoProvider;

  public final Provider<AjoutsGradesDao> ajoutsGradesDaoProvider;

  public final Provider<VersionsDao> versionsDaoProvider;

  public final Provider<SocieteDao> societeDaoProvider;

  public final Provider<NotationDao> notationDaoProvider;

  public final Provider<WishListDao> wishListDaoProvider;

  /**
   * This is the eleventh of twelve arguments. Position matters more than the name here, because
   * the World factory calls the same role appDatabaseProvider.
   */
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<Context> contextProvider;

  /**
   * The providers are stored without null checks. A null provider is accepted here and fails only
   * later, with a NullPointerException when get() dereferences it.
   */
  public JapanSynchronizationManager_Factory(Provider<CartesDao> cartesDaoProvider,
      Provider<SeriesDao> seriesDaoProvider,
      Provider<AffichageSerieDao> affichageSerieDaoProvider,
      Provider<BlocsDao> blocsDaoProvider,
      Provider<AjoutsDao> ajoutsDaoProvider,
      Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
      Provider<VersionsDao> versionsDaoProvider,
      Provider<SocieteDao> societeDaoProvider,
      Provider<NotationDao> notationDaoProvider,
      Provider<WishListDao> wishListDaoProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.cartesDaoProvider = cartesDaoProvider;
    this.seriesDaoProvider = seriesDaoProvider;
    this.affichageSerieDaoProvider = affichageSerieDaoProvider;
    this.blocsDaoProvider = blocsDaoProvider;
    this.ajoutsDaoProvider = ajoutsDaoProvider;
    this.ajoutsGradesDaoProvider = ajoutsGradesDaoProvider;
    this.versionsDaoProvider = versionsDaoProvider;
    this.societeDaoProvider = societeDaoProvider;
    this.notationDaoProvider = notationDaoProvider;
    this.wishListDaoProvider = wishListDaoProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JapanSynchronizationManager get() {
    // The providers are resolved left to right in constructor order. If one throws, the later ones
    // are never asked and no manager is built. Each DAO type appears only once, so an argument
    // placed in the wrong slot would not compile.
    return new JapanSynchronizationManager(cartesDaoProvider.get(), seriesDaoProvider.get(), affichageSerieDaoProvider.get(), blocsDaoProvider.get(), ajoutsDaoProvider.get(), ajoutsGradesDaoProvider.get(), versionsDaoProvider.get(), societeDaoProvider.get(), notationDaoProvider.get(), wishListDaoProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  /**
   * Each call builds a new factory object. Returning the Factory interface keeps the concrete
   * class out of callers' types.
   */
  public static Factory<JapanSynchronizationManager> create(Provider<CartesDao> cartesDaoProvider,
      Provider<SeriesDao> seriesDaoProvider,
      Provider<AffichageSerieDao> affichageSerieDaoProvider,
      Provider<BlocsDao> blocsDaoProvider,
      Provider<AjoutsDao> ajoutsDaoProvider,
      Provider<AjoutsGradesDao> ajoutsGradesDaoProvider,
      Provider<VersionsDao> versionsDaoProvider,
      Provider<SocieteDao> societeDaoProvider,
      Provider<NotationDao> notationDaoProvider,
      Provider<WishListDao> wishListDaoProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new JapanSynchronizationManager_Factory(cartesDaoProvider, seriesDaoProvider, affichageSerieDaoProvider, blocsDaoProvider, ajoutsDaoProvider, ajoutsGradesDaoProvider, versionsDaoProvider, societeDaoProvider, notationDaoProvider, wishListDaoProvider, databaseProvider, contextProvider);
  }
}
