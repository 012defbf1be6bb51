/*
 * Re-exports the shared constants class under this package, adding no members.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class Constant extends com.easefun.torlevo.livecloudclass.modules.data.Constant {
}
