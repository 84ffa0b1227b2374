/*
 * Draws the app's custom button shapes onto an Android Canvas: two-colored pill buttons for a pair
 * of types, a variant framed in a tera type color, colored rounded bars behind up to twelve move
 * rows, plain pill and rounded-rectangle shapes, and STELLAR spike bitmaps laid over them. Every
 * shape is positioned from the sizes in the shared Position p and colored by getColorInt with the
 * current design string, so setDesign must run before any draw method for those values to come
 * from the app's Globals. All STELLAR cases go through makeStellarRect, which picks a dark-design
 * bitmap where one exists and insets the target box by button_padding. The class draws nothing in
 * onDraw; its helpers act on a Canvas handed to them.
 */
package project97.vs.Activity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import java.util.ArrayList

import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.Position
import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eType
import project97.vs.R

/**
 * Subclasses inherit both the shared state fields and the draw helpers; every helper is open, so a
 * subclass can replace any single shape while the others keep reading p and design.
 */
open class CanvasBase(context: Context): View(context) {
    // 固定値クラス
    var g: Globals = Globals()
    /**
     * Holds every size and coordinate table the draw methods read (ySizes, xSizes, xs, ys,
     * button_padding and the rest); it starts as a fresh Position and is replaced by the Globals'
     * own position in setDesign.
     */
    var p: Position = Position()
    /**
     * Design name passed to getColorInt and compared with eDesign.BLACK.string in makeStellarRect;
     * it stays empty until setDesign runs.
     */
    var design: String = ""

    /**
     * Used only by makeMoveColor0_11 to decide, per move, whether its bar is drawn wide or narrow.
     */
    var makeMovePow: MakeMovePow = MakeMovePow()

    // メインクラスのデータを、ローカル変数にコピーします。
    open fun setDesign(aG: Globals) {
        // Keeps a reference to the caller's Globals rather than building a new one, so later reads
        // of g.damageParameter see the caller's current state.
        g = aG
        // The draw helpers read geometry only from p, so p has to be taken from the same Globals
        // as g.
        p = aG.position
        // The design is read once here from the user data; if it changes later, setDesign must be
        // called again before colors and bitmaps follow it.
        design = g.getUserData(eUserData.DESIGN.string)
    }

