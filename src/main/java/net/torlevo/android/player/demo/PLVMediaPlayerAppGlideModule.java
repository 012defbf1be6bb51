/*
 * Registers the app's Glide module so Glide's annotation processor generates the app-wide API.
 */
package net.torlevo.android.player.demo;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class PLVMediaPlayerAppGlideModule extends AppGlideModule {
}
