/*
 * Implements Tab3Component on a parent AppComponent supplied through the Builder. Tab3_3Fragment
 * gets its mPresenter set to a new Tab3Presenter built from the parent's Api, while Tab3Fragment
 * is handed back untouched. build throws an IllegalStateException if no AppComponent was set.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.a_presenter.Tab3Presenter;
import com.drabefen.xxxsh.view.tab3.Tab3Fragment;
import com.drabefen.xxxsh.view.tab3.Tab3_3Fragment;
import com.drabefen.xxxsh.view.tab3.Tab3_3Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTab3Component implements Tab3Component {
  private AppComponent appComponent;

  private DaggerTab3Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Used only by injectTab3_3Fragment. A null Api from the parent triggers a NullPointerException
   * with the message.
   */
  private Tab3Presenter getTab3Presenter() {
    return new Tab3Presenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the fragment without injecting any field.
   */
  @Override
  public Tab3Fragment inject(Tab3Fragment tab3Fragment) {
    return tab3Fragment;
  }

  @Override
  public Tab3_3Fragment inject(Tab3_3Fragment tab3_3Fragment) {
    return injectTab3_3Fragment(tab3_3Fragment);
  }

  private Tab3_3Fragment injectTab3_3Fragment(Tab3_3Fragment instance) {
    Tab3_3Fragment_MembersInjector.injectMPresenter(instance, getTab3Presenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Tab3Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab3Component(this);
    }

    /**
     * Null is refused with a NullPointerException, and calling this again replaces the earlier
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