    // セットされた情報から、キャンバスに描画します。
    open fun makePokemonButton(
        aCanvas: Canvas,
        aX: Float,
        aY: Float,
        aType1: eType,
        aType2: eType,
        aTeraType: eType) {
        // 表示する色を決定します。
        var color1 = aType1
        // The right-side STELLAR checks below test color2, not aType2, so a single STELLAR type
        // gets spikes on both halves once color2 takes color1.
        var color2 = aType2
        var tera = aTeraType

        // 単タイプなら色１と色２を同じ挙動にします。
        val paint1_1: Paint = Paint()
        val paint1_2: Paint = Paint()
        // A single-typed button (aType2 == NONE) is drawn in one color: color2 takes color1, so
        // the right half-disc and the lower triangle reuse the first type's color.
        if (color2 == eType.NONE) {
            color2 = color1
        }
        // Each type's color value is mapped through the current design, so the same type can paint
        // differently per design.
        paint1_1.color = getColorInt(color1.color, design)
        paint1_2.color = getColorInt(color2.color, design)

        // 円を描写します。
        // 上半分を描写します。
        paint1_1.isAntiAlias = true
        // Filled, anti-aliased paint, so the half-disc below comes out as a smooth solid shape
        // rather than an outline.
        paint1_1.style = Paint.Style.FILL
        // Left half-disc: its box is poke_arc_xy square, centered at x = aX + ySizes[13].toInt() /
        // 2 and starting button_padding below aY. Android measures angles clockwise from three
        // o'clock, so starting at 90 (six o'clock) and sweeping 180 covers the left half, and
        // useCenter true fills it as a wedge. toInt() truncates before the integer halving, e.g.
        // ySizes[13] of 101.6 gives 101 / 2 = 50.
        aCanvas.drawArc(RectF((
                        aX + (p.ySizes[13]).toInt() / 2
                        - (p.poke_arc_xy) / 2),
                        aY + p.button_padding,
                        aX + (p.ySizes[13]).toInt() / 2
                        + (p.poke_arc_xy) / 2,
                        aY + p.button_padding + p.poke_arc_xy),
                90.0f,
                180.0f,
                true,
                paint1_1)
        // タイプがステラの場合は、トゲトゲで囲う。
        if (aType1 == eType.STELLAR) {
            // 左辺のトゲトゲ。
            makeStellarRect(
                aCanvas,
                aX + (p.ySizes[13]).toInt() / 2
                        - p.poke_arc_xy / 2
                    - p.button_padding,
                aX + (p.ySizes[13]).toInt() / 2
                        + p.button_padding,
                aY + p.button_padding
                        - p.button_padding,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding,
                R.drawable.image_stellar_poke_left_wcb) }
        // 真ん中の四角を描写します。
        aCanvas.drawRect(RectF(aX - p.button_border + p.ySizes[13].toInt() / 2,
        aY + p.button_padding,
        aX + p.xSizes[4]
                        - p.ySizes[13].toInt() / 2 + p.button_border,
        aY + p.button_padding + p.poke_arc_xy),
        paint1_1)
        // タイプがステラの場合は、トゲトゲで囲う。
        if (aType1 == eType.STELLAR) {
            // The middle rectangle just drawn overlaps each half-disc by button_border. Its spikes
            // are given the rectangle's bounds widened by button_padding, and makeStellarRect
            // removes that padding again, so the bitmap lands exactly on the rectangle's edges.
            // The same cancel-out holds vertically: aY + button_padding - button_padding is aY,
            // which becomes aY + button_padding after the inset.
            makeStellarRect(
                aCanvas,
                (aX - p.button_border + (p.ySizes[13]).toInt() / 2
                        - p.button_padding),
                aX + p.xSizes[4] - (p.ySizes[13]).toInt() / 2
                        + p.button_border
                        + p.button_padding,
                aY + p.button_padding
                        - p.button_padding,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding,
                R.drawable.image_stellar_poke_center_wcb) }

        // 下半分を描写します。
        paint1_2.isAntiAlias = true
        // Both the right half-disc and the triangle below are filled with paint1_2, so its style
        // is set here before either is drawn.
        paint1_2.style = Paint.Style.FILL
        // Right half-disc: box centered at aX + xSizes[4] - ySizes[13].toInt() / 2, start -90
        // (twelve o'clock) sweeping 180 clockwise to six o'clock, which fills the right half. With
        // aX = 0, xSizes[4] = 300 and ySizes[13].toInt() = 100 the two disc centers sit at x = 50
        // and x = 250.
        aCanvas.drawArc(RectF(
                (aX + p.xSizes[4]) - (p.ySizes[13]).toInt() / 2
                        - p.poke_arc_xy / 2,
                aY + p.button_padding,
                (aX + p.xSizes[4] - (p.ySizes[13]).toInt() / 2
                        + p.poke_arc_xy / 2),
                aY + p.button_padding + p.poke_arc_xy),
            -90.0f,
            180.0f,
            true,
            paint1_2)
        // タイプがステラの場合は、トゲトゲで囲う。
        if (color2 == eType.STELLAR) {
            // 右辺のトゲトゲ。
            makeStellarRect(
                aCanvas,
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2
                        - p.button_padding),
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2
                        + p.poke_arc_xy / 2
                        + p.button_padding),
                aY + p.button_padding
                        - p.button_padding,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding,
                R.drawable.image_stellar_poke_right_wcb)
        }

        // 半分の三角を描写します。
        val path: Path = Path()
        // The triangle's corners are the middle rectangle's top-right, bottom-left and
        // bottom-right, so it covers the rectangle's lower-right half along its diagonal; it has
        // to be drawn after the rectangle so color2 lies over color1 there.
        path.moveTo(
            aX + p.xSizes[4]
                    - (p.ySizes[13]).toInt() / 2 + p.button_border,
            aY + p.button_padding)
        path.lineTo(
            aX - p.button_border + p.ySizes[13].toInt() / 2,
            aY + p.button_padding + p.poke_arc_xy)
        path.lineTo(
            aX + p.xSizes[4]
                    - (p.ySizes[13]).toInt() / 2 + p.button_border,
            aY + p.button_padding + p.poke_arc_xy)
        // close() joins the last corner back to the first, completing the triangle before it is
        // filled.
        path.close()
        aCanvas.drawPath(path, paint1_2)
        // タイプがステラの場合は、トゲトゲで囲う。
        // 下辺のトゲトゲ。
        if (color2 == eType.STELLAR) {
            // Lower spikes reuse the middle rectangle's bounds with the same padding cancel-out.
            // The tera overlays that follow add button_border on top of the padding, so after the
            // inset they reach button_border beyond the top and bottom edges and beyond the outer
            // ends of the half-discs.
            makeStellarRect(
                aCanvas,
                (aX - p.button_border + (p.ySizes[13]).toInt() / 2
                        - p.button_padding),
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2
                        + p.button_border
                        + p.button_padding),
                aY + p.button_padding
                        - p.button_padding,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding,
                R.drawable.image_stellar_poke_under_wcb) }

        // テラスタイプがステラの場合は、トゲトゲで囲う。
        if (tera == eType.STELLAR) {
            // テラキャブ 左の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aX + p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2 - p.button_padding - p.button_border),
                (aX + p.ySizes[13].toInt() / 2 + p.button_padding),
                aY + p.button_padding - p.button_padding - p.button_border,
                aY + p.button_padding + p.poke_arc_xy + p.button_padding
                        + p.button_border,
                R.drawable.image_terastal_stellar_left_wcb)

            // テラキャブ 中央の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aX - p.button_border + (p.ySizes[13]).toInt() / 2 - p.button_padding),
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2
                        + p.button_border
                        + p.button_padding),
                aY + p.button_padding
                        - p.button_padding - p.button_border,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding + p.button_border,
                R.drawable.image_terastal_stellar_center_wcb)

            // テラキャブ 右の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2
                        - p.button_padding),
                (aX + p.xSizes[4]
                        - (p.ySizes[13]).toInt() / 2 + p.poke_arc_xy / 2
                        + p.button_padding + p.button_border),
                aY + p.button_padding
                        - p.button_padding - p.button_border,
                aY + p.button_padding + p.poke_arc_xy
                        + p.button_padding + p.button_border,
                R.drawable.image_terastal_stellar_right_wcb)
        }
    }

    /**
     * Draws the same two-color button shifted by button_border right and down and framed in the
     * tera type's color. Tera-colored shapes are laid first at full size, the type-colored shapes
     * go over them inset by 2 * button_border, and tera strips then fill the top and bottom bands
     * the inset middle leaves open, leaving a rim. Each later shape covers the earlier ones, so
     * the order of the draw calls decides what stays visible.
     */
    open fun makePokemonButton_TeraType(
        aCanvas: Canvas,
        aX: Float,
        aY: Float,
        aType1: eType,
        aType2: eType,
        aTeraType: eType) {
        // テラスタイプの色で縁取りして表示します。
        val aXTera: Float = aX + p.button_border
        // Every coordinate below is based on aXTera/aYTera, so the whole framed button, spike
        // overlays included, sits button_border further right and down than makePokemonButton
        // would place it.
        val aYTera: Float = aY + p.button_border

        // 表示する色を決定します。
        var color1 = aType1
        // Unlike makePokemonButton, a STELLAR second type is never tested here; only tera decides
        // the spike overlays.
        val color2 = if (aType2 == eType.NONE) {
            color1
        } else { aType2 }
        var tera = aTeraType

        // 単タイプなら色１と色２を同じ挙動にします。
        val paint1_1: Paint = Paint()
        val paint1_2: Paint = Paint()
        val paint1_3: Paint = Paint()
        paint1_1.color = getColorInt(color1.color, design)
        paint1_2.color = getColorInt(color2.color, design)
        // The tera color is drawn on every call, even when it equals one of the type colors.
        paint1_3.color = getColorInt(tera.color, design)

        // 円を描写します。
        // 上半分を描写します。
        paint1_1.isAntiAlias = true
        paint1_1.style = Paint.Style.FILL
        // paint1_3 must be filled and anti-aliased before the first tera arc uses it.
        paint1_3.isAntiAlias = true
        paint1_3.style = Paint.Style.FILL

        // Full-size left half-disc in the tera color; the terms multiplied by 0 leave the box at
        // the same arc bounds as in makePokemonButton, only shifted by button_border.
        aCanvas.drawArc(RectF(
            //「アーク用の四角」の左上のX座標
            (aXTera + p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2
                    - p.button_border * 0),
            //「アーク用の四角」の左上のY座標
            (aYTera + p.button_padding
                    + p.button_border * 0),
            //「アーク用の四角」の右下のX座標
            (aXTera + (p.ySizes[13]).toInt() / 2 + p.poke_arc_xy / 2
                    + p.button_border * 0),
            //「アーク用の四角」の右下のY座標
            (aYTera + p.button_padding + p.poke_arc_xy
                    + p.button_border * 0)),
            //アークの開始位置(startAngle)
            90.0f,
            //アークの長さ(sweepAngle)
            180.0f,
            //中心に向かって線を引く(useCenter)
            true,
            //Paintオブジェクト
            paint1_3)

        // Quarter arc from nine to twelve o'clock (start 180, sweep 90) in the tera color, on a
        // box moved up and left by half a border and shrunk on the right and bottom by two
        // borders; it pushes the tera color slightly past the half-disc at the top-left. With
        // button_border = 4 and an arc box from 0 to 40 in each axis, the box becomes -2 to 32.
        aCanvas.drawArc(RectF(
            //「アーク用の四角」の左上のX座標
            (aXTera + p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2
                    - p.button_border * 1 / 2),
            //「アーク用の四角」の左上のY座標
            (aYTera + p.button_padding
                    - p.button_border * 1 / 2),
            //「アーク用の四角」の右下のX座標
            (aXTera + (p.ySizes[13]).toInt() / 2 + p.poke_arc_xy / 2
                    - p.button_border * 2),
            //「アーク用の四角」の右下のY座標
            (aYTera + p.button_padding + p.poke_arc_xy
                    - p.button_border * 2)),
            //アークの開始位置(startAngle)
            180.0f,
            //アークの長さ(sweepAngle)
            90.0f,
            //中心に向かって線を引く(useCenter)
            true,
            //Paintオブジェクト
            paint1_3)

        // アーク（半円）の表示 左上の色です。
        aCanvas.drawArc(RectF(
            //「アーク用の四角」の左上のX座標
            (aXTera + p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2
                    + p.button_border * 2),
            //「アーク用の四角」の左上のY座標
            (aYTera + p.button_padding
                    + p.button_border * 2),
            //「アーク用の四角」の右下のX座標
            (aXTera + p.ySizes[13].toInt() / 2 + p.poke_arc_xy / 2
                    - p.button_border * 0),
            //「アーク用の四角」の右下のY座標
            (aYTera + p.button_padding + p.poke_arc_xy
                    - p.button_border * 2)),
            //アークの開始位置(startAngle)
            90.0f,
            //アークの長さ(sweepAngle)
            180.0f,
            //中心に向かって線を引く(useCenter)
            true,
            //Paintオブジェクト
            paint1_1)

        // Middle rectangle in the first type's color, inset 2 * button_border at top and bottom so
        // tera color can show there. It reaches button_border into the first type's left half-disc
        // drawn just before, whose box is moved right by 2 * button_border and kept 2 *
        // button_border short at top and bottom, leaving the left rim in tera color.
        aCanvas.drawRect(RectF(
            (aXTera + p.ySizes[13].toInt() / 2 - p.button_border),
            (aYTera + p.button_padding + p.button_border * 2),
            (aXTera + p.xSizes[4] - p.ySizes[13].toInt() / 2
                    + p.button_border),
            (aYTera + p.button_padding + p.poke_arc_xy
                    - p.button_border * 2)),
            paint1_1)


        // アーク（半円）の表示 右の色です。（テラスタイプ）
        aCanvas.drawArc(RectF(
            //「アーク用の四角」の左上のX座標
            (aXTera + p.xSizes[4]) - p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2
                    - p.button_border * 0,
            //「アーク用の四角」の左上のY座標
            (aYTera + p.button_padding
                    + p.button_border * 0),
            //「アーク用の四角」の右下のX座標
            (aXTera + p.xSizes[4]) - p.ySizes[13].toInt() / 2 + p.poke_arc_xy / 2
                    - p.button_border * 0,
            //「アーク用の四角」の右下のY座標
            (aYTera + p.button_padding + p.poke_arc_xy
                    - p.button_border * 0)),
            //アークの開始位置(startAngle)
            -90.0f,
            //アークの長さ(sweepAngle)
            180.0f,
            //中心に向かって線を引く(useCenter)
            true,
            //Paintオブジェクト
            paint1_3)

        // アーク（半円）の表示 右の色です。
        paint1_2.isAntiAlias = true
        paint1_2.style = Paint.Style.FILL
        // Right half-disc in the second type's color, inset 2 * button_border at the top, right
        // and bottom of the full tera half-disc just drawn, so a tera rim stays visible on those
        // sides; its left edge is not inset because it meets the middle.
        aCanvas.drawArc(RectF(
            //「アーク用の四角」の左上のX座標
            (aXTera + p.xSizes[4]) - p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2
                    + p.button_border * 0,
            //「アーク用の四角」の左上のY座標
            (aYTera + p.button_padding
                    + p.button_border * 2),
            //「アーク用の四角」の右下のX座標
            (aXTera + p.xSizes[4]) - p.ySizes[13].toInt() / 2 + p.poke_arc_xy / 2
                    - p.button_border * 2,
            //「アーク用の四角」の右下のY座標
            (aYTera + p.button_padding + p.poke_arc_xy
                    - p.button_border * 2)),
            //アークの開始位置(startAngle)
            -90.0f,
            //アークの長さ(sweepAngle)
            180.0f,
            //中心に向かって線を引く(useCenter)
            true,
            //Paintオブジェクト
            paint1_2)

        val path: Path = Path()
        // Same diagonal triangle as in makePokemonButton, but its top and bottom corners are moved
        // 2 * button_border inward to match the inset middle rectangle.
        path.moveTo(
            aXTera + p.xSizes[4] - p.ySizes[13].toInt() / 2 + p.button_border,
            aYTera + p.button_padding + p.button_border * 2)
        path.lineTo(
            aXTera + p.ySizes[13].toInt() / 2 - p.button_border,
            aYTera + p.button_padding + p.poke_arc_xy - p.button_border * 2)
        path.lineTo(
            aXTera + p.xSizes[4]
                    - p.ySizes[13].toInt() / 2 + p.button_border,
            aYTera + p.button_padding + p.poke_arc_xy - p.button_border * 2)
        path.close()
        aCanvas.drawPath(path, paint1_2)

        // Top band of the rim: a tera strip 2 * button_border tall across the middle rectangle's
        // full width, filling the space above the inset middle.
        aCanvas.drawRect(RectF(
            (aXTera + p.ySizes[13].toInt() / 2 - p.button_border),
            (aYTera + p.button_padding),
            (aXTera + p.xSizes[4] - p.ySizes[13].toInt() / 2 + p.button_border),
            (aYTera + p.button_padding + p.button_border * 2)),
            paint1_3)


        // Bottom band, mirroring the top one; with button_padding = 4, poke_arc_xy = 40 and
        // button_border = 3 it spans from aYTera + 38 to aYTera + 44.
        aCanvas.drawRect(RectF(
            (aXTera + p.ySizes[13].toInt() / 2 - p.button_border),
            (aYTera + p.button_padding + p.poke_arc_xy - p.button_border * 2),
            (aXTera + p.xSizes[4] - p.ySizes[13].toInt() / 2 + p.button_border),
            (aYTera + p.button_padding + p.poke_arc_xy)),
            paint1_3)

        // テラスタイプがステラの場合は、トゲトゲで囲う。
        if (tera == eType.STELLAR) {
            // テラキャブ 左の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aXTera + p.ySizes[13].toInt() / 2 - p.poke_arc_xy / 2 - p.button_padding - p.button_border),
                (aXTera + (p.ySizes[13]).toInt() / 2 + p.button_padding),
                (aYTera + p.button_padding
                        - p.button_padding - p.button_border),
                (aYTera + p.button_padding + p.poke_arc_xy + p.button_padding + p.button_border),
                R.drawable.image_terastal_stellar_left_wcb)

            // テラキャブ 中央の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aXTera + (p.ySizes[13]).toInt() / 2 - p.button_border - p.button_padding),
                (aXTera + p.xSizes[4] - (p.ySizes[13]).toInt() / 2 + p.button_border + p.button_padding),
                (aYTera + p.button_padding
                        - p.button_padding - p.button_border),
                (aYTera + p.button_padding + p.poke_arc_xy + p.button_padding + p.button_border),
                R.drawable.image_terastal_stellar_center_wcb)

            // テラキャブ 右の矩形を表示します。
            makeStellarRect(
                aCanvas,
                (aXTera + p.xSizes[4] - (p.ySizes[13]).toInt() / 2 - p.button_padding),
                (aXTera + p.xSizes[4] - (p.ySizes[13]).toInt() / 2 + p.poke_arc_xy / 2 + p.button_padding + p.button_border),
                (aYTera + p.button_padding - p.button_padding - p.button_border),
                (aYTera + p.button_padding + p.poke_arc_xy + p.button_padding + p.button_border),
                R.drawable.image_terastal_stellar_right_wcb)
        }
    }

    // 色一覧取得処理です。
    open fun makeMoveColor0_11(
        aCanvas: Canvas,
        d12s: ArrayList<DamageResult12>,
        aMoveCount: Int,
        moves12PopupFlag: Boolean) {
        // One color per move slot is built from d12s[0] through d12s[11], so d12s must hold at
        // least twelve results even when fewer rows are drawn; a shorter list throws
        // IndexOutOfBoundsException before anything is drawn.
        val color_poke: IntArray = intArrayOf(
            getColorInt(d12s[0].move.type.color, design),
            getColorInt(d12s[1].move.type.color, design),
            getColorInt(d12s[2].move.type.color, design),
            getColorInt(d12s[3].move.type.color, design),
            getColorInt(d12s[4].move.type.color, design),
            getColorInt(d12s[5].move.type.color, design),
            getColorInt(d12s[6].move.type.color, design),
            getColorInt(d12s[7].move.type.color, design),
            getColorInt(d12s[8].move.type.color, design),
            getColorInt(d12s[9].move.type.color, design),
            getColorInt(d12s[10].move.type.color, design),
            getColorInt(d12s[11].move.type.color, design))
        // 技名の後ろのキャンバスを表示します。
        for (i in 0..aMoveCount - 1) {
            // The loop draws rows 0 through aMoveCount - 1: a count of zero or less draws nothing,
            // and a count above 12 runs past color_poke. A new Paint per row keeps each row's
            // color separate.
            val paint1_1: Paint = Paint()
            paint1_1.color = color_poke[i]
            // ポップアップ時、または判定が成立しない時は、キャンバスを短くします。
            val zan = if ((makeMovePow.check_tkAbke_ad_Button_Pow(
                g.damageParameter, d12s, i) == true)
                    && (moves12PopupFlag == false)) 0 else 1
            // zan is 0 only when check_tkAbke_ad_Button_Pow returns true for this move and no
            // popup is shown; the bar is then inset by button_padding on the left, top and right,
            // with its bottom button_move_under_padding above the row's end. With zan 1 every side
            // shrinks by one more button_padding: with xs[16][7] = 100 and button_padding = 4 the
            // left edge moves from 104 to 108. Each position goes through toInt() first, so
            // fractions are truncated.
            aCanvas.drawRoundRect(
                RectF(((p.xs[16][7]).toInt() + p.button_padding * (zan + 1)).toFloat(),
                    ((p.ys[13][i]).toInt() + p.button_padding * (zan + 1)).toFloat(),
                    ((p.xs[16][9]).toInt() - p.button_padding * (zan + 1)).toFloat(),
                    ((p.ys[13][i]).toInt() + p.ySizes[13].toInt() - p.button_move_under_padding - p.button_padding * zan).toFloat()),
                p.button_radius,
                p.button_radius,
                paint1_1)
            // ステラの場合は、トゲトゲの画像を表示します。
            if (d12s[i].move.type == eType.STELLAR) {
                // Spikes go only on STELLAR moves and sit inside the bar: the offsets passed are
                // one button_padding smaller than the bar's, and makeStellarRect adds that padding
                // back, so the bitmap lands button_border inside each edge of the bar for either
                // zan.
                makeStellarRect(
                    aCanvas,
                    ((p.xs[16][7]).toInt() + p.button_padding * (zan + 0) + p.button_border).toFloat(),
                    ((p.xs[16][9]).toInt() - p.button_padding * (zan + 0) - p.button_border).toFloat(),
                    ((p.ys[13][i]).toInt() + p.button_padding * (zan + 0) + p.button_border).toFloat(),
                    ((p.ys[13][i]).toInt() + p.ySizes[13].toInt() - p.button_move_under_padding + p.button_padding - p.button_padding * zan - p.button_border).toFloat(),
                    R.drawable.image_stellar_small_wcb)
            }
        }
    }

    // 丸みのある直線を表示します。
    open fun makeRadius(aCanvas: Canvas, aX_Start: Number, aX_End: Number, aY: Number, aPaint: Paint) {
        // Draws a pill between aX_Start and aX_End: two half-discs of width ySizes[14] - 2 *
        // button_padding and height poke_arc_xy, joined by a rectangle from one disc's center to
        // the other's. The Number parameters accept Int, Float or Double and are shadowed as
        // Float. With ySizes[14] = 48, button_padding = 4 and aX_Start = 0, the left disc box
        // spans 4 to 44 and the middle starts at 24.
        val aX_Start = aX_Start.toFloat(); val aX_End = aX_End.toFloat(); val aY = aY.toFloat()
        // 左の円です。
        aCanvas.drawArc(
            RectF(
                aX_Start + p.button_padding,
                aY + p.button_padding,
                aX_Start + p.button_padding + (p.ySizes[14] - p.button_padding * 2),
                aY + p.button_padding + p.poke_arc_xy),
            90.0f,
            180.0f,
            true,
            aPaint)
        // 右の円です。
        aCanvas.drawArc(
            RectF(
                aX_End - p.button_padding - (p.ySizes[14] - p.button_padding * 2),
                aY + p.button_padding,
                aX_End - p.button_padding,
                aY + p.button_padding + p.poke_arc_xy),
            -90.0f,
            180.0f,
            true,
            aPaint)
        // 真ん中を、四角で埋めます。
        aCanvas.drawRect(
            aX_Start + p.button_padding + (p.ySizes[14] - p.button_padding * 2) / 2,
            aY + p.button_padding,
            aX_End - p.button_padding - (p.ySizes[14] - p.button_padding * 2) / 2,
            aY + p.button_padding + p.poke_arc_xy,
            aPaint)
    }
    // 丸みのある直線を表示します。（状態異常アイコン用）
    open fun makeRadiusStatus(aCanvas: Canvas, aX_Start: Number, aX_End: Number, aY: Number, aPaint: Paint) {
        // Same pill as makeRadius but sized by ySize_status: the half-discs are ySize_status - 2 *
        // button_padding wide and tall, so they are round, and the shape fills the row minus
        // button_padding at top and bottom. With ySize_status = 40 and button_padding = 4 from
        // aX_Start = 0, the left disc box spans 4 to 36 and the middle starts at 20.
        val aX_Start = aX_Start.toFloat(); val aX_End = aX_End.toFloat(); val aY = aY.toFloat()
        // 左の円です。
        aCanvas.drawArc(
            RectF(
                aX_Start + p.button_padding,
                aY + p.button_padding,
                aX_Start + p.button_padding + (p.ySize_status - p.button_padding * 2),
                aY + p.ySize_status - p.button_padding),
            90.0f,
            180.0f,
            true,
            aPaint)
        // 右の円です。
        aCanvas.drawArc(
            RectF(
                aX_End - p.button_padding - (p.ySize_status - p.button_padding * 2),
                aY + p.button_padding,
                aX_End - p.button_padding,
                aY + p.ySize_status - p.button_padding),
            -90.0f,
            180.0f,
            true,
            aPaint)
        // 真ん中を、四角で埋めます。
        aCanvas.drawRect(
            aX_Start + p.button_padding + (p.ySize_status - p.button_padding * 2) / 2,
            aY + p.button_padding,
            aX_End - p.button_padding - (p.ySize_status - p.button_padding * 2) / 2,
            aY + p.ySize_status - p.button_padding,
            aPaint)
    }

    // 角の丸い四角を表示します。
    open fun makeRectInput(aCanvas: Canvas, aX_Start: Number, aX_End: Number, aY_Start: Number, aY_End: Number, aPaint: Paint) {
        // Rounded rectangle inset by button_padding plus one more unit on every side of the given
        // box, with corner radius button_radius in both axes; a box from 0 to 100 with
        // button_padding 4 is drawn from 5 to 95.
        val aX_Start = aX_Start.toFloat(); val aX_End = aX_End.toFloat(); val aY_Start = aY_Start.toFloat(); val aY_End = aY_End.toFloat()
        aCanvas.drawRoundRect(
            RectF(
                aX_Start + p.button_padding + 1,
                aY_Start + p.button_padding + 1,
                aX_End - p.button_padding - 1,
                aY_End - p.button_padding - 1),
            p.button_radius,
            p.button_radius,
            aPaint)
    }

    /**
     * Draws a bitmap resource stretched to fill the given box inset by button_padding on every
     * side; callers widen their boxes by that padding beforehand so the inset lands on the edges
     * they want. The resource is decoded again on each call and nothing is cached.
     */
    open fun makeStellarRect(
        aCanvas: Canvas,
        aX_Start: Number,
        aX_End: Number,
        aY_Start: Number,
        aY_End: Number,
        aImageId: Int) {
        val aX_Start = aX_Start.toFloat(); val aX_End = aX_End.toFloat(); val aY_Start = aY_Start.toFloat(); val aY_End = aY_End.toFloat()
        // imageId starts as the requested resource and is swapped only for the dark design.
        var imageId = aImageId
        // ブラックモードの場合、利用する画像が変更されます。
        if (design == eDesign.BLACK.string) {
            // Only these five light-design ids have dark counterparts; any other id, such as the
            // left, center, right and under spike images passed by makePokemonButton, is drawn
            // unchanged in every design.
            when (aImageId) {
                R.drawable.image_stellar_small_wcb -> {
                    imageId = R.drawable.image_stellar_small_bcb
                }
                R.drawable.image_stellar_wcb -> { imageId = R.drawable.image_stellar_bcb }
                R.drawable.image_terastal_stellar_right_wcb -> { imageId = R.drawable.image_terastal_stellar_right_bcb }
                R.drawable.image_terastal_stellar_center_wcb -> { imageId = R.drawable.image_terastal_stellar_center_bcb }
                R.drawable.image_terastal_stellar_left_wcb -> { imageId = R.drawable.image_terastal_stellar_left_bcb }
            }
        }
        // Bounds are truncated to Int after the inset because Rect takes integer edges; a start of
        // 10.7 with button_padding 4 becomes 14.
        var rect = Rect(
            (aX_Start + p.button_padding).toInt(),
            (aY_Start + p.button_padding).toInt(),
            (aX_End - p.button_padding).toInt(),
            (aY_End - p.button_padding).toInt())
        var bitmap = BitmapFactory.decodeResource(getResources(), imageId)
        // A null source rectangle draws the whole bitmap scaled into rect, using a fresh Paint
        // with default settings.
        aCanvas.drawBitmap(bitmap, null, rect, Paint())
    }

    open fun Log(aText: String) {
        // Writes to the Android debug log under one fixed tag, so all these messages can be
        // filtered together.
        android.util.Log.d("D97D", aText)
    }

    /**
     * Empty: the base view paints nothing itself, and the helpers above act only on a Canvas
     * handed to them by a subclass or caller.
     */
    override fun onDraw(canvas: Canvas) {
    }
}
