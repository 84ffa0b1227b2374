/*
 * Draws the selection state of a two-sided speed comparison popup. Each option row (nature,
 * ability, item, tailwind, marsh, paralysis) gets a base bar for the MY side and another for the
 * VS side through makeRadiusStatus. One highlighted segment is then drawn over each bar, its
 * column chosen by comparing that side's field in scP against fixed values. The VS columns mirror
 * the MY ones. setDesign gives the three paints their colours and ends with invalidate, so onDraw
 * reruns. setSSpdComp swaps the data but does not redraw by itself. A thin border line is drawn
 * above the first row and below the last.
 */
package project97.vs.Popup.SpeedComparison

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor

/**
 * The highlight column is picked from the exact values that onDraw compares; any other value falls
 * to a default column. For example, abilityChain 6144.0 picks column 2 on the MY side, giving a
 * segment from p.xs[10][2] to p.xs[10][3]. On the VS side the same value picks column 7, giving 7
 * to 8. An unmatched value picks 1 on the MY side and 8 on the VS side. This class overrides no
 * input handling, so it only renders whatever scP holds.
 */
class PSpdComp_Canvas(context: Context): CanvasBase(context) {

    /**
     * Paints the two horizontal lines that frame the option rows; its colour is set in setDesign.
     */
    private val pBorder = Paint()			//枠線
    /**
     * Fills the full-width background bar of each side's option row; setDesign makes it solid and
     * anti-aliased.
     */
    private val p_ChoiceBase = Paint() 	//選択肢の基底
    /**
     * Paints the one selected segment over each base bar; only its colour is set, so style and
     * anti-aliasing keep Paint's defaults.
     */
    private val p_Choice = Paint()		//選択肢:ON


    //使用データ
    var scP: ArrayList<SpdCompParameter> = arrayListOf(
        SpdCompParameter(),
        SpdCompParameter()
    )

    /**
     * Keeps the caller's list by reference, not a copy, so later edits to that list show at the
     * next redraw. The list must have entries at both eMyOrVs.MY.no and eMyOrVs.VS.no, or onDraw
     * fails with an index error.
     */
    fun setSSpdComp(ascP: ArrayList<SpdCompParameter>){
        // Nothing here calls invalidate, so the caller must trigger a redraw to show the new
        // values.
        scP = ascP
    }

    //関数
    //デザイン変更
    override fun setDesign(aG: Globals) {
        // The base design step runs before the colour lookups below, which read design.
        super.setDesign(aG)

        // All three colours come from the current design palette, so switching designs recolours
        // the lines, bars and highlights together.
        pBorder.setColor(getColorInt(eColor.BUTTON_BORDER, design))
        p_Choice.setColor(getColorInt(eColor.CHOICE, design))
        p_ChoiceBase.setColor(getColorInt(eColor.CHOICE_BASE, design))
        // Style and anti-aliasing are set only on the base paint, not on the border or highlight
        // paints.
        p_ChoiceBase.setStyle(Paint.Style.FILL)
        p_ChoiceBase.setAntiAlias(true)

        // Requests a redraw so the new colours appear without waiting for a data change.
        super.invalidate()
    }


