package com.bravevik.qxt.exhx

import android.content.Context
import android.util.AttributeSet
import com.superrtc.sdk.VideoView

/**
 * The surface that a call or conference draws its video into.
 */
class ExEMCallSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs)
