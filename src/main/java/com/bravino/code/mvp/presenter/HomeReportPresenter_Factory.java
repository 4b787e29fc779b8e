/*
 * Dagger factory that builds a HomeReportPresenter from the provided App, then runs the members
 * injector on it before returning it.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeReportPresenter_Factory implements Factory<HomeReportPresenter> {
  private final MembersInjector<HomeReportPresenter> homeReportPresenterMembersInjector;
  private final Provider<App> appProvider;

  public HomeReportPresenter_Factory(
      MembersInjector<HomeReportPresenter> homeReportPresenterMembersInjector, Provider<App> appProvider) {
    this.homeReportPresenterMembersInjector = homeReportPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public HomeReportPresenter get() {
    // Each get() makes a fresh presenter with the App that appProvider gives at that moment.
    // create is the static entry that wires the injector and provider into a new factory.
    return MembersInjectors.injectMembers(
        homeReportPresenterMembersInjector, new HomeReportPresenter(appProvider.get()));
  }

  public static Factory<HomeReportPresenter> create(
      MembersInjector<HomeReportPresenter> homeReportPresenterMembersInjector,
      Provider<App> appProvider) {
    return new HomeReportPresenter_Factory(homeReportPresenterMembersInjector, appProvider);
  }
}
