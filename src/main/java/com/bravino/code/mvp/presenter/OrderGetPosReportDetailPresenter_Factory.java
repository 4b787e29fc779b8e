/*
 * Builds OrderGetPosReportDetailPresenter instances for Dagger. get() asks the App provider for
 * the application and passes it to the presenter's constructor. The members injector then fills
 * any injected members of the new object before it is returned. create is a static shortcut that
 * wraps the same two dependencies, and the factory keeps no instance, so each get() yields a fresh
 * presenter.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderGetPosReportDetailPresenter_Factory
    implements Factory<OrderGetPosReportDetailPresenter> {
  private final MembersInjector<OrderGetPosReportDetailPresenter>
      orderGetPosReportDetailPresenterMembersInjector;

  private final Provider<App> appProvider;

  public OrderGetPosReportDetailPresenter_Factory(
      MembersInjector<OrderGetPosReportDetailPresenter>
          orderGetPosReportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    this.orderGetPosReportDetailPresenterMembersInjector =
        orderGetPosReportDetailPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public OrderGetPosReportDetailPresenter get() {
    return MembersInjectors.injectMembers(
        orderGetPosReportDetailPresenterMembersInjector,
        new OrderGetPosReportDetailPresenter(appProvider.get()));
  }

  public static Factory<OrderGetPosReportDetailPresenter> create(
      MembersInjector<OrderGetPosReportDetailPresenter>
          orderGetPosReportDetailPresenterMembersInjector,
      Provider<App> appProvider) {
    return new OrderGetPosReportDetailPresenter_Factory(
        orderGetPosReportDetailPresenterMembersInjector, appProvider);
  }
}
