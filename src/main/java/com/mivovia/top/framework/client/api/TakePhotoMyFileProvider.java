/*
 * An empty FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.mivovia.top.framework.client.api;

import androidx.core.content.FileProvider;

public class TakePhotoMyFileProvider extends FileProvider {

}
