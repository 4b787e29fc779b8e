/*
 * Produces OrderRecordPresenter objects for Dagger. get() constructs a new presenter around the
 * App obtained from the provider and then runs the members injector on it before returning. create
 * only wraps the two dependencies in a new factory, and no presenter is cached between calls.
 */
package com.bravino.code.mvp.presenter;

import com.bravino.code.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderRecordPresenter_Factory implements Factory<OrderRecordPresenter> {
  private final MembersInjector<OrderRecordPresenter> orderRecordPresenterMembersInjector;

  private final Provider<App> appProvider;

  public OrderRecordPresenter_Factory(
      MembersInjector<OrderRecordPresenter> orderRecordPresenterMembersInjector,
      Provider<App> appProvider) {
    this.orderRecordPresenterMembersInjector = orderRecordPresenterMembersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public OrderRecordPresenter get() {
    // Each call asks the provider again, so the presenter gets whatever App the provider currently
    // supplies.
    return MembersInjectors.injectMembers(
        orderRecordPresenterMembersInjector, new OrderRecordPresenter(appProvider.get()));
  }

  public static Factory<OrderRecordPresenter> create(
      MembersInjector<OrderRecordPresenter> orderRecordPresenterMembersInjector,
      Provider<App> appProvider) {
    return new OrderRecordPresenter_Factory(orderRecordPresenterMembersInjector, appProvider);
  }
}
