/*
 * Subclass of the app's Constant, so every key defined there is reachable here.
 */
package com.mivovia.top.framework.client;

public class Constant extends com.easefun.torlevo.livecloudclass.modules.data.Constant {
}
