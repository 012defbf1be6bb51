// Stand-in for the Polyv cloud-class demo's playback info page.
package com.easefun.polyv.cloudclassdemo.watch.chat.playback;

import androidx.fragment.app.Fragment;

public class PolyvPlayBackInfoFragment extends Fragment {
}
