/*
 * Stored values of the white or black design setting; init defaults it to WHITE.
 */
package project97.vs.Data.SaveData

//白黒反転
enum class eDesign(val string: String, val no: Int) {

    WHITE("WHITE",0),
    BLACK("BLACK",1)

}
