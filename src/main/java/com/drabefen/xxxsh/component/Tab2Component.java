/*
 * Dagger component depending on AppComponent, with inject methods for Tab2Fragment, Tab2_2Fragment
 * and JingXuanListActivity, each returning its argument after injection.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab2.JingXuanListActivity;
import com.drabefen.xxxsh.view.tab2.Tab2Fragment;
import com.drabefen.xxxsh.view.tab2.Tab2_2Fragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab2Component {
  Tab2Fragment inject(Tab2Fragment tab2Fragment);

  Tab2_2Fragment inject(Tab2_2Fragment tab2_2Fragment);

  JingXuanListActivity inject(JingXuanListActivity jingXuanListActivity);
}
