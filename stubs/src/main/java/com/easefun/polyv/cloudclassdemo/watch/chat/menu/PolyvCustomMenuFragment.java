// Stand-in for the Polyv cloud-class demo's custom menu page (text or iframe menu of a channel).
package com.easefun.polyv.cloudclassdemo.watch.chat.menu;

import androidx.fragment.app.Fragment;

public class PolyvCustomMenuFragment extends Fragment {
}
