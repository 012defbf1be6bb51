// Stand-in for AndroidAutoSize: marks an activity or fragment that is left out of screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
