// Stand-in for TakePhoto: the result of a capture or pick.
package org.devio.takephoto.model;

public class TResult {
}
