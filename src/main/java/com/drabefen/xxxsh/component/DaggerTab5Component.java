/*
 * Implements Tab5Component with nothing to inject: Tab5Fragment is returned unchanged and the
 * component keeps no state. The Builder still requires an AppComponent, and build throws an
 * IllegalStateException if appComponent was never called.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab5.Tab5Fragment;

import dagger.internal.Preconditions;

public final class DaggerTab5Component implements Tab5Component {
  private DaggerTab5Component(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Tab5Fragment inject(Tab5Fragment tab5Fragment) {
    return tab5Fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Tab5Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTab5Component(this);
    }

    /**
     * Null is rejected with a NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
