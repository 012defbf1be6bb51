/*
 * Same-named subclass of another package's activity; all behaviour is inherited.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class TorlevoCloudClassHomePlayBackActivity extends com.easefun.polyv.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity {
}
