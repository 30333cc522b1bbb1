package app.chat.ui

import app.videoplayer.StatusListener

/**
 * Status listener of a VideoPlayerController: [target] is the CustomVideoPlay the player is
 * currently drawing into, whose controls PlayerStateListener updates.
 */
class VideoPlayCallback(@JvmField val target: Any) : StatusListener
