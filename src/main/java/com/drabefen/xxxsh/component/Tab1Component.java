/*
 * Dagger component over AppComponent that injects Tab1Fragment and DownloadActivity, returning
 * each instance it was given.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab1.DownloadActivity;
import com.drabefen.xxxsh.view.tab1.Tab1Fragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab1Component {
  Tab1Fragment inject(Tab1Fragment tab1Fragment);

  DownloadActivity inject(DownloadActivity downloadActivity);

}
