/*
 * Lists the roles passed to EditTextBase.make to choose an edit field's layout.
 */
package project97.vs

enum class EditTextBaseEnum{
    NICKNAME,
    SEARCH,
    MEMO_1000,
    MEMO_NO_LIMIT,
    Registered_Text
}
