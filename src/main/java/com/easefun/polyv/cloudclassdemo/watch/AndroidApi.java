/*
 * Makes the shared request interface reachable from this package without declaring any calls of
 * its own.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public interface AndroidApi extends com.easefun.torlevo.cloudclassdemo.watch.AndroidApi {
}
