/*
 * Draws the highlight layer of the damage screen. Each of four move results gets a gray, yellow
 * and green damage gauge. Buttons whose current value in dp differs from its reset copy (moves,
 * ability, item, nature, stats, IVs, EVs, ranks) are marked, and weather, terrain, terastal,
 * dynamax and similar toggles are colored. setDesign takes the DamageParameter and DamageResult12
 * list from Globals, derives add_none_Flag and sets the paint colors, so it must run before the
 * first onDraw: until then d12s is empty and d12s[0] throws. onDraw calls the phase helpers in a
 * fixed order, so later layers paint over earlier ones. When tenKeyHiddenBoolean is true it also
 * adds the timer icon and the status block, choosing onDraw_MY or onDraw_VS from dp.myOrVs; in
 * both layouts the left half holds MY values and the right half VS values.
 */
package project97.vs.Activity.Damage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import java.util.ArrayList

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eMyOrVs.MY
import project97.vs.Activity.Damage.Parameter.eMyOrVs.VS
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getString_To_eType
import project97.vs.Data.eColor
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType
import project97.vs.R

/**
 * dp and d12s hold whatever Globals returned at the last setDesign, and onDraw reads them on every
 * draw. The terastal paint colors are read once in setDesign and change only when it runs again.
 */
class AD_Canvas(context: Context): CanvasBase(context) {

    private var pokeDexs: ArrayList<ArrayList<String>>  = ArrayList()
    private var pokeRegis: ArrayList<ArrayList<String>> = ArrayList()
    /**
     * This flag gates both the timer icon and the whole status block in onDraw. Setting it does
     * not request a redraw, so the caller must trigger one for the change to show.
     */
    fun tenKeyHidden(aTenKeyHidden:Boolean){tenKeyHiddenBoolean = aTenKeyHidden}

    /**
     * Starts true, so if tenKeyHidden is never called the timer icon and status block are drawn.
     */
    private var tenKeyHiddenBoolean    : Boolean            = true
    private var pGeneration             : String            = eGeneration.SWSH.string

    /**
     * Replaced in setDesign. onDraw compares its pokeRegis and pokeDexs tables with their _Reset
     * copies, and reads its flags, to decide which buttons to mark.
     */
    var dp                                  = DamageParameter()
    /**
     * Starts empty. onDraw_DamageBar and both move loops index 0 to 3, so the list assigned in
     * setDesign must hold at least four results or drawing throws IndexOutOfBoundsException.
     */
    var d12s                     : ArrayList<DamageResult12> = ArrayList()
    /**
     * When true, onDraw skips the detail-column highlights. setDesign sets it true only when
     * getAddD12Value_Count0 returns true for both 0 and 1, so one false result is enough to show
     * them.
     */
    var add_none_Flag                       = true

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
        // dp is assigned here, before the terastal paints below read dp.terastal.
        dp          = aG.damageParameter
        d12s        = aG.damageResult12s

        add_none_Flag      = aG.getAddD12Value_Count0(0) && aG.getAddD12Value_Count0(1)

        pGeneration       = aG.getUserData(eUserData.GENERATION.string)
        pokeDexs            = dp.pokeDexs
        pokeRegis           = dp.pokeRegis

        // The timer paints only get their colors here; onDraw sets their stroke style and width
        // each time it draws the icon.
        pTimerIcon.color     = eColor.TIMER_ICON.getColorInt(design)
        pTimerIconRed.color  = eColor.TIMER_ICON_RED.getColorInt(design)

        p_ButtonON.color      = eColor.INPUT_ON.getColorInt(design)
        // The terastal fill colors come from dp.terastal as it is at this moment. If dp.terastal
        // changes later, onDraw_Z_Dynamax still fills with the old color until setDesign runs
        // again.
        p_Terastal_My.color   = dp.terastal[MY.no].color.getColorInt(design)
        p_Terastal_Vs.color   = dp.terastal[VS.no].color.getColorInt(design)

        // Both status paints share the border color. pStatusRect becomes a stroke outline of width
        // button_border for the two rounded panels, while pStatusBorder keeps the default fill
        // style so its thin separator rectangles come out solid.
        pStatusRect.color       = eColor.BUTTON_BORDER.getColorInt(design)
        pStatusBorder.color     = eColor.BUTTON_BORDER.getColorInt(design)
        pDamageGray.color       = eColor.DAMAGE_GRAY.getColorInt(design)
        pDamageGreen.color      = eColor.DAMAGE_GREEN.getColorInt(design)
        pDamageYellow.color     = eColor.DAMAGE_YELLOW.getColorInt(design)
        pDamageOrange.color     = eColor.DAMAGE_ORANGE.getColorInt(design)

        pStatusRect.strokeWidth  = (p.button_border).toFloat()
        pStatusRect.style        = Paint.Style.STROKE

        // Asks for a redraw so onDraw runs with the new data and colors.
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        // The gauges are drawn first, so every later mark paints over them.
        onDraw_DamageBar(canvas)

