/*
 * Acts as a single in-process gate for voice calls, video calls, video conferences and whiteboard
 * sessions, holding one mode value so that only one session screen is launched at a time. Each
 * call or conference start method first checks the mode. If it already equals that method's own
 * mode, it reopens the screen with only FLAG_ACTIVITY_NEW_TASK. If another mode is active, it
 * shows a toast and returns. When idle, it records its mode and launches the screen with its
 * extras. Whiteboard starts never reopen. The mode stays set until exitCalling resets it, and
 * exitForceCalling leaves it unchanged.
 */
package com.bravevik.qxt.exhx

import android.content.Context
import android.content.Intent

import com.hyphenate.chat.EMMessage
import com.bravevik.qxt.beans.event.CallingEvent
import com.bravevik.qxt.exhx.ui.RemoteWhiteBoardActivity
import com.bravevik.qxt.exhx.ui.VideoCallActivity
import com.bravevik.qxt.exhx.ui.VoiceCallActivity
import com.bravevik.qxt.exhx.ui.conference.ConferenceActivity
import com.bravevik.qxt.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 管理音视频通话和视频会议的工具类
 */
object CallingUtils {
    /**
     * Mode values for callingType. 0 means idle, and only the idle branches of the start methods
     * move it away from 0.
     */
    private const val TYPE_NONE = 0 // 空闲中
    private const val TYPE_VOICE_CALLING = 1 // 语音通话
    private const val TYPE_VIDEO_CALLING = 2 // 视频通话
    private const val TYPE_CONFERENCE = 3 // 视频会议
    private const val TYPE_WHITE_BOARD = 4 // 白板会议

    /**
     * Process-wide current mode shared by every start method. It is set on a launch and reset only
     * by exitCalling.
     */
    private var callingType = TYPE_NONE

    /**
     * 检查是否正在通话中
     * @param res 正在通话中时的回调
     * */
    private fun checkCallingType(res: () -> Unit) {
        // Shows a toast naming the active session and runs res only when a session is in progress.
        // For TYPE_NONE or any unknown value it does nothing.
        when (callingType) {
            TYPE_VOICE_CALLING -> {
                ToastUtils.showToast("正在进行语音通话")
                res()
            }
            TYPE_VIDEO_CALLING -> {
                ToastUtils.showToast("正在进行视频通话")
                res()
            }
            TYPE_CONFERENCE -> {
                ToastUtils.showToast("正在进行视频会议")
                res()
            }
            TYPE_WHITE_BOARD -> {
                ToastUtils.showToast("正在进行白板会议")
                res()
            }
        }
    }

