/*
 * Implements Tab4Component over a parent AppComponent taken from the Builder. Tab4_4Fragment
 * receives a new Tab4_4Presenter and TypeActivity a new TypePresenter, each built from its own
 * getApi call, while Tab4Fragment is returned without injection. No presenter is cached, so each
 * inject call yields a fresh one. build throws an IllegalStateException when no AppComponent was
 * set.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.a_presenter.Tab4_4Presenter;
import com.drabefen.xxxsh.view.a_presenter.TypePresenter;
import com.drabefen.xxxsh.view.tab4.Tab4Fragment;
import com.drabefen.xxxsh.view.tab4.Tab4_4Fragment;
import com.drabefen.xxxsh.view.tab4.Tab4_4Fragment_MembersInjector;
import com.drabefen.xxxsh.view.tab4.TypeActivity;
import com.drabefen.xxxsh.view.tab4.TypeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTab4Component implements Tab4Component {
  private AppComponent appComponent;

  private DaggerTab4Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Both presenter getters wrap getApi in checkNotNull, so a null Api throws a
   * NullPointerException before any presenter is created.
   */
  private Tab4_4Presenter getTab4_4Presenter() {
    return new Tab4_4Presenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TypePresenter getTypePresenter() {
    return new TypePresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tab4Fragment has nothing to inject, so the same object is returned.
   */
  @Override
  public Tab4Fragment inject(Tab4Fragment tab4Fragment) {
    return tab4Fragment;
  }

  @Override
  public Tab4_4Fragment inject(Tab4_4Fragment tab4_4Fragment) {
    return injectTab4_4Fragment(tab4_4Fragment);
  }

  @Override
  public TypeActivity inject(TypeActivity typeActivity) {
    return injectTypeActivity(typeActivity);
  }

  private Tab4_4Fragment injectTab4_4Fragment(Tab4_4Fragment instance) {
    Tab4_4Fragment_MembersInjector.injectMPresenter(instance, getTab4_4Presenter());
    return instance;
  }

  /**
   * Sets TypeActivity's mPresenter field through its MembersInjector and returns the same activity
   * to the inject caller.
   */
  private TypeActivity injectTypeActivity(TypeActivity instance) {
    TypeActivity_MembersInjector.injectMPresenter(instance, getTypePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Tab4Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab4Component(this);
    }

    /**
     * Rejects null with a NullPointerException and returns the Builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
