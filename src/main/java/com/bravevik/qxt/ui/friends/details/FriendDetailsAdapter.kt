/*
 * Feeds a RecyclerView with a friend's profile header followed by one row per entry of trendsList.
 * Position 0 always maps to the header, and every later position p maps to trendsList[p - 1], so
 * the item count is the list length plus one. Rows whose imageUrls is empty use the text layout,
 * and the rest use the image layout. Setting friend, count or companyName calls
 * notifyDataSetChanged, which rebinds the header from those fields. Clicks on the header's name
 * and follow views are passed on to onChildClicked.
 */
package com.bravevik.qxt.ui.friends.details

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.Friend
import com.bravevik.qxt.beans.Trends
import com.bravevik.qxt.caches.avatar.Avatar
import com.bravevik.qxt.utils.GlideUtils
import com.bravevik.qxt.utils.TimeUtils
import java.util.Date

class FriendDetailsAdapter(context: Context, val trendsList: List<Trends>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder: 0 for the
     * header, 1 for rows with images, 2 for text-only rows.
     */
    val TYPE_HEAD: Int = 0

    val TYPE_CONTENT_IMAGE: Int = 1

    val TYPE_CONTENT: Int = 2

    /**
     * Filled in by the avatar lookup in the header's bindData with the nickname it resolves, and
     * stays null until that callback runs.
     */
    var friendRemark: String? = null

    /**
     * 好友user
     */
    var friend: Friend? = null
        set(value) {
            field = value
            // Rebinds every row, so the header picks up the new friend.
            notifyDataSetChanged()
        }

    /**
     * 动态总数
     */
    var count: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 公司名称
     */
    var companyName: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Receives the clicked header view and its tag as an Int, or null when the tag is missing or
     * not an Int.
     */
    var onChildClicked: ((View, Int?) -> Unit)? = null

    private val childViewClickedLstener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position = v.tag as? Int
            onChildClicked?.invoke(v, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            val view = layoutInflater.inflate(R.layout.item_friend_dynamic_head, parent, false)
            return HeadViewHolder(view, childViewClickedLstener)
        } else if (viewType == TYPE_CONTENT_IMAGE) {
            val view = layoutInflater.inflate(R.layout.item_friend_dynamic_image, parent, false)
            return IMGViewHolder(view)
        }
        val view = layoutInflater.inflate(R.layout.item_friend_dynamic_text, parent, false)
        return TextViewHolder(view)
    }

    /**
     * The extra item is the header, so an empty trendsList still shows one row.
     */
    override fun getItemCount(): Int = trendsList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            holder.bindData(friend)
        } else if (holder is IMGViewHolder) {
            // Offset by one because position 0 is the header.
            holder.setData(trendsList[position - 1])
        } else if (holder is TextViewHolder) {
            holder.setData(trendsList[position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEAD
        } else if (TextUtils.isEmpty(trendsList[position - 1].imageUrls)) {
            return TYPE_CONTENT
        }
        return TYPE_CONTENT_IMAGE
    }

    inner class HeadViewHolder(itemView: View, val childViewClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

        var ivAvatar: ImageView = itemView.findViewById(R.id.iv_logo)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvAddFollowTo: TextView = itemView.findViewById(R.id.tvAddFollowTo)
        var tvNickname: TextView = itemView.findViewById(R.id.tv_nickname)
        var tvCompany: TextView = itemView.findViewById(R.id.tv_company)
        var tvPosition: TextView = itemView.findViewById(R.id.tv_position)
        var tvDescription: TextView = itemView.findViewById(R.id.tv_intro)

        init {
            // Both the follow button and the name go to the adapter's shared listener, which hands
            // them to onChildClicked.
            tvAddFollowTo.setOnClickListener(childViewClickListener)
            tvName.setOnClickListener(childViewClickListener)
        }

        fun bindData(friend: Friend?) {
            if (friend != null) {
                // Requires friend.id to be non-null. The loader writes the name and avatar into
                // the views and, through the callback, stores the resolved nickname in
                // friendRemark.
                Avatar.with(itemView)
                    .loadByUserId(friend.id!!)
                    .into(tvName)
                    .into(ivAvatar)
                    .into {
                        nickname,
                        headerUrl,
                        userId,
                        userName,
                        imUser,
                        groupId,
                        imGroupId -> friendRemark = nickname }
                    .getRecordByUserId()
            }

            // A null friend or nickname shows only the label.
            tvNickname.text = "昵称： ${friend?.nickName ?: ""}"

            tvCompany.text = companyName

            // The checks run in order. When the friend id equals the id in the current token, the
            // profile is your own and the button is hidden before follow state is looked at.
            // Otherwise a followed friend gets the gray style, and anything else, including a null
            // friend, gets the blue follow style.
            when {
                friend != null && friend.id == ApiManager.token?.additionalInformation?.id -> tvAddFollowTo.visibility = View.GONE
                friend?.follow == true -> {
                    tvAddFollowTo.text = "已关注"
                    tvAddFollowTo.setBackgroundResource(R.drawable.button_round_stroke_gray)
                    tvAddFollowTo.setTextColor(ContextCompat.getColor(tvAddFollowTo.context, R.color.textDetailsGray))
                }
                else -> {
                    tvAddFollowTo.text = "关注"
                    tvAddFollowTo.setTextColor(ContextCompat.getColor(tvAddFollowTo.context, R.color.button_fore_blue))
                    tvAddFollowTo.setBackgroundResource(R.drawable.button_round_stroke)
                }
            }

            // When description is null, the view keeps whatever text it already had.
            if (friend?.description != null) {
                tvDescription.text = friend.description
            }

            // A null count shows 0.
            itemView.findViewById<TextView>(R.id.tv_dynamic_count).text = "动态 ${count ?: 0}"
        }

    }

    class IMGViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(trends: Trends) {
            itemView.findViewById<TextView>(R.id.tv_time).text = (trends.createTime!!).toString()
            // createTime is passed to Date(Long), so it is read as milliseconds since the epoch.
            itemView.findViewById<TextView>(R.id.tv_time).text = TimeUtils().formatSlash(Date(trends.createTime!!))
            itemView.findViewById<TextView>(R.id.tv_content).text = trends.content
            // Only the first URL is loaded. For example, "a.jpg,b.jpg,c.jpg" splits into three
            // entries, shows a.jpg and sets the count text to 共3张.
            val imageUrls: List<String> = trends.imageUrls!!.split(",")
            GlideUtils.showImageView(itemView.context, itemView.findViewById(R.id.iv_picture), imageUrls[0])
            itemView.findViewById<TextView>(R.id.tv_count).text = "共" + imageUrls.size.toString() + "张"
        }
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(trends: Trends) {
            itemView.findViewById<TextView>(R.id.tv_time).text = TimeUtils().formatSlash(Date(trends.createTime!!))
            itemView.findViewById<TextView>(R.id.tv_content).text = trends.content
        }
    }
}
