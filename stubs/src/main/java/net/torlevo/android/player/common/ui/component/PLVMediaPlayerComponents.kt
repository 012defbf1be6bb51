// Stand-in for the media player SDK: the control components of its player layouts (plain views that show nothing
// of a player).
package net.torlevo.android.player.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

class PLVMediaPlayerAudioModeCoverLayoutPortrait(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerSwitchToFullScreenButtonPortraitFullScreen(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerLongPressSpeedControlLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerLongPressSpeedHintLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerMoreActionLayoutPortrait(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerPlayButtonPortraitFullScreen(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class PLVMediaPlayerBackImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)

class PLVMediaPlayerMoreActionImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)

class PLVMediaPlayerTitleTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

class PLVMediaPlayerProgressTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

class PLVMediaPlayerProgressSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs)
