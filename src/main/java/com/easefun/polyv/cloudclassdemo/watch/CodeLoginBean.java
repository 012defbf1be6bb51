/*
 * Aliases the shared CodeLoginBean type in this package with no added fields.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class CodeLoginBean extends com.easefun.torlevo.livecloudclass.modules.data.CodeLoginBean {
}
