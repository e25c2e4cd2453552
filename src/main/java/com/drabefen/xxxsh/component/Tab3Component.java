/*
 * Dagger component depending on AppComponent. It injects Tab3Fragment and Tab3_3Fragment and
 * returns the same instance it received.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab3.Tab3Fragment;
import com.drabefen.xxxsh.view.tab3.Tab3_3Fragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab3Component {
    Tab3Fragment inject(Tab3Fragment tab3Fragment);

    Tab3_3Fragment inject(Tab3_3Fragment tab3_3Fragment);

}
