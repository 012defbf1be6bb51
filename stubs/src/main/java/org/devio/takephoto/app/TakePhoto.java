// Stand-in for TakePhoto: the photo taker a TakePhotoFragment hands out; the app starts no capture through it.
package org.devio.takephoto.app;

public interface TakePhoto {
}
