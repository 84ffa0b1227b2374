/*
 * Bundles a named Button with its eBType, its off and on backgrounds, and the TextView used as its
 * touch area.
 */
package project97.vs.Activity

import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.TextView

data class ButtonData(
    var name: String,
    var eBType: eBType,
    var off_bg : GradientDrawable,
    var on_bg: GradientDrawable,
    var button: Button,
    var touchArea: TextView,
)
