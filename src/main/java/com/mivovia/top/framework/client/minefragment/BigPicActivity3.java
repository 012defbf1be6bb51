package com.mivovia.top.framework.client.minefragment;

/**
 * The image viewer that message and resource lists open with a one-image "bigpicurl" list. They
 * pass "isShowShare" 0, so it offers no share: it is the plain viewer.
 */
public class BigPicActivity3 extends BigPicActivity {
}
