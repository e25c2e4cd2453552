/*
 * Implements Tab2Component using the Api of a parent AppComponent that the Builder must supply.
 * Only Tab2_2Fragment receives anything: a new Tab2_2Presenter per injection. Tab2Fragment and
 * JingXuanListActivity are returned unchanged. The presenter getter fetches the Api anew each time
 * and turns a null result into a NullPointerException.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.a_presenter.Tab2_2Presenter;
import com.drabefen.xxxsh.view.tab2.JingXuanListActivity;
import com.drabefen.xxxsh.view.tab2.Tab2Fragment;
import com.drabefen.xxxsh.view.tab2.Tab2_2Fragment;
import com.drabefen.xxxsh.view.tab2.Tab2_2Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTab2Component implements Tab2Component {
  private AppComponent appComponent;

  private DaggerTab2Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Makes a new presenter and a new getApi call on every injection, so two Tab2_2Fragment
   * instances never share a presenter.
   */
  private Tab2_2Presenter getTab2_2Presenter() {
    return new Tab2_2Presenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No members are injected, and the argument is returned as is.
   */
  @Override
  public Tab2Fragment inject(Tab2Fragment tab2Fragment) {
    return tab2Fragment;
  }

  @Override
  public Tab2_2Fragment inject(Tab2_2Fragment tab2_2Fragment) {
    return injectTab2_2Fragment(tab2_2Fragment);
  }

  @Override
  public JingXuanListActivity inject(JingXuanListActivity jingXuanListActivity) {
    return jingXuanListActivity;
  }

  private Tab2_2Fragment injectTab2_2Fragment(Tab2_2Fragment instance) {
    Tab2_2Fragment_MembersInjector.injectMPresenter(instance, getTab2_2Presenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Tab2Component build() {
      // Without an AppComponent, build throws an IllegalStateException that names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab2Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