    //描画
    override fun onDraw(canvas: Canvas){


        //トップラインに枠線描画
        canvas.drawRect(
            (p.xs[8][0] + p.button_padding).toFloat(),												//始点X
            (p.ys[13][1] - 1 * p.button_border).toFloat(),			//始点Y
            (p.xs[8][8] - p.button_padding).toFloat(),				//終点X
            (p.ys[13][1] + 0 * p.button_border).toFloat(),		//終点Y
            pBorder
        )


        ////性格補正
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][0], p.xs[8][3], p.ys[13][1] + p.ySize_status * 3, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.MY.no].natureX == "1.1"){2} else if(scP[eMyOrVs.MY.no].natureX == "0.9"){0} else{1}], p.xs[8][(if(scP[eMyOrVs.MY.no].natureX == "1.1"){2} else if(scP[eMyOrVs.MY.no].natureX == "0.9"){0} else{1}) + 1], p.ys[13][1] + p.ySize_status * 3, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][5], p.xs[8][8], p.ys[13][1] + p.ySize_status * 3, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.VS.no].natureX == "1.1"){5} else if(scP[eMyOrVs.VS.no].natureX == "0.9"){7} else{6}], p.xs[8][(if(scP[eMyOrVs.VS.no].natureX == "1.1"){5} else if(scP[eMyOrVs.VS.no].natureX == "0.9"){7} else{6}) + 1], p.ys[13][1] + p.ySize_status * 3, p_Choice)



        ////アビリティ
        ////基底描画
        makeRadiusStatus(canvas, p.xs[10][0], p.xs[10][4], p.ys[13][1] + p.ySize_status * 6, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas,  p.xs[10][if( scP[eMyOrVs.MY.no].abilityChain == 2048.0){0} else if( scP[eMyOrVs.MY.no].abilityChain == 6144.0){2} else if( scP[eMyOrVs.MY.no].abilityChain == 8192.0){3} else{1}],  p.xs[10][(if( scP[eMyOrVs.MY.no].abilityChain == 2048.0){0} else if( scP[eMyOrVs.MY.no].abilityChain == 6144.0){2} else if( scP[eMyOrVs.MY.no].abilityChain == 8192.0){3} else{1}) + 1],  p.ys[13][1] + p.ySize_status * 6, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas,  p.xs[10][6],  p.xs[10][10],  p.ys[13][1] + p.ySize_status * 6, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas,  p.xs[10][if( scP[eMyOrVs.VS.no].abilityChain == 2048.0){9} else if( scP[eMyOrVs.VS.no].abilityChain == 6144.0){7} else if( scP[eMyOrVs.VS.no].abilityChain == 8192.0){6} else{8}],  p.xs[10][(if( scP[eMyOrVs.VS.no].abilityChain == 2048.0){9} else if( scP[eMyOrVs.VS.no].abilityChain == 6144.0){7} else if( scP[eMyOrVs.VS.no].abilityChain == 8192.0){6} else{8}) + 1],  p.ys[13][1] + p.ySize_status * 6, p_Choice)


        ////持ち物
        ////基底描画
        makeRadiusStatus(canvas,  p.xs[10][0],  p.xs[10][4],  p.ys[13][1] + p.ySize_status * 7, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas,  p.xs[10][if( scP[eMyOrVs.MY.no].itemChain == 2048.0){0} else if( scP[eMyOrVs.MY.no].itemChain == 6144.0){2} else if( scP[eMyOrVs.MY.no].itemChain == 8192.0){3} else{1}],  p.xs[10][(if( scP[eMyOrVs.MY.no].itemChain == 2048.0){0} else if( scP[eMyOrVs.MY.no].itemChain == 6144.0){2} else if( scP[eMyOrVs.MY.no].itemChain == 8192.0){3} else{1}) + 1],  p.ys[13][1] + p.ySize_status * 7, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas,  p.xs[10][6],  p.xs[10][10],  p.ys[13][1] + p.ySize_status * 7, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas,  p.xs[10][if( scP[eMyOrVs.VS.no].itemChain == 2048.0){9} else if( scP[eMyOrVs.VS.no].itemChain == 6144.0){7} else if( scP[eMyOrVs.VS.no].itemChain == 8192.0){6} else{8}],  p.xs[10][(if( scP[eMyOrVs.VS.no].itemChain == 2048.0){9} else if( scP[eMyOrVs.VS.no].itemChain == 6144.0){7} else if( scP[eMyOrVs.VS.no].itemChain == 8192.0){6} else{8}) + 1],  p.ys[13][1] + p.ySize_status * 7, p_Choice)

        ////追い風
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][1], p.xs[8][3], p.ys[13][1] + p.ySize_status * 8, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.MY.no].tailwind == 8192.0){2} else{1}], p.xs[8][(if(scP[eMyOrVs.MY.no].tailwind == 8192.0){2} else{1}) + 1], p.ys[13][1] + p.ySize_status * 8, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][5], p.xs[8][7], p.ys[13][1] + p.ySize_status * 8, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.VS.no].tailwind == 8192.0){5} else{6}], p.xs[8][(if(scP[eMyOrVs.VS.no].tailwind == 8192.0){5} else{6}) + 1], p.ys[13][1] + p.ySize_status * 8, p_Choice)


        ////湿原
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][0], p.xs[8][2], p.ys[13][1] + p.ySize_status * 9, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.MY.no].marsh == 1024.0){0} else{1}], p.xs[8][(if(scP[eMyOrVs.MY.no].marsh == 1024.0){0} else{1}) + 1], p.ys[13][1] + p.ySize_status * 9, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][6], p.xs[8][8], p.ys[13][1] + p.ySize_status * 9, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.VS.no].marsh == 1024.0){7} else{6}], p.xs[8][(if(scP[eMyOrVs.VS.no].marsh == 1024.0){7} else{6}) + 1], p.ys[13][1] + p.ySize_status * 9, p_Choice)


        ////まひ状態
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][0], p.xs[8][2], p.ys[13][1] + p.ySize_status * 10, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.MY.no].paralysis == 2048.0){0} else{1}], p.xs[8][(if(scP[eMyOrVs.MY.no].paralysis == 2048.0){0} else{1}) + 1], p.ys[13][1] + p.ySize_status * 10, p_Choice)
        ////基底描画
        makeRadiusStatus(canvas, p.xs[8][6], p.xs[8][8], p.ys[13][1] + p.ySize_status * 10, p_ChoiceBase)
        //選択中
        makeRadiusStatus(canvas, p.xs[8][if(scP[eMyOrVs.VS.no].paralysis == 2048.0){7} else{6}], p.xs[8][(if(scP[eMyOrVs.VS.no].paralysis == 2048.0){7} else{6}) + 1], p.ys[13][1] + p.ySize_status * 10, p_Choice)

        //下ラインに枠線描画
        canvas.drawRect(
            (p.xs[8][0] + p.button_padding).toFloat(),												//始点X
            (p.ys[13][10] + 3 * p.button_border).toFloat(),		//始点Y
            (p.xs[8][8] - p.button_padding).toFloat(),				//終点X
            (p.ys[13][10] + 4 * p.button_border).toFloat(),		//終点Y
            pBorder
        )

    }


}