        /** タイマー停止中はアイコンを表示 */
        if (!dp.timerIsOn && tenKeyHiddenBoolean){

            // Worked example of the icon, with ySize_status 40 and button_border 4. The circle has
            // radius 10 and is centered at (xs[8][4], ys[13][9]+40). The red rectangle has equal
            // left and right, so under STROKE only its 6-wide outline shows, as a vertical line
            // from ys[13][9]+32 down to the circle's center.
            pTimerIconRed.style        = Paint.Style.STROKE
            pTimerIconRed.strokeWidth  = (p.button_border*1.5).toFloat()
            pTimerIcon.style        = Paint.Style.STROKE
            pTimerIcon.strokeWidth  = (p.button_border).toFloat()
            canvas.drawRect(
                p.xs[8][4].toFloat(),
                p.ys[13][9].toFloat() + p.ySize_status - p.ySize_status/4 + p.button_border/2,
                p.xs[8][4].toFloat(),
                p.ys[13][9].toFloat() + p.ySize_status,
                pTimerIconRed)
            // A 360 degree sweep with useCenter true outlines the whole circle with pTimerIcon,
            // centered on the lower end of the red line.
            canvas.drawArc(
                RectF(p.xs[8][4].toFloat() - p.ySize_status/4,
                    p.ys[13][9].toFloat() + p.ySize_status - p.ySize_status/4,
                    p.xs[8][4].toFloat() + p.ySize_status/4,
                    p.ys[13][9].toFloat() + p.ySize_status + p.ySize_status/4),
                0f, 360f, true, pTimerIcon)
        }

        /** Move     */
        for (i in 0..3){
            // A move slot counts as changed when its no_Init differs from the reset registration
            // of the side chosen by dp.myOrVs. Slot i is compared with ePokeRegi.MOVE00.no + i, so
            // the four move fields must have consecutive numbers. The bottom edge stops
            // xSize_4_standard/20 short of the next row, leaving a gap between stacked highlights.
            if(d12s[i].move.no_Init !=  dp.pokeRegis_Reset[dp.myOrVs.no][ePokeRegi.MOVE00.no + i]){
                makeRectInput(canvas,
                    p.xs[8][0].toFloat(), p.xSize_move.toFloat(),
                    p.ys[13][i].toFloat(), p.ys[13][i] + p.ySizes[13] - p.xSize_4_standard/20  , p_ButtonON)
            }
        }
        // makeMoveColor0_11 runs after the change highlights, so whatever it draws lies on top of
        // them.
        makeMoveColor0_11(canvas, d12s, 4, false)

        /** 変化技でなければ表示 */
        if(!add_none_Flag){
            // Only slots with a move set (no_Init not "0") and whose pSS is not ePSS.STATUS get
            // the detail-column highlight; the two nested ifs act as one AND.
            for (i in 0..3) {
                if(d12s[i].move.no_Init !=  "0")if(d12s[i].move.pSS != ePSS.STATUS){
                    makeRectInput(canvas,
                        p.xSize_move + p.xSizes[8] .toFloat(), p.xSize_move + p.xSizes[8] + p.xSize_detail,
                        p.ys[13][i].toFloat(),    p.ys[13][i] + p.ySizes[13] - p.xSize_4_standard/20  , p_ButtonON)
                }
            }
        }


        /** メイン */
        onDraw_Poke(canvas)
        // Weather and terrain each recolor their own paint on every call, so their order relative
        // to onDraw_Poke does not change what they draw.
        onDraw_Weather(canvas)
        onDraw_Terrain(canvas)
        // Z, dynamax and terastal marks are drawn after onDraw_Poke, so they paint over anything
        // already in the middle columns of row 4.
        onDraw_Z_Dynamax(canvas)

        // Glave-rush marks use row 4, the same row as the main buttons: columns 0–1 for MY and 7–8
        // for VS.
        if(dp.glave_rush_after_flag[MY.no]                                                                                  == true) makeRadius(canvas, p.xs[8][0], p.xs[8][1], p.ys[13][4], p_ButtonON)
        if(dp.glave_rush_after_flag[VS.no]                                                                                  == true) makeRadius(canvas, p.xs[8][7], p.xs[8][8], p.ys[13][4], p_ButtonON)

