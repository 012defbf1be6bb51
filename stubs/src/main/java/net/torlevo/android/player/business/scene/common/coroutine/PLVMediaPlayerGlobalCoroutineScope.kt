// Stand-in for the media player SDK: PLVMediaPlayerGlobalCoroutineScope, the scope of its work that outlives screens.
package net.torlevo.android.player.business.scene.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PLVMediaPlayerGlobalCoroutineScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
