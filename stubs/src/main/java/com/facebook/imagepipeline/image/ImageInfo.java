// Stand-in for Fresco: size of a loaded image.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}
