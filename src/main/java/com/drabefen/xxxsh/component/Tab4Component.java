/*
 * Dagger component depending on AppComponent that declares injection for Tab4Fragment,
 * Tab4_4Fragment and TypeActivity. Each method returns the object passed in.
 */
package com.drabefen.xxxsh.component;

import com.drabefen.xxxsh.view.tab4.Tab4Fragment;
import com.drabefen.xxxsh.view.tab4.Tab4_4Fragment;
import com.drabefen.xxxsh.view.tab4.TypeActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface Tab4Component {
    Tab4Fragment inject(Tab4Fragment tab4Fragment);

    Tab4_4Fragment inject(Tab4_4Fragment tab4_4Fragment);

    TypeActivity inject(TypeActivity typeActivity);

}
