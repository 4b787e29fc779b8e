/*
 * Dagger factory that constructs a JieSuanCenterPresenter with the App from its provider, runs the
 * members injector over it and returns it.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JieSuanCenterPresenter_Factory implements Factory<JieSuanCenterPresenter> {
  private final MembersInjector<JieSuanCenterPresenter> jieSuanCenterPresenterMembersInjector;
  private final Provider<App> appProvider;

  public JieSuanCenterPresenter_Factory(
      MembersInjector<JieSuanCenterPresenter> jieSuanCenterPresenterMembersInjector, Provider<App> appProvider) {
    this.jieSuanCenterPresenterMembersInjector = jieSuanCenterPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public JieSuanCenterPresenter get() {
    // Each get() builds a new presenter, and the static create wraps the injector and provider in
    // a new factory.
    return MembersInjectors.injectMembers(
        jieSuanCenterPresenterMembersInjector, new JieSuanCenterPresenter(appProvider.get()));
  }

  public static Factory<JieSuanCenterPresenter> create(
      MembersInjector<JieSuanCenterPresenter> jieSuanCenterPresenterMembersInjector,
      Provider<App> appProvider) {
    return new JieSuanCenterPresenter_Factory(jieSuanCenterPresenterMembersInjector, appProvider);
  }
}