        /** 自分の特性が変わった */
        if((dp.pokeRegis       [MY.no]                    [ePokeRegi.ABIL.no]) != (dp.pokeRegis_Reset[MY.no]                  [ePokeRegi.ABIL.no])) makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][3], p.ys[13][5], p.ys[13][6], p_ButtonON)

        /** 相手の特性が変わった */
        if((dp.pokeRegis       [VS.no]                    [ePokeRegi.ABIL.no]) != (dp.pokeRegis_Reset[VS.no]                  [ePokeRegi.ABIL.no])) makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][7], p.ys[13][5], p.ys[13][6], p_ButtonON)

        /** 持ち物    */
        if(dp.pokeRegis       [MY.no]                    [ePokeRegi.ITEM.no] != (dp.pokeRegis_Reset[MY.no]                   [ePokeRegi.ITEM.no])) makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][3], p.ys[13][6], p.ys[13][7], p_ButtonON)
        // Ability, item and nature marks share one rule. A side's pokeRegis string is compared
        // with its pokeRegis_Reset string by content, since Kotlin != on String calls equals, and
        // any difference marks that side's field.
        if(dp.pokeRegis       [VS.no]                    [ePokeRegi.ITEM.no] != (dp.pokeRegis_Reset[VS.no]                   [ePokeRegi.ITEM.no])) makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][7], p.ys[13][6], p.ys[13][7], p_ButtonON)

        /** その他のチェック */
        if((dp.otherModifierChangeFlag)                                                                                                     == true) makeRectInput(canvas,
            p.xs[8][4].toFloat(), p.xs[8][5], p.ys[13][6], p.ys[13][7], p_ButtonON)

        /** 性格補正があるものに色を付ける */
        if(dp.pokeRegis[MY.no][ePokeRegi.NATURE.no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.NATURE.no]) makeRectInput(canvas,
            p.xs[8][0].toFloat(),p.xSize_nature_AD, p.ys[13][7], p.ys[13][8], p_ButtonON)

        /** 性格補正があるものに色を付ける */
        if(dp.pokeRegis[VS.no][ePokeRegi.NATURE.no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.NATURE.no]) makeRectInput(canvas,
            p.xs[8][8].toFloat()-p.xSize_nature_AD, p.xs[8][8], p.ys[13][7], p.ys[13][8], p_ButtonON)

        /** 急所     */
        if(  (dp.critical)                                                                                                                  == true) makeRadius(canvas, p.xs[5][2] - p.xSizes[8], p.xs[5][2], p.ys[13][7], p_ButtonON)
        // The critical and double-battle markers, each p.xSizes[8] wide on row 7, sit just outside
        // p.xs[5][2] and p.xs[5][3]: critical ends at the first and double starts at the second.
        if(  (dp.doubleBattle)                                                                                                              == true) makeRadius(canvas, p.xs[5][3].toFloat(), p.xs[5][3] + p.xSizes[8], p.ys[13][7], p_ButtonON)






        /** 各ボタンの状態を書き込む */
        if(tenKeyHiddenBoolean) {
            // The panels are drawn before the per-mode marks, so the marks paint over the panel
            // outlines and separators.
            onDraw_StatusCanvas(canvas)
            // dp.myOrVs picks the mirror layout; if it matches neither branch, only the panels
            // appear.
            if (dp.myOrVs == eMyOrVs.MY) {
                onDraw_MY(canvas)
            } else if (dp.myOrVs == eMyOrVs.VS) {
                onDraw_VS(canvas)
            }
        }

    }

    /**
     * Draws a pill vertically centered on aY + ySizes[26], with height ySizes[13] -
     * 2*y_status_padding. The left half-disc starts at 90°, six o'clock, and sweeps 180° clockwise
     * through nine to twelve. The right half-disc starts at -90°. A rectangle joins the two.
     */
    private fun makeStatusRadius(aCanvas: Canvas, aX_Start:Float, aX_End:Float, aY:Float, aPaint:Paint){
        // Worked example: aX_Start 0, aX_End 100, button_padding 4, ySizes[14] 36, ySizes[13] 40
        // and y_status_padding 6 give cap boxes from 4 to 32 and from 68 to 96, a height of 28,
        // and a joining rectangle from 18 to 82.
        aCanvas.drawArc(RectF(aX_Start + p.button_padding, aY + p.ySizes[26] - p.ySizes[13]/2 + p.y_status_padding, aX_Start +   p.button_padding + (p.ySizes[14]-p.button_padding*2), aY + p.ySizes[26] + p.ySizes[13]/2 - p.y_status_padding), 90f, 180f, true, aPaint)
        aCanvas.drawArc(RectF(aX_End - p.button_padding - (p.ySizes[14]-p.button_padding*2),               aY + p.ySizes[26] - p.ySizes[13]/2 + p.y_status_padding, aX_End - p.button_padding,  aY + p.ySizes[26] + p.ySizes[13]/2 - p.y_status_padding), -90f, 180f, true, aPaint)
        aCanvas.drawRect(aX_Start + p.button_padding + (p.ySizes[13] - p.y_status_padding*2)/2, aY + p.ySizes[26] - p.ySizes[13]/2 + p.y_status_padding, aX_End - p.button_padding - (p.ySizes[13] - p.y_status_padding*2)/2,  aY + p.ySizes[26] + p.ySizes[13]/2 - p.y_status_padding, aPaint)
    }

   /** フェーズ1・・・ダメージゲージ */
    fun onDraw_DamageBar(canvas: Canvas){
        // For each move, maxPar_Green_Float and minPar_Yellow_Float are used as fractions of
        // damage_bar_width. The !! below throws NullPointerException if either is null.
        val parMax = arrayOf(d12s[0].value.maxPar_Green_Float, d12s[1].value.maxPar_Green_Float, d12s[2].value.maxPar_Green_Float, d12s[3].value.maxPar_Green_Float)
        val pYellow = arrayOf(d12s[0].value.minPar_Yellow_Float,
            d12s[1].value.minPar_Yellow_Float,
            d12s[2].value.minPar_Yellow_Float,
            d12s[3].value.minPar_Yellow_Float)
        for (i in 0..3) {
            // Each row stacks three bars from damage_bar_x_begin: gray at full width, yellow
            // (orange for a critical move) to the yellow fraction, then green to the green
            // fraction. Green is drawn last, so yellow shows only where its fraction is larger.
            // With width 200, yellow 0.6 and green 0.45, green covers 0–90, yellow 90–120 and gray
            // 120–200.
            canvas.drawRect(p.damage_bar_x_begin,
                     p.damage_bar_y_begin.toFloat() + p.ys[13][i],
                     p.damage_bar_x_begin + p.damage_bar_width,
                     p.damage_bar_y_begin + p.ys[13][i] + p.damage_bar_height, pDamageGray)
            // The local copy shadows the field, so picking orange for a critical move never
            // recolors the shared pDamageYellow paint; the field itself is reached through this.
            var pDamageYellow = this.pDamageYellow
            if(d12s[i].move.critical) pDamageYellow = pDamageOrange
            canvas.drawRect(p.damage_bar_x_begin,
                     p.damage_bar_y_begin.toFloat() + p.ys[13][i],
                    p.damage_bar_x_begin + p.damage_bar_width * pYellow[i]!!,
                    p.damage_bar_y_begin + p.ys[13][i] + p.damage_bar_height, pDamageYellow)
            canvas.drawRect(p.damage_bar_x_begin,
                     p.damage_bar_y_begin.toFloat() + p.ys[13][i],
                    p.damage_bar_x_begin + p.damage_bar_width * parMax[i]!!,
                    p.damage_bar_y_begin + p.ys[13][i] + p.damage_bar_height, pDamageGreen)
        }
    }

    /** フェーズ2・・・メイン画像 */
    fun onDraw_Poke(canvas: Canvas){
        // Both buttons sit on row 4, MY at column 1 and VS at column 5. Each gets that side's two
        // final types and its CIRCLE registration converted by getString_To_eType.
        makePokemonButton(canvas,
            p.xs[8][1].toFloat(),
            p.ys[13][4].toFloat(),
            dp.type_1_2_Finals[MY.no][0],
            dp.type_1_2_Finals[MY.no][1],
            getString_To_eType(dp.pokeRegis[MY.no][ePokeRegi.CIRCLE.no]))
        makePokemonButton(canvas,
            p.xs[8][5].toFloat(),
            p.ys[13][4].toFloat(),
            dp.type_1_2_Finals[VS.no][0],
            dp.type_1_2_Finals[VS.no][1],
            getString_To_eType(dp.pokeRegis[VS.no][ePokeRegi.CIRCLE.no]))
    }

    /** フェーズ2・・・Z・ダイマックス */
    fun onDraw_Z_Dynamax(canvas: Canvas){
         // Dynamax marks one half of the middle span for each side (columns 3–4 for MY, 4–5 for
         // VS). zMoveFlag covers both halves, so when it is set its mark is drawn over any dynamax
         // marks.
         if(dp.dynamaxFlag[MY.no]                                                                                         == true) makeRadius(canvas, p.xs[8][3], p.xs[8][4], p.ys[13][4], p_ButtonON)
         if(dp.dynamaxFlag[VS.no]                                                                                         == true) makeRadius(canvas, p.xs[8][4], p.xs[8][5], p.ys[13][4], p_ButtonON)
         if(dp.zMoveFlag                                                                                                  == true) makeRadius(canvas, p.xs[8][3], p.xs[8][5], p.ys[13][4], p_ButtonON)
         // eType.NONE means no terastal and draws nothing. Any other type fills that side's half
         // of the span with the paint colored in setDesign. STELLAR also places the image, inset
         // by button_border on every edge, inside that fill.
         if(dp.terastal[MY.no]                                                                                                    != eType.NONE) {
             makeRectInput(canvas,
                 p.xs[8][3].toFloat(), p.xs[8][4], p.ys[13][4], p.ys[13][5], p_Terastal_My)
             if(dp.terastal[MY.no] == eType.STELLAR) makeStellarRect(canvas, p.xs[8][3] + p.button_border, p.xs[8][4] - p.button_border, p.ys[13][4] + p.button_border, p.ys[13][5] - p.button_border, R.drawable.image_stellar_small_wcb)
         }
         if(dp.terastal[VS.no]                                                                                                    != eType.NONE) {
             makeRectInput(canvas,
                 p.xs[8][4].toFloat(), p.xs[8][5], p.ys[13][4], p.ys[13][5], p_Terastal_Vs)
             if(dp.terastal[VS.no] == eType.STELLAR) makeStellarRect(canvas, p.xs[8][4] + p.button_border, p.xs[8][5] - p.button_border, p.ys[13][4] + p.button_border, p.ys[13][5] - p.button_border, R.drawable.image_stellar_small_wcb)
         }
    }

    private fun Rect.toRectF() = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    /** フェーズ2・・・天候 */
    private var dTerrain = Paint()
    private var dWeather = Paint()
    /**
     * The timer paints get their colors in setDesign; their style and stroke width are set again
     * in onDraw each time the icon is drawn.
     */
    private var pTimerIcon = Paint()
    private var pTimerIconRed = Paint()
    /**
     * p_ButtonON is shared by all change marks and toggle markers; only the terastal fills use
     * their own paints.
     */
    private val p_ButtonON         = Paint()
    private val p_Terastal_My       = Paint()
    private val p_Terastal_Vs       = Paint()
    private val pStatusRect       = Paint()
    private val pStatusBorder    = Paint()
    private val pDamageGray     = Paint()
    private val pDamageGreen     = Paint()
    private val pDamageYellow     = Paint()
    private val pDamageOrange       = Paint()
    /**
     * Maps dp.weather to a type color: sunny day and desolate land to FIRE, rain dance and
     * primordial sea to WATER, sandstorm to ROCK, hail to ICE, delta stream to FLYING, and NONE to
     * eColor.NONE. Any other value hits the empty else, so the paint keeps its last color, which
     * is black on a fresh Paint.
     */
    fun onDraw_Weather(canvas: Canvas) {
        when (dp.weather) {
            eWeather.NONE             -> dWeather.color = eColor.NONE.getColorInt(design)
            eWeather.SUNNY_DAY        -> dWeather.color = eColor.FIRE.getColorInt(design)
            eWeather.RAIN_DANCE       -> dWeather.color = eColor.WATER.getColorInt(design)
            eWeather.SANDSTORM        -> dWeather.color = eColor.ROCK.getColorInt(design)
            eWeather.HAIL             -> dWeather.color = eColor.ICE.getColorInt(design)
            eWeather.DESOLATE_LAND    -> dWeather.color = eColor.FIRE.getColorInt(design)
            eWeather.PRIMORDIAL_SEA   -> dWeather.color = eColor.WATER.getColorInt(design)
            eWeather.DELTA_STREAM     -> dWeather.color = eColor.FLYING.getColorInt(design)
            else                      -> {}
        }
        // The box starts at xSize_nature_AD, is xSize_slim wide, spans rows 7 to 8, and is inset
        // by button_padding on all four sides.
        canvas.drawRoundRect(
            RectF(p.xSize_nature_AD.toFloat() + p.button_padding,
                p.ys        [13][7].toFloat() + p.button_padding,
                p.xSize_nature_AD.toFloat() + p.xSize_slim - p.button_padding,
                p.ys        [13][8].toFloat() - p.button_padding),
            p.button_radius,
            p.button_radius,
            dWeather
        )
    }

    /**
     * Same pattern as onDraw_Weather: electric, psychic, grassy and misty terrain map to ELECTRIC,
     * PSYCHIC, GRASS and FAIRY. An unlisted value leaves the previous color.
     */
    fun onDraw_Terrain(canvas: Canvas) {
        when (dp.terrain) {
            eTerrain.NONE               -> dTerrain.color = eColor.NONE.getColorInt(design)
            eTerrain.ELECTRIC_TERRAIN   -> dTerrain.color = eColor.ELECTRIC.getColorInt(design)
            eTerrain.PSYCHIC_TERRAIN    -> dTerrain.color = eColor.PSYCHIC.getColorInt(design)
            eTerrain.GRASSY_TERRAIN     -> dTerrain.color = eColor.GRASS.getColorInt(design)
            eTerrain.MISTY_TERRAIN      -> dTerrain.color = eColor.FAIRY.getColorInt(design)
            else                        -> {}
        }
        // The box starts p.xSizes[8] to the right of p.xs[5][3], right where the double-battle
        // marker on row 7 ends.
        canvas.drawRoundRect(
            RectF(p.xs[5][3].toFloat() + p.xSizes[8] + p.button_padding,
                p.ys[13][7].toFloat() + p.button_padding,
                p.xs[5][3].toFloat() + p.xSizes[8] + p.xSize_slim - p.button_padding,
                p.ys[13][8].toFloat() - p.button_padding),
            p.button_radius,
            p.button_radius,
            dTerrain
        )
    }

    /** フェーズ3・・・ステータスMY */
    fun onDraw_MY(canvas: Canvas) {

        /** 攻撃防御影響で能力が変化した */
        if(dp.atkDefChangeFlag[MY.no]                                                                                                   == true) makeStatusRadius(canvas, p.xs[8][0].toFloat(), p.xs[8][1].toFloat(), p.ys[13][8].toFloat(), p_ButtonON)
        // atkDefChangeFlag draws a pill on row 8 above each side's first stat column. The same
        // flag swaps which stat that column checks further down. In this layout MY's column 0
        // tracks ATK when the flag is false and DEF when true, and VS's column 5 tracks DEF when
        // false and ATK when true.
        if(dp.atkDefChangeFlag[VS.no]                                                                                                   == true) makeStatusRadius(canvas, p.xs[8][5].toFloat(), p.xs[8][6].toFloat(), p.ys[13][8].toFloat(), p_ButtonON)

        /** hm に変化がある */
        if(dp.hm.changedFlag(dp.defMyOrVs()))                                                                                                     makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][8].toFloat() + p.y_status_padding - p.button_padding, p.ys[13][9]- p.y_status_padding + p.button_padding, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeDexs[MY.no][ePokeDex.ATK  .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.ATK.no])                              makeRectInput(canvas,
        p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        // The status rows below ys[13][9] are each ySize_status tall. The first row compares
        // pokeDexs with pokeDexs_Reset, the next the IV_ registrations, the next the EV_
        // registrations, and the one after that holds an HP check. ys[13][12] to ys[13][13] holds
        // the rank marks. Here columns 0–3 show MY's ATK or DEF, SP_ATK and SPEED, and columns 5–8
        // show VS's DEF or ATK, SP_DEF and HP.
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeDexs[MY.no][ePokeDex.DEF.no] != dp.pokeDexs_Reset[MY.no][ePokeDex.DEF.no])                                makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[MY.no][ePokeDex.SP_ATK  .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.SP_ATK  .no])                              makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[MY.no][ePokeDex.SPEED    .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.SPEED    .no])                              makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeDexs[VS.no][ePokeDex.DEF  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.DEF  .no])                              makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeDexs[VS.no][ePokeDex.ATK  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.ATK  .no])                                makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[VS.no][ePokeDex.SP_DEF  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.SP_DEF  .no])                              makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        // VS HP uses columns 7–8, the same columns the hm mark covers one row higher.
        if(dp.pokeDexs[VS.no][ePokeDex.HP    .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.HP    .no])                              makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeRegis[MY.no][ePokeRegi.IV_ATK  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_ATK  .no])                   makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeRegis[MY.no][ePokeRegi.IV_DEF.no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_DEF.no])                       makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.IV_SP_ATK  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_SP_ATK  .no])                   makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.IV_SPEED    .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_SPEED    .no])                 makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeRegis[VS.no][ePokeRegi.IV_DEF  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_DEF  .no])                   makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeRegis[VS.no][ePokeRegi.IV_ATK.no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_ATK.no])                         makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.IV_SP_DEF  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_SP_DEF  .no])                   makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.IV_HP  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_HP  .no])                            makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeRegis[MY.no][ePokeRegi.EV_ATK  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_ATK  .no])                   makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeRegis[MY.no][ePokeRegi.EV_DEF.no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_DEF.no])                       makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.EV_SP_ATK  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_SP_ATK  .no])                   makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.EV_SPEED    .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_SPEED    .no])                 makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeRegis[VS.no][ePokeRegi.EV_DEF.no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_DEF  .no])                            makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeRegis[VS.no][ePokeRegi.EV_ATK  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_ATK  .no])                           makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.EV_SP_DEF  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_SP_DEF  .no])                   makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        // After the EV_HP check comes the HP-row check. Whether tkAbleSHP equals statusLHABCDSs H
        // is turned into 1 or 0 and compared with 0, so VS's column 7–8 is marked exactly when the
        // two values differ.
        if(dp.pokeRegis[VS.no][ePokeRegi.EV_HP  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_HP  .no])                            makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)

        /** 相手のHPの減り具合の変化 */
        if((dp.tkAbleSHP[VS.no] == dp.statusLHABCDSs[VS.no][eLHABCDS.H.no])
            .let{if (it){1} else {0}} ==0)                                                                                  makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9] + p.ySize_status * 3, p.ys[13][9] + p.ySize_status * 4, p_ButtonON)

        /** 自分の方が変動した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && 0.0 != dp.rankDoubles[MY.no][eLHABCDS.A.no].toDouble()       )      makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][12], p.ys[13][13], p_ButtonON)
        // In the rank row any nonzero rankDoubles value marks its column. Values are converted to
        // Double before the comparison, so 0.0 and -0.0 both count as unchanged.
        if(dp.atkDefChangeFlag[MY.no] == true
            && 0.0 != dp.rankDoubles[MY.no][eLHABCDS.B.no].toDouble()       )      makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[MY.no][eLHABCDS.C.no].toDouble())      makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[MY.no][eLHABCDS.S.no].toDouble())      makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][12], p.ys[13][13], p_ButtonON)

        /** 相手の方が変動した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && 0.0 != dp.rankDoubles[VS.no][eLHABCDS.B.no].toDouble())      makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][12], p.ys[13][13], p_ButtonON)
        // On the VS half the rank row marks only columns 5–6 (DEF, or ATK when the flag is set)
        // and 6–7 (SP_DEF); columns 7–8 get no rank mark in this layout.
        if(dp.atkDefChangeFlag[VS.no] == true
            && 0.0 != dp.rankDoubles[VS.no][eLHABCDS.A.no].toDouble())      makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[VS.no][eLHABCDS.D.no].toDouble()   )      makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][12], p.ys[13][13], p_ButtonON)
    }

    /** フェーズ3・・・ステータスVS */
    fun onDraw_VS(canvas: Canvas) {

        // Mirror of onDraw_MY. The left half now shows MY's DEF or ATK, SP_DEF and HP in columns
        // 0–3, and the right half shows VS's ATK or DEF, SP_ATK and SPEED in columns 5–8.
        if(dp.atkDefChangeFlag[MY.no]                                                                                                   == true) makeStatusRadius(canvas, p.xs[8][0].toFloat(), p.xs[8][1].toFloat(), p.ys[13][8].toFloat(), p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no]                                                                                                   == true) makeStatusRadius(canvas, p.xs[8][5].toFloat(), p.xs[8][6].toFloat(), p.ys[13][8].toFloat(), p_ButtonON)
        // The hm mark covers the HP column of the left half here (2–3), where onDraw_MY uses 7–8.
        // Its vertical span is row 8 to 9, moved inward by y_status_padding and outward by
        // button_padding at both ends.
        if(dp.hm.changedFlag(dp.defMyOrVs()))                                                                                                     makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][8].toFloat() + p.y_status_padding - p.button_padding, p.ys[13][9]- p.y_status_padding + p.button_padding, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeDexs[MY.no][ePokeDex.DEF  .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.DEF  .no])                               makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        // The swap is reversed from onDraw_MY: MY's column 0 tracks DEF unless the flag is set,
        // and VS's column 5 tracks ATK unless it is set.
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeDexs[MY.no][ePokeDex.ATK  .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.ATK  .no])                                makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[MY.no][ePokeDex.SP_DEF  .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.SP_DEF  .no])                              makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[MY.no][ePokeDex.HP    .no] != dp.pokeDexs_Reset[MY.no][ePokeDex.HP    .no])                                   makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeDexs[VS.no][ePokeDex.ATK  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.ATK  .no])                                makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeDexs[VS.no][ePokeDex.DEF  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.DEF  .no])                                makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[VS.no][ePokeDex.SP_ATK  .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.SP_ATK  .no])                              makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)
        if(dp.pokeDexs[VS.no][ePokeDex.SPEED    .no] != dp.pokeDexs_Reset[VS.no][ePokeDex.SPEED    .no])                              makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9], p.ys[13][9] + p.ySize_status, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeRegis[MY.no][ePokeRegi.IV_DEF  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_DEF  .no])                          makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeRegis[MY.no][ePokeRegi.IV_ATK.no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_ATK.no])                                makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.IV_SP_DEF  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_SP_DEF  .no])                         makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        // MY's HP IVs and EVs use columns 2–3, the same columns as the hm mark and the HP-row
        // check in this layout.
        if(dp.pokeRegis[MY.no][ePokeRegi.IV_HP    .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.IV_HP    .no])                              makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeRegis[VS.no][ePokeRegi.IV_ATK  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_ATK  .no])                            makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeRegis[VS.no][ePokeRegi.IV_DEF.no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_DEF.no])                                   makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.IV_SP_ATK  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_SP_ATK  .no])                         makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.IV_SPEED    .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.IV_SPEED    .no])                      makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9] + p.ySize_status * 1, p.ys[13][9] + p.ySize_status * 2, p_ButtonON)

        /** 攻撃防御自分が変化した */
        if(dp.atkDefChangeFlag[MY.no] == false
            && dp.pokeRegis[MY.no][ePokeRegi.EV_DEF  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_DEF  .no])                             makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.atkDefChangeFlag[MY.no] == true
            && dp.pokeRegis[MY.no][ePokeRegi.EV_ATK.no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_ATK.no])                                  makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.EV_SP_DEF  .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_SP_DEF  .no])                         makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[MY.no][ePokeRegi.EV_HP    .no] != dp.pokeRegis_Reset[MY.no][ePokeRegi.EV_HP    .no])                                   makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)

        /** 攻撃防御相手が変化した */
        if(dp.atkDefChangeFlag[VS.no] == false
            && dp.pokeRegis[VS.no][ePokeRegi.EV_ATK  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_ATK  .no])                            makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && dp.pokeRegis[VS.no][ePokeRegi.EV_DEF.no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_DEF.no])                                    makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        if(dp.pokeRegis[VS.no][ePokeRegi.EV_SP_ATK  .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_SP_ATK  .no])                         makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)
        // VS's SPEED IVs and EVs use the last columns, 7–8.
        if(dp.pokeRegis[VS.no][ePokeRegi.EV_SPEED    .no] != dp.pokeRegis_Reset[VS.no][ePokeRegi.EV_SPEED    .no])                      makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][9] + p.ySize_status * 2, p.ys[13][9] + p.ySize_status * 3, p_ButtonON)

        /** 自分のHPの減り具合の変化 */
        if((dp.tkAbleSHP[MY.no] == dp.statusLHABCDSs[MY.no][eLHABCDS.H.no])
            .let{if (it){1} else {0}} ==0)                                                                                  makeRectInput(canvas,
            p.xs[8][2].toFloat(), p.xs[8][3], p.ys[13][9] + p.ySize_status * 3, p.ys[13][9] + p.ySize_status * 4, p_ButtonON)

        /** 自分の方  */
        if(dp.atkDefChangeFlag[MY.no] == false
            && 0.0 != dp.rankDoubles[MY.no][eLHABCDS.B.no].toDouble())      makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][12], p.ys[13][13], p_ButtonON)
        // In the rank row of this layout MY marks columns 0–1 (DEF, or ATK when the flag is set)
        // and 1–2 (SP_DEF), while VS marks 5–6, 6–7 and 7–8 for ATK or DEF, SP_ATK and SPEED.
        if(dp.atkDefChangeFlag[MY.no] == true
            && 0.0 != dp.rankDoubles[MY.no][eLHABCDS.A.no].toDouble())      makeRectInput(canvas,
            p.xs[8][0].toFloat(), p.xs[8][1], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[MY.no][eLHABCDS.D.no].toDouble())      makeRectInput(canvas,
            p.xs[8][1].toFloat(), p.xs[8][2], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == false
            && 0.0 != dp.rankDoubles[VS.no][eLHABCDS.A.no].toDouble())      makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(dp.atkDefChangeFlag[VS.no] == true
            && 0.0 != dp.rankDoubles[VS.no][eLHABCDS.B.no].toDouble())      makeRectInput(canvas,
            p.xs[8][5].toFloat(), p.xs[8][6], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[VS.no][eLHABCDS.C.no].toDouble())      makeRectInput(canvas,
            p.xs[8][6].toFloat(), p.xs[8][7], p.ys[13][12], p.ys[13][13], p_ButtonON)
        if(0.0 != dp.rankDoubles[VS.no][eLHABCDS.S.no].toDouble())      makeRectInput(canvas,
            p.xs[8][7].toFloat(), p.xs[8][8], p.ys[13][12], p.ys[13][13], p_ButtonON)
    }

    /**
     * Outlines two rounded panels between rows 8 and 13: the left from p.xs[4][0] to p.xs[8][3],
     * the right from p.xs[8][5] to p.allWidth. Both are inset by button_border so the centered
     * stroke stays inside those bounds. Two solid separators, button_border tall and starting
     * button_padding above row 9, then span columns 0–3 and 5–8.
     */
    fun onDraw_StatusCanvas(canvas: Canvas){
        // Anti-aliasing is switched on at every call; the stroke style and width come from
        // setDesign, so calling this earlier would draw with the fresh Paint's fill style.
        pStatusRect.isAntiAlias = true

        val bgRect = RectF(
            p.xs[4][0].toFloat()  + p.button_border,
            p.ys[13][8].toFloat() + p.button_border,
            p.xs[8][3].toFloat()  - p.button_border,
            p.ys[13][13].toFloat()- p.button_border
        )

        // bgRect uses p.button_radius_Bg for both corner radii, so its corners round evenly.
        canvas.drawRoundRect(bgRect, p.button_radius_Bg, p.button_radius_Bg, pStatusRect)

        val innerRect = RectF(
            (p.xs[8] [5].toFloat() ) + p.button_border,
            p.ys[13][8].toFloat() + p.button_border,
            p.allWidth.toFloat() - p.button_border,
            p.ys[13][13].toFloat()- p.button_border
        )

        // The right panel uses the same radius and paint as the left one.
        canvas.drawRoundRect(innerRect, p.button_radius_Bg, p.button_radius_Bg,pStatusRect)

        // 枠線（左）
        canvas.drawRect(
            (p.xs        [8][0      ].toFloat()+ p.button_padding),  (p.ys        [13][9].toFloat()- p.button_padding),
            (p.xs        [8][3      ].toFloat()- p.button_padding),
             (p.ys[13][9].toFloat() - p.button_padding + p.button_border), pStatusBorder)

        // 枠線（右）
        canvas.drawRect(
            (p.xs[8]     [5          ].toFloat() + p.button_padding),
            (p.ys        [13][9      ].toFloat() - p.button_padding),
            (p.xs        [8][8       ].toFloat() - p.button_padding),
            (p.ys        [13][9      ].toFloat() - p.button_padding + p.button_border ), pStatusBorder)





    }


}
