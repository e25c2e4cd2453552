/*
 * Implements Tab1Component on top of a parent AppComponent. Tab1Fragment gets a new Tab1Presenter
 * built from a freshly fetched Api, while DownloadActivity is returned without injection. The
 * Builder must receive the AppComponent before build, or build throws an IllegalStateException.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.a_presenter.Tab1Presenter;
import com.drabefen.xxxsh.view.tab1.DownloadActivity;
import com.drabefen.xxxsh.view.tab1.Tab1Fragment;
import com.drabefen.xxxsh.view.tab1.Tab1Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTab1Component implements Tab1Component {
  private AppComponent appComponent;

  private DaggerTab1Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Throws a NullPointerException with the message if the parent returns a null Api. Otherwise it
   * returns a new presenter on every call.
   */
  private Tab1Presenter getTab1Presenter() {
    return new Tab1Presenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Tab1Fragment inject(Tab1Fragment tab1Fragment) {
    return injectTab1Fragment(tab1Fragment);
  }

  /**
   * There is nothing to inject for DownloadActivity, so the argument comes straight back.
   */
  @Override
  public DownloadActivity inject(DownloadActivity downloadActivity) {
    return downloadActivity;
  }

  private Tab1Fragment injectTab1Fragment(Tab1Fragment instance) {
    Tab1Fragment_MembersInjector.injectMPresenter(instance, getTab1Presenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Tab1Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab1Component(this);
    }

    /**
     * Null is rejected here with a NullPointerException, and the Builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
