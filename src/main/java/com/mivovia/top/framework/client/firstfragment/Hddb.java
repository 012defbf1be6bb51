package com.mivovia.top.framework.client.firstfragment;

/**
 * Posted when the back-to-top (回到顶部) button is tapped; the visible subject page scrolls up.
 */
public class Hddb {
}
