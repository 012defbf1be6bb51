/*
 * Same-named subclass of another package's class; declares nothing of its own.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class ZBBianjireFresh extends com.easefun.torlevo.livecloudclass.modules.data.ZBBianjireFresh {
}