    /**
     * 开始视频会议
     * @param friendImList 群成员的环信集合
     * @param isChatGroup 是否群聊的视频会议
     */
    fun startConference(context: Context, friendImList: ArrayList<String>, isChatGroup: Boolean = false) {
        // Same mode: the running conference screen is brought back without extras, so friendImList
        // and isChatGroup are ignored here.
        if (callingType == TYPE_CONFERENCE) {
            ToastUtils.showToast("返回视频会议")
            val intent = Intent(context, ConferenceActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // Any other active session blocks the launch with a toast and leaves callingType
            // unchanged.
            when (callingType) {
                TYPE_VOICE_CALLING -> ToastUtils.showToast("正在进行语音通话")
                TYPE_VIDEO_CALLING -> ToastUtils.showToast("正在进行视频通话")
                TYPE_CONFERENCE -> ToastUtils.showToast("正在进行视频会议")
                TYPE_WHITE_BOARD -> ToastUtils.showToast("正在进行白板会议")
                else -> {
                    // The mode is set before startActivity, so a second tap takes the return
                    // branch above instead of launching again.
                    callingType = TYPE_CONFERENCE
                    val intent = Intent(context, ConferenceActivity::class.java)
                    // NEW_TASK allows launching from a non-Activity context. Combined with
                    // MULTIPLE_TASK, Android starts a new task for this launch instead of reusing
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    intent.putExtra("conference_is_chatgroup", isChatGroup)
                    intent.putExtra("friend_imname_array", friendImList)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 开始视频会议
     * @param conferenceId 会议id
     * @param conferencePasswd 会议密码
     * @param message 会议相关的消息
     * @param toChatUsername 会话id
     */
    fun startConference(context: Context, conferenceId: String, conferencePasswd: String, message: EMMessage? = null, toChatUsername: String? = null) {
        // This overload joins a conference by id and password. If a conference is already open, it
        // reopens that screen and drops these arguments.
        if (callingType == TYPE_CONFERENCE) {
            ToastUtils.showToast("返回视频会议")
            val intent = Intent(context, ConferenceActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // A different active session only produces a toast, and no launch happens.
            when (callingType) {
                TYPE_VOICE_CALLING -> ToastUtils.showToast("正在进行语音通话")
                TYPE_VIDEO_CALLING -> ToastUtils.showToast("正在进行视频通话")
                TYPE_CONFERENCE -> ToastUtils.showToast("正在进行视频会议")
                TYPE_WHITE_BOARD -> ToastUtils.showToast("正在进行白板会议")
                else -> {
                    // Recording the mode first makes later calls to either overload reopen this
                    // conference.
                    callingType = TYPE_CONFERENCE
                    val intent = Intent(context, ConferenceActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    // A null message or toChatUsername is still put, as a null extra rather than
                    // being left out.
                    intent.putExtra("MESSAGE", message)
                    intent.putExtra("CONVERSATION_ID", toChatUsername)
                    intent.putExtra("conference_id", conferenceId)
                    intent.putExtra("conference_passwd", conferencePasswd)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 语音通话
     * @param toUserId 发起人
     * @param fromUserId 邀请方
     * @param isInComming 是否是被叫
     */
    fun startVoiceCalling(context: Context, toUserId: String, fromUserId: String, isInComming: Boolean = false) {
        // Same mode: the voice screen is reopened without new user ids or direction.
        if (callingType == TYPE_VOICE_CALLING) {
            ToastUtils.showToast("返回语音通话")
            val intent = Intent(context, VoiceCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            when (callingType) {
                TYPE_VOICE_CALLING -> ToastUtils.showToast("正在进行语音通话")
                TYPE_VIDEO_CALLING -> ToastUtils.showToast("正在进行视频通话")
                TYPE_CONFERENCE -> ToastUtils.showToast("正在进行视频会议")
                TYPE_WHITE_BOARD -> ToastUtils.showToast("正在进行白板会议")
                else -> {
                    // Claims the voice mode, so every other start method is refused until
                    // exitCalling.
                    callingType = TYPE_VOICE_CALLING
                    val intent = Intent(context, VoiceCallActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    intent.putExtra("to_user_id", toUserId)
                    intent.putExtra("from_user_id", fromUserId)
                    // isInComming marks whether this side is the callee. It defaults to false, the
                    // caller side.
                    intent.putExtra("is_in_comming", isInComming)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 视频通话
     * @param toUserId 发起人
     * @param fromUserId 邀请方
     * @param isInComming 是否是被叫
     * @param ipcUrl Ipc地址
     */
    fun startVideoCalling(context: Context, toUserId: String, fromUserId: String, ipcUrl: String? = null, isInComming: Boolean = false) {
        // Same mode: the video screen is reopened, and ipcUrl and the user ids of this call are
        // ignored.
        if (callingType == TYPE_VIDEO_CALLING) {
            ToastUtils.showToast("返回视频通话")
            val intent = Intent(context, VideoCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            when (callingType) {
                TYPE_VOICE_CALLING -> ToastUtils.showToast("正在进行语音通话")
                TYPE_VIDEO_CALLING -> ToastUtils.showToast("正在进行视频通话")
                TYPE_CONFERENCE -> ToastUtils.showToast("正在进行视频会议")
                TYPE_WHITE_BOARD -> ToastUtils.showToast("正在进行白板会议")
                else -> {
                    // Claims the video mode before launching, as the other starters do.
                    callingType = TYPE_VIDEO_CALLING
                    val intent = Intent(context, VideoCallActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    intent.putExtra("to_user_id", toUserId)
                    intent.putExtra("from_user_id", fromUserId)
                    // ipcUrl defaults to null and is put even then.
                    intent.putExtra("ipc_url", ipcUrl)
                    intent.putExtra("is_in_comming", isInComming)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 白板会议
     * @param toChatUsername 会话id
     * @param chatType 会话类型，2 为群聊
     * @param isCreate 是否创建会议
     */
    fun startWhiteboardCalling(context: Context, message: EMMessage?, toChatUsername: String, chatType: Int, isCreate: Boolean? = false) {
        // Unlike the other starters, this one never reopens: every active mode, an existing
        // whiteboard included, only shows a toast.
        if (callingType == TYPE_VOICE_CALLING) {
            ToastUtils.showToast("正在进行语音通话")
        } else {
            if (callingType == TYPE_VIDEO_CALLING) {
                ToastUtils.showToast("正在进行视频通话")
            } else {
                if (callingType == TYPE_CONFERENCE) {
                    ToastUtils.showToast("正在进行视频会议")
                } else {
                    if (callingType == TYPE_WHITE_BOARD) {
                        ToastUtils.showToast("正在进行白板会议")
                    } else {
                        // Claims the whiteboard mode; only exitCalling clears it.
                        callingType = TYPE_WHITE_BOARD
                        // Unlike the other starters, this intent gets no task flags, so it opens
                        // in the caller's current task.
                        val intent = Intent(context, RemoteWhiteBoardActivity::class.java)
                        // Credentials come from message attributes and are put only when both
                        // exist. A null message, or an id with no password, leaves both extras
                        // out.
                        val confrId = message?.getStringAttribute("conference_id", null)
                        val confrPass = message?.getStringAttribute("conference_passwd", null)
                        if (confrId != null && confrPass != null) {
                            intent.putExtra("conference_id", confrId)
                            intent.putExtra("conference_passwd", confrPass)
                        }
                        intent.putExtra("CONVERSATION_ID", toChatUsername)
                        intent.putExtra("CONFERENCE_CREATE", isCreate)
                        intent.putExtra("MESSAGE", message)
                        // chatType 2 means group chat, so any other value, for example 1, sends
                        // false.
                        intent.putExtra("conference_is_chatgroup", chatType == 2)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 退出通话，恢复空闲状态
     */
    fun exitCalling() {
        // Until this runs, every start method treats a session as active and either reopens it or
        // refuses.
        callingType = TYPE_NONE
    }

    /**
     * 强制关闭所有通话页面
     */
    fun exitForceCalling() {
        // Only notifies subscribers to close their pages. It does not reset callingType, so
        // exitCalling must still run before a new session can start.
        EventBus.getDefault().post(CallingEvent())
    }
}
