/*
 * Turns the device's display metrics into one set of pixel sizes and grid coordinates: ad band,
 * tab bar, content area, text sizes, button spacing and precomputed column and row divisions. init
 * fills every field in a single pass, and later steps read values set by earlier ones, so the
 * assignment order matters. The size lists are only appended to, so init should run once per
 * instance or indexed reads will see the first call's values.
 */
package project97.vs.Data

import android.util.DisplayMetrics
import android.util.Log

/**
 * Every field defaults to zero or an empty list and means nothing until init has run.
 */
data class Position(
    var allHeight: Int = 0, var allWidth: Int = 0, var dpToPixel: Float = 0f,var adHeight: Int = 0, var adHeightBanner: Int = 0, var status_Height: Int = 0,
    var tabHeight: Int = 0, var indicatorHeight: Int = 0, var tab_text_size: Float = 0f, var contentHeight: Int = 0, var canvasHeight: Int = 0,
    var timer_text_size: Float = 0f, var button_text_size: Float = 0f,
    var button_border: Int = 0, var button_border_tera_type: Int = 0,
    var button_padding: Int = 0, var button_move_under_padding: Int = 0,
    var button_radius: Float = 0f, var button_radius_Bg: Float = 0f, var button_radius_circle: Float = 0F,
    var xSizes: ArrayList<Int> = arrayListOf(), var ySizes: ArrayList<Int> = arrayListOf(),
    var xs: ArrayList<ArrayList<Int>> = arrayListOf(), var ys: ArrayList<ArrayList<Int>> = arrayListOf(),
    var ys_no_adheight: ArrayList<ArrayList<Int>> = arrayListOf(),
    var xSize_4_standard: Int = 0, var ySize_13_standard: Int = 0,
    var ySizePokeRegiSearch: Int = 0, var yPokeRegiTextSpace: Int = 0,
    var xSize_be_used: Int = 0,var xSize_slim: Int = 0,var xSize_nature_AD: Int = 0,var xSize_nature_Dialog: Int = 0,
    var xSize_move: Int = 0, var xSize_detail: Int = 0, var xSize_move_text: Int = 0,var ySize_move_text: Int = 0,
    var x_chance_to: Int = 0,
    var ySize_status: Int = 0,
    var y_status_damage: Int = 0, var y_status_padding: Int = 0,
    var y_BV_damage: Int = 0 ,var y_IV_damage: Int = 0,var y_EV_damage: Int = 0,var y_SV_damage: Int = 0,
    var damage_bar_x_begin: Float = 0f, var damage_bar_width: Float = 0f, var damage_bar_y_begin: Float = 0f, var damage_bar_height: Float = 0f,
    var damage_pow_width: Int = 0, var damage_button_center_height: Int = 0, var damage_pow_height: Int = 0, var damage_pow_height_margin: Int = 0,
    var poke_arc_xy:Float=0f,  var choice_arc_xy:Float=0f,
    var poke_poke_mane_x_type1:Float=0f,var poke_poke_mane_x_type2:Float=0f,var poke_damage_my_x_type1:Float=0f,var poke_damage_my_x_type2:Float=0f,var poke_damage_vs_x_type1:Float=0f,var poke_damage_vs_x_type2:Float=0f,var poke_poke_search_x_type1:Float=0f,var poke_poke_search_x_type2:Float=0f
){
    // aStatus_Height is used as a pixel height and is subtracted from the screen height.
    fun init(displayMetrics:DisplayMetrics,aStatus_Height:Int) {
        //Data Size by device
        this.allHeight = displayMetrics.heightPixels
        this.allWidth =  displayMetrics.widthPixels
        this.dpToPixel = displayMetrics.density
        this.adHeightBanner = (50 * dpToPixel).toInt()
        // A screen wider than 720 dp gets a 90 dp banner instead of 50 dp; for example density 2
        // and 1080 px wide is 540 dp, giving a 100 px banner and an adHeight of 120.
        if(allWidth / dpToPixel >  720f){
            this.adHeightBanner = (90 * dpToPixel).toInt()
        }
        this.adHeight = (adHeightBanner*1.2).toInt()
        this.status_Height = aStatus_Height
        // With 2340 px height and adHeight 120, the tab bar is 2220/27 = 82 px.
        this.tabHeight = ((allHeight - adHeight)/27.toDouble()).toInt()
        // Integer division runs before the float division, so 1080 px and density 2 give 270/10 =
        // 27, then 13.5.
        this.tab_text_size = (allWidth / 4)/10 / dpToPixel
        this.indicatorHeight = (2 * dpToPixel).toInt()
        // Continuing the example with an 80 px status bar, contentHeight is 2340 - 120 - 82 - 80 =
        // 2058.
        this.contentHeight = allHeight - adHeight - tabHeight - status_Height
        this.canvasHeight = allHeight - status_Height
        // A quarter of the width is the base for text and button sizes: 270 gives timer text 38,
        // button text 27, border 3 and padding 13.
        this.xSize_4_standard = allWidth/4
        this.ySize_13_standard = contentHeight/13
        this.timer_text_size = (xSize_4_standard/7).toFloat()
        this.button_text_size = (xSize_4_standard/10).toFloat()
        this.button_border = xSize_4_standard/90
        this.button_border_tera_type = xSize_4_standard/30
        this.button_padding = xSize_4_standard/20
        this.button_move_under_padding = xSize_4_standard/10
        // Grow the content area when a 13-row button is too short for its text
        val differenceHeightContent = (button_text_size*2.4 - (ySize_13_standard - button_padding - button_move_under_padding)).toInt()
        // In the example a row is 158 px, leaving 118 px after padding against 64.8 px needed, so
        // nothing is added. A non-negative gap adds gap + 2 px to each of the 13 rows, which can
        // make the content taller than the visible area.
        val plusHeightContent = if(differenceHeightContent >= 0) (differenceHeightContent + 2) * 13 else 0
        contentHeight += plusHeightContent
        // This is recomputed so that every later size uses the grown height.
        ySize_13_standard = contentHeight/13
        // Index 0 is a placeholder so that xSizes[n] is allWidth/n; xSizes[4] is 270.
        xSizes.add(0)
        ((1)..(20)).forEach { xSizes.add(allWidth/it) }
        ySizes.add(0)
        ((1)..(26)).forEach { ySizes.add(contentHeight/it) }
        // 1.5 rows, 158 * 1.5 = 237, split into five text lines of (237 - 26)/5 = 42.
        ySizePokeRegiSearch = (ySizes[13]*1.5).toInt()
        yPokeRegiTextSpace = (ySizePokeRegiSearch - button_padding*2)/5
        // xs[n] holds n + 1 column edges, for example xs[4] = [0, 270, 540, 810, 1080]. Integer
        // division can stop the last edge short of allWidth: 1080/7 * 7 = 1078.
        xs.add(ArrayList(0))
        ((1)..(20)).forEach { xturn -> xs.add(ArrayList<Int>().also { xArray -> ((1)..(xturn+1)).forEach { xArray.add(allWidth/xturn * (it - 1)) } }) }
        // ys edges are shifted down by adHeight so rows start below the ad band, while
        // ys_no_adheight holds the same edges without the shift.
        ys.add(ArrayList(0))
        ys_no_adheight.add(ArrayList(0))
        ((1)..(26)).forEach { yturn ->
            ys.add(ArrayList<Int>().also { yArray -> ((1)..(yturn+1)).forEach { yArray.add(contentHeight/yturn * (it - 1) + adHeight) } })
            ys_no_adheight.add(ArrayList<Int>().also { yArray -> ((1)..(yturn+1)).forEach { yArray.add(contentHeight/yturn * (it - 1) ) } })
        }
        this.button_radius = (xSizes[4]/16).toFloat()
        this.button_radius_Bg =  (xSizes[4]/10).toFloat()
        // The full circle radius is half the padded row: (158 - 26)/2 = 66.
        this.button_radius_circle = ((ySizes[13] - button_padding*2)/2).toFloat()
        // 360 - 135 = 225 px in the example.
        this.xSize_be_used =  xSizes[3]-xSizes[8]
        this.xSize_slim =  allWidth * 5 / 48
        this.xSize_nature_AD =   allWidth *41 /240
        this.xSize_nature_Dialog = (allWidth*(7)/8)/5
        this.xSize_move = xSizes[2] - xSizes[8]/2
        this.xSize_detail = xSizes[2] - xSizes[8]/2
        this.xSize_move_text = xSizes[2] - xSizes[8]*1/2
        this.ySize_move_text = ySizes[13] - button_padding
        // This is the 13th of the 17 edges for 16 columns: 1080/16 = 67, times 12, is 804.
        this.x_chance_to = xs[16][13]
        this.damage_pow_width = (button_text_size*3f).toInt()
        this.damage_button_center_height = (ySizes[13] - button_padding - button_move_under_padding)/2
        this.damage_pow_height = (button_text_size*1.75).toInt()
        // Centres the pow box between the top padding and the under padding: centre 59, box 47, so
        // the margin is 13 + 59 - 23 = 49.
        this.damage_pow_height_margin = button_padding + damage_button_center_height - damage_pow_height/2
        this.ySize_status = ySizes[13]*3/4
        // The status box is 3/4 of a row (118 px), centred inside row edge ys[13][8]: 158 * 7 +
        // 120 + 20 = 1246.
        this.y_status_damage = ys[13][8] + (ySizes[13] - ySize_status)/2
        this.y_status_padding =  button_padding +  (ySizes[13] - ySize_status)/2
        this.damage_bar_x_begin = button_padding.toFloat()
        this.damage_bar_width = (allWidth - button_padding*2).toFloat()
        // The bar sits one padding above the bottom of a row and is two borders thick.
        this.damage_bar_y_begin = (ySizes[13] - button_padding).toFloat()
        this.damage_bar_height = (button_border*2).toFloat()

        this.damage_pow_width = (button_text_size*3f).toInt()
        this.damage_button_center_height = (ySizes[13] - button_padding - button_move_under_padding)/2
        this.damage_pow_height = (button_text_size*1.75).toInt()
        this.damage_pow_height_margin = button_padding + damage_button_center_height - damage_pow_height/2

        this.poke_arc_xy = (ySizes[13] - button_padding*2).toFloat()
        this.choice_arc_xy = (ySizes[13] - button_padding*2).toFloat()
        // type1 is inset half a row height from a cell's left edge and type2 the same distance
        // from its right edge; xs[8][1] is 135 and xs[8][5] is 675.
        this.poke_poke_mane_x_type1 = (xs[4][0] + ySizes[13]/2).toFloat()
        this.poke_poke_mane_x_type2 = (xs[4][0] + xSizes[4] - ySizes[13]/2).toFloat()
        this.poke_damage_my_x_type1 =  (xs[8][1] +  ySizes[13]/2).toFloat()
        this.poke_damage_my_x_type2 =  (xs[8][1] +  xSizes[4] - ySizes[13]/2).toFloat()
        this.poke_damage_vs_x_type1 =  (xs[8][5] +  ySizes[13]/2).toFloat()
        this.poke_damage_vs_x_type2 =  (xs[8][5] +  xSizes[4] - ySizes[13]/2).toFloat()
        this.poke_poke_search_x_type1 = (xs[4][0] + ySizes[13]/2).toFloat()
        this.poke_poke_search_x_type2 = (xs[4][0] + xSizes[4] - ySizes[13]/2).toFloat()

    }

    fun Log(aText: String) {
        // Debug lines go under the tag "D97D", prefixed by the runtime class's simple name in
        // brackets.
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }
}
