// Stand-in for the media player SDK: PLVVodAuthentication, the account a VOD request is signed with.
package net.torlevo.android.player.business.scene.common.model.vo

class PLVVodAuthentication(val userIdOrAppId: String, val secretKey: String)
