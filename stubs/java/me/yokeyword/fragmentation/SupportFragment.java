// Stand-in for Fragmentation 1.x's SupportFragment, written from this app's calls (the app only uses
// it as the base type of its fragments); the real library is not served here.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
