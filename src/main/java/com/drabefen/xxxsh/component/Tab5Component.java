/*
 * Dagger component, built on AppComponent, that injects dependencies into Tab5Fragment.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab5.Tab5Fragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab5Component {
    Tab5Fragment inject(Tab5Fragment fragment);
}
