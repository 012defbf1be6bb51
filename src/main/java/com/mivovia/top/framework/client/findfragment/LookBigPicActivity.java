package com.mivovia.top.framework.client.findfragment;

import com.mivovia.top.framework.client.minefragment.BigPicNoShareActivity;

/**
 * An article's pictures full screen: the "bigpicurl" array from the "position" on, as
 * BigPicNoShareActivity shows them.
 */
public class LookBigPicActivity extends BigPicNoShareActivity {
}
