/*
 * Dagger component depending on AppComponent that declares no injection methods or provisions.
 */
package com.drabefen.xxxsh.component;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface UserComponent {
}
