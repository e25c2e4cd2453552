/*
 * Dagger component that depends on AppComponent and declares one inject method per screen, each
 * returning the object it received. DaggerMainComponent fills presenter fields for most of these
 * types from the AppComponent's Api. MainActivity, ReadMuLuActivity, BookMarkFragment and
 * MuLuFragment come back with nothing set.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.book.DouKanActivity;
import com.drabefen.xxxsh.view.book.MuLuActivity;
import com.drabefen.xxxsh.view.book.OtherBookActivity;
import com.drabefen.xxxsh.view.main.MainActivity;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.view.main.WelActivity;
import com.drabefen.xxxsh.view.read.ReadActivity;
import com.drabefen.xxxsh.view.read.ReadMuLuActivity;
import com.drabefen.xxxsh.view.readbook.BookMarkFragment;
import com.drabefen.xxxsh.view.readbook.HuanYuanActivity;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;

import dagger.Component;

/**
 * The dependency means a built AppComponent must be passed to the builder. Only its exposed
 * getters, such as getApi, are reachable from this component.
 */
@Component(dependencies = AppComponent.class)
public interface MainComponent {
    WelActivity inject(WelActivity welActivity);

    MainActivity inject(MainActivity mainActivity);

    SearchActivity inject(SearchActivity searchActivity);

    BookDetailActivity inject(BookDetailActivity bookDetailActivity);

    MuLuActivity inject(MuLuActivity muLuActivity);

    OtherBookActivity inject(OtherBookActivity otherBookActivity);

    DouKanActivity inject(DouKanActivity douKanActivity);

    ReadActivity inject(ReadActivity readActivity);

    ReadActivity2 inject(ReadActivity2 readActivity2);

    HuanYuanActivity inject(HuanYuanActivity huanYuanActivity);

    ReadMuLuActivity inject(ReadMuLuActivity readMuLuActivity);

    BookMarkFragment inject(BookMarkFragment bookMarkFragment);

    MuLuFragment inject(MuLuFragment muLuFragment);

}
