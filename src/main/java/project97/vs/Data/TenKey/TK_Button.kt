/*
 * Builds and drives a numeric keypad: digit keys, delete and done keys, the value keys TK_MIN,
 * TK_MINUS, TK_PLUS and TK_MAX, and up to four input keys. All keys are created once in initBase
 * and later shown, hidden and relabelled by index. Each key's index comes from the base class's
 * running button counter and is stored on its TenKey_ButtonEnum constant, so every later lookup
 * depends on the creation order in initBase. startTenKey chooses which keys are visible for a key
 * type and stores the values and input list. setLanguage and updateInput then write those stored
 * values into the key labels.
 */
package project97.vs.Data.TenKey

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class TK_Button: ButtonTextBase() {

    /**
     * Values shown on the TK_MIN, TK_MINUS, TK_PLUS and TK_MAX labels; they are set only by
     * startTenKey and read only by setLanguage, which truncates each one with toInt.
     */
    private var minInput = 0.0
    private var minusInput = 0.0
    private var plusInput = 0.0
    private var maxInput = 0.0
    /**
     * Must hold at least four entries, since setLanguage and updateInput read indices 0 to 3.
     * After startTenKey it is the caller's list itself, not a copy.
     */
    private var inputValueInts = arrayListOf(0, 0, 0, 0)  // 1/2/3/4

    /**
     * Wraps the base builder so the enum constant remembers its button's index. The post-increment
     * stores the counter value before it grows, so if the count is 4 when this runs, the key gets
     * 4 and the next key made gets 5.
     */
    private fun makeVSButton(context: Context, label: String, ebName: TenKey_ButtonEnum, ebType: eBType, w:Int, x:Int, h:Int, y:Int){
        super.makeVSButton(context, label, ebName.toString(), ebType, w, x, h, y)
        ebName.no = vsButtonCount ++
    }

    override fun initBase(frameLayout: FrameLayout, globals: Globals, context: Context, label: String) {
        super.initBase(frameLayout, globals, context, label)
        // Lays the keys on the grid p. The top row uses ys[13][8] and the digits fill rows 9 to
        // 12. KEY_LEFT_0 spans three row heights from row 9, and TK_DONE spans two from row 10.
        // The order of these calls fixes each key's index, and the digit loop in startTenKey
        // depends on that order.
        makeVSButton(context, label, TenKey_ButtonEnum.TK_MIN,         eBType.STATUS_RECT,   p.xSizes[6].toInt(), p.xs[6][0].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_MINUS,       eBType.STATUS_RADIUS, p.xSizes[6].toInt(), p.xs[6][1].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_PLUS,        eBType.STATUS_RADIUS, p.xSizes[6].toInt(), p.xs[6][4].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_MAX,         eBType.STATUS_RECT,   p.xSizes[6].toInt(), p.xs[6][5].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_INPUT_1,     eBType.CHOICE,        p.xSizes[8].toInt(), p.xs[8][4].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_INPUT_2,     eBType.CHOICE,        p.xSizes[8].toInt(), p.xs[8][5].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_MOVE_3,      eBType.CHOICE,        p.xSizes[8].toInt(), p.xs[8][6].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_MOVE_4,      eBType.CHOICE,        p.xSizes[8].toInt(), p.xs[8][7].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())

        // 0-9
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_LEFT_0,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][0].toInt(), p.ySizes[13].toInt()*3, p.ys[13][9].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_1,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][1].toInt(), p.ySizes[13].toInt(), p.ys[13][9].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_2,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][2].toInt(), p.ySizes[13].toInt(), p.ys[13][9].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_3,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][3].toInt(), p.ySizes[13].toInt(), p.ys[13][9].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_DELETE,      eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][4].toInt(), p.ySizes[13].toInt(), p.ys[13][9].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_4,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][1].toInt(), p.ySizes[13].toInt(), p.ys[13][10].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_5,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][2].toInt(), p.ySizes[13].toInt(), p.ys[13][10].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_6,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][3].toInt(), p.ySizes[13].toInt(), p.ys[13][10].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.TK_DONE,      eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][4].toInt(), p.ySizes[13].toInt()*2, p.ys[13][10].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_7,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][1].toInt(), p.ySizes[13].toInt(), p.ys[13][11].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_8,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][2].toInt(), p.ySizes[13].toInt(), p.ys[13][11].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_9,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][3].toInt(), p.ySizes[13].toInt(), p.ys[13][11].toInt())
        makeVSButton(context, label, TenKey_ButtonEnum.KEY_0,   eBType.RECT,          p.xSizes[5].toInt(), p.xs[5][2].toInt(), p.ySizes[13].toInt(), p.ys[13][12].toInt())

        // Kept after every makeVSButton call; a key created below these two calls would be made
        // only after the layout is added and listeners are set.
        addLayout(frameLayout)
        buttonSetListener()
    }

    override fun setLanguage(globals: Globals){
        super.setLanguage(globals)

        // Only the TK_DELETE and TK_DONE labels depend on this language value; every other label
        // is a number.
        val language = globals.getUserData(eUserData.LANGUAGE.string)

        // toInt truncates toward zero, so a minInput of 2.9 shows as "= 2" and -1.5 as "= -1".
        // TK_MINUS gets no prefix, while TK_PLUS gets "+", so a plusInput of 5.0 shows as "+5".
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MIN.no,         "= "+minInput.toInt())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MINUS.no,       minusInput.toInt().toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_PLUS.no,        "+"+plusInput.toInt())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MAX.no,         "= "+maxInput.toInt())

        // These four labels read inputValueInts by position, so a list with fewer than four
        // entries throws IndexOutOfBoundsException here.
        setButtonsTouchArea(TenKey_ButtonEnum.TK_INPUT_1.no,     inputValueInts[0].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_INPUT_2.no,     inputValueInts[1].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MOVE_3.no,      inputValueInts[2].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MOVE_4.no,      inputValueInts[3].toString())

        setButtonsTouchArea(TenKey_ButtonEnum.KEY_LEFT_0.no,      "0")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_1.no,      "1")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_2.no,      "2")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_3.no,      "3")
        setButtonsTouchArea(TenKey_ButtonEnum.TK_DELETE.no,          getTextString(eText.DELETE, language))
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_4.no,      "4")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_5.no,      "5")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_6.no,      "6")
        setButtonsTouchArea(TenKey_ButtonEnum.TK_DONE.no,          getTextString(eText.DONE, language))
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_7.no,      "7")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_8.no,      "8")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_9.no,      "9")
        setButtonsTouchArea(TenKey_ButtonEnum.KEY_0.no,      "0")
    }

    /**
     * Configures the keypad for one session. It keeps inputValues by reference, sets the value
     * keys' visibility from keyType and the input keys' visibility from keyType and status, shows
     * every key in the digit block, then stores the four numbers. It sets no labels; those change
     * only when setLanguage or updateInput runs afterwards.
     */
    fun startTenKey(newMin: Double, newMinus: Double, newPlus: Double, newMax: Double,
                    status: eTenKeyStatus, keyType: eTenKeyType, inputValues: ArrayList<Int>, moveNo: String){
        inputValueInts = inputValues

        when(keyType) {
            eTenKeyType.BV -> {
                // BV and the LV, IV, EV group give the same result, with all four value keys
                // visible. SV and TWO_SV keep only TK_MIN and TK_MAX, and any other type hides all
                // four. GONE, unlike INVISIBLE, also frees the key's layout space.
                setButtonsHidden(TenKey_ButtonEnum.TK_MIN.no,   View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MINUS.no, View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_PLUS.no,  View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MAX.no,   View.VISIBLE)
            }
            eTenKeyType.LV, eTenKeyType.IV, eTenKeyType.EV -> {
                setButtonsHidden(TenKey_ButtonEnum.TK_MIN.no,   View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MINUS.no, View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_PLUS.no,  View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MAX.no,   View.VISIBLE)
            }
            eTenKeyType.SV, eTenKeyType.TWO_SV -> {
                setButtonsHidden(TenKey_ButtonEnum.TK_MIN.no,   View.VISIBLE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MINUS.no, View.GONE)
                setButtonsHidden(TenKey_ButtonEnum.TK_PLUS.no,  View.GONE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MAX.no,   View.VISIBLE)
            }
            else -> {
                setButtonsHidden(TenKey_ButtonEnum.TK_MIN.no,   View.GONE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MINUS.no, View.GONE)
                setButtonsHidden(TenKey_ButtonEnum.TK_PLUS.no,  View.GONE)
                setButtonsHidden(TenKey_ButtonEnum.TK_MAX.no,   View.GONE)
            }
        }

        // 入力ボタン
       if(keyType == eTenKeyType.MOVE_1){
           // MOVE_1 shows one input key, TWO_SV shows two only with status H, MOVE_3 shows three
           // and MOVE_4 shows all four. Every other case, including TWO_SV with any other status,
           // falls to the last branch and shows one.
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_1.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_2.no, View.GONE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_3.no, View.GONE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_4.no, View.GONE)
        }else if(keyType == eTenKeyType.TWO_SV && status == eTenKeyStatus.H){
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_1.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_2.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_3.no, View.GONE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_4.no, View.GONE)
        }else if(keyType == eTenKeyType.MOVE_3){
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_1.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_2.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_3.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_4.no, View.GONE)
        }else if(keyType == eTenKeyType.MOVE_4){
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_1.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_2.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_3.no, View.VISIBLE)
           setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_4.no, View.VISIBLE)
        }else{
            setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_1.no, View.VISIBLE)
            setButtonsHidden(TenKey_ButtonEnum.TK_INPUT_2.no, View.GONE)
            setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_3.no, View.GONE)
            setButtonsHidden(TenKey_ButtonEnum.TK_MOVE_4.no, View.GONE)
        }

        // 0-9
        for(i in TenKey_ButtonEnum.KEY_LEFT_0.no .. TenKey_ButtonEnum.KEY_0.no) {
            // The inclusive range runs over button indices, not digits. With KEY_LEFT_0 at n it
            // reaches KEY_0 at n+12, so TK_DELETE and TK_DONE, which are made between them, are
            // shown too. Reordering the calls in initBase changes what this loop covers.
            setButtonsHidden(i, View.VISIBLE)
        }

        // These are stored last, and the labels show them only after the next setLanguage call.
        minInput = newMin
        minusInput = newMinus
        plusInput = newPlus
        maxInput = newMax
    }

    /**
     * Refreshes the four input labels from inputValueInts, the list startTenKey stored. Because
     * that is the caller's own list, edits the caller made to it since then show up here.
     */
    fun updateInput(inputValues: ArrayList<Int>){

        setButtonsTouchArea(TenKey_ButtonEnum.TK_INPUT_1.no, inputValueInts[0].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_INPUT_2.no, inputValueInts[1].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MOVE_3.no, inputValueInts[2].toString())
        setButtonsTouchArea(TenKey_ButtonEnum.TK_MOVE_4.no, inputValueInts[3].toString())

    }

    /**
     * Adds nothing beyond the base class's design step.
     */
    override fun setDesign(globals: Globals){
        super.setDesign(globals)
    }
}
