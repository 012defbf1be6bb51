// Stand-in for TakePhoto: compression settings for taken photos.
package org.devio.takephoto.compress;

public class CompressConfig {
}
