/*
 * Every entry starts at 0 and gets its real index only when DFirstInformation_Text.initBase
 * creates its view.
 */
package project97.vs.Dialog.FirstInformation

enum class DFirstInformation_TextEnum (var no: Int) {
    HEIGHT(0),
    ABOUT_TITLE(0),
    ABOUT_CONTENT_1(0),
    ABOUT_CONTENT_2(0),
    ABOUT_UNOFFICIAL_TITLE(0),
    ABOUT_UNOFFICIAL_CONTENT_1(0),
    ABOUT_UNOFFICIAL_CONTENT_2(0),
    ABOUT_UNOFFICIAL_CONTENT_3(0),
}
