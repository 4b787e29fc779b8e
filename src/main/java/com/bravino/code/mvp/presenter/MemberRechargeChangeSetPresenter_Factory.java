/*
 * Supplies MemberRechargeChangeSetPresenter instances to Dagger. Each get() builds a new presenter
 * from the App that the provider currently returns, then hands it to the members injector so any
 * injected fields are filled before it is returned. The static create method only wraps the two
 * dependencies, and nothing is cached, so every get() yields a fresh presenter.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberRechargeChangeSetPresenter_Factory implements Factory<MemberRechargeChangeSetPresenter> {
  private final MembersInjector<MemberRechargeChangeSetPresenter> memberRechargeChangeSetPresenterMembersInjector;

  private final Provider<App> appProvider;

  public MemberRechargeChangeSetPresenter_Factory(
      MembersInjector<MemberRechargeChangeSetPresenter>
          memberRechargeChangeSetPresenterMembersInjector,
      Provider<App> appProvider) {
    this.memberRechargeChangeSetPresenterMembersInjector =
        memberRechargeChangeSetPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  /**
   * Construction comes first so the constructor receives the App, and field injection then runs on
   * the finished object.
   */
  @Override
  public MemberRechargeChangeSetPresenter get() {
    return MembersInjectors.injectMembers(
        memberRechargeChangeSetPresenterMembersInjector,
        new MemberRechargeChangeSetPresenter(appProvider.get()));
  }

  public static Factory<MemberRechargeChangeSetPresenter> create(
      MembersInjector<MemberRechargeChangeSetPresenter>
          memberRechargeChangeSetPresenterMembersInjector,
      Provider<App> appProvider) {
    return new MemberRechargeChangeSetPresenter_Factory(
        memberRechargeChangeSetPresenterMembersInjector, appProvider);
  }
}
