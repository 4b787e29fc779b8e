/*
 * Creates MemberReportDetailPresenter objects for Dagger. get() pulls an App from the provider,
 * constructs the presenter with it and then runs the members injector on the new instance before
 * returning it. No instance is kept, so every call to get() returns a new presenter.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberReportDetailPresenter_Factory implements Factory<MemberReportDetailPresenter> {
  private final MembersInjector<MemberReportDetailPresenter> memberReportDetailPresenterMembersInjector;

  private final Provider<App> appProvider;

  public MemberReportDetailPresenter_Factory(
      MembersInjector<MemberReportDetailPresenter> memberReportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    this.memberReportDetailPresenterMembersInjector = memberReportDetailPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public MemberReportDetailPresenter get() {
    return MembersInjectors.injectMembers(
        memberReportDetailPresenterMembersInjector, new MemberReportDetailPresenter(appProvider.get()));
  }

  /**
   * Static entry point that simply wraps the injector and the App provider in a new factory.
   */
  public static Factory<MemberReportDetailPresenter> create(
      MembersInjector<MemberReportDetailPresenter> memberReportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    return new MemberReportDetailPresenter_Factory(
        memberReportDetailPresenterMembersInjector, appProvider);
  }
}
