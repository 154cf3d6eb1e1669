/*
 * Builds DatabaseRepository instances from nineteen providers: nine DAO types, a second provider
 * of each of those nine types (the names with W), and a PreferencesManager. Every get call creates
 * a new repository and asks each provider once, in field order.
 */
package com.application.pokecardex.database;

import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseRepository_Factory implements Factory<DatabaseRepository> {
  // The class declares no constructor, so every provider field below must be assigned from outside
  // before get runs. Any field left null makes get throw NullPointerException.
  public Provider<CartesDao> cartesDaoProvider;

  public Provider<SeriesDao> seriesDaoProvider;

  public Provider<AffichageSerieDao> affichageSerieDaoProvider;

  public Provider<BlocsDao> blocsDaoProvider;

  public Provider<AjoutsDao> ajoutsDaoProvider;

  public Provider<AjoutsGradesDao> ajoutsPSADaoProvider;

  public Provider<VersionsDao> versionsDaoProvider;

  public Provider<SocieteDao> societeDaoProvider;

  public Provider<NotationDao> notationDaoProvider;

  // This field has the same DAO type as cartesDaoProvider, so only the field name tells the two
  // apart. Swapping them would pass each DAO into the other's constructor slot without any type
  // error.
  public Provider<CartesDao> cartesWDaoProvider;

  public Provider<SeriesDao> seriesWDaoProvider;

  public Provider<AffichageSerieDao> affichageSerieWDaoProvider;

  public Provider<BlocsDao> blocsWDaoProvider;

  public Provider<AjoutsDao> ajoutsWDaoProvider;

  public Provider<AjoutsGradesDao> ajoutsPSAWDaoProvider;

  public Provider<VersionsDao> versionsWDaoProvider;

  public Provider<SocieteDao> societeWDaoProvider;

  public Provider<NotationDao> notationWDaoProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  @Override
  public DatabaseRepository get() {
    // Arguments are positional: the unprefixed DAOs come first, then the W DAOs in the same type
    // order, then the preferences manager. This order must match the DatabaseRepository
    // constructor.
    return new DatabaseRepository(cartesDaoProvider.get(), seriesDaoProvider.get(), affichageSerieDaoProvider.get(), blocsDaoProvider.get(), ajoutsDaoProvider.get(), ajoutsPSADaoProvider.get(), versionsDaoProvider.get(), societeDaoProvider.get(), notationDaoProvider.get(), cartesWDaoProvider.get(), seriesWDaoProvider.get(), affichageSerieWDaoProvider.get(), blocsWDaoProvider.get(), ajoutsWDaoProvider.get(), ajoutsPSAWDaoProvider.get(), versionsWDaoProvider.get(), societeWDaoProvider.get(), notationWDaoProvider.get(), preferencesManagerProvider.get());
  }
}
