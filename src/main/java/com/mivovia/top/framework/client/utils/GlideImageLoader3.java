package com.mivovia.top.framework.client.utils;

/**
 * Banner image loader, as GlideImageLoader.
 */
public class GlideImageLoader3 extends GlideImageLoader {
}
