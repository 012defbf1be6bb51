// Stand-in for the Polyv cloud-class demo's picture-text menu page of a channel.
package com.easefun.polyv.cloudclassdemo.watch.chat.menu;

import androidx.fragment.app.Fragment;

public class PolyvTuWenMenuFragment extends Fragment {
}
