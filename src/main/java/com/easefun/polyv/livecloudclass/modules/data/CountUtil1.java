/*
 * Aliases the watch package's CountUtil1 here, adding nothing.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class CountUtil1 extends com.easefun.polyv.cloudclassdemo.watch.CountUtil1 {
}
