/*
 * Same-named subclass of the data package's activity; all behaviour inherited.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class DaoDuActivity extends com.easefun.polyv.livecloudclass.modules.data.DaoDuActivity {
}
