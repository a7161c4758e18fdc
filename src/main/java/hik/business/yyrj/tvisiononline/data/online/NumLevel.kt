package hik.business.yyrj.tvisiononline.data.online

// 档位
enum class NumLevel {
    /**
     * Declaration order sets the ordinal, so reordering changes any comparison or index based on
     * it.
     */
    LV3,// 3档
    LV5,// 5档
    LV10// 10档
}
