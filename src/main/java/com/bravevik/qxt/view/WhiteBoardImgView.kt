/*
 * A drawing-board view that inflates its tool layout, then paints a white background, an optional
 * image and the strokes list, in that order. Touches append to strokes, and the tool methods
 * change the colour, width and eraser mode used by the next stroke. render() redraws the same
 * board into a bitmap for imgSave() and upLoadImg().
 */
package com.bravevik.qxt.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import java.io.File

/** Writes the bitmap as a PNG into the app's pictures folder. */
fun Context.savePng(bitmap: Bitmap, prefix: String): File {
    // getExternalFilesDir returns null when external storage is unavailable, hence the fallback
    // under filesDir.
    val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, "Pictures")
    dir.mkdirs()
    // The timestamp keeps file names distinct; PNG is lossless, so the quality value of 100 is
    // ignored.
    return File(dir, "$prefix-${System.currentTimeMillis()}.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

/**
 * A bitmap needs a positive size, so a view that has not been laid out gives 1x1; unlike render(),
 * this also draws the child tool views.
 */
fun View.toBitmap(): Bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

class WhiteBoardImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var ivShrink: ImageView
    lateinit var ivPalette: ImageView
    lateinit var llMenuColorSize: LinearLayout
    lateinit var ivEraser: ImageView
    lateinit var ivClear: ImageView
    lateinit var ivUndo: ImageView
    lateinit var ivColorRed: LinearLayout
    lateinit var ivColorGreen: LinearLayout
    lateinit var ivColorBlue: LinearLayout

    /** The conversation that upLoadImg shares the board in. */
    var conversationId: String? = null
    /** Set by the host screen: picks an image and hands it back through [image]. */
    var onPickImage: (() -> Unit)? = null
    var image: Bitmap? = null
        set(value) { field = value; invalidate() }

    /**
     * Each path keeps its own Paint, so later colour or width changes do not alter strokes already
     * drawn.
     */
    private val strokes = mutableListOf<Pair<Path, Paint>>()
    private var color = Color.BLACK
    /**
     * The pen width in pixels: 6 dp, which is 12 px at density 2.
     */
    private var penWidth = 6 * resources.displayMetrics.density
    private var eraser = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_white_board, this, true)
        ButterKnife.bind(this)
        // A ViewGroup skips onDraw by default; this turns it back on so the board gets painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) = drawBoard(canvas)

    private fun drawBoard(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        image?.let {
            // Scales to fit without enlarging: a 2160x1000 image in a 1080x1920 view gives
            // min(0.5, 1.92, 1) = 0.5, drawn at 1080x500 from the top left.
            val s = minOf(width.toFloat() / it.width, height.toFloat() / it.height, 1f)
            canvas.drawBitmap(it, null, RectF(0f, 0f, it.width * s, it.height * s), null)
        }
        // Strokes are drawn after the image and in order, so eraser strokes also cover the image
        // and later strokes lie on top.
        for ((path, paint) in strokes) canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> strokes += Path().apply { moveTo(e.x, e.y) } to Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                // The eraser paints the board's background colour, wider than the pen.
                color = if (eraser) Color.WHITE else this@WhiteBoardImgView.color
                strokeWidth = if (eraser) penWidth * 3 else penWidth
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(e.x, e.y)
        }
        invalidate()
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /** The board (image and strokes, without the tools) as a bitmap. */
    fun render(): Bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888).also { drawBoard(Canvas(it)) }

    fun addImage() {
        onPickImage?.invoke()
    }

    fun imgCancel() {
        // With no image this only shows a toast; otherwise the image setter clears the image and
        // redraws.
        if (image == null) ToastUtils.showToast("没有添加的图片") else image = null
    }

    fun imgSave() {
        ToastUtils.showToast("白板已保存到 " + context.savePng(render(), "whiteboard").path)
    }

    fun onClearClicked() {
        strokes.clear()
        // The image setter's invalidate also redraws the board without the cleared strokes.
        image = null
    }

    fun onColorsClicked(v: View) {
        // Any view other than red or blue, including llColorGreen, selects green; picking a colour
        // also leaves eraser mode.
        color = when (v.id) {
            R.id.llColorRed -> Color.RED
            R.id.llColorBlue -> Color.BLUE
            else -> Color.GREEN
        }
        eraser = false
        ivEraser.isSelected = false
    }

    fun onEraserClicked() {
        eraser = !eraser
        ivEraser.isSelected = eraser
    }

    fun onPaletteClick() {
        llMenuColorSize.visibility = if (llMenuColorSize.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setPenWidth(v: View) {
        // Sizes are 3, 6 or 12 dp and apply from the next stroke on; at density 3 that is 9, 18 or
        // 36 px, and the eraser uses three times the value.
        penWidth = resources.displayMetrics.density * when (v.id) {
            R.id.llSize1 -> 3
            R.id.llSize2 -> 6
            else -> 12
        }
    }

    fun undo() {
        strokes.removeLastOrNull()
        invalidate()
    }

    fun upLoadImg() {
        val to = conversationId ?: return ToastUtils.showToast("没有可发送的会话")
        val file = File(context.cacheDir, "whiteboard-${System.currentTimeMillis()}.png")
        file.outputStream().use { render().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The path returned by the upload is turned into a full URL and sent as a text message to
        // the conversation.
        ApiManager.call({ ApiManager.upload(file) }, { path ->
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(ApiManager.fullUrl(path), to))
            ToastUtils.showToast("白板已上传并发送")
        })
    }
}
