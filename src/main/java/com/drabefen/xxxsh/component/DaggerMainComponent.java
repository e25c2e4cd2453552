/*
 * Implements MainComponent by building presenters on demand from the Api of a parent AppComponent
 * and handing them to screens through their MembersInjector helpers. The only state is the
 * AppComponent taken from the Builder, and build will not create the component without it. Each
 * inject method either routes to a private injectX method that sets one or more presenter fields,
 * or returns the instance untouched when that screen has nothing to inject. Presenters are not
 * cached or shared: every getXPresenter call makes a new presenter and asks the AppComponent for
 * the Api again.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;
import com.drabefen.xxxsh.view.a_presenter.HuanYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter2;
import com.drabefen.xxxsh.view.a_presenter.RegPresenter;
import com.drabefen.xxxsh.view.a_presenter.SearchPresenter;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.book.BookDetailActivity_MembersInjector;
import com.drabefen.xxxsh.view.book.DouKanActivity;
import com.drabefen.xxxsh.view.book.DouKanActivity_MembersInjector;
import com.drabefen.xxxsh.view.book.MuLuActivity;
import com.drabefen.xxxsh.view.book.MuLuActivity_MembersInjector;
import com.drabefen.xxxsh.view.book.OtherBookActivity;
import com.drabefen.xxxsh.view.book.OtherBookActivity_MembersInjector;
import com.drabefen.xxxsh.view.main.MainActivity;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.view.main.SearchActivity_MembersInjector;
import com.drabefen.xxxsh.view.main.WelActivity;
import com.drabefen.xxxsh.view.main.WelActivity_MembersInjector;
import com.drabefen.xxxsh.view.read.ReadActivity;
import com.drabefen.xxxsh.view.read.ReadActivity_MembersInjector;
import com.drabefen.xxxsh.view.read.ReadMuLuActivity;
import com.drabefen.xxxsh.view.readbook.BookMarkFragment;
import com.drabefen.xxxsh.view.readbook.HuanYuanActivity;
import com.drabefen.xxxsh.view.readbook.HuanYuanActivity_MembersInjector;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.ReadActivity2_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * The parent component, set once by initialize. Every presenter getter reads its Api through it.
   */
  private AppComponent appComponent;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the Builder's AppComponent. Builder.build has already checked that it is not null.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * Every presenter getter follows this pattern. It calls appComponent.getApi() fresh and wraps
   * the result in checkNotNull, so a null Api throws a NullPointerException carrying the given
   * message instead of reaching the constructor. Only then does it construct the presenter.
   */
  private RegPresenter getRegPresenter() {
    return new RegPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BookDetailPresenter getBookDetailPresenter() {
    return new BookDetailPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MuLuPresenter getMuLuPresenter() {
    return new MuLuPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ShuJiaPresenter getShuJiaPresenter() {
    return new ShuJiaPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TokenPresenter getTokenPresenter() {
    return new TokenPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReadPresenter getReadPresenter() {
    return new ReadPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MuLuYuanPresenter getMuLuYuanPresenter() {
    return new MuLuYuanPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReadPresenter2 getReadPresenter2() {
    return new ReadPresenter2(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private HuanYuanPresenter getHuanYuanPresenter() {
    return new HuanYuanPresenter(
      Preconditions.checkNotNull(
        appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * WelActivity is the one screen that receives a RegPresenter.
   */
  @Override
  public WelActivity inject(WelActivity welActivity) {
    return injectWelActivity(welActivity);
  }

  /**
   * MainActivity, ReadMuLuActivity, BookMarkFragment and MuLuFragment receive nothing. Their
   * inject methods return the argument as is.
   */
  @Override
  public MainActivity inject(MainActivity mainActivity) {
    return mainActivity;
  }

  @Override
  public SearchActivity inject(SearchActivity searchActivity) {
    return injectSearchActivity(searchActivity);
  }

  /**
   * Routes to the four-presenter injection below.
   */
  @Override
  public BookDetailActivity inject(BookDetailActivity bookDetailActivity) {
    return injectBookDetailActivity(bookDetailActivity);
  }

  @Override
  public MuLuActivity inject(MuLuActivity muLuActivity) {
    return injectMuLuActivity(muLuActivity);
  }

  @Override
  public OtherBookActivity inject(OtherBookActivity otherBookActivity) {
    return injectOtherBookActivity(otherBookActivity);
  }

  @Override
  public DouKanActivity inject(DouKanActivity douKanActivity) {
    return injectDouKanActivity(douKanActivity);
  }

  @Override
  public ReadActivity inject(ReadActivity readActivity) {
    return injectReadActivity(readActivity);
  }

  @Override
  public ReadActivity2 inject(ReadActivity2 readActivity2) {
    return injectReadActivity2(readActivity2);
  }

  @Override
  public HuanYuanActivity inject(HuanYuanActivity huanYuanActivity) {
    return injectHuanYuanActivity(huanYuanActivity);
  }

  @Override
  public ReadMuLuActivity inject(ReadMuLuActivity readMuLuActivity) {
    return readMuLuActivity;
  }

  @Override
  public BookMarkFragment inject(BookMarkFragment bookMarkFragment) {
    return bookMarkFragment;
  }

  @Override
  public MuLuFragment inject(MuLuFragment muLuFragment) {
    return muLuFragment;
  }

  /**
   * Sets the activity's mPresenter field to a new RegPresenter and returns the same activity.
   */
  private WelActivity injectWelActivity(WelActivity instance) {
    WelActivity_MembersInjector.injectMPresenter(instance, getRegPresenter());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  /**
   * Four separate getter calls mean this activity ends up with four presenters, each built from
   * its own getApi result. For example, the MuLuPresenter set here is a different object from the
   * one a ReadActivity injection would create. If any getter throws, the fields injected before it
   * stay set and the later ones stay unset.
   */
  private BookDetailActivity injectBookDetailActivity(BookDetailActivity instance) {
    BookDetailActivity_MembersInjector.injectMPresenter(instance, getBookDetailPresenter());
    BookDetailActivity_MembersInjector.injectMMuLuPresenter(instance, getMuLuPresenter());
    BookDetailActivity_MembersInjector.injectMShuJiaPresenter(instance, getShuJiaPresenter());
    BookDetailActivity_MembersInjector.injectMTokenPresenter(instance, getTokenPresenter());
    return instance;
  }

  private MuLuActivity injectMuLuActivity(MuLuActivity instance) {
    MuLuActivity_MembersInjector.injectMPresenter(instance, getMuLuPresenter());
    return instance;
  }

  /**
   * OtherBookActivity and DouKanActivity reuse the BookDetailPresenter type, but each injection
   * still gets a new instance.
   */
  private OtherBookActivity injectOtherBookActivity(OtherBookActivity instance) {
    OtherBookActivity_MembersInjector.injectMPresenter(instance, getBookDetailPresenter());
    return instance;
  }

  private DouKanActivity injectDouKanActivity(DouKanActivity instance) {
    DouKanActivity_MembersInjector.injectMPresenter(instance, getBookDetailPresenter());
    return instance;
  }

  /**
   * Injects three presenters in the order mPresenter, mMuLuPresenter, mMuLuYuanPresenter. Each
   * getter runs independently, so a null Api from the parent on the second or third call stops
   * injection partway, with the earlier fields already set.
   */
  private ReadActivity injectReadActivity(ReadActivity instance) {
    ReadActivity_MembersInjector.injectMPresenter(instance, getReadPresenter());
    ReadActivity_MembersInjector.injectMMuLuPresenter(instance, getMuLuPresenter());
    ReadActivity_MembersInjector.injectMMuLuYuanPresenter(instance, getMuLuYuanPresenter());
    return instance;
  }

  /**
   * Follows the ReadActivity pattern with ReadPresenter2 in place of ReadPresenter, plus
   * ShuJiaPresenter and TokenPresenter. That makes five getApi calls on the parent per injection.
   */
  private ReadActivity2 injectReadActivity2(ReadActivity2 instance) {
    ReadActivity2_MembersInjector.injectMPresenter(instance, getReadPresenter2());
    ReadActivity2_MembersInjector.injectMMuLuPresenter(instance, getMuLuPresenter());
    ReadActivity2_MembersInjector.injectMMuLuYuanPresenter(instance, getMuLuYuanPresenter());
    ReadActivity2_MembersInjector.injectMShuJiaPresenter(instance, getShuJiaPresenter());
    ReadActivity2_MembersInjector.injectMTokenPresenter(instance, getTokenPresenter());
    return instance;
  }

  /**
   * HuanYuanActivity gets only its mPresenter, a new HuanYuanPresenter.
   */
  private HuanYuanActivity injectHuanYuanActivity(HuanYuanActivity instance) {
    HuanYuanActivity_MembersInjector.injectMPresenter(instance, getHuanYuanPresenter());
    return instance;
  }

  /**
   * Collects the parent AppComponent. There is no default, so appComponent(...) must be called
   * before build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // Fails with an IllegalStateException that names AppComponent if appComponent was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null with a NullPointerException, so appComponent can only stay null if this is
     * never called. A second call replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
