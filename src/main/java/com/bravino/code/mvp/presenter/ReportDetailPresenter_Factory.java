/*
 * Creates ReportDetailPresenter instances for Dagger. Each get() builds a presenter around the App
 * from the provider and then applies the members injector before returning it. Nothing is cached,
 * so every get() returns a new object.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportDetailPresenter_Factory implements Factory<ReportDetailPresenter> {
  private final MembersInjector<ReportDetailPresenter> reportDetailPresenterMembersInjector;

  private final Provider<App> appProvider;

  public ReportDetailPresenter_Factory(
      MembersInjector<ReportDetailPresenter> reportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    this.reportDetailPresenterMembersInjector = reportDetailPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public ReportDetailPresenter get() {
    return MembersInjectors.injectMembers(
        reportDetailPresenterMembersInjector, new ReportDetailPresenter(appProvider.get()));
  }

  /**
   * Static helper that wraps the injector and the App provider in a new factory instance.
   */
  public static Factory<ReportDetailPresenter> create(
      MembersInjector<ReportDetailPresenter> reportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    return new ReportDetailPresenter_Factory(reportDetailPresenterMembersInjector, appProvider);
  }
}
