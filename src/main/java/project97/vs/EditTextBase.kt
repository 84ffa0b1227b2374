/*
 * Builds one EditText for an EditTextBaseEnum role, sized and placed on the pixel grid held in
 * Globals.position. The hint is set first. One branch per role then picks size, margins,
 * background, length limit and gravity. A shared tail applies focusability, text size and font
 * colors. The user's saved design value chooses every color through getColorInt. The layout params
 * set here are FrameLayout ones, so the returned view is meant for a FrameLayout parent. Roles
 * without a branch, such as Registered_Text, get only the shared tail.
 */
package project97.vs

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt

class EditTextBase {

    fun make(aTextEditEnum: EditTextBaseEnum, aContext: Context, aHint: String, aG: Globals): EditText {
        val design = aG.getUserData(eUserData.DESIGN.string)
        aG.getUserData(eUserData.LANGUAGE.string)
        val position = aG.position

        val NEW_EditText = EditText(aContext)
        NEW_EditText.hint = aHint

        // The search box fills one cell of the xSizes[5] by ySizes[13] grid, inset by
        // button_padding on every side. Width and height each lose twice the padding while the
        // margins gain it once. For example, a cell width of 200 with padding 8 gives a width of
        // 184 at left offset xs[5][4] plus 8.
        if (aTextEditEnum == EditTextBaseEnum.SEARCH){
            val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                position.xSizes[5].toInt() - position.button_padding * 2, position.ySizes[13].toInt() - position.button_padding * 2
            )
            val leftMargin: Int = position.xs[5][4].toInt() + position.button_padding
            val topMargin: Int =  position.ys[13][0].toInt() + position.button_padding
            layoutParams.setMargins(leftMargin, topMargin, 0, 0)
            NEW_EditText.layoutParams = layoutParams
            NEW_EditText.imeOptions = EditorInfo.IME_ACTION_SEARCH //Enterのかわり 検索ボタンにする
            NEW_EditText.maxLines = 1
            NEW_EditText.inputType = InputType.TYPE_CLASS_TEXT
            // Input is capped at 12 characters, and maxLines 1 with plain text input keeps the box
            // to a single line.
            NEW_EditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))


            // This is a flat fill with no border or corner radius, unlike the memo boxes below.
            val btnShape = GradientDrawable()
            btnShape.setColor(eColor.EDIT_TEXT_BG.getColorInt(design))
            NEW_EditText.background = btnShape

            NEW_EditText.gravity = Gravity.CENTER
        }

        else if (aTextEditEnum == EditTextBaseEnum.NICKNAME){
            val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                position.xSizes[4].toInt() - position.button_padding * 2, position.ySizes[13].toInt() - position.button_padding * 2
            )
            val leftMargin: Int = position.xs[4][3].toInt() + position.button_padding
            // The top offset is raised by half a ySizes[26] cell, so the box sits half a small row
            // above row ys[13][2]. For example, ys 300, ySizes[26] 40 and padding 8 give 300 - 20
            // + 8 = 288.
            val topMargin: Int =  position.ys[13][2].toInt() - (position.ySizes[26].toInt() / 2) + position.button_padding
            layoutParams.setMargins(leftMargin, topMargin, 0, 0)
            NEW_EditText.layoutParams = layoutParams

            NEW_EditText.maxLines = 1
            NEW_EditText.inputType = InputType.TYPE_CLASS_TEXT
            NEW_EditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))

            val btnShape = GradientDrawable()
            btnShape.setColor(eColor.EDIT_TEXT_BG.getColorInt(design))
            NEW_EditText.background = btnShape
            NEW_EditText.gravity = Gravity.CENTER
        }

        else if(aTextEditEnum == EditTextBaseEnum.MEMO_1000 || aTextEditEnum == EditTextBaseEnum.MEMO_NO_LIMIT){
            val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                position.xSizes[1].toInt() - position.button_padding * 2,
                position.ySizes[13].toInt() * 6 - position.button_padding * 2
            )
            val leftMargin: Int = position.xs[1][0].toInt() + position.button_padding
            val topMargin: Int =  position.ys[13][1].toInt() + position.button_padding
            layoutParams.setMargins(leftMargin, topMargin, 0, 0)
            NEW_EditText.layoutParams = layoutParams

            val btnShape = GradientDrawable()
            // Memo boxes get a rounded, bordered shape filled with the page background color,
            // instead of the edit-text background.
            btnShape.setStroke(position.button_border, eColor.BUTTON_BORDER.getColorInt(design))
            btnShape.cornerRadius = aG.position.button_radius
            btnShape.setColor(eColor.PAGE_BG.getColorInt(design))
            NEW_EditText.background = btnShape

            if(aTextEditEnum == EditTextBaseEnum.MEMO_1000){
                NEW_EditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
            }

            // Inner padding of twice button_padding keeps text off the border. TOP gravity starts
            // multi-line text at the upper edge instead of the vertical centre.
            val padding = position.button_padding * 2
            NEW_EditText.setPadding(padding, padding, padding, padding)
            NEW_EditText.gravity = Gravity.TOP
        }

        NEW_EditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        }
        NEW_EditText.isFocusable = true

        // The size is given in raw pixels (COMPLEX_UNIT_PX), so button_text_size is not scaled by
        // density again. Text and hint share the button font color.
        NEW_EditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, position.button_text_size)
        NEW_EditText.setTextColor(eColor.BUTTON_FONT.getColorInt(design))
        NEW_EditText.setHintTextColor(eColor.BUTTON_FONT.getColorInt(design))
        return NEW_EditText
    }



    ///////////////////////////////////////共通クラスここから////////////////////////////////////////
    open fun Log(aText: String) {
        // Logs the text unchanged under tag D97D, without the class-name prefix used by the other
        // Log helpers.
        Log.d("D97D", "${aText}")
    }


}
