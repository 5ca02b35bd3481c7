package com.bravevik.qxt.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.bravevik.qxt.R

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

    init {
        LayoutInflater.from(context).inflate(R.layout.view_white_board, this, true)
        ButterKnife.bind(this)
    }

    fun addImage() {
    }

    fun imgCancel() {
    }

    fun imgSave() {
    }

    fun onClearClicked() {
    }

    fun onColorsClicked(v: View) {
    }

    fun onEraserClicked() {
    }

    fun onPaletteClick() {
    }

    fun setPenWidth(v: View) {
    }

    fun undo() {
    }

    fun upLoadImg() {
    }
}
