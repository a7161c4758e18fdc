/*
 * Recording status as one of three states, described on each constant.
 */
package hik.business.yyrj.tvisiononline.presentation

enum class RecordState {
    /**
     * 正在录像
     */
    Active,

    /**
     * 录像但暂停了
     */
    InActive,

    /**
     * 未录像
     */
    NotEnabled
}
