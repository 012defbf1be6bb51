package com.mivovia.top.framework.client.utils;

/**
 * The app's count and money formatting; the rules live in the player demo's CountUtil.
 */
public class CountUtil extends net.torlevo.android.player.demo.utill.CountUtil {
}
