/*
 * Dagger factory that constructs a MakeQrCodePayPresenter with the App from its provider, runs the
 * members injector over it and returns it.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MakeQrCodePayPresenter_Factory implements Factory<MakeQrCodePayPresenter> {
  private final MembersInjector<MakeQrCodePayPresenter> makeQrCodePayPresenterMembersInjector;
  private final Provider<App> appProvider;

  public MakeQrCodePayPresenter_Factory(
      MembersInjector<MakeQrCodePayPresenter> makeQrCodePayPresenterMembersInjector,
      Provider<App> appProvider) {
    this.makeQrCodePayPresenterMembersInjector = makeQrCodePayPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public MakeQrCodePayPresenter get() {
    // Each get() creates a separate presenter, and the static create wraps the injector and
    // provider in a new factory.
    return MembersInjectors.injectMembers(
        makeQrCodePayPresenterMembersInjector, new MakeQrCodePayPresenter(appProvider.get()));
  }

  public static Factory<MakeQrCodePayPresenter> create(
      MembersInjector<MakeQrCodePayPresenter> makeQrCodePayPresenterMembersInjector,
      Provider<App> appProvider) {
    return new MakeQrCodePayPresenter_Factory(makeQrCodePayPresenterMembersInjector, appProvider);
  }
}
